package com.fenrero.android.network.request.internal;

/**
 * Effective runnable for handling timeouts. Invoked from the request manager handler thread when a timeout expires.
 */
final class TimeoutTask implements Runnable {
	private TimeoutRunnable source;

	
	TimeoutTask(TimeoutRunnable source) {
		this.source = source;
	}
	
	@Override
	public final void run() {
		// Runs on the Handler thread, so handleTimeout uses the map on the same thread as the
		// response and exception handlers.
		source.manager.handleTimeout(source.identifier);		
	}
}
