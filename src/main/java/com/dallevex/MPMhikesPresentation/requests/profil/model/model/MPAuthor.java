/*
 * Holds an author's profile as plain data, each field set and read through its own getter and
 * setter; every field stays null until set, since the empty constructor fills nothing.
 */
package com.dallevex.MPMhikesPresentation.requests.profil.model.model;

import java.io.Serializable;

/**
 * Answer of "getUserProfile": an author's public profile.
 */
public class MPAuthor implements Serializable {

    /**
     * The id is text, not a number, so comparing it with other ids needs equals rather than ==.
     */
    private String authorId;
    private String firstName;
    private String lastName;
    private String description;
    /**
     * Both pictures are plain strings, and nothing here checks that either holds a usable address.
     */
    private String photo;
    private String coverPhoto;

    public MPAuthor() {
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }
}
