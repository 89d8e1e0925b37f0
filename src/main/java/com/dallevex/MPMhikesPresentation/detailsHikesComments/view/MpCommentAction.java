package com.dallevex.MPMhikesPresentation.detailsHikesComments.view;

/**
 * Interface for hike comment actions
 *
 */

public interface MpCommentAction {

    /**
     * ref selects the hike whose comments are queried.
     */
    public void startCQComments(String ref);

    public void stopCQComments();

}
