/*
 * Declares what the comment presenter calls on its view: the parsed comments on success, a failure
 * signal when no rows arrive, and a timeout signal.
 */
package com.dallevex.MPMhikesPresentation.detailsHikesComments.view;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model.MpComment;

import java.util.List;

/**
 * Interface for hike comments view callback
 *
 */

public interface MpCommentRemoteView extends BaseView {

    public void onCommentListSuccess(List<MpComment> commentList);

    public void onCommentListFailure();

    public void onCommentListTimeOut();

}
