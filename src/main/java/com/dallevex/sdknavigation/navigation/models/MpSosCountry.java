/*
 * Pairs a country name with an emergency number, both strings, set in the constructor and
 * replaceable through setters. It is not Serializable and has no no-argument constructor, so both
 * values must be given when it is created.
 */
package com.dallevex.sdknavigation.navigation.models;

public class MpSosCountry {
    private String countryName;
    private String emergencyNumber;

    public MpSosCountry(String countryName, String emergencyNumber) {
        this.countryName = countryName;
        this.emergencyNumber = emergencyNumber;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }
}
