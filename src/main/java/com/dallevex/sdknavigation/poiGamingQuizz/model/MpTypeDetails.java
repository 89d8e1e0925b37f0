package com.dallevex.sdknavigation.poiGamingQuizz.model;

import java.io.Serializable;

/**
 * What a gaming POI is worth: the points it gives and the number of attempts allowed at its
 * question. The SDK-side copy of the hikes part's TypeDetails (a Realm model), which the host maps
 * into this one, as it does for the other navigation models.
 */
public class MpTypeDetails implements Serializable {

    private int idTypeDetails;
    private int points;
    private int attempts;

    /**
     * The empty constructor leaves id, points and attempts at 0 until the setters fill them.
     */
    public MpTypeDetails() {
    }

    /**
     * No range is checked: zero or negative points and attempts are kept as given.
     */
    public MpTypeDetails(int idTypeDetails, int points, int attempts) {
        this.idTypeDetails = idTypeDetails;
        this.points = points;
        this.attempts = attempts;
    }

    public int getIdTypeDetails() {
        return idTypeDetails;
    }

    public void setIdTypeDetails(int idTypeDetails) {
        this.idTypeDetails = idTypeDetails;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }
}
