/*
 * Runnable posted by the controller on failure that tells each registered callback the query is
 * out of sync and hands it the failure.
 */
package com.fenrero.android.streamdata.internal;

import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.streamdata.ContinuousQueryController;

final class ExceptionNotifier implements Runnable {

	private ContinuousQueryControllerImpl controller;
	private ExceptionContainer exception;

	ExceptionNotifier(final ContinuousQueryControllerImpl controller, final ExceptionContainer exception) {
		this.controller = controller;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Each callback gets the OUT_OF_SYNC status first and the exception second, whatever the
		// controller's status is when this runs.
		for (final ContinuousQueryController.Callback callback : controller.callbacks) {
			callback.continuousQuerySyncStatusChanged(controller, ContinuousQueryController.SyncStatus.OUT_OF_SYNC);
			callback.continuousQueryExceptionCaught(controller, exception);
		}
	}

}
