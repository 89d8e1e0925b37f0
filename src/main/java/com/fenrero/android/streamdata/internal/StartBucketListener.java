/*
 * Receives the bucket's events from the subscription made in start() and posts the matching
 * notifications on the controller's handler.
 */
package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

/**
 * BucketListener over bucket updated at start.
 */
final class StartBucketListener implements Bucket.BucketListener {

    final ContinuousQueryControllerImpl controller;

    StartBucketListener(final ContinuousQueryControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onSyncStatus() {
        controller.handler.post(new QueryOutOfSyncNotifier(this));
    }

    @Override
    public final void onCursor(Cursor aCursor) {
        controller.handler.post(new NotifyListenersTask(this, aCursor));
    }

    @Override
    public final void onError(Throwable aThrowable) {
        // Bucket errors take the controller's failure path directly: the bucket is reset and the
        // query is marked OUT_OF_SYNC.
        controller.handleThrowable(aThrowable);
    }

}
