/*
 * Wraps a list of GpxPoint objects and a boolean flag as the body of a GPX response.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;

import java.util.List;

public class GpxHikeResponseContent {
    /**
     * Package-private and null until set, so same-package code can read it directly.
     */
    List<GpxPoint> listGpxPoint;

    public List<GpxPoint> getListGpxPoint() {
        return listGpxPoint;
    }

    public void setListGpxPoint(List<GpxPoint> listGpxPoint) {
        this.listGpxPoint = listGpxPoint;
    }

    /**
     * Reads false until setFlag is called.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
