/*
 * Pairs a language code with its label as plain data, set by the constructor or the setters, with
 * no check of either value.
 */
package com.dallevex.MPMhikesPresentation.requests.searchCriteria.model;

import java.io.Serializable;

/**
 * A language offered by the search criteria: its code ("fr") and its label.
 */
public class MPLanguage implements Serializable {

    private String code;
    private String description;

    public MPLanguage() {
    }

    public MPLanguage(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Gives both fields as text and prints null for either one that is unset, which helps in
        // logs.
        return "MPLanguage [code=" + code + ", description=" + description + "]";
    }
}
