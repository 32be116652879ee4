/*
 * Coroutine body that requests an interstitial ad when needsLoadState is true and hands the result
 * to an InterstitialLoadListener bound to adState and loadedState. The flag is cleared as soon as
 * the request is made, so later runs send no new request until something sets it true again.
 */
package playground;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadInterstitialAd extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final MutableState needsLoadState;
    public final MutableState adState;
    public final MutableState loadedState;

    public LoadInterstitialAd(Context context, MutableState needsLoadState, MutableState adState, MutableState loadedState, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.needsLoadState = needsLoadState;
        this.adState = adState;
        this.loadedState = loadedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body once with Unit; the
        // body has no suspension point.
        LoadInterstitialAd loadInterstitialAd = (LoadInterstitialAd) create((CoroutineScope) obj,(Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadInterstitialAd.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadInterstitialAd(this.context, this.needsLoadState, this.adState, this.loadedState, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj){

        // Rethrows if the resumed value is a failed Result; Unit passes through.
        ResultKt.throwOnFailure(obj);
        MutableState needsLoadState = this.needsLoadState;
        if ((Boolean) needsLoadState.getValue()) {

            AdRequest.Builder builder = new AdRequest.Builder();

            AdRequest adRequest = builder.build();

            InterstitialLoadListener callback = new InterstitialLoadListener(this.adState, this.loadedState);
            InterstitialAd.load(this.context, "ca-app-pub-0000000000000000/0000000000", adRequest, callback);
            // Cleared right after load returns, before the ad arrives, so a failed load does not
            // by itself cause a retry here.
            needsLoadState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
