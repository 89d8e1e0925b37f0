/*
 * Serializable answer holder for a quiz: an id, a type string and the answer content, with plain
 * accessors.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.model;

import java.io.Serializable;

public class MpReponseGaming  implements Serializable {

    private long idReponse;
    private String type;
    private String contenuReponse;

    /**
     * Leaves idReponse 0 and both strings null until the setters run.
     */
    public MpReponseGaming() {
    }

    public MpReponseGaming(long idReponse, String type, String contenuReponse) {
        this.idReponse = idReponse;
        this.type = type;
        this.contenuReponse = contenuReponse;
    }

    public long getIdReponse() {
        return idReponse;
    }

    public void setIdReponse(long idReponse) {
        this.idReponse = idReponse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContenuReponse() {
        return contenuReponse;
    }

    public void setContenuReponse(String contenuReponse) {
        this.contenuReponse = contenuReponse;
    }
}
