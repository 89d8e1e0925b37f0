/*
 * Realm stores a language entry as a code paired with a description, keyed by a random UUID string
 * that both constructors set. It is not marked Serializable.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.search;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;

@RealmClass
public class MPLanguageRealm extends RealmObject {

    /**
     * The key doesn't come from the code, so two entries with the same code get different keys and
     * are not merged by key.
     */
    @PrimaryKey
    private String idLanguage;
    private String code;
    private String description;

    /**
     * Only the key is filled here; code and description stay null until set.
     */
    public MPLanguageRealm() {
        this.idLanguage = UUID.randomUUID().toString();
    }

    public MPLanguageRealm(String code, String description) {
        this.idLanguage = UUID.randomUUID().toString();
        this.code = code;
        this.description = description;
    }

    public String getIdLanguage() {
        return idLanguage;
    }

    public void setIdLanguage(String idLanguage) {
        this.idLanguage = idLanguage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
