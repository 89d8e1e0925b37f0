/*
 * Downloads a hike in two chained phases through AndroidNetworking. It first fetches map tiles
 * into <download path><reference>/<reference>.mbtiles. Only when that finishes without an
 * unknown-size abort does it fetch the hike package as <reference>.zip into the same folder.
 * Percentages and the phase number (0 tiles, 1 zip) go to one registered OnDownloadHikeInteraction
 * and are also kept in fields read through getters. Aborts and stopDownloadHike wipe the hike's
 * stored records through clearRealElements, and each phase's request carries its own tag so both
 * can be cancelled. One shared instance is reached through getInstance.
 */
package com.dallevex.MPMhikesPresentation.download.manager;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPPoiManager;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.download.interfaces.OnDownloadHikeInteraction;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.download.models.PoiContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

/**
 * Manager for the download hike management .
 *
 */

public class MpDownloadManager {


    private static final String TAG = MpDownloadManager.class.getSimpleName();

    /**
     * Last percentage computed for the current phase, 0 to 100. It is set back to 0 when the zip
     * completes and by either reset method.
     */
    private int progressValue;
    /**
     * Phase number sent as progressType: 0 while tiles download and 1 while the zip downloads.
     */
    private int odrderDownload;
    /**
     * Total sizes reported by the library, cast to int, used as the divisor of the percentage for
     * the zip and tiles phases.
     */
    private int lenghtOfHikeFile;
    private int lenghtOfTilesFile;
    /**
     * Mirrors the static MpApplicationStaticValues.isDownloadProgress. The public
     * isDownloadInProgress() reads the static flag, not this field.
     */
    private boolean isDownloadInProgress;
    /**
     * Reference whose data clearRealElements wipes on an abort or a stop. It is only overwritten
     * when a new download starts, so it outlives a completed one.
     */
    private String currentReferenceHikeDownloaded;
    private OnDownloadHikeInteraction onDownloadHikeInteraction;
    /**
     * Tags passed to AndroidNetworking.cancel. Tiles and zip requests use different tags so they
     * can be cancelled separately or together.
     */
    private String ANDROID_NETWORKING_TILES_KEY = "downloadTiles";
    private String ANDROID_NETWORKING_HIKES_KEY = "downloadHikes";
    /**
     * Marked on an unknown zip size or a zip error so the zip completion callback does not report
     * success. Each progress tick with a known size clears it again.
     */
    private boolean isDownloadZipError = false;
    /**
     * Set when the tiles download reports an unknown size, so the zip download is not chained.
     */
    private boolean isDownloadTilesError = false;
    private static MpDownloadManager INSTANCE;

    public MpDownloadManager() {

    }

    /**
     * Creates the shared instance on first use and returns the same one afterwards.
     */
    public static MpDownloadManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MpDownloadManager();
        }
        return INSTANCE;
    }

    /**
     * Only one listener is held, so setting a new one replaces the previous.
     */
    public void setListenerOnDownloadHikeInteraction(OnDownloadHikeInteraction _onDownloadHikeInteraction) {
        onDownloadHikeInteraction = _onDownloadHikeInteraction;
    }

    /**
     * remove the listener on device download action manager
     */
    public void removeListenerOnDownloadHikeInteraction() {
        // Resets progress, phase and both busy flags but leaves the listener registered, unlike
        // removeListenerOnDownloadHikeInteractionWithCurrRef.
        progressValue = 0;
        odrderDownload = 0;
        MpApplicationStaticValues.isDownloadProgress = false;
        isDownloadInProgress = false;

    }

    /**
     * remove the listener on device download action manager with current reference
     */
    public void removeListenerOnDownloadHikeInteractionWithCurrRef() {
        progressValue = 0;
        odrderDownload = 0;
        MpApplicationStaticValues.isDownloadProgress = false;
        isDownloadInProgress = false;
        // With the listener cleared, any callback still arriving from a running request is dropped
        // by the null checks.
        onDownloadHikeInteraction = null;
    }

    /**
     * Start the download action
     *
     * @param hikeFullData: DAO for hike datastorage
     * @param tilesUrl:     tiles url for download map
     * @param hikeUrl:      url for the hike package
     * @param poiContent:   poi hike details
     */
    public void startDownloadHike(MPHikeDetails hikeFullData, String tilesUrl, HikeUrl hikeUrl, PoiContent poiContent) {
        // Entry for callers that have a HikeUrl and optional POIs; this path reports
        // onDownloadStart(0, 0) and stores the POIs before anything is downloaded.
        downloadTilesWithRx(hikeFullData, tilesUrl, hikeUrl, poiContent);
    }

    public void startDownloadHikeWhenZipUrlFounded(MPHikeDetails hikeContent, String urlZip, String tilesUrl) {
        // Entry for callers that only have the zip URL as a string; no POIs are stored and
        // onDownloadStart is not called.
        downloadTilesWhenZipUrlFounded(hikeContent, urlZip, tilesUrl);
    }


    /**
     * Download the hike map tiles when url found
     *
     * @param hikeContent: object for hike
     * @param tilesUrl:    tiles url
     * @param hikeUrl:     object for url
     * @param poiContent:  object for poi hike details
     */

    private void downloadTilesWithRx(final MPHikeDetails hikeContent, final String tilesUrl, final HikeUrl hikeUrl, PoiContent poiContent) {
        final String reference = hikeContent.getReference();
        // Both URLs must be non-null and non-empty; otherwise onDownloadError is sent at once and
        // no request is made.
        if (isUrlTilesFounded(tilesUrl) && isUrlHikeFounded(hikeUrl)) {
            if (onDownloadHikeInteraction != null) {
                onDownloadHikeInteraction.onDownloadStart(0, 0);
            }
            // POIs are stored under hikeUrl's reference, not hikeContent's; a null or empty list
            // is skipped.
            if (poiContent != null && poiContent.getPoiList() != null && poiContent.getPoiList().size() != 0) {
                MPPoiManager.getInstance().savePoiManager(poiContent.getPoiList(), hikeUrl.getReference());
            }
            // Both strings name the same folder, so the tiles file and the later zip land side by
            // side as <reference>.mbtiles and <reference>.zip.
            final String downloadLocation = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", reference);
            final String zipFileLocation = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", reference);

            currentReferenceHikeDownloaded = reference;
            // Cleared for each run because the manager is shared and an earlier aborted run may
            // have left it set.
            isDownloadTilesError = false;
            AndroidNetworking.download(tilesUrl, downloadLocation, reference + ".mbtiles")
                    .setTag(ANDROID_NETWORKING_TILES_KEY)
                    .setPriority(Priority.HIGH)
                    .setPercentageThresholdForCancelling(0)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                            // A total of -1 or 0 means the size is unknown. The guard makes the
                            // abort run once even if more such ticks arrive: it cancels the tiles
                            // request, wipes the hike's stored data and reports a single error.
                            if (totalBytes == -1 || totalBytes == 0) {
                                if (isDownloadTilesError) {
                                    return;
                                }
                                isDownloadTilesError = true;
                                AndroidNetworking.cancel(ANDROID_NETWORKING_TILES_KEY);
                                clearRealElements(currentReferenceHikeDownloaded);
                                if (onDownloadHikeInteraction != null) {
                                    onDownloadHikeInteraction.onDownloadError();
                                }
                            } else {

                                lenghtOfTilesFile = (int) totalBytes;
                                // The multiplication is done in long before dividing. For example,
                                // 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 =
                                // 25.
                                progressValue = (int) ((bytesDownloaded * 100) / lenghtOfTilesFile);
                                odrderDownload = 0;
                                isDownloadInProgress = true;
                                MpApplicationStaticValues.isDownloadProgress = true;

                                if (onDownloadHikeInteraction != null) {
                                    onDownloadHikeInteraction.onDownloadProgress(progressValue, odrderDownload);
                                }
                            }


                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Log.e(TAG, " downloadTilesWithRx  onDownloadComplete ===> ");

                            // The zip phase starts only from here, so the two downloads never
                            // overlap and an aborted tiles phase never leads to a zip download.
                            if (!isDownloadTilesError) {
                                downloadHikeWithRx(zipFileLocation, hikeContent, hikeUrl.getUrl());
                            }


                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e(TAG, "  downloadTilesWithRx onError ===> ");

                            // Once the unknown-size abort has reported its error, a later onError
                            // returns without reporting a second one.
                            if (isDownloadTilesError) {
                                return;
                            }
                            if (onDownloadHikeInteraction != null) {
                                onDownloadHikeInteraction.onDownloadError();
                            }

                        }
                    });


        } else {
            if (onDownloadHikeInteraction != null) {
                onDownloadHikeInteraction.onDownloadError();
            }
        }
    }

    /**
     * Download the hike map tiles when url found
     *
     * @param hikeContent: object for hike
     * @param urlZip:      zip url
     * @param tilesUrl:    tiles url
     */
    private void downloadTilesWhenZipUrlFounded(final MPHikeDetails hikeContent, final String urlZip, final String tilesUrl) {

        // Same tiles request and abort handling as downloadTilesWithRx; only the zip URL's source
        // and the missing start callback and POI step differ.
        final String reference = hikeContent.getReference();

        // Applies the isUrlTilesFounded test to both plain URL strings; a failure reports
        // onDownloadError with no request made.
        if (urlZip != null && !urlZip.equalsIgnoreCase("") && tilesUrl != null && !tilesUrl.equalsIgnoreCase("")) {

            final String downloadLocation = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", reference);
            final String zipFileLocation = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", reference);

            currentReferenceHikeDownloaded = reference;
            isDownloadTilesError = false;
            AndroidNetworking.download(tilesUrl, downloadLocation, reference + ".mbtiles")
                    .setTag(ANDROID_NETWORKING_TILES_KEY)
                    .setPriority(Priority.HIGH)
                    .setPercentageThresholdForCancelling(0)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                            if (totalBytes == -1 || totalBytes == 0) {
                                if (isDownloadTilesError) {
                                    return;
                                }
                                isDownloadTilesError = true;
                                AndroidNetworking.cancel(ANDROID_NETWORKING_TILES_KEY);
                                clearRealElements(currentReferenceHikeDownloaded);
                                if (onDownloadHikeInteraction != null) {
                                    onDownloadHikeInteraction.onDownloadError();
                                }

                            } else {
                                lenghtOfTilesFile = (int) totalBytes;
                                progressValue = (int) ((bytesDownloaded * 100) / lenghtOfTilesFile);
                                odrderDownload = 0;
                                isDownloadInProgress = true;
                                MpApplicationStaticValues.isDownloadProgress = true;

                                if (onDownloadHikeInteraction != null) {
                                    onDownloadHikeInteraction.onDownloadProgress(progressValue, odrderDownload);
                                }
                            }


                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Log.e(TAG, " downloadTilesWithRx  onDownloadComplete ===> ");

                            if (!isDownloadTilesError) {
                                // Chains the zip phase with the URL string given by the caller.
                                downloadHikeWithRx(zipFileLocation, hikeContent, urlZip);
                            }


                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e(TAG, "  downloadTilesWithRx onError ===> ");

                            if (isDownloadTilesError) {
                                return;
                            }
                            if (onDownloadHikeInteraction != null) {
                                onDownloadHikeInteraction.onDownloadError();
                            }

                        }
                    });


        } else {
            if (onDownloadHikeInteraction != null) {
                onDownloadHikeInteraction.onDownloadError();
            }
        }
    }

    private boolean isUrlTilesFounded(String tilesUrl) {
        return tilesUrl != null && !tilesUrl.equalsIgnoreCase("");
    }

    private boolean isUrlHikeFounded(HikeUrl hikeUrl) {
        // All three checks are needed: the object, its URL and the URL's content.
        return hikeUrl != null && hikeUrl.getUrl() != null && !hikeUrl.getUrl().equalsIgnoreCase("");
    }

    /**
     * Download the hike package when url is found
     *
     * @param downloadLocation: location save the file zip
     * @param hikeContent:      data reference for a hike
     * @param urlHike:          url found for download the hike package
     */

    private void downloadHikeWithRx(final String downloadLocation, final MPHikeDetails hikeContent, String urlHike) {


        // Set again from the hike so clearRealElements targets this reference if the zip phase
        // aborts.
        currentReferenceHikeDownloaded = hikeContent.getReference();
        AndroidNetworking.download(urlHike, downloadLocation, currentReferenceHikeDownloaded + ".zip")
                .setTag(ANDROID_NETWORKING_HIKES_KEY)
                .setPriority(Priority.HIGH)
                .setPercentageThresholdForCancelling(0)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                        // An unknown size marks the zip as failed so completion will not report
                        // success; the hike's stored data is wiped and an error is reported.
                        if (totalBytes == -1 || totalBytes == 0) {
                            isDownloadZipError = true;

                            clearRealElements(currentReferenceHikeDownloaded);

                            if (onDownloadHikeInteraction != null) {
                                onDownloadHikeInteraction.onDownloadError();
                            }
                        } else {
                            lenghtOfHikeFile = (int) totalBytes;

                            progressValue = (int) ((bytesDownloaded * 100) / lenghtOfHikeFile);

                            // Phase 1 tells the listener that the percentage now belongs to the
                            // zip.
                            odrderDownload = 1;
                            MpApplicationStaticValues.isDownloadProgress = true;

                            isDownloadInProgress = true;

                            if (onDownloadHikeInteraction != null) {
                                onDownloadHikeInteraction.onDownloadProgress(progressValue, odrderDownload);
                            }
                            // A later tick with a known size clears the failure mark left by an
                            // earlier unknown-size tick.
                            isDownloadZipError = false;

                        }
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Busy flags and progress are reset before success is checked, so the
                        // getters read idle whether or not success is reported.
                        isDownloadInProgress = false;
                        MpApplicationStaticValues.isDownloadProgress = false;
                        progressValue = 0;
                        Log.e(TAG, " downloadHikeWithRx onDownloadComplete ===> ");

                        // Success is reported only when no zip error is marked, and the listener
                        // gets the same hike object that was passed in.
                        if (!isDownloadZipError) {
                            if (onDownloadHikeInteraction != null) {
                                onDownloadHikeInteraction.onDownloadCompleted(hikeContent);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e(TAG, " downloadHikeWithRx onError ===> ");
                        // Marks the failure for this request, then reports it.
                        isDownloadZipError = true;
                        if (onDownloadHikeInteraction != null) {
                            onDownloadHikeInteraction.onDownloadError();
                        }

                    }
                });

    }

    /**
     * Stop the download hike and clean all data already downlaoded
     */
    public void stopDownloadHike() {
        //Cancel with Tag
        AndroidNetworking.cancel(ANDROID_NETWORKING_HIKES_KEY);
        // Cancels both phases by tag, wipes the data for the last reference, then resets state
        // while keeping the listener.
        AndroidNetworking.cancel(ANDROID_NETWORKING_TILES_KEY);
        clearRealElements(currentReferenceHikeDownloaded);
        removeListenerOnDownloadHikeInteraction();
    }

    private void clearRealElements(String currentReferenceHikeDownloaded) {
        // Sets the GPX and zip download statuses and both sizes to 0, deletes the GPX and POI
        // lists stored for the reference, and finally deletes the hike record itself.
        DataUtils.updateHikeDownloadGpxStatus(currentReferenceHikeDownloaded, 0);
        DataUtils.updateHikeDownloadZipStatus(currentReferenceHikeDownloaded, 0);
        DataUtils.deleteGpxListByReference(currentReferenceHikeDownloaded);
        DataUtils.deletePoiListByReference(currentReferenceHikeDownloaded);
        DataUtils.updateGpxSizeHikeStatus(currentReferenceHikeDownloaded, 0);
        DataUtils.updatePoiSizeHikeStatus(currentReferenceHikeDownloaded, 0);
        DataUtils.deleteHike(currentReferenceHikeDownloaded);

    }

    /**
     * Percentage of the current phase; read it with getOdrderDownload to know which phase it
     * belongs to.
     */
    public int getProgressValue() {
        return progressValue;
    }

    public int getOdrderDownload() {
        return odrderDownload;
    }

    /**
     * Returns the application-wide static flag, which progress ticks set and zip completion or the
     * reset methods clear.
     */
    public boolean isDownloadInProgress() {
        return MpApplicationStaticValues.isDownloadProgress;
    }

    public String getCurrentReferenceHikeDownloaded() {
        return currentReferenceHikeDownloaded;
    }
}
