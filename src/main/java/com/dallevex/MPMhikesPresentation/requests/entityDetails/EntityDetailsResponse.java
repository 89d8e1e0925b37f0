/*
 * Carries the entity details answer as three strings: mail, cgu and appName. The type is
 * Serializable, and its CREATOR can also rebuild it from a Parcel by reading those strings in that
 * fixed order. EntityDetailsManager passes an instance to the listener only when the reply code is
 * 100 and the content is non-null.
 */
package com.dallevex.MPMhikesPresentation.requests.entityDetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EntityDetailsResponse implements Serializable {


    /**
     * Rebuilds instances through the protected Parcel constructor, so the parcel must hold mail,
     * cgu and appName as strings in that order.
     */
    public static final Parcelable.Creator<EntityDetailsResponse> CREATOR = new Parcelable.Creator<EntityDetailsResponse>() {
        @Override
        public EntityDetailsResponse createFromParcel(Parcel source) {
            return new EntityDetailsResponse(source);
        }

        @Override
        public EntityDetailsResponse[] newArray(int size) {
            return new EntityDetailsResponse[size];
        }
    };
    private String mail;


    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    private String cgu;

    public String getCgu() {
        return cgu;
    }

    public void setCgu(String cgu) {
        this.cgu = cgu;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    private String appName;
    private String callEmergency;

    public EntityDetailsResponse(String mail, String cgu, String appName) {
        this.mail = mail;
        this.cgu = cgu;
        this.appName = appName;
    }


    /**
     * Leaves every field null until the setters are called.
     */
    public EntityDetailsResponse() {
    }

    @Override
    public String toString() {
        // Prints mail, cgu and appName only; callEmergency does not appear.
        return "EntityDetailsResponse{" +
                "mail='" + mail + '\'' +
                ", cgu='" + cgu + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }


    /**
     * Reads strings in the order mail, cgu, appName. A parcel written in any other order assigns
     * values to the wrong fields.
     */
    protected EntityDetailsResponse(Parcel in) {
        this.mail = in.readString();
        this.cgu = in.readString();
        this.appName = in.readString();
    }



}
