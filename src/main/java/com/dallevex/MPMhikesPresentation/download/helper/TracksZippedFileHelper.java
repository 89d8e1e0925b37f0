package com.dallevex.MPMhikesPresentation.download.helper;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;

/**
 * Zipped files manager and helper.
 *
 */

public class TracksZippedFileHelper {


    /**
     * For reference R this gives <download path>/R/R/informations.xml, so it assumes the package
     * folder is named after the reference.
     */
    public static String getInfoxXmlPath(String reference) {
        return String.format("%s/%s/%s/informations.xml", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, reference);
    }

    public static String getPartnerxXmlPath(String reference, String folderInternalName) {
        return String.format("%s/%s/%s/partners.xml", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, folderInternalName);
    }

    public static String getMarketingJsonPath(String reference, String folderInternalName) {
        return String.format("%s/%s/%s/events.json", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, folderInternalName);
    }

    public static String getPoiXmlPath(String reference, String folderInternalName) {
        return String.format("%s/%s/%s/poi.xml", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, folderInternalName);
    }

    public static String getGPXPath(String reference, String folderInternalName) {
        return String.format("%s/%s/%s/trace.gpx", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, folderInternalName);
    }

    public static String getMapPath(String reference, String filename, String extension) {
        return String.format("%s/%s/%s.mbtiles", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, filename);
    }

    /**
     * With reference R, folder F and id 7 this gives <download path>/R/F/poi/7.xml.
     */
    public static String getPoiDetailPath(String reference, String folderInternalName, String poiId) {
        return String.format("%s/%s/%s/poi/%s.xml", MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, folderInternalName, poiId);
    }


    public static String getDataContentPath(String reference, String folderInternalName, String path) {
        return String.format("file://%s%s/%s/data/%s",MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, reference, folderInternalName, path);
    }
}
