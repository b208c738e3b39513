// Stand-in for Google Play services' ad request: it carries nothing to an ad network.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The emulator's test device id. */
    public static final String a = "EMULATOR";

    public static final class Builder {
        /** Marks a device as a test device; the stand-in serves test ads everywhere. */
        public Builder b(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
