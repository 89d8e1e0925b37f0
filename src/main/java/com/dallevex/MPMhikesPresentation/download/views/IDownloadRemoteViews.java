/*
 * View side of the hike download flow: it shows download texts, gets the points-of-interest
 * request result as success with a hike URL and content, failure or timeout, and shows then hides
 * extraction progress.
 */
package com.dallevex.MPMhikesPresentation.download.views;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.download.models.PoiContent;

import java.util.List;

public interface IDownloadRemoteViews extends BaseView {
    void showDownloadTexts(List<String> description);
    void onDownloadPoiRequestSuccess(HikeUrl hikeUrl, PoiContent poiContent);
    void onDownloadPoiRequestFailure();
    void onDownloadPoiRequestTimeOut();
    void showProgressExtraction();
    void hideProgressExtraction();
    void initViewsWhenExtractFileFinished(boolean isUpdate,String gpxFilePath);
}
