package com.fenrero.android.broadcast;

import android.content.Intent;

/**
 * Broadcast asking the user to update the application: the server's notification "title|message|url",
 * mandatory when the server refused the client as too old.
 */
public class ClientUpdateIntent extends Intent {

    /**
     * Action string receivers filter on to get update requests.
     */
    public static final String ACTION_CLIENT_UPDATE = "com.fenrero.android.network.clientchannel.ActionClientUpdate";

    /**
     * The four values are fields of this object, not intent extras, so getExtras carries none of
     * them.
     */
    private final String title;

    private final String message;

    private final String url;

    private final boolean mandatory;

    public ClientUpdateIntent(final String aTitle, final String aMessage, final String anUrl, final boolean isMandatory) {
        // The action is fixed, so every instance matches a filter on ACTION_CLIENT_UPDATE.
        super(ACTION_CLIENT_UPDATE);
        title = aTitle;
        message = aMessage;
        url = anUrl;
        mandatory = isMandatory;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
