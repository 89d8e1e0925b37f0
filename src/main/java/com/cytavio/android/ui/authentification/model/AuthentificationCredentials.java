/*
 * Every String field starts as an empty string and expiresIn as 0, so a new instance reads as
 * signed out and the getters return non-null values until a setter is given null. All state is
 * plain fields behind getters and setters, with no checks or derived values. The two boolean flags
 * are public fields and also have accessors, so direct writes and accessor calls change the same
 * value. The whole object, password included, is what Java serialization writes and reads back.
 */
package com.cytavio.android.ui.authentification.model;

import java.io.Serializable;

/**
 * The signed-in user as kept on the device (AuthentificationPersisterHelper serializes it) and
 * handed to the profile screen: an empty userToken means nobody is signed in.
 */
public class AuthentificationCredentials implements Serializable {

    /**
     * Kept fixed so a copy serialized on the device can still be read after compatible field
     * changes; changing it makes stored copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Field initializers run only for objects built with the constructor; a deserialized object
     * gets its values from the stream instead.
     */
    private String id = "";
    private String userId = "";
    private String userToken = "";
    private String userEmail = "";
    private String fullName = "";
    private String firstName = "";
    private String lastName = "";
    private String urlImage = "";
    private String currentpassword = "";
    /**
     * Stays 0 until setExpiresIn is called; nothing in this class reads or checks it.
     */
    private int expiresIn;

    /** Signed in through Facebook: no local password. */
    public boolean withFacebookAndGoogle;
    /** Signed in with e-mail and password. */
    public boolean mkikesAuthentificated;

    /**
     * Java serialization does not call this constructor when reading the object back, because the
     * class is Serializable and its superclass is Object.
     */
    public AuthentificationCredentials() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getCurrentpassword() {
        return currentpassword;
    }

    public void setCurrentpassword(String currentpassword) {
        this.currentpassword = currentpassword;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * Reads the same public field that other code may set directly, so the accessor and the field
     * never disagree.
     */
    public boolean isWithFacebookAndGoogle() {
        return withFacebookAndGoogle;
    }

    public void setWithFacebookAndGoogle(boolean withFacebookAndGoogle) {
        this.withFacebookAndGoogle = withFacebookAndGoogle;
    }

    public boolean isMkikesAuthentificated() {
        return mkikesAuthentificated;
    }

    public void setMkikesAuthentificated(boolean mkikesAuthentificated) {
        this.mkikesAuthentificated = mkikesAuthentificated;
    }
}
