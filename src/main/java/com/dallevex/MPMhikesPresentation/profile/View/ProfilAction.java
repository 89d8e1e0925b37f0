package com.dallevex.MPMhikesPresentation.profile.View;

/**
 * Contains the possible actions for the View component
 */
public interface ProfilAction {
    /**
     * Starts loading the author with this id. The result comes back through ProfileRemoteView.
     */
    void getProfilAuthor(String authorId);
}
