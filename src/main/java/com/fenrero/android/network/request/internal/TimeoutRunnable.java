package com.fenrero.android.network.request.internal;

/**
 * Runnable responsible for handling timeouts.
 * Invoked by the scheduler, launch the TimeoutTask on the request manager Handler. 
 * 
 */
final class TimeoutRunnable implements Runnable {
	/**
	 * Only the identifier is captured, so a timeout whose request has already been answered finds
	 * no pending entry and is ignored.
	 */
	final int identifier;
	final RequestManager2 manager;
	
	TimeoutRunnable(RequestManager2 manager, int identifier) {
		this.manager = manager;
		this.identifier = identifier;
	}

	@Override
	public final void run() {
		// Invoke the actual timeout call-backs on the Handler thread.
		manager.handler.post(new TimeoutTask(this));
	}
}
