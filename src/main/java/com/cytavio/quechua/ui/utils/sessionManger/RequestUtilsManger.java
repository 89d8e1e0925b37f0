package com.cytavio.quechua.ui.utils.sessionManger;

import android.content.Context;

/**
 * Request helper of a session, made by the hike list's presenter for the context it works in.
 */
public class RequestUtilsManger {

    /**
     * Held for this object's lifetime, activity contexts included.
     */
    private final Context context;

    public RequestUtilsManger(Context context) {
        this.context = context;
    }
}
