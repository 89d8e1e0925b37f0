/*
 * Serializable data holder for one activity type in the search criteria. It pairs a main type and
 * a sub type, each with a dark and a light picture string, and adds a numeric id for the main
 * type. It has no logic beyond getters, setters and a multi-line toString.
 */
package com.dallevex.MPMhikesPresentation.requests.searchCriteria.model;

import java.io.Serializable;

/**
 * Being Serializable, it can travel inside MPSearchCriteria, which is itself Serializable; every
 * field is a String or an int, so no field blocks serialization.
 */
public class MPActivityType implements Serializable {
    private String mainType;
    private String subType;
    private String pictureMainTypeDark;
    private String pictureMainTypeLight;
    private String pictureSubTypeDark;
    private String pictureSubTypeLight;
    /**
     * Only the main type has an id; the sub type is identified by its string alone.
     */
    private int mainTypeId;

    /**
     * Leaves every String null and mainTypeId at 0, so values must come from the setters.
     */
    public MPActivityType() {
    }

    public MPActivityType(String mainType, String subType, String pictureMainTypeDark, String pictureMainTypeLight, String pictureSubTypeDark, String pictureSubTypeLight, int mainTypeId) {
        this.mainType = mainType;
        this.subType = subType;
        this.pictureMainTypeDark = pictureMainTypeDark;
        this.pictureMainTypeLight = pictureMainTypeLight;
        this.pictureSubTypeDark = pictureSubTypeDark;
        this.pictureSubTypeLight = pictureSubTypeLight;
        this.mainTypeId = mainTypeId;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getPictureMainTypeDark() {
        return pictureMainTypeDark;
    }

    public void setPictureMainTypeDark(String pictureMainTypeDark) {
        this.pictureMainTypeDark = pictureMainTypeDark;
    }

    public String getPictureMainTypeLight() {
        return pictureMainTypeLight;
    }

    public void setPictureMainTypeLight(String pictureMainTypeLight) {
        this.pictureMainTypeLight = pictureMainTypeLight;
    }

    public String getPictureSubTypeDark() {
        return pictureSubTypeDark;
    }

    public void setPictureSubTypeDark(String pictureSubTypeDark) {
        this.pictureSubTypeDark = pictureSubTypeDark;
    }

    public String getPictureSubTypeLight() {
        return pictureSubTypeLight;
    }

    public void setPictureSubTypeLight(String pictureSubTypeLight) {
        this.pictureSubTypeLight = pictureSubTypeLight;
    }

    public int getMainTypeId() {
        return mainTypeId;
    }

    public void setMainTypeId(int mainTypeId) {
        this.mainTypeId = mainTypeId;
    }

    @Override
    public String toString() {
        // Puts each field on its own line. The Strings are wrapped in quotes and the int id is
        // not, so a null String shows as 'null'.
        return "MPActivityType{" +
                "\n mainType='" + mainType + '\'' +
                "\n , subType='" + subType + '\'' +
                "\n , pictureMainTypeDark='" + pictureMainTypeDark + '\'' +
                "\n , pictureMainTypeLight='" + pictureMainTypeLight + '\'' +
                "\n , pictureSubTypeDark='" + pictureSubTypeDark + '\'' +
                "\n , pictureSubTypeLight='" + pictureSubTypeLight + '\'' +
                "\n , mainTypeId=" + mainTypeId +
                '}';
    }
}
