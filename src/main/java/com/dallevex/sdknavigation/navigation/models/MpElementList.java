/*
 * Holds one content element attached to a point of interest: its own id, the owning poi id, an
 * integer type, the content text and an order value.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance has zero ids, type and order and a null content
 * until the setters run.
 */
public class MpElementList implements Serializable{

    private int idElement;
    private  int idPoi;
    private  int type;
    private String contentElement;


    private int orderContent;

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
