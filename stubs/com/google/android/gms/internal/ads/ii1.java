package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's proto-lite message base (a repackaged GeneratedMessageLite): t keeps
 * the default instance of each message class; x is each message's method switch, with the method
 * numbered 1 to 7 (is-initialized get and set, message info, new instance, new builder, default
 * instance, parser).
 */
public abstract class ii1 {
    private static final Map<Class<?>, ii1> defaultInstances = new ConcurrentHashMap<>();

    public static void t(Class<?> messageClass, ii1 defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    public abstract Object x(int method, ii1 argument);
}
