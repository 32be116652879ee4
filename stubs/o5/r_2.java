package o5;

import com.google.android.gms.internal.ads.cj;

/** Stand-in for the ads SDK's flag registry (the SDK is not served): reads a flag's value. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(cj flag) {
            return flag.m();
        }
    }
}
