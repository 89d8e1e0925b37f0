/*
 * Sends a "receiveMessage" request with the same ReadMessageRequestContent payload type used for
 * reading messages, and forwards the outcome to an optional ReceiveMessageListener. The id
 * returned by the channel is kept for CancelRequest. Each callback checks for a listener first and
 * does nothing when none is set, so a missing listener silently drops the result.
 */
package com.dallevex.MPMhikesPresentation.requests.receiveMessage;

import com.dallevex.MPMhikesPresentation.messages.model.ReadMessageRequestContent;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class ReceiveMessageManager implements Request.Callback<ReadMessageRequestContent, String> {

	// Listener
	ReceiveMessageListener mListener;


	// Request declaration
	public static final String RECEIVE_MESSAGE = "receiveMessage";
	private static final int RECEIVE_MESSAGE_REQUEST_TIMEOUT = 60000;

	/**
	 * Stays -1 until receiveMessage runs, and each new request overwrites it, so only the latest
	 * request can be cancelled.
	 */
	private int requestId = -1;

	//************************************************
	//************** RECEIVE MESSAGE ******************
	//************************************************

	public void receiveMessage( final ReadMessageRequestContent aContent )
	{
		RequestImpl <ReadMessageRequestContent, String> request = 	new RequestImpl <ReadMessageRequestContent, String>(RECEIVE_MESSAGE, aContent);
		// The returned id is the value CancelRequest later passes to the channel, and the channel
		// answers through the callbacks below.
		requestId = MpFenreroFacade.getClientChannel().sendRequest( request, this, RECEIVE_MESSAGE_REQUEST_TIMEOUT );
	}

	public void CancelRequest () {
		MpFenreroFacade.getClientChannel ().cancelRequest (requestId);
	}

	//************* Global ****************//

	public void setReceiveMessageListener (ReceiveMessageListener mListener)
	{
		this.mListener = mListener;
	}

	//************* Request CallBack ****************//

	@Override
	public void requestDidSucceed( final Request< ReadMessageRequestContent, String > request )
	{
		// The response body is not read; only the code is forwarded to the listener.
		int codeResponse = request.getCodeResponse();
		if (mListener != null)
			mListener.receiveMessageRequestSucceeded ( codeResponse ) ;
	}

	@Override
	public void requestDidFailWithError( final Request< ReadMessageRequestContent, String > request, final RequestError requestError )
	{
		if (mListener != null)
			mListener.receiveMessageRequestFailed ();
	}

	@Override
	public void requestDidTimeout( final Request< ReadMessageRequestContent, String > request )
	{
		if (mListener != null)
			mListener.receiveMessageRequestDidtimeOut ();
	}
}
