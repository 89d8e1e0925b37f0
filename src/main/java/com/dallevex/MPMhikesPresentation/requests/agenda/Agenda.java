/*
 * Realm-stored, serializable record of the agenda URL that AgendaPresenter writes and reads back.
 */
package com.dallevex.MPMhikesPresentation.requests.agenda;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * Class Agenda : contient l'URL de l'Agenda en string
 * */
@RealmClass
public class Agenda extends RealmObject implements Serializable {


    /**
     * No setter exists, so id stays 0 and each save replaces the same row.
     */
    @PrimaryKey
    private int id;

    private String url;


    public Agenda() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
