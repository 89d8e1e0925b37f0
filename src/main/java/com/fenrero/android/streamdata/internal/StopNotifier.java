/*
 * Posted by stop() to tell each registered callback that the query is now STOPPED.
 */
package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.ContinuousQueryController;

final class StopNotifier implements Runnable {

	private ContinuousQueryControllerImpl controller;

	StopNotifier(final ContinuousQueryControllerImpl controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		for (final ContinuousQueryController.Callback callback : controller.callbacks) {
			// STOPPED is reported even if the controller was restarted before this ran.
			callback.continuousQuerySyncStatusChanged(controller, ContinuousQueryController.SyncStatus.STOPPED);
		}
	}

}
