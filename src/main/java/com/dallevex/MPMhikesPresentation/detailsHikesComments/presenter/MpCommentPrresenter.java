package com.dallevex.MPMhikesPresentation.detailsHikesComments.presenter;

import android.database.Cursor;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.callbackCQ.MpCommentCallback;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.helper.MpCommentCursorHelper;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.manager.MpCommentCqManager;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model.MpComment;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.view.MpCommentAction;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.view.MpCommentRemoteView;
import com.fenrero.android.streamdata.ContinuousQueryController;

import java.util.ArrayList;

/**
 * Implementation class of the hike comments actions
 *
 */

public class MpCommentPrresenter implements MpCommentAction, MpCommentCallback {

    private static final String TAG = MpCommentPrresenter.class.getSimpleName();
    private MpCommentRemoteView mpCommentRemoteView;
    private MpCommentCqManager mpCommentCqManager;

    public MpCommentPrresenter(MpCommentRemoteView mpCommentRemoteView) {
        this.mpCommentRemoteView = mpCommentRemoteView;
    }

    /**
     * Start the CQ for the hike comments
     *
     * @param ref : hike reference for finding hike by ref in the datastorage
     */
    @Override
    public void startCQComments(String ref) {
        Log.e(TAG, " startCQComments " + ref);
        if (mpCommentRemoteView != null) {
            mpCommentRemoteView.showProgress();
        }
        // A new manager is created on every start without stopping the previous one, so callers
        // should call stopCQComments first when switching hikes.
        mpCommentCqManager = new MpCommentCqManager(ref);
        mpCommentCqManager.addListener(this);
        mpCommentCqManager.startContiniousQuery();
    }

    /**
     * Remove the CQ for the hike comments
     */
    @Override
    public void stopCQComments() {
        Log.e(TAG, " stopCQComments() ");
        // Does nothing if startCQComments was never called.
        if (mpCommentCqManager != null) {
            mpCommentCqManager.stopContinousQuery();
            mpCommentCqManager.removeListener();
        }
    }

    /**
     * On Success of the list comments for current hike
     */
    @Override
    public void onCommentListDataChanged(ContinuousQueryController continuousQueryController, Cursor cursor) {
        Log.e(TAG, " onCommentListDataChanged() ");
        // An empty cursor or one with no rows is reported as a failure, not as an empty list.
        ArrayList<MpComment> commentList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (mpCommentRemoteView != null) {
                commentList = MpCommentCursorHelper.FetchCommentList(cursor);
                mpCommentRemoteView.onCommentListSuccess(commentList);
            }
        } else {
            if (mpCommentRemoteView != null) {
                mpCommentRemoteView.hideProgress();
                mpCommentRemoteView.onCommentListFailure();
            }
        }
    }

    /**
     * On Failure of the list comments for current hike
     */
    @Override
    public void onCommentListNoData() {
        Log.e(TAG, " onCommentListNoData() ");
        if (mpCommentRemoteView != null) {
            // Progress is hidden here, on timeout and on an empty data change; MpFragmentComments hides it when rows arrive.
            mpCommentRemoteView.hideProgress();
            mpCommentRemoteView.onCommentListFailure();
        }
    }

    /**
     * On TimeOut of the list comments for current hike
     */
    @Override
    public void onCommentListDidTimeOut() {
        Log.e(TAG, " onCommentListDidTimeOut() ");
        if (mpCommentRemoteView != null) {
            mpCommentRemoteView.hideProgress();
            mpCommentRemoteView.onCommentListTimeOut();
        }
    }

    /**
     * Listen to the sync status of data for current cq
     */
    @Override
    public void onSyncStatusChanged(ContinuousQueryController continuousQueryController, ContinuousQueryController.SyncStatus syncStatus) {
        // Only logged; the sync status does not change the view.
        Log.e(TAG, " onSyncStatusChanged() ");
    }
}
