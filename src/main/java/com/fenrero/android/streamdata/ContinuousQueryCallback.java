package com.fenrero.android.streamdata;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default {@link ContinuousQueryController.Callback} behavior.
 * When the query goes Out-of-Sync, the {@link ContinuousQueryCallback} schedules a timeout:
 * the start timeout the first time, the out-of-sync timeout afterwards.
 * {@link #didTimeout()} is called when the timeout expires before the query is back in sync.
 */
public abstract class ContinuousQueryCallback implements ContinuousQueryController.Callback {
	
	/**
	 * Timeouts are in milliseconds; they are passed to the executor with TimeUnit.MILLISECONDS.
	 */
	public static final int DEFAULT_START_TIMEOUT = 20000; // 20 seconds
	public static final int DEFAULT_OUT_OF_SYNC_TIMEOUT = 30000; // 30 seconds	
	
	private final ScheduledThreadPoolExecutor executor;
	private final int startTimeout;
	private final int outOfSyncTimeout;
	/**
	 * Stays null until the first OUT_OF_SYNC, so null means no timeout has ever been scheduled and
	 * the next one uses the start timeout.
	 */
	private ScheduledFuture<?> timeoutFuture;
	
	public ContinuousQueryCallback() {
		this(DEFAULT_START_TIMEOUT, DEFAULT_OUT_OF_SYNC_TIMEOUT);
	}
	
	public ContinuousQueryCallback(int aStartTimeout, int anOutOfSyncTimeout) {
		startTimeout = aStartTimeout;
		outOfSyncTimeout = anOutOfSyncTimeout;
		// A single thread runs every TimeoutTask, so didTimeout() is called on that thread and not
		// on the caller's. It ends once no timeout is pending, so a discarded callback leaves no
		// thread behind.
		executor = new ScheduledThreadPoolExecutor(1);
		executor.setKeepAliveTime(1, TimeUnit.SECONDS);
		executor.allowCoreThreadTimeOut(true);
	}
	
	@Override
	public void continuousQuerySyncStatusChanged(ContinuousQueryController aController,
			ContinuousQueryController.SyncStatus aStatus) {
		switch (aStatus) {
		case STOPPED:
			if (timeoutFuture != null) {
				// Passing false lets a didTimeout() that is already running finish; only a pending
				// timeout is dropped.
				timeoutFuture.cancel(false);
			}
			didStop();
			break;
		case IN_SYNC:
			if (timeoutFuture != null) {
				timeoutFuture.cancel(false);
			}
			isSync();
			break;
		case OUT_OF_SYNC:
			// the first timeout ever scheduled uses the start timeout
			int timeout = (timeoutFuture == null)
								? startTimeout
								: outOfSyncTimeout;
			// The previous future is cancelled here, so only the latest timeout stays pending.
			if (timeoutFuture != null) {
				timeoutFuture.cancel(false);
			}
			timeoutFuture = 
					executor.schedule(new TimeoutTask(this),
										timeout,
										TimeUnit.MILLISECONDS);
			isOutOfSync();
			break;			
		}
		
	}
		
	public abstract void isSync();

	public abstract void didTimeout();

	public abstract void didStop();

	public abstract void isOutOfSync();
}
