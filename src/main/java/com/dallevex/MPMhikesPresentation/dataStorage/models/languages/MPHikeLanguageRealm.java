package com.dallevex.MPMhikesPresentation.dataStorage.models.languages;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * Realm-persisted language of a hike; hikeReference ties it to its hike. It has no primary key,
 * so every save of a hike stores its languages as new rows.
 */
@RealmClass
public class MPHikeLanguageRealm extends RealmObject implements Serializable {
    /**
     * A plain string compared by value, not a Realm link. Queries for a hike's languages must
     * filter on it, and they return every saved copy.
     */
    private String hikeReference;
    /**
     * Read and written through isActive and setActive.
     */
    private boolean isActive;
    /**
     * The capital letter is the stored column name, so renaming it needs a Realm migration.
     */
    private String Start;
    private int languageId;
    private String code;
    private String flag;
    private String languageName;
    private String state;

    /**
     * The arguments are not in field order: languageName comes before flag, and start is last.
     */
    public MPHikeLanguageRealm(String hikeReference, int languageId, String code, String languageName, String flag,
                               boolean isActive, String state, String start) {
        this.hikeReference = hikeReference;
        this.languageId = languageId;
        this.code = code;
        this.languageName = languageName;
        this.flag = flag;
        this.isActive = isActive;
        this.state = state;
        this.Start = start;
    }

    /**
     * Required by Realm to create objects; hikeReference stays null until it is set.
     */
    public MPHikeLanguageRealm() {
    }

    public String getHikeReference() {
        return hikeReference;
    }

    public void setHikeReference(String hikeReference) {
        this.hikeReference = hikeReference;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * On a stored object this must run inside a Realm write transaction.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public String getStart() {
        return Start;
    }

    /**
     * Writes the capitalised Start field.
     */
    public void setStart(String start) {
        Start = start;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
