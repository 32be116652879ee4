package com.google.android.gms.internal.ads;

public final class ll1 extends ii1 {
    private static final ll1 zza;
    private static volatile lj1 zzb;
    private int zzc;
    private int zzd;
    private boolean zze;
    private int zzf;

    static {
        ll1 defaultInstance = new ll1();
        zza = defaultInstance;
        ii1.t(ll1.class, defaultInstance);
    }

    public static ll1 A() {
        return zza;
    }

    @Override
    public final Object x(int i, ii1 methodToInvoke) {
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new qj1(zza, "", new Object[]{"", "", kl1.a, "", "", kl1.a});
            case 3:
                return new ll1();
            case 4:
                return new fh(23, null);
            case 5:
                return zza;
            case 6:
                lj1 parser = zzb;
                if (parser == null) {
                    synchronized (ll1.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new hi1();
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
