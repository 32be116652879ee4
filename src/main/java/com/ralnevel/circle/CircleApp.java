/*
 * Sets AppLovin consent when the application starts, then starts the mobile ads SDK through
 * MobileAdsSettingManager. Under one lock the listener is queued, given the status at once, or
 * becomes the one that starts initialization. Under a second lock the manager connects its client,
 * installs callbacks, pushes any child or under-age tags, and loads flags. The flags then decide
 * whether initialize runs on a worker, on a second worker, or on the calling thread.
 */
package com.ralnevel.circle;

import android.app.Application;
import android.os.RemoteException;

import app.core.AdsInitListener;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.InitializeTask;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.RequestConfigurationParcel;

public final class CircleApp extends Application {

    public static final int STARTUP_FLAG = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Consent is set before any of the ad initialization below runs.
        AppLovinPrivacySettings.setHasUserConsent(true, getApplicationContext());

        AdsInitListener callback = new AdsInitListener();

        MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();

        synchronized (instance.lock) {
            // A run is already in progress, so the listener is only queued and no second run
            // starts.
            if (instance.initializing) {
                instance.listeners.add(callback);
                return;
            }

            // Initialization has finished, so the current status is handed to the listener
            // straight away.
            if (instance.initialized) {
                AdsInitListener.handleStatus(instance.getInitializationStatus());
                return;
            }

            // Set while the lock is held, so a concurrent onCreate path takes the queuing branch
            // above.
            instance.initializing = true;
            instance.listeners.add(callback);
        }

        synchronized (instance.settingManagerLock) {
            // A RemoteException here is logged by the outer catch only; flags and initialization
            // below still run.
            try {
                instance.connect(this);
                instance.client.setInitializationCallback(new InitializationCallback(instance));
                instance.client.setAdapterCreator(new AdapterCreator());

                RequestConfiguration config = instance.requestConfiguration;

                // -1 counts as unset, so the configuration is sent only when at least one tag has
                // a value.
                if (config.tagForChildDirectedTreatment != -1 || config.tagForUnderAgeOfConsent != -1) {
                    try {
                        instance.client.setRequestConfiguration(new RequestConfigurationParcel(config));
                    } catch (RemoteException e) {
                        AdsLog.error("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdsLog.warn("MobileAdsSettingManager initialization failed", e);
            }

            // Must run before the flag values below are read.
            Flags.initialize(this);

            boolean flagEnabled = (Boolean) Flag.INITIALIZE_ON_WORKER.getValue();

            // Background start-up also has to be enabled for either worker path to be chosen.
            if (flagEnabled && (Boolean) FlagRegistry.INSTANCE.reader.get(Flags.BACKGROUND_START_UP)) {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.WORKER.execute(new InitializeTask(instance, this, 0));
            } else {
                flagEnabled = (Boolean) Flag.INITIALIZE_ON_SECOND_WORKER.getValue();

                if (flagEnabled && (Boolean) FlagRegistry.INSTANCE.reader.get(Flags.BACKGROUND_START_UP)) {
                    AdsExecutors.SECOND_WORKER.execute(new InitializeTask(instance, this, 1));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    // Fallback: this runs synchronously, and onCreate runs on the main thread.
                    instance.initialize(this);
                }
            }
        }
    }
}
