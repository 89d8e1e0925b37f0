// Stand-in for the Facebook SDK's GraphRequest (sign-in and share service, not rebuilt). No network:
// the "me" request answers, on the main looper, with the account id of the access token and, of the
// profile a test has given for that account (setProfile, stand-in only), the fields asked for.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Stand-in only: the profile of a Facebook account (id, first_name, last_name, email...). */
    public static synchronized void setProfile(String userId, JSONObject profile) {
        PROFILES.put(userId, profile);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, where the SDK returns a GraphRequestAsyncTask; in both the callback runs on
     * the main thread.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = new JSONObject();
            JSONObject profile;
            synchronized (GraphRequest.class) {
                profile = PROFILES.get(accessToken.getUserId());
            }
            try {
                me.put("id", accessToken.getUserId());
                for (String field : parameters.getString("fields", "").split(",")) {
                    if (profile != null && profile.has(field.trim())) {
                        me.put(field.trim(), profile.get(field.trim()));
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }
}
