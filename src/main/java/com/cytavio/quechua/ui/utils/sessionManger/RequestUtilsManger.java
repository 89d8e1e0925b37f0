package com.cytavio.quechua.ui.utils.sessionManger;

import android.content.Context;

/**
 * Request helper of the hike list presenter, which builds one and calls nothing on it.
 */
public class RequestUtilsManger {

    public RequestUtilsManger(Context context) {
    }
}
