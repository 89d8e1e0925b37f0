/*
 * Stores one piece of point-of-interest content in Realm as a RealmObject subclass, with the same
 * fields as ContentPoi except that the quiz is a QuizzGamingRealm. PoiGamingRealm owns these
 * objects through its listContentPoiRealm list. Unlike ContentPoi it has a primary key, so
 * idContentPoi identifies a single row.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class ContentPoiRealm extends RealmObject implements Serializable
{
    /**
     * A long key is 0 when never set; copyToRealm throws if an object with the same key is already
     * stored, while copyToRealmOrUpdate overwrites that row.
     */
    @PrimaryKey
    private long idContentPoi;
    private String purpose;
    private String type;
    private int contentOrder;
    private String value;
    private String qrCode;
    private String contentTextEntry;
    private QuizzGamingRealm quizz;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public ContentPoiRealm()
    {
    }

    /**
     * The arguments follow a different order from the field declarations, with quizz second and
     * purpose last, so callers must match this signature rather than the field list.
     */
    public ContentPoiRealm(long idContentPoi, QuizzGamingRealm quizz, String qrCode, String contentTextEntry, String type, int contentOrder, String value, String purpose) {
        this.idContentPoi = idContentPoi;
        this.quizz = quizz;
        this.qrCode = qrCode;
        this.contentTextEntry = contentTextEntry;
        this.type = type;
        this.contentOrder = contentOrder;
        this.value = value;
        this.purpose = purpose;
    }

    public long getIdContentPoi() {
        return idContentPoi;
    }

    public void setIdContentPoi(long idContentPoi) {
        this.idContentPoi = idContentPoi;
    }

    public QuizzGamingRealm getQuizz() {
        return quizz;
    }

    public void setQuizz(QuizzGamingRealm quizz) {
        this.quizz = quizz;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getContentTextEntry() {
        return contentTextEntry;
    }

    public void setContentTextEntry(String contentTextEntry) {
        this.contentTextEntry = contentTextEntry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getContentOrder() {
        return contentOrder;
    }

    public void setContentOrder(int contentOrder) {
        this.contentOrder = contentOrder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
