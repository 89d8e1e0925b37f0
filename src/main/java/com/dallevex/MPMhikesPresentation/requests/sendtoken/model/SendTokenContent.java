/*
 * Holds the request payload, an entity id and a push token, as mutable fields.
 */
package com.dallevex.MPMhikesPresentation.requests.sendtoken.model;

public class SendTokenContent {
    private String entityId;
    private String pushToken;

    /**
     * Leaves both fields null until the setters are called.
     */
    public SendTokenContent(){

    }
    /**
     * Stores the arguments as given, with no null checks.
     */
    public SendTokenContent(String _entityId, String _pushToken){
        this.entityId = _entityId;
        this.pushToken = _pushToken;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
