/*
 * Callbacks MpDownloadManager sends during a hike download: start, percentage progress with a
 * phase type (0 tiles, 1 zip), error, and completion.
 */
package com.dallevex.MPMhikesPresentation.download.interfaces;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

/**
 * Interface for callback when hike download
 *
 */

public interface OnDownloadHikeInteraction {


    void onDownloadStart(int percentage, int progressType);
    void onDownloadProgress(int percentage, int progressType);
    void onDownloadError();
    void onDownloadCompleted(MPHikeDetails mpHike);
}
