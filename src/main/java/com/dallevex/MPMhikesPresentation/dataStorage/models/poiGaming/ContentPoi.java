/*
 * Holds one ordered piece of content for a gaming point of interest, such as a text entry, a QR
 * code value or a quiz, as a Realm model reached through the listRealmContentPoi list of
 * PoiGaming. It implements RealmModel with @RealmClass instead of extending RealmObject. It has no
 * @PrimaryKey, so several stored rows may share one idContentPoi.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class ContentPoi implements Serializable, RealmModel
{
    private long idContentPoi;
    private String purpose;
    private String type;
    /**
     * Sort position among the owning point's content; nothing here enforces a range or uniqueness.
     */
    private int contentOrder;
    private String value;
    private String qrCode;
    private String contentTextEntry;
    private QuizzGaming quizz;

    /**
     * Realm fills this backlink on managed objects with every PoiGaming whose listRealmContentPoi
     * holds this entry; it is read-only and is not stored as a column.
     */
    @LinkingObjects("listRealmContentPoi")
    final RealmResults<PoiGaming> owners;

    public ContentPoi()
    {
        // The final backlink must be assigned in the constructor, so it is set to null here; Realm
        // supplies the real results once the object is managed.
        owners = null;
    }

    public long getIdContentPoi() {
        return idContentPoi;
    }

    public void setIdContentPoi(long idContentPoi) {
        this.idContentPoi = idContentPoi;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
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

    public QuizzGaming getQuizz() {
        return quizz;
    }

    public void setQuizz(QuizzGaming quizz) {
        this.quizz = quizz;
    }
}
