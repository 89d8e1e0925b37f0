/*
 * Wraps a continuous-query callback with two main-thread timers. One reports that no rows ever
 * arrived, and one reports that the query stayed out of sync too long. OUT_OF_SYNC arms the
 * timers. IN_SYNC and incoming rows cancel or re-arm them. STOPPED cancels both before didStop is
 * called. Subclasses get four hooks: dataChanged, noData, outOfSyncTimeOut and didStop.
 */
package com.dallevex.MPMhikesPresentation.mootwinTools;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.ContinuousQueryController;

public abstract class ContinuousQueryCallbackNoData implements ContinuousQueryController.Callback {

    private static final String TAG = ContinuousQueryCallbackNoData.class.getSimpleName();

    /**
     * return time out value in millisecond that allow no data being received after sync in millisecond
     */
    public static final int NO_DATA_TIMEOUT = 30000;

    /**
     * return time out value in millisecond that allow no data being received after sync in millisecond then reset value
     */
    public static final int NO_DATA_NEW_TIMEOUT = 60000;
    /**
     * Bound to the main looper, so noData and outOfSyncTimeOut always run on the UI thread,
     * whatever thread delivers the status changes.
     */
    private final Handler uiThreadHandler;

    private Runnable noDataWorker;
    private Runnable syncTimeOutWorker;
    /**
     * Set by continuousQueryDataChanged: true after a cursor with rows, false after an empty one.
     * A null cursor leaves it unchanged.
     */
    private boolean hasData=false;
    /**
     * The delay, in milliseconds, used for both timers after an OUT_OF_SYNC event.
     */
    private final int noDataTimeout;

    public ContinuousQueryCallbackNoData() {
        // Defaults to NO_DATA_NEW_TIMEOUT, 60000 ms, for both timers.
        this(NO_DATA_NEW_TIMEOUT);
    }

    public ContinuousQueryCallbackNoData(int noDataTimeout){
        this.noDataTimeout = noDataTimeout;
        uiThreadHandler = new Handler(Looper.getMainLooper());
    }
    /**
     * @see com.fenrero.android.streamdata.ContinuousQueryController.Callback
     */
    @Override
    public void continuousQuerySyncStatusChanged(final ContinuousQueryController aQueryController,
                                                 final ContinuousQueryController.SyncStatus aStatus) {

        switch (aStatus) {
            case IN_SYNC: {
                Logger.i("Test Query Statut", " ContinuousQueryCallbacknoData IN_SYNC ");
                if (noDataWorker != null) {
                    // With rows already seen, the no-data report is dropped. Without them, it is
                    // moved to fire 500 ms after sync instead of waiting the full timeout.
                    if(hasData)
                        uiThreadHandler.removeCallbacks(noDataWorker);
                    else {
                        uiThreadHandler.removeCallbacks(noDataWorker);
                        uiThreadHandler.postDelayed(noDataWorker, 500);
                    }

                }
                // Being in sync ends any pending out-of-sync report.
                if (syncTimeOutWorker != null) {
                     uiThreadHandler.removeCallbacks(syncTimeOutWorker);
                }

                break;
            }
            case OUT_OF_SYNC: {
                Logger.i("Test Query Statut", " ContinuousQueryCallbacknoData OUT_OF_SYNC ");
                // With the default constructor this is 60000. An OUT_OF_SYNC at t=0 with no rows
                // and no IN_SYNC leads to noData at t=60 s.
                final int timeOut = noDataTimeout;

                // noDataWorker is never set back to null, so this branch builds and posts it at
                // most once per instance. Later re-posts come only from the IN_SYNC branch.
                if (noDataWorker == null && !hasData) {
                    noDataWorker = new Runnable() {
                        @Override
                        public void run() {
                            if (aQueryController.getStatus() == ContinuousQueryController.SyncStatus.STOPPED) {
                                new RuntimeException("noData worker must be cancled before this step");
                            }
                            // no data received, and no data comming in timeOut milis
                            // no data, notify
                            noData();
                        }
                    };
                    uiThreadHandler.postDelayed(noDataWorker, timeOut);
                }

                // Replacing the previous runnable keeps only one timer pending. With OUT_OF_SYNC
                // at t=0 and again at t=10 s, outOfSyncTimeOut fires once, at t=70 s by default.
                if (syncTimeOutWorker != null) uiThreadHandler.removeCallbacks(syncTimeOutWorker);
                // set new one for the next then
                syncTimeOutWorker = new Runnable() {

                    @Override
                    public void run() {
                        // still out of sync after timeOut millis, report
                        outOfSyncTimeOut();
                    }
                };
                uiThreadHandler.postDelayed(syncTimeOutWorker, timeOut);

                break;
            }
            case STOPPED: {
                Logger.i(TAG, " ContinuousQueryCallbacknoData STOPPED ");
                // Both pending runnables are removed before didStop, so neither timer fires after
                // the stop.
                if (noDataWorker != null) {
                    uiThreadHandler.removeCallbacks(noDataWorker);
                }
                if (syncTimeOutWorker != null) {
                   uiThreadHandler.removeCallbacks(syncTimeOutWorker);
                }

                didStop();
                break;
            }
            default: {
                break;
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.fenrero.android.streamdata.ContinuousQueryController.Callback#continuousQueryDataChanged
     * (com.fenrero.android.streamdata.ContinuousQueryController,
     * android.database.Cursor)
     */
    @Override
    public void continuousQueryDataChanged(final ContinuousQueryController aController,
                                           final Cursor aCursor) {
        Logger.i(TAG, "ContinuousQueryCallbacknoData continuousQueryDataChanged ");
        // A cursor with rows marks data as present and cancels the no-data timer before handing
        // the cursor on.
        if (aCursor!=null&&aCursor.getCount()>0){
            hasData = true;
            if (noDataWorker != null) {
                uiThreadHandler.removeCallbacks(noDataWorker);
            }
            dataChanged( aController, aCursor );
            Logger.i(TAG, " ContinuousQueryCallbacknoData continuousQueryDataChanged hasData :"+hasData+"size"+aCursor.getCount());
        }
        else if (aCursor!=null)
        {
            // An empty cursor clears hasData but does not re-arm the no-data timer; it is still
            // passed to dataChanged.
            hasData = false;
            dataChanged( aController, aCursor );
            Logger.i(TAG, " ContinuousQueryCallbacknoData continuousQueryDataChanged hasData :"+hasData);
        }

    }


    /**
     * Receives every non-null cursor, empty or not, on the thread that delivered
     * continuousQueryDataChanged.
     */
    public abstract void dataChanged(ContinuousQueryController aQueryController, Cursor aCursor);

    /**
     * Runs on the main thread, either after the timeout or 500 ms after IN_SYNC, when no rows had
     * been seen.
     */
    public abstract void noData();

    /**
     * Runs on the main thread once OUT_OF_SYNC has lasted the timeout with no IN_SYNC or STOPPED
     * in between.
     */
    public abstract void outOfSyncTimeOut();

    /**
     * Runs during STOPPED handling, after both timers have been cancelled.
     */
    public abstract void didStop();

    public synchronized boolean isHasData(){
        return hasData;
    }
}
