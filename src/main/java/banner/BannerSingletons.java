package banner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared, stateless pieces of the ad banner. */
public final class BannerSingletons {
    // AndroidView's update block: loads an ad into the banner view
    public static final Function1<AdView, Unit> update = adView -> {
        adView.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    };

    private BannerSingletons() {}
}
