package com.dallevex.sdknavigation.poinative.model;

import java.io.Serializable;

/**
 * One content row of a POI page, in the order the page shows them. type is one of the values of
 * enums.typePoiContent (0 image, 1 text, 2 quiz, 3 video, 4 panorama, 5 audio, 6 360° still);
 * data is the row's content: a file path or a text, or an MpQuizz for a quiz row.
 */
public class MpDetailsPoi implements Serializable {

    private int type;
    /**
     * The caller casts data according to type. Java serialization of this object fails unless data
     * is itself Serializable.
     */
    private Object data;
    private int order;

    public MpDetailsPoi() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // data is printed through its own toString.
        return "MpDetailsPoi{" +
                "type=" + type +
                ", data=" + data +
                ", order=" + order +
                '}';
    }
}
