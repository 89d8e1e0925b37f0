/*
 * Sends a "readMessage" request and forwards its outcome to an optional ReadMessageListener.
 * readMessage stores the id the channel returns, and CancelRequest uses that id. On success only
 * the response code is passed on, while failure and timeout each have their own listener method.
 * Every callback does nothing when no listener is set.
 */
package com.dallevex.MPMhikesPresentation.requests.readMessage;

import com.dallevex.MPMhikesPresentation.messages.model.ReadMessageRequestContent;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class ReadMessageManager implements Request.Callback<ReadMessageRequestContent, String>
{
	// Listener
	ReadMessageListener mListener;


	// Request declaration
	public static final String READ_MESSAGE = "readMessage";
	private static final int READ_MESSAGE_REQUEST_TIMEOUT = 60000;

	/**
	 * Stays -1 until readMessage runs, and each call overwrites it. CancelRequest therefore
	 * targets only the latest request and passes -1 to the channel if called before any request.
	 */
	private int requestId = -1;

	//************************************************
	//************** READ MESSAGE ********************
	//************************************************

	public void readMessage( final ReadMessageRequestContent aContent )
	{
		RequestImpl <ReadMessageRequestContent, String> request = 	new RequestImpl <ReadMessageRequestContent, String>(READ_MESSAGE, aContent);
		// The timeout constant is handed to the channel, which reports back through the callbacks
		// below.
		requestId = MpFenreroFacade.getClientChannel().sendRequest( request, this, READ_MESSAGE_REQUEST_TIMEOUT );
	}

	public void CancelRequest () {
		MpFenreroFacade.getClientChannel ().cancelRequest (requestId);
	}
	//************* Global ****************//

	public void setReadMessageListener (ReadMessageListener mListener)
	{
		this.mListener = mListener;
	}



	//************* Request CallBack ****************//

	@Override
	public void requestDidSucceed( final Request< ReadMessageRequestContent, String > request )
	{
		// The String response body is not read; only the code reaches the listener.
		int codeResponse = request.getCodeResponse();
		if (mListener != null)
			mListener.readMessageRequestSucceeded ( codeResponse ) ;
	}

	@Override
	public void requestDidFailWithError( final Request< ReadMessageRequestContent, String > request, final RequestError requestError )
	{
		if (mListener != null)
			mListener.readMessageRequestFailed ();
	}

	@Override
	public void requestDidTimeout( final Request< ReadMessageRequestContent, String > request )
	{
		if (mListener != null)
			mListener.readMessageRequestDidtimeOut ();
	}
}
