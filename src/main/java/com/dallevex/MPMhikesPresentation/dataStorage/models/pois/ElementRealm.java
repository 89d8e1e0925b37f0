/*
 * Holds one content element of a point of interest as a Realm object keyed by idElement, with an
 * int type, its content text, an orderContent rank and the owning idPoi. PoiRealm lists these in
 * elementRealms, but idPoi here is only a stored number and does not link to a PoiRealm.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ElementRealm extends RealmObject {
    @PrimaryKey
    private int idElement;
    private int type;
    private String contentElement;
    /**
     * Stored as given; nothing in this class sorts by it or rejects duplicate values.
     */
    private int orderContent;
    private int idPoi;

    public ElementRealm() {
    }

    public int getIdElement() {
        return idElement;
    }

    public void setIdElement(int idElement) {
        this.idElement = idElement;
    }

    public int getType() {
        return type;
    }

    public void setIdPoi(int idPoi) {
        this.idPoi = idPoi;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentElement() {
        return contentElement;
    }

    public void setContentElement(String contentElement) {
        this.contentElement = contentElement;
    }

    public int getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(int orderContent) {
        this.orderContent = orderContent;
    }

    public int getIdPoi() {
        return idPoi;
    }
}
