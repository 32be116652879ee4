package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote settings manager (the SDK is not served); runs in process. */
public final class SettingsClient {
    private InitializationCallback callback;
    public AdapterCreator adapterCreator;
    public RequestConfigurationParcel requestConfiguration;

    /** Registers the callback told when the set-up completes. */
    public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }

    void initialize() {
        if (callback != null) {
            callback.onInitializationCompleted();
        }
    }
}
