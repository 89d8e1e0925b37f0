/*
 * Connects a profile screen to the author-profile request. getProfilAuthor builds a
 * ProfilAuthorManager, registers this presenter as its listener and sends the request for the
 * given author id. The manager's callbacks are then turned into view calls. Only a success
 * callback with code 100 yields onSuccess with the author; every other outcome, including failure
 * and timeout, shows the same login_server_problm message through onFailure.
 */
package com.dallevex.MPMhikesPresentation.profile.Presenter;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.profile.View.ProfilAction;
import com.dallevex.MPMhikesPresentation.profile.View.ProfileRemoteView;
import com.dallevex.MPMhikesPresentation.requests.profil.model.Manager.ProfilAuthorManager;
import com.dallevex.MPMhikesPresentation.requests.profil.model.Manager.ProfilListener;
import com.dallevex.MPMhikesPresentation.requests.profil.model.model.MPAuthor;

public class ProfilPresenter implements ProfilAction, ProfilListener {

    ProfileRemoteView profileRemoteView;
    ProfilAuthorManager profilAuthorManager;

    public ProfilPresenter(ProfileRemoteView profileRemoteView) {
        this.profileRemoteView = profileRemoteView;
    }

    @Override
    public void getProfilAuthor(String authorId) {
        // A new manager is made on every call and replaces the field, so only the latest one is
        // kept; the listener is set before sending so the reply reaches this presenter.
        profilAuthorManager = new ProfilAuthorManager();
        profilAuthorManager.setProfilAuthorListener(this);
        profilAuthorManager.getProfilAuthorRequest(authorId);
    }

    @Override
    public void getProfilRequestSucceeded(MPAuthor author, int codeResponse) {
        // Code 100 reaches the view as onSuccess. Code 300 and any other code reach the view
        // as onFailure.
        switch (codeResponse) {
            case 300:
                profileRemoteView.onFailure(R.string.login_server_problm);
                break;
            case 100:
                profileRemoteView.onSuccess(author);
                break;
            default:
                profileRemoteView.onFailure(R.string.login_server_problm);
                break;
        }
    }

    @Override
    public void getProfilRequestFailed() {
        profileRemoteView.onFailure(R.string.login_server_problm);
    }

    @Override
    public void getProfilRequestDidtimeOut() {
        profileRemoteView.onFailure(R.string.login_server_problm);
    }

}
