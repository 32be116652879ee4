/*
 * A message class built on GeneratedMessageLite. It keeps one default instance, created and
 * registered when the class loads. dynamicMethod dispatches on an operation code to return, in
 * turn, an initialization flag, null, message info, a new instance, a builder, the default
 * instance, or a parser that is created lazily and then shared.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends GeneratedMessageLite {
    private static final ll1 zza;
    private static volatile Parser zzb;
    private int zzc;
    private int zzd;
    private boolean zze;
    private int zzf;

    static {
        ll1 defaultInstance = new ll1();
        zza = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ll1.class, defaultInstance);
    }

    public static ll1 getDefaultInstance() {
        return zza;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite methodToInvoke) {
        // Code 0 has no operation: throw null raises a NullPointerException.
        if (i == 0) {
            throw null;
        }
        // Codes are shifted down by one, so code 1 reaches case 0 and code 7 reaches case 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(zza, "", new Object[]{"", "", EnumVerifier.INSTANCE, "", "", EnumVerifier.INSTANCE});
            case 3:
                return new ll1();
            case 4:
                return new MessageBuilder(23, null);
            case 5:
                return zza;
            case 6:
                // Double-checked locking: concurrent callers create at most one parser, and the
                // volatile field makes the stored parser visible to other threads.
                Parser parser = zzb;
                if (parser == null) {
                    synchronized (ll1.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            zzb = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
