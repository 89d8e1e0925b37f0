/*
 * Holds one content item of a point of interest as a serializable bean. idPoi ties it to a Poi,
 * whose elements list holds items like this, and orderContent is kept with the text.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;

public class Element implements Serializable {
    private int idElement;
    /**
     * Stored as an int, unlike Answer, whose type is a string.
     */
    private int type;
    private String contentElement;
    private int orderContent;
    private int idPoi;

    public int getIdElement() {
        return idElement;
    }

    public void setIdElement(int idElement) {
        this.idElement = idElement;
    }

    /**
     * There is no constructor, so every int reads 0 and contentElement reads null until set.
     */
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
