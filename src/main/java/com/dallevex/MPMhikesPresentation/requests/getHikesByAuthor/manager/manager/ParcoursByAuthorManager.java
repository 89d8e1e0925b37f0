/*
 * Sends a "getHikesByAuthor" request over the facade's client channel and relays the result to one
 * listener. Unlike GetAllHikesManager, it does not check the response code or the connection
 * state. Every success callback is forwarded with the raw code and content that may be null, which
 * leaves validation to the listener.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.manager;

import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.MPHikesResponse;
import com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.listener.ParcoursByAuthorListener;
import com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.model.GetHikesByAuthorRequestContent;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class ParcoursByAuthorManager implements Request.Callback<GetHikesByAuthorRequestContent, MPHikesResponse> {
	public static final String GET_HIKES_BY_AUTHOR = "getHikesByAuthor";
	/**
	 * Timeout handed to the channel, a third of the value getHikes uses.
	 */
	private static final int GET_HIKES_BY_AUTHOR_TIMEOUT = 10000;
	/**
	 * Holds what sendRequest returned for the latest send; it is -1 before any send.
	 */
	private int requestId = -1;
	/**
	 * Package-private and nullable; callbacks that arrive while it is null are dropped.
	 */
	ParcoursByAuthorListener aListener;

	/**
	 * Overwrites requestId on each call, so only the latest send's id is kept.
	 */
	public void getProfilAuthorByIdRequest(GetHikesByAuthorRequestContent requestContent) {
		Request<GetHikesByAuthorRequestContent, MPHikesResponse> request = new RequestImpl<>(GET_HIKES_BY_AUTHOR, requestContent);
		requestId = MpFenreroFacade.getClientChannel().sendRequest(request, this, GET_HIKES_BY_AUTHOR_TIMEOUT);
	}

	public void setProfilAuthorListener(ParcoursByAuthorListener aListener) {
		this.aListener = aListener;
	}

	@Override
	public void requestDidSucceed(Request<GetHikesByAuthorRequestContent, MPHikesResponse> request) {
		// The content may be null; it is passed on as is, together with the code.
		MPHikesResponse mpHikesByAuthorResponse = request.getResponseContent();
		int codeResponse = request.getCodeResponse();
		if (aListener != null)
			aListener.getParcoursByAuthorRequestSucceeded(mpHikesByAuthorResponse, codeResponse);
	}

	@Override
	public void requestDidFailWithError(Request<GetHikesByAuthorRequestContent, MPHikesResponse> request, RequestError error) {
		// The RequestError is not forwarded, so the listener learns only that the request failed.
		if (aListener != null)
			aListener.getParcoursByAuthorRequestFailed();
	}

	@Override
	public void requestDidTimeout(Request<GetHikesByAuthorRequestContent, MPHikesResponse> request) {
		if (aListener != null)
			aListener.getParcoursByAuthorRequestDidtimeOut();
	}

}
