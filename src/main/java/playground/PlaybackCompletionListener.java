/*
 * Sets the captured playing flag to false when a MediaPlayer reports that playback has completed;
 * the player argument is not used.
 */
package playground;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MutableState playingState;

    public PlaybackCompletionListener(MutableState playingState){
        this.playingState = playingState;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer){
        playingState.setValue(Boolean.FALSE);
    }
}
