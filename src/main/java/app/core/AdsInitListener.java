package app.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The app's listener for the ads SDK set-up; the app needs nothing from the status. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static void handleStatus(InitializationStatus status) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        handleStatus(status);
    }
}
