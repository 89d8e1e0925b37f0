/*
 * Entry point for sending an entity identifier and push token.
 */
package com.dallevex.MPMhikesPresentation.requests.sendtoken;

public interface SendTokenAction {
    void sendTokenToServer(String entity, String token);
}
