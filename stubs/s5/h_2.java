package s5;

import android.util.Log;

/** Stand-in for the ads SDK's logger (the SDK is not served). */
public final class h_2 {
    private static final String TAG = "Ads";

    private h_2() {}

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
