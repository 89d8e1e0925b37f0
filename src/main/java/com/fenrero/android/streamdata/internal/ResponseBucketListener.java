/*
 * Receives the bucket's events while a server change set is applied and turns them into
 * controller-handler notifications. bucketChanged records whether that response moved the
 * controller to IN_SYNC.
 */
package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * BucketListener over bucket updated in response.
 */
final class ResponseBucketListener implements Bucket.BucketListener {

    final ContinuousQueryControllerImpl controller;
    final boolean bucketChanged;

    ResponseBucketListener(final ContinuousQueryControllerImpl controller, final boolean bucketChanged) {
        this.controller = controller;
        this.bucketChanged = bucketChanged;
    }

    @Override
    public final void onSyncStatus() {
        // The status is read when the bucket reports it, not when this listener was created.
        final ContinuousQueryController.SyncStatus st = controller.getStatus();
        controller.handler.post(new SyncStatusNotifier(this, st));

    }

    @Override
    public final void onCursor(Cursor aCursor) {
        controller.handler.post(new DataChangedNotifier(this, aCursor));
    }

    @Override
    public final void onError(Throwable aThrowable) {
        // Errors are handled at once on the calling thread rather than posted, so the bucket is
        // reset and the status falls back to OUT_OF_SYNC straight away.
        controller.handleThrowable(aThrowable);
    }

}
