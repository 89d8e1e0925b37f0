/*
 * Turns the two-argument SendTokenAction call into a SendTokenContent for SendTokenManager. It
 * relays the manager's outcomes to the listener given at construction and logs each one after
 * forwarding it.
 */
package com.dallevex.MPMhikesPresentation.requests.sendtoken;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.requests.sendtoken.model.SendTokenContent;

public class SendTokenPresenter implements SendTokenListener, SendTokenAction{

    private SendTokenManager mSendTokenManager;

    private SendTokenListener mSendTokenListener;

    public SendTokenPresenter(SendTokenListener _listener) {
        mSendTokenListener = _listener;
        mSendTokenManager = new SendTokenManager();
        // Registering itself means the manager reports here first, and the caller's listener only
        // hears outcomes through the relay methods below.
        mSendTokenManager.setSendTokenListener(this);
    }

    @Override
    public void sendTokenToServer(String entity, String token) {
        mSendTokenManager.sendToken(new SendTokenContent(entity, token));
    }

    @Override
    public void sendTokenRequestSucceeded(int codeResponse) {
        mSendTokenListener.sendTokenRequestSucceeded(codeResponse);
        // Logs the numeric code as text, for example "200" for a response code of 200.
        Log.i("sendToken=======>", String.valueOf(codeResponse));

    }

    @Override
    public void sendTokenRequestFailed() {
        mSendTokenListener.sendTokenRequestFailed();
        Log.i("sendToken=======>", "sendTokenRequestFailed");
    }

    @Override
    public void sendTokenRequestDidTimeOut() {
        mSendTokenListener.sendTokenRequestDidTimeOut();
        Log.i("sendToken=======>", "sendTokenRequestDidTimeOut");
    }
}
