/*
 * Scheduled by ContinuousQueryCallback; when it runs on the executor thread, it reports didTimeout
 * to that callback.
 */
package com.fenrero.android.streamdata;

final class TimeoutTask implements Runnable {

	private ContinuousQueryCallback callback;
	
	TimeoutTask(ContinuousQueryCallback aCallback) {
		callback = aCallback;
	}
	
	@Override
	public final void run() {
		callback.didTimeout();
	}
	
}
