// Stand-in for Fast Android Networking's Priority (com.amitshekhar.android:android-networking, not served).
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH exists here; the library also has LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
