/*
 * Groups a reference, a zip URL and the list of points of interest into one serializable bean.
 * Every field is set only through its setter.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;
import java.util.ArrayList;

public class PoiContent implements Serializable{
    /**
     * A string reference, the same kind of key HikeUrl stores next to a URL.
     */
    private String reference;
    private String urlZip;
    /**
     * Null until setPoiList is called, since there is no constructor that fills it.
     */
    private ArrayList<Poi> poiList;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    public ArrayList<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(ArrayList<Poi> poiList) {
        this.poiList = poiList;
    }
}
