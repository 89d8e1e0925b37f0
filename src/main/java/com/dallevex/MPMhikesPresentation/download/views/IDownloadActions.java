/*
 * Actions for downloading a hike: request its points of interest, with an update flag, drop the
 * request listener, load texts from a GPX path and extract the file.
 */
package com.dallevex.MPMhikesPresentation.download.views;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

public interface IDownloadActions {
    void getAllPoi(MPHikeDetails hikeDetails, boolean isUpdate);
    void removeRequestPoiListener();
    void sendRequestPoi(MPHikeDetails hikeDetails, boolean isUpdate);
    void getDownloadTextsToShow(String gpxFilePath);
    void startExtractFile(MPHikeDetails hikeDetails);
}
