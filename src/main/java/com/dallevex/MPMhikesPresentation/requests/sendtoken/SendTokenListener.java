/*
 * Reports how a token send ended: success with code, failure, timeout.
 */
package com.dallevex.MPMhikesPresentation.requests.sendtoken;

public interface SendTokenListener {

    void sendTokenRequestSucceeded(int codeResponse);

    void sendTokenRequestFailed();

    void sendTokenRequestDidTimeOut();

}
