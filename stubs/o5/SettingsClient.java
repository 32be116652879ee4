package o5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.so;

/** Stand-in for the ads SDK's remote settings manager (the SDK is not served); runs in process. */
public final class SettingsClient {
    private n2_2 callback;
    public so adapterCreator;
    public a3_2 requestConfiguration;

    /** Registers the callback told when the set-up completes. */
    public void E3(n2_2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void d3(so creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void v2(a3_2 configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }

    void initialize() {
        if (callback != null) {
            callback.onInitializationCompleted();
        }
    }
}
