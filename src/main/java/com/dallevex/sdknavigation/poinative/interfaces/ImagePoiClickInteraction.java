/*
 * Callbacks for a click on a POI image, panorama or 360 image, each given the image path, media
 * type and title.
 */
package com.dallevex.sdknavigation.poinative.interfaces;

public interface ImagePoiClickInteraction {
    void onClickImage(String cImagePath, int cMediaType, String cTitle);
    void onClickPanorama(String cImagePath, int cMediaType, String cTitle);
    void onClick360ImagePoi(String cImagePath, int cMediaType, String cTitle);
}
