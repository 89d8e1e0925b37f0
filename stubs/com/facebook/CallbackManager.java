// Stand-in for the Facebook SDK's CallbackManager (sign-in and share service, not rebuilt): the holder
// that login and share callbacks are registered with.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** The result of the Facebook login activity; the stand-in starts none, so there is none to take. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's gives true when a registered callback takes the
                    // result.
                    return false;
                }
            };
        }
    }
}
