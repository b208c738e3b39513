package analytics;

/**
 * The trackers that AnalyticsApp builds, one per name.
 */
public enum TrackerName {
    /**
     * AnalyticsAppTest expects a distinct tracker for each of these names.
     */
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
