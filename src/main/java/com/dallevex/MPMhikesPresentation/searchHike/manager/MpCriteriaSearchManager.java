/*
 * Holds the user's current search-filter choices in one lazily created instance that screens can
 * read and write. These cover selected languages and activities, the criteria list, difficulty,
 * duration range and index, type, filter word, language, country and region with their indexes,
 * and a progress-label x value. It contains only accessors, so any checks on these values are left
 * to callers.
 */
package com.dallevex.MPMhikesPresentation.searchHike.manager;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.searchHike.model.ItemSearch;

import java.util.ArrayList;
import java.util.List;

public class MpCriteriaSearchManager {

    /**
     * Created on the first getInstance call and shared for the rest of the process.
     */
    private static MpCriteriaSearchManager INSTANCE;
    /**
     * Null until a list is set; the setter stores the caller's reference, so later changes to that
     * list show up here.
     */
    private ArrayList<ItemSearch> listOfSelectedLanguages;
    private ArrayList<ItemSearch> listOfSelectedActivities;
    /**
     * Also null until set; it holds whatever criteria list the caller supplies.
     */
    private List<MPCriteria> criterialApiResponseList;
    /**
     * Starts at 0, as do durationIndex, typeIndexSelected and xValueProgressText.
     */
    private int difficultyIndex = 0;
    private int durationIndex;
    private String typeIndex = "";
    private int typeIndexSelected;
    private String filterWord;
    private String language = "";
    private int xValueProgressText;
    private int durationMin;
    private int durationMax;
    private String pays = "";
    /**
     * Both indexes start at -1, unlike the other numeric fields.
     */
    private int indexOfPays, indexOfStation;
    private String region = "";

    /**
     * Sets the starting filter state: empty strings for language, filter word, country and region,
     * and a duration range from 0 to 8. Both indexes are set to -1.
     */
    private MpCriteriaSearchManager() {

        language = "";
        indexOfPays = -1;
        durationIndex = 0;
        filterWord = "";
        durationMin = 0;
        durationMax = 8;
        indexOfStation = -1;
        pays = "";
        region = "";
    }

    /**
     * Every caller gets the same instance, so a value set on one screen is seen by all others.
     */
    public static MpCriteriaSearchManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MpCriteriaSearchManager();
        }
        return INSTANCE;
    }

    public ArrayList<ItemSearch> getListOfSelectedLanguages() {
        return listOfSelectedLanguages;
    }

    /**
     * Stores the reference without copying it.
     */
    public void setListOfSelectedLanguages(ArrayList<ItemSearch> listOfSelectedLanguages) {
        this.listOfSelectedLanguages = listOfSelectedLanguages;
    }

    public ArrayList<ItemSearch> getListOfSelectedActivities() {
        return listOfSelectedActivities;
    }

    public void setListOfSelectedActivities(ArrayList<ItemSearch> listOfSelectedActivities) {
        this.listOfSelectedActivities = listOfSelectedActivities;
    }

    public List<MPCriteria> getCriterialApiResponseList() {
        return criterialApiResponseList;
    }

    public void setCriterialApiResponseList(List<MPCriteria> criterialApiResponseList) {
        this.criterialApiResponseList = criterialApiResponseList;
    }

    public int getDifficultyIndex() {
        return difficultyIndex;
    }

    public void setDifficultyIndex(int difficultyIndex) {
        this.difficultyIndex = difficultyIndex;
    }

    public int getDurationIndex() {
        return durationIndex;
    }

    public void setDurationIndex(int durationIndex) {
        this.durationIndex = durationIndex;
    }

    public String getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public int getTypeIndexSelected() {
        return typeIndexSelected;
    }

    public void setTypeIndexSelected(int typeIndexSelected) {
        this.typeIndexSelected = typeIndexSelected;
    }

    public String getFilterWord() {
        return filterWord;
    }

    public void setFilterWord(String filterWord) {
        this.filterWord = filterWord;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getxValueProgressText() {
        return xValueProgressText;
    }

    public void setxValueProgressText(int xValueProgressText) {
        this.xValueProgressText = xValueProgressText;
    }

    public int getDurationMin() {
        return durationMin;
    }

    /**
     * No check keeps durationMin at or below durationMax; callers must keep the range ordered.
     */
    public void setDurationMin(int durationMin) {
        this.durationMin = durationMin;
    }

    public int getDurationMax() {
        return durationMax;
    }

    public void setDurationMax(int durationMax) {
        this.durationMax = durationMax;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getIndexOfPays() {
        return indexOfPays;
    }

    public void setIndexOfPays(int indexOfPays) {
        this.indexOfPays = indexOfPays;
    }

    public int getIndexOfStation() {
        return indexOfStation;
    }

    public void setIndexOfStation(int indexOfStation) {
        this.indexOfStation = indexOfStation;
    }
}
