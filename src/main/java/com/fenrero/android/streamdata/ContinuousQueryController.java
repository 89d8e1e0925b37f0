/*
 * Declares a controller that runs a Query, reports its SyncStatus, and pushes data changes, errors
 * and sync changes to registered Callback listeners.
 */
package com.fenrero.android.streamdata;

import android.database.Cursor;

import com.fenrero.android.exception.ExceptionContainer;

public interface ContinuousQueryController {
	
	public Query getQuery();
	public SyncStatus getStatus();
	public void start();
	public void stop();
	public boolean addListener(Callback aListener);
	public boolean removeListener(Callback aListener);
	
	public interface Callback {
		public void continuousQueryDataChanged(ContinuousQueryController aController, Cursor aCursor);
		public void continuousQueryExceptionCaught(ContinuousQueryController aController, ExceptionContainer aException);
		public void continuousQuerySyncStatusChanged(ContinuousQueryController aController, SyncStatus aStatus);
	}
	
	/**
	 * ContinuousQueryCallback cancels its pending timeout on STOPPED and IN_SYNC, and schedules a
	 * new one on OUT_OF_SYNC.
	 */
	public enum SyncStatus {
		STOPPED, IN_SYNC, OUT_OF_SYNC;
	}
	

	
}
