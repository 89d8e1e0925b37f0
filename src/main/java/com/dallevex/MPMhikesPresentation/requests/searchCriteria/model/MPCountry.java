/*
 * Serializable pair of a country name and the list of its administrative area names, used as one
 * entry of MPSearchCriteria's countries.
 */
package com.dallevex.MPMhikesPresentation.requests.searchCriteria.model;

import java.io.Serializable;
import java.util.List;

public class MPCountry implements Serializable {
    private String countryName;
    private List<String> administrativeArea;

    public MPCountry() {
    }

    public MPCountry(String countryName, List<String> administrativeArea) {
        this.countryName = countryName;
        // The list is stored as given and the getter returns it as is, so changes made through
        // either reference show in this object.
        this.administrativeArea = administrativeArea;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<String> getAdministrativeArea() {
        return administrativeArea;
    }

    public void setAdministrativeArea(List<String> administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    @Override
    public String toString() {
        return "MPCountry{" +
                "\n countryName='" + countryName + '\'' +
                "\n , administrativeArea=" + administrativeArea +
                '}';
    }
}
