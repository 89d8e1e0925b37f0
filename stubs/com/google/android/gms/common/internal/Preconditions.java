// Stand-in for Play services' argument checks (play-services-basement, not served): a plain
// stand-in, not a rebuild of it, with the two checks the code calls.
package com.google.android.gms.common.internal;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalArgumentException with the message formatted from the arguments when false. */
    public static void checkArgument(boolean expression, String errorMessage, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessage, errorMessageArgs));
        }
    }

    /** Throws NullPointerException with the message when the reference is null; else returns it. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
