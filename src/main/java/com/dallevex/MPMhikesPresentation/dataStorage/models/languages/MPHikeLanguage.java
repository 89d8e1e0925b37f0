/*
 * Plain Serializable holder of one hike language: its id, code, name, flag, active flag, and the
 * state and start texts, with a getter and setter for each.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.languages;

import java.io.Serializable;

/**
 * A language a hike is available in, as the back end sends it with hikes and hike details.
 */
public class MPHikeLanguage implements Serializable {

    private int languageId;
    private String code;
    private String languageName;
    private String flag;
    private boolean isActive;
    /**
     * State and start are free text; nothing here parses them.
     */
    private String state;
    private String start;

    /**
     * Every field keeps its default here: 0 for the id, false for isActive, null for the Strings.
     */
    public MPHikeLanguage() {
    }

    public MPHikeLanguage(int languageId, String code, String languageName, String flag, boolean isActive) {
        this.languageId = languageId;
        this.code = code;
        this.languageName = languageName;
        this.flag = flag;
        this.isActive = isActive;
    }

    /**
     * Passes the first five fields to the shorter constructor, then sets state and start, which
     * that constructor leaves null.
     */
    public MPHikeLanguage(int languageId, String code, String languageName, String flag, boolean isActive,
                          String state, String start) {
        this(languageId, code, languageName, flag, isActive);
        this.state = state;
        this.start = start;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The setter is named setActive and the getter isActive, matching the boolean field without
     * its "is".
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
