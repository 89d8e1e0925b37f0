/*
 * Sends a SendTokenContent as a "sendToken" request over the shared client channel from
 * MpFenreroFacade and receives that channel's callbacks itself. Each callback becomes one
 * SendTokenListener call. On success only the response code is passed on, and on failure or
 * timeout the request and error details are dropped.
 */
package com.dallevex.MPMhikesPresentation.requests.sendtoken;

import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.sendtoken.model.SendTokenContent;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class SendTokenManager implements Request.Callback<SendTokenContent, String>{
    public static final String SEND_TOKEN = "sendToken";
    private static final int SEND_TOKEN_REQUEST_TIMEOUT = 60 * 1000;

    /**
     * Starts at -1 until the first send. Each send overwrites it, so CancelRequest affects only
     * the most recent request.
     */
    private int requestId = -1;

    private SendTokenListener mListener;

    public void sendToken(SendTokenContent sendTokenContent) {

        Request request = new RequestImpl<SendTokenContent, String>(SEND_TOKEN, sendTokenContent);

        requestId = MpFenreroFacade.getClientChannel().sendRequest(request, this, SEND_TOKEN_REQUEST_TIMEOUT);

    }

    public void CancelRequest() {
        MpFenreroFacade.getClientChannel().cancelRequest(requestId);
    }

    public void setSendTokenListener(SendTokenListener _listener) {
        mListener = _listener;
    }

    @Override
    public void requestDidSucceed(Request<SendTokenContent, String> req) {
        // With no listener registered, every outcome is silently dropped.
        if (mListener != null)
            mListener.sendTokenRequestSucceeded(req.getCodeResponse());
    }

    @Override
    public void requestDidFailWithError(Request<SendTokenContent, String> req, RequestError reqError) {
        if (mListener != null)
            mListener.sendTokenRequestFailed();
    }

    @Override
    public void requestDidTimeout(Request<SendTokenContent, String> req) {
        if (mListener != null)
            mListener.sendTokenRequestDidTimeOut();
    }
}
