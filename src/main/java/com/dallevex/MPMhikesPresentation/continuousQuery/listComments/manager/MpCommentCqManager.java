/*
 * The constructor builds a controller for the comment query of one hike and registers this object
 * as its listener. From then on the controller's events arrive in the overridden methods, which
 * pass them on only while a callback is set. Events that come before addListener or after
 * removeListener are dropped. start and stop are synchronized, check the controller's status
 * first, and turn any exception into a logged false result. didStop and caught exceptions are only
 * logged, and the callback is never told about them.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery.listComments.manager;

import android.database.Cursor;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.callbackCQ.MpCommentCallback;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.factory.MpCommentFactory;
import com.dallevex.MPMhikesPresentation.mootwinTools.ContinuousQueryCallbackNoData;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.google.common.base.Preconditions;

/**
 * Runs the continuous query of one hike's comments and forwards its events to one
 * MpCommentCallback.
 */
public class MpCommentCqManager extends ContinuousQueryCallbackNoData {

    private static final String TAG = "MpCommentCqManager";
    private final ContinuousQueryController continuousQueryController;
    /**
     * Holds one callback at a time: addListener replaces the previous one instead of adding
     * another.
     */
    private MpCommentCallback callback;

    public MpCommentCqManager(String hikeRef) {
        continuousQueryController = MpFenreroFacade.getContinuousQueryFactory()
                .newContinuousQueryController(MpCommentFactory.createCommentListQuery(hikeRef));
        // Registered before any callback is set, so the null checks in each event method are what
        // keep early events from failing.
        continuousQueryController.addListener(this);
    }

    public synchronized boolean startContiniousQuery() {
        Preconditions.checkNotNull(continuousQueryController, "ContinousQueryController cannot be null at this stage");
        try {
            // start is called only from STOPPED; any other status skips it and still returns true.
            if (continuousQueryController.getStatus() == ContinuousQueryController.SyncStatus.STOPPED) {
                continuousQueryController.start();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "startContiniousQuery", e);
            // Any exception from getStatus or start is logged and reported as false, not rethrown.
            return false;
        }
    }

    public synchronized boolean stopContinousQuery() {
        Preconditions.checkNotNull(continuousQueryController, "ContinousQueryController cannot be null at this stage");
        try {
            // stop is called only when the status is not STOPPED, so repeated calls do not stop
            // the controller twice.
            if (continuousQueryController.getStatus() != ContinuousQueryController.SyncStatus.STOPPED) {
                continuousQueryController.stop();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "stopContinousQuery", e);
            return false;
        }
    }

    public void addListener(MpCommentCallback callback) {
        this.callback = callback;
    }

    public void removeListener() {
        callback = null;
    }

    @Override
    public void continuousQuerySyncStatusChanged(ContinuousQueryController controller,
                                                 ContinuousQueryController.SyncStatus status) {
        // The base class handles the status change before the callback sees it.
        super.continuousQuerySyncStatusChanged(controller, status);
        if (callback != null) {
            callback.onSyncStatusChanged(controller, status);
        }
    }

    @Override
    public void dataChanged(ContinuousQueryController controller, Cursor cursor) {
        // The cursor is passed on unread; MpCommentCursorHelper.FetchCommentList can turn it into
        // a list, and it closes the cursor when done.
        if (callback != null) {
            callback.onCommentListDataChanged(controller, cursor);
        }
    }

    @Override
    public void noData() {
        if (callback != null) {
            callback.onCommentListNoData();
        }
    }

    @Override
    public void outOfSyncTimeOut() {
        if (callback != null) {
            callback.onCommentListDidTimeOut();
        }
    }

    @Override
    public void didStop() {
        // The stop is only logged; the callback gets no event for it.
        Log.i(TAG, "didStop");
    }

    @Override
    public void continuousQueryExceptionCaught(ContinuousQueryController controller, ExceptionContainer exceptionContainer) {
        // Exceptions end here: they are logged and not sent to the callback.
        Log.e(TAG, "continuousQueryExceptionCaught " + exceptionContainer);
    }
}
