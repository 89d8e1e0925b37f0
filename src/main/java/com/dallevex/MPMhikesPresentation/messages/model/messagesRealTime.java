/*
 * Defines the locally stored message record: a Realm-managed object keyed by idMessage that
 * carries an entity id, text, type, a date, a second timestamp and a read flag. MessagesPresenter
 * reads these from the default Realm and copies them into unmanaged instances before handing them
 * to the view.
 */
package com.dallevex.MPMhikesPresentation.messages.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class messagesRealTime extends RealmObject implements Serializable {

    /**
     * As the primary key, idMessage cannot repeat within one Realm table.
     */
    @PrimaryKey
    private Integer idMessage;
    private String entityId;
    private String message;
    private String type;
    private Long dateMessage;
    /**
     * The five-argument constructor does not set this, and MessagesPresenter does not copy it, so
     * it stays null unless setTimestimp is called.
     */
    private Long timestimp;
    /**
     * Starts false on every new instance; setIsRead is the only writer shown.
     */
    private boolean isRead;


    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }


    /**
     * Realm needs this public no-argument constructor to create instances itself.
     */
    public messagesRealTime() {
    }

    public messagesRealTime(Integer idMessage, String entityId, String message, String type, Long dateMessage) {
        this.idMessage = idMessage;
        this.entityId = entityId;
        this.message = message;
        this.type = type;
        this.dateMessage = dateMessage;
    }

    public Integer getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(Integer idMessage) {
        this.idMessage = idMessage;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getDateMessage() {
        return dateMessage;
    }

    public void setDateMessage(Long dateMessage) {
        this.dateMessage = dateMessage;
    }


    public Long getTimestimp() {
        return timestimp;
    }

    public void setTimestimp(Long timestimp) {
        this.timestimp = timestimp;
    }
}
