// Stand-in for Google Play services' ad size.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner size. */
    public static final AdSize e = new AdSize();
}
