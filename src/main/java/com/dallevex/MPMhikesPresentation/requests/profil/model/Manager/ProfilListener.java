/*
 * Receives the profile request outcome: the author with its response code, a failure, or a
 * timeout.
 */
package com.dallevex.MPMhikesPresentation.requests.profil.model.Manager;

import com.dallevex.MPMhikesPresentation.requests.profil.model.model.MPAuthor;

public interface ProfilListener {
	void getProfilRequestSucceeded (MPAuthor profilAuthor, int codeResponse);
	void getProfilRequestFailed ();
	void getProfilRequestDidtimeOut ();
}
