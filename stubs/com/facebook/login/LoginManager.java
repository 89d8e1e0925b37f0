// Stand-in for the Facebook SDK's LoginManager (sign-in and share service, not rebuilt). There is no
// Facebook service here: a login reports onCancel to the registered callback, on the main looper,
// unless a test has set the outcome with setNextLoginResult / setNextLoginError (stand-in only).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private LoginResult nextResult;
    private FacebookException nextError;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Stand-in only: the next login succeeds with this result. */
    public void setNextLoginResult(LoginResult result) {
        nextResult = result;
        nextError = null;
    }

    /** Stand-in only: the next login fails with this error. */
    public void setNextLoginError(FacebookException error) {
        nextError = error;
        nextResult = null;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored here; in the SDK the login result reaches this callback
        // through it, by onActivityResult.
        this.callback = callback;
    }

    /** The outcome goes to the callback registered when it is delivered (callers register after this call). */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final LoginResult result = nextResult;
        final FacebookException error = nextError;
        nextResult = null;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (result != null) {
                callback.onSuccess(result);
            } else if (error != null) {
                callback.onError(error);
            } else {
                callback.onCancel();
            }
        });
    }

    /** Nothing is kept of a login here. */
    public void logOut() {
    }
}
