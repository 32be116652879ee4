package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's settings-manager singleton (the SDK is not served). The app's start-up
 * drives it field by field; initialize(Context) completes the set-up and calls the waiting listeners.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    // Listeners waiting for the set-up to complete
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    // Set-up running and done
    public boolean initializing;
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public SettingsClient client;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Connects the settings client once. */
    public void connect(Context context) {
        if (client == null) {
            client = new SettingsClient();
        }
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus() {};
    }

    /** Runs the set-up: the client reports completion to the callback registered with it. */
    public void initialize(Context context) {
        connect(context);
        client.initialize();
    }

    /** Marks the set-up done and hands the status to every waiting listener. */
    void complete() {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        InitializationStatus status = getInitializationStatus();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
