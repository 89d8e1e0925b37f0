package com.cytavio.android.utils;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;

/**
 * Path for a specific route that has been zipped, helps to locate a specific file's path to open
 */
public class TracksZippedFileHelper {

//    LOCATION PATHS

    /**
     * Path to get the informations of a specific track's zipped file
     */
    public static String getInfoxXmlPath(String trackId) {
        // The track id appears twice: the archive extracts into a folder named after the track
        // inside a folder of the same name. Layout: download path/id/id/informations.xml.
        return String.format("%s/%s/%s/informations.xml",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId);
    }

    /**
     * Path to get the partners of a specific track's zipped file
     */
    public static String getPartnerxXmlPath(String trackId) {
        // Same two-level id folder as the other track paths, ending in partners.xml.
        return String.format("%s/%s/%s/partners.xml",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId);
    }

    public static String getMarketingJsonPath(String trackId) {
        // Marketing events are read from events.json at the track root.
        return String.format("%s/%s/%s/events.json",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId);
    }

    public static String getPoiXmlPath(String trackId) {
        return String.format("%s/%s/%s/poi.xml",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId);
    }

    /**
     * Path to the GPX trace of a track
     */
    public static String getGPXPath(String trackId) {
        return String.format("%s/%s/%s/trace.gpx", new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(), trackId, trackId);
    }

    /**
     * Path to a map file of a track
     */
    public static String getMapPath(String trackId, String mapName) {
        // mapName is appended as given, so it must include any extension.
        return String.format("%s/%s/%s/map/%s", new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(), trackId, trackId, mapName);
    }

    /**
     * Path to get the details of a POI
     */
    public static String getPoiDetailPath(String trackId, String mapId) {
        // mapId becomes the file name poi/<mapId>.xml.
        return String.format("%s/%s/%s/poi/%s.xml", new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(), trackId, trackId, mapId);
    }

    /**
     * Get the path for the datas in a zipped hike
     */
    public static String getDataContentPath(String trackId, String dataFolder) {
        return String.format("file://%s/%s/%s/data/%s", new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(), trackId, trackId, dataFolder);
    }

    /**
     * Get the path for the datas in a zipped hike without the data folder
     */
    public static String getPoiDetailPathBaseDir(String trackId) {
        // Prefixes the parent directory and puts no separator before the download path or trackId,
        // so both strings must carry their own trailing slashes.
        return String.format("%s%s/%s/%s/",
                new AppConstants().getEASY_MONTAIN_PARENT_DIR(),
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId
        );
    }


//    TRACK DETAIL PATH

    /**
     * Path for the track detail html page
     */
    public static String getTrackDetailHtmlPathFile(String trackId) {
        // Relative to the download path only; getTrackDetailHtmlPath builds the same file with the
        // parent directory prefixed.
        return String.format("%s/%s/%s/poi/%s",

                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId,
                new AppConstants().getTRACK_DETAIL_HTML_NAME()
        );
    }

    /**
     * Path for the track detail html page
     */
    public static String getTrackDetailHtmlPath(String trackId) {
        String path = String.format("%s%s/%s/%s/poi/%s",
                new AppConstants().getEASY_MONTAIN_PARENT_DIR(),
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId,
                new AppConstants().getTRACK_DETAIL_HTML_NAME()
        );
        return path;
    }


    /**
     * Path for the track detail image
     */
    public static String getTrackImagePath(String trackId) {
        // Uses the SDK download path rather than AppConstants, and inserts no slash before
        // trackId.
        String path = String.format("%s%s/%s/data/%s",
                MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH,
                trackId,
                trackId,
                new AppConstants().getTRACK_DETAIL_IMAGE_NAME()
        );
        return path;
    }

    /**
     * Path for the track detail image list
     */
    public static String getTrackImagePathList(String trackId) {
        String path = String.format("%s%s/%s/%s/data/%s",
                new AppConstants().getEASY_MONTAIN_PARENT_DIR(),
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId,
                new AppConstants().getTRACK_DETAIL_IMAGE_LIST_NAME()
        );
        return path;
    }

    /**
     * Path for the end track html page
     */
    public static String getEndTrackHtmlPath(String trackId) {
        // The end-of-track page sits in the poi folder next to the detail page.
        String path = String.format("%s%s/%s/%s/poi/%s",
                new AppConstants().getEASY_MONTAIN_PARENT_DIR(),
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId,
                new AppConstants().getTRACK_END_HTML_NAME()
        );
        return path;
    }

    /**
     * Path for the track progression image in html page
     */
    public static String getTrackProgressDefaultImagePath(String trackId, boolean addParentFolder) {
        StringBuilder path = new StringBuilder();
        // Pass true for a full path under the parent directory, false for a path relative to it.
        if (addParentFolder){
            path.append(new AppConstants().getEASY_MONTAIN_PARENT_DIR());
        }
        path.append(new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH());
        path.append("/");
        path.append(trackId);
        path.append("/");
        path.append(trackId);
        path.append("/");
        path.append("data");
        path.append("/");
        path.append(new AppConstants().getTRACK_PROGRESS_DEFAULT_IMAGE_NAME());

        return path.toString();
    }

    /**
     * Path for the track progression image in html page
     */
    public static String getTrackProgressDefaultImagePathToRename(String trackId) {
        // Points at the default-named progress image, the file that is renamed to the progress
        // image name.
        String path = String.format("%s/%s/%s/data/%s",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId,
                new AppConstants().getTRACK_PROGRESS_DEFAULT_IMAGE_NAME_DEFAULT()
        );
        return path;
    }

    /**
     * Path for the colored track progression image in html page
     */
    public static String getTrackColoredDefaultImagePath(String trackId, boolean addParentFolder) {
        StringBuilder path = new StringBuilder();
        if (addParentFolder){
            path.append(new AppConstants().getEASY_MONTAIN_PARENT_DIR());
        }
        path.append(new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH());
        path.append("/");
        path.append(trackId);
        path.append("/");
        path.append(trackId);
        path.append("/");
        path.append("data");
        path.append("/");
        // Same layout as the default progress image, differing only in file name.
        path.append(new AppConstants().getTRACK_PROGRESS_COLORED_IMAGE_NAME());

        return path.toString();
    }

    /**
     * Path for the track progression image in html page
     */
    public static String getTrackColoredDefaultImagePathToRename(String trackId) {
        // Resolves to the same file as getTrackProgressDefaultImagePathToRename, so both renames
        // start from one default image.
        String path = String.format("%s/%s/%s/data/%s",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                trackId,
                trackId,
                new AppConstants().getTRACK_PROGRESS_DEFAULT_IMAGE_NAME_DEFAULT()
        );
        return path;
    }


    /**
     * Path for the editor folder
     */
    public static String pathEditorFolder() {
        // The editor folder sits directly under the download path, outside any track folder.
        String path = String.format("%s/%s",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                new AppConstants().getEASY_MONTAIN_EDITOR_FOLDER_NAME()
        );
        return path;
    }

    /**
     * Path for the copy of the editor folder
     */
    public static String pathEditorFolderCopy() {
        String path = String.format("%s/%s",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                new AppConstants().getEASY_MONTAIN_EDITOR_COPY_FOLDER_NAME()
        );
        return path;
    }

    /**
     * Path for the hikes folder
     */
    public static String patHhikeFolder(String trackId) {
        // Unlike the other paths, no slash separates the download path from the editor folder
        // name, so the download path must end with one.
        String path = String.format("%s%s/%s",
                new AppConstants().getEASY_MONTAIN_DOWNLOAD_PATH(),
                new AppConstants().getEASY_MONTAIN_EDITOR_FOLDER_NAME(),
                trackId
        );
        return path;
    }
}
