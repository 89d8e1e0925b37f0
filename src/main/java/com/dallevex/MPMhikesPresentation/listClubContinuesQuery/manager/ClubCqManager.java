/*
 * Keeps a live query of clubs for one latitude, longitude and region and relays its events to one
 * optional listener. The constructor builds the query through MpCommentFactory, wraps it in a
 * controller from MpFenreroFacade and registers this object as that controller's listener, so the
 * overrides below receive its events. startContinuousQuery and stopContinuousQuery switch the
 * controller according to its current status. noData, outOfSyncTimeOut and dataChanged pass events
 * on to the clubCallback set with addListener, and drop them while none is set.
 */
package com.dallevex.MPMhikesPresentation.listClubContinuesQuery.manager;

import android.database.Cursor;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.factory.MpCommentFactory;
import com.dallevex.MPMhikesPresentation.listClubContinuesQuery.Clubcallback.clubCallback;
import com.dallevex.MPMhikesPresentation.mootwinTools.ContinuousQueryCallbackNoData;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.android.streamdata.Query;

public class ClubCqManager extends ContinuousQueryCallbackNoData {


    private static ClubCqManager INSTANCE;
    /**
     * Created once in the constructor and never replaced; every synchronized method checks that it
     * is non-null before using it.
     */
    private final ContinuousQueryController continuousQueryController;

    private static String TAG = "LStationCqManagerTAG";
    /**
     * A single slot: addListener overwrites it, removeListener clears it, and each forwarding
     * override checks it for null first.
     */
    private clubCallback callback = null;

    public ClubCqManager ( double latitude , double longitude, String region) {
        Query query = MpCommentFactory.createClubQuery( latitude , longitude,  region );
        continuousQueryController = MpFenreroFacade.getContinuousQueryFactory().newContinuousQueryController ( query );
        continuousQueryController.addListener ( this );
    }



    /**
     * Returns true when the controller was already running or started without throwing, and false
     * only when getStatus or start throws; start is called only from STOPPED, so repeated calls do
     * not restart a running query.
     */
    public synchronized boolean startContinuousQuery () {
        Log.i(TAG , "startContiniousQuery " + isInSyncStatus());
        Preconditions.checkNotNull ( continuousQueryController, "ContinousQueryController cannot be null at this stage" );
        try {
            if ( continuousQueryController.getStatus() == ContinuousQueryController.SyncStatus.STOPPED ) {
                continuousQueryController.start ();
            }
            return true;
        } catch ( Exception e ) {
            return  false;
        }
    }

    /**
     * Stops the controller from any status other than STOPPED and, like the start method, reports
     * false only when the controller throws.
     */
    public synchronized boolean stopContinuousQuery () {
        Log.i(TAG , "stopContinuousQuery " + isInSyncStatus());
        Preconditions.checkNotNull ( continuousQueryController, "ContinousQueryController cannot be null at this stage" );
        try {
            if ( continuousQueryController.getStatus() != ContinuousQueryController.SyncStatus.STOPPED ) {
                continuousQueryController.stop ();
            }
            return true;
        } catch ( Exception e ) {
            return false;
        }
    }


    public void addListener( clubCallback callback ) {
        this.callback = callback;
    }

    public void removeListener() {
        callback = null;
    }


    public clubCallback getCallback() {
        return callback;
    }

    @Override
    public void didStop() {
        Log.i(TAG , "didStop " + isInSyncStatus());
    }

    @Override
    public void noData() {
        if ( callback != null ) {
            callback.onClubListNoData ();
        }
    }

    @Override
    public void continuousQueryExceptionCaught( ContinuousQueryController controller, ExceptionContainer exceptionContainer ) {
    }

    @Override
    public void outOfSyncTimeOut() {
        if ( callback != null ){
            callback.onClubListDidTimeout();
        }
    }

    /**
     * Only a non-null cursor with at least one row reaches the callback; a null or empty cursor
     * produces no call at all.
     */
    @Override
    public void dataChanged( ContinuousQueryController controller, Cursor cursor ) {
        if (cursor != null && cursor.getCount() > 0) {
            if (callback != null) {
                callback.onClubListDataChange(controller, cursor);
            } else if ( callback != null ) {
                callback.onClubListNoData ();
            }
        }
    }

    /**
     * Gives true only for IN_SYNC: OUT_OF_SYNC sets false explicitly, and any other status, such
     * as STOPPED, keeps the initial false.
     */
    public synchronized boolean isInSyncStatus ()
    {
        boolean isInSync = false;
        Preconditions.checkNotNull ( continuousQueryController, "illegal state mLocalContinuousQueryController cannot be null at this stage" );

        if ( continuousQueryController.getStatus ().ordinal () == ContinuousQueryController.SyncStatus.IN_SYNC.ordinal () ) {
            isInSync = true;
        } else if ( continuousQueryController.getStatus ().ordinal () == ContinuousQueryController.SyncStatus.OUT_OF_SYNC.ordinal ()  ) {
            isInSync = false;
        }
        return isInSync;
    }
}
