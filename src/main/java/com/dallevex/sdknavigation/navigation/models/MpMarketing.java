/*
 * Groups two marketing parts read from JSON by Gson, mapped from the keys onDownloaded and onStart
 * onto public fields. toString prints both.
 */
package com.dallevex.sdknavigation.navigation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MpMarketing implements Serializable {

    @SerializedName(value = "onDownloaded")
    public MpOnDownloaded onDownloaded;

    @SerializedName(value = "onStart")
    public MpOnStart onStart;

    @Override
    public String toString() {
        return "Marketing{" +
                "onDownloaded=" + onDownloaded +
                ", onStart=" + onStart +
                '}';
    }
}
