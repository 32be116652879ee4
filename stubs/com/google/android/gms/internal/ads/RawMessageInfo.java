package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's proto message info: the default instance, the field layout string and
 * the objects it names.
 */
public final class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
