package o5;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import i5.t_2;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's settings-manager singleton (the SDK is not served). The app's start-up
 * drives it field by field; b(Context) completes the set-up and calls the waiting listeners.
 */
public final class o2_2 {
    private static o2_2 instance;

    public final Object a = new Object();
    // Listeners waiting for the set-up to complete
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    // Set-up running (c) and done (d)
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingsClient f;
    public final t_2 g = new t_2();

    public static synchronized o2_2 e() {
        if (instance == null) {
            instance = new o2_2();
        }
        return instance;
    }

    /** Connects the settings client once. */
    public void c(Context context) {
        if (f == null) {
            f = new SettingsClient();
        }
    }

    public InitializationStatus d() {
        return new InitializationStatus() {};
    }

    /** Runs the set-up: the client reports completion to the callback registered with E3. */
    public void b(Context context) {
        c(context);
        f.initialize();
    }

    /** Marks the set-up done and hands the status to every waiting listener. */
    void complete() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        InitializationStatus status = d();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
