/*
 * Sends a "getUserProfile" request for a given string and forwards the outcome to one
 * ProfilListener. getProfilAuthorRequest stores the id the channel returns, so CancelRequest can
 * cancel that request. The channel then answers through one of the three callbacks, and each of
 * them does nothing while no listener is set.
 */
package com.dallevex.MPMhikesPresentation.requests.profil.model.Manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.profil.model.model.MPAuthor;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class ProfilAuthorManager implements Request.Callback<String, MPAuthor> {

	// Listener
	ProfilListener aListener;

	// Request declaration
	public static final String GET_PROFIL_AUTHOR = "getUserProfile";
	private static final int GET_PROFIL_AUTHOR_TIMEOUT = 10000;
	private static final String TAG = ProfilAuthorManager.class.getSimpleName ();
	/**
	 * Id of the last request sent. It stays -1 until getProfilAuthorRequest runs, and each new
	 * request overwrites it, so only the latest request can be cancelled.
	 */
	private int requestId = -1;

	public void getProfilAuthorRequest (final String aContent) {
		Log.e (TAG, "getProfilAuthorRequest ==> " + aContent);
		RequestImpl<String, MPAuthor> request = new RequestImpl<String, MPAuthor>(GET_PROFIL_AUTHOR, aContent);
		requestId = MpFenreroFacade.getClientChannel().sendRequest( request, this, GET_PROFIL_AUTHOR_TIMEOUT );
	}

	public void CancelRequest () {
		MpFenreroFacade.getClientChannel().cancelRequest (requestId);
	}

	public void setProfilAuthorListener (ProfilListener aListener) {
		this.aListener = aListener;
	}

	//************* Request CallBack ****************//

	@Override
	public void requestDidSucceed (final Request<String, MPAuthor> request) {

		MPAuthor profilAuthor = request.getResponseContent ();
		// The response code is forwarded alongside the author, so the listener receives both from
		// one call.
		int codeResponse = request.getCodeResponse ();

		if (aListener != null)
			aListener.getProfilRequestSucceeded (profilAuthor, codeResponse);
	}

	@Override
	public void requestDidFailWithError (final Request<String, MPAuthor> request, final RequestError requestError) {
		if (aListener != null)
			aListener.getProfilRequestFailed ();
	}

	@Override
	public void requestDidTimeout (final Request<String, MPAuthor> request) {
		if (aListener != null)
			aListener.getProfilRequestDidtimeOut ();
	}
}
