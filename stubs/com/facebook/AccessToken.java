// Stand-in for the Facebook SDK's AccessToken (sign-in and share service, not rebuilt): the token of a
// sign-in and the account it belongs to.
package com.facebook;

public class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
