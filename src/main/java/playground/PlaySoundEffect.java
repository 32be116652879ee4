/*
 * Coroutine body that starts the captured MediaPlayer when the playing flag is true. It never
 * clears the flag itself, so the flag must be reset elsewhere for a later run to be skipped.
 */
package playground;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaySoundEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState playingState;
    public final MutableState mediaPlayerState;

    public PlaySoundEffect(MutableState playingState, MutableState mediaPlayerState, Continuation completion) {
        super(2, completion);
        this.playingState = playingState;
        this.mediaPlayerState = mediaPlayerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance carrying the same two state holders runs its body once with Unit.
        PlaySoundEffect playSoundEffect = (PlaySoundEffect) create((CoroutineScope) obj,(Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playSoundEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj,Continuation completion) {
        // Copies the captured state holders into the new instance; no other data is carried.
        return new PlaySoundEffect(playingState, mediaPlayerState, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed Result passed in is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);

        // When playing is set, mediaPlayerState must hold a MediaPlayer. A null value makes start()
        // throw a NullPointerException.
        if ((Boolean) playingState.getValue()) {
            ((MediaPlayer) this.mediaPlayerState.getValue()).start();
        }
        return Unit.INSTANCE;
    }
}
