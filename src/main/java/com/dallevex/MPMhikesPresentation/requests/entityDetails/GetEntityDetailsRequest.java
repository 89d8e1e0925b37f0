/*
 * Holds the content of an "entityDetails" request, a single entityId string, which
 * EntityDetailsManager wraps and sends. It is Serializable, and its CREATOR can rebuild it from a
 * Parcel holding that one string.
 */
package com.dallevex.MPMhikesPresentation.requests.entityDetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GetEntityDetailsRequest implements Serializable {

    public static final Parcelable.Creator<GetEntityDetailsRequest> CREATOR = new Parcelable.Creator<GetEntityDetailsRequest>() {
        @Override
        public GetEntityDetailsRequest createFromParcel(Parcel source) {
            return new GetEntityDetailsRequest(source);
        }

        @Override
        public GetEntityDetailsRequest[] newArray(int size) {
            return new GetEntityDetailsRequest[size];
        }
    };
    private String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public GetEntityDetailsRequest(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Leaves entityId null until setEntityId is called.
     */
    public GetEntityDetailsRequest() {
    }

    @Override
    public String toString() {
        return "GetEntityDetailsRequest{" +
                "entityId='" + entityId + '\'' +
                '}';
    }

    /**
     * Reads exactly one string, the entityId, from the parcel.
     */
    protected GetEntityDetailsRequest(Parcel in) {
        this.entityId = in.readString();
    }


}
