package com.ralnevel.circle;

import android.app.Application;
import android.os.RemoteException;

import app.core.AdsInitListener;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.so;

import i5.t_2;

import o5.a3_2;
import o5.l2_2;
import o5.n2_2;
import o5.o2_2;
import o5.r_2;

import s5.b_2;
import s5.h_2;

public final class CircleApp extends Application {

    public static final int STARTUP_FLAG = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLovinPrivacySettings.setHasUserConsent(true, getApplicationContext());

        AdsInitListener callback = new AdsInitListener();

        o2_2 instance = o2_2.e();

        synchronized (instance.a) {
            if (instance.c) {
                instance.b.add(callback);
                return;
            }

            if (instance.d) {
                AdsInitListener.a(instance.d());
                return;
            }

            instance.c = true;
            instance.b.add(callback);
        }

        synchronized (instance.e) {
            try {
                instance.c(this);
                instance.f.E3(new n2_2(instance));
                instance.f.d3(new so());

                t_2 config = instance.g;

                if (config.a != -1 || config.b != -1) {
                    try {
                        instance.f.v2(new a3_2(config));
                    } catch (RemoteException e) {
                        h_2.e("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                h_2.h("MobileAdsSettingManager initialization failed", e);
            }

            di.a(this);

            boolean flagEnabled = (Boolean) cj.a.m();

            if (flagEnabled && (Boolean) r_2.d.c.a(di.Aa)) {
                h_2.b("Initializing on bg thread");
                b_2.a.execute(new l2_2(instance, this, 0));
            } else {
                flagEnabled = (Boolean) cj.b.m();

                if (flagEnabled && (Boolean) r_2.d.c.a(di.Aa)) {
                    b_2.b.execute(new l2_2(instance, this, 1));
                } else {
                    h_2.b("Initializing on calling thread");
                    instance.b(this);
                }
            }
        }
    }
}
