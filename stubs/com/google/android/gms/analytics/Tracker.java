// Stand-in for a Google Analytics tracker: it sends nothing.
package com.google.android.gms.analytics;

/**
 * Unlike the real Tracker, this stub declares no methods, not even send.
 */
public final class Tracker {
}
