/*
 * Receives the result of an interstitial ad load and stores it in the captured state: a loaded ad
 * goes into adState and sets loadedState to true.
 */
package playground;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final MutableState adState;
    public final MutableState loadedState;

    public InterstitialLoadListener(MutableState adState,MutableState loadedState) {
        super();
        this.adState = adState;
        this.loadedState = loadedState;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError){
        // Failure clears the ad but leaves loadedState as it was, so a true value from an earlier
        // load remains.
        this.adState.setValue(null);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitial) {
        this.adState.setValue(interstitial);
        this.loadedState.setValue(Boolean.TRUE);
    }

}
