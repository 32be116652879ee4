package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's proto-lite message base (a repackaged GeneratedMessageLite):
 * registerDefaultInstance keeps the default instance of each message class; dynamicMethod is each
 * message's method switch, with the method numbered 1 to 7 (is-initialized get and set, message info,
 * new instance, new builder, default instance, parser).
 */
public abstract class GeneratedMessageLite {
    private static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageLite argument);
}
