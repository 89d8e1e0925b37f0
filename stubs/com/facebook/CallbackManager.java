// Stand-in for the Facebook SDK's CallbackManager (sign-in and share service, not rebuilt): the holder
// that login and share callbacks are registered with.
package com.facebook;

public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
