/*
 * Describes one page request for a gaming POI's GPX points: the offset to start from and the POI
 * id. GetAllGpxPoiGamingManager builds each follow-up request with the previous index plus 5000.
 */
package com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model;

import java.io.Serializable;

public class GpxPoiGamingRequestContent implements Serializable {

    private int index;
    private long poiGamingId;

    public long getPoiGamingId() {
        return poiGamingId;
    }

    public void setPoiGamingId(long poiGamingId) {
        this.poiGamingId = poiGamingId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public GpxPoiGamingRequestContent() {
    }


    public GpxPoiGamingRequestContent(int index, long poiGamingId) {
        this.index = index;
        this.poiGamingId = poiGamingId;
    }


}
