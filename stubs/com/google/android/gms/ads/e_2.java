// Stand-in for Google Play services' holder of an ad size.
package com.google.android.gms.ads;

public final class e_2 {
    public static final AdSize e = AdSize.e;
}
