package com.dallevex.sdknavigation.analitycs;

/**
 * Selects which analytics tracker receives an event. The comment on each constant gives its scope.
 */
public enum  TrackerName {
    APP_TRACKER, // Tracker uses to track a specific  application.
    GLOBAL_TRACKER, // Tracker uses to track all event for generic purposes
    ECOMMERCE_TRACKER // Tracker uses to track ecommerce elements

}
