/*
 * Records the results of a finished hike: the hike string, distance in meters, duration in
 * minutes, a note, toughness, a score against a maximum score, and comments. It implements
 * Parcelable rather than Serializable, so an instance can be put into an Android Intent or Bundle.
 * writeToParcel flattens the fields, and CREATOR rebuilds them through the protected Parcel
 * constructor, which reads them back in the same order.
 */
package com.dallevex.sdknavigation.navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MpEndOfHike implements Parcelable{


    private String hike;
    private int distanceInMeters ;
    private int durationInMinutes;
    private int note;
    private int toughness;
    private int score;
    private int scoreMax;
    private String comments;

    public MpEndOfHike(String hike, int distanceInMeters, int durationInMinutes, int note, int toughness, int score, int scoreMax, String comments) {
        this.hike = hike;
        this.distanceInMeters = distanceInMeters;
        this.durationInMinutes = durationInMinutes;
        this.note = note;
        this.toughness = toughness;
        this.score = score;
        this.scoreMax = scoreMax;
        this.comments = comments;
    }

    public String getHike() {
        return hike;
    }

    public void setHike(String hike) {
        this.hike = hike;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInMeters(int distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getToughness() {
        return toughness;
    }

    public void setToughness(int toughness) {
        this.toughness = toughness;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScoreMax() {
        return scoreMax;
    }

    public void setScoreMax(int scoreMax) {
        this.scoreMax = scoreMax;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }


    // ---- Parcelable ----
    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the hike string, then six ints from distanceInMeters to scoreMax,
        // then comments. It must match the reads in MpEndOfHike(Parcel), so a new field has to be
        // added at the same position in both.
        dest.writeString(hike);
        dest.writeInt(distanceInMeters);
        dest.writeInt(durationInMinutes);
        dest.writeInt(note);
        dest.writeInt(toughness);
        dest.writeInt(score);
        dest.writeInt(scoreMax);
        dest.writeString(comments);
    }

    /**
     * Android rebuilds instances through this static field, which must be named CREATOR.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<MpEndOfHike> CREATOR = new Parcelable.Creator<MpEndOfHike>() {
        @Override
        public MpEndOfHike createFromParcel(Parcel source) {
            return new MpEndOfHike(source);
        }

        @Override
        public MpEndOfHike[] newArray(int size) {
            return new MpEndOfHike[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, swapping the reads
     * of score and scoreMax would make a parcel written with score 40 and scoreMax 50 come back as
     * a score of 50 out of 40.
     */
    protected MpEndOfHike(Parcel in) {
        hike = in.readString();
        distanceInMeters = in.readInt();
        durationInMinutes = in.readInt();
        note = in.readInt();
        toughness = in.readInt();
        score = in.readInt();
        scoreMax = in.readInt();
        comments = in.readString();
    }
}
