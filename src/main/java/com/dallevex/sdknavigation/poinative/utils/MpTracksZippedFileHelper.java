package com.dallevex.sdknavigation.poinative.utils;

import com.dallevex.sdknavigation.base.MpApplicationStaticValues;

public class MpTracksZippedFileHelper {
    public static String getTrackProgressDefaultImagePathToRename(String data_folder, String trackTitle) {
        if (data_folder == null || data_folder.isEmpty()) {
            return new StringBuilder()
                    .append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append("data")
                    .append("/")
                    .append("deniv-A@2x.png").toString();
        } else {
            return new StringBuilder()
                    .append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                    .append("/")
                    .append(data_folder)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append("data")
                    .append("/")
                    .append("deniv-A@2x.png").toString();
        }
    }

    public static String getTrackProgressDefaultImagePath(String data_folder, String trackTitle, boolean isForImage) {
        StringBuilder stringBuilder = new StringBuilder();
        if (isForImage) {
            stringBuilder.append("file://");
        }
        stringBuilder.append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                .append("/");
        // A null or empty data_folder falls back to trackTitle, the same test the other methods
        // use.
        if (data_folder != null && !data_folder.isEmpty()) {
            stringBuilder.append(data_folder);
        } else {
            stringBuilder.append(trackTitle);
        }
        stringBuilder.append("/")
                .append(trackTitle)
                .append("/")
                .append("data")
                .append("/")
                .append("deniv_deafult_background.png");

        return stringBuilder.toString();
    }

    public static String getTrackColoredDefaultImagePathToRename(String data_folder, String trackTitle) {
        if (data_folder == null || data_folder.isEmpty()) {
            return new StringBuilder()
                    .append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append("data")
                    .append("/")
                    .append("deniv-B@2x.png").toString();
        } else {
            return new StringBuilder()
                    .append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                    .append("/")
                    .append(data_folder)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append("data")
                    .append("/")
                    .append("deniv-B@2x.png").toString();
        }
    }

    /**
     * With data_folder F the title repeats: SDK_DOWNLOAD_PATH/F/T/T/data/thumb.jpg, one folder
     * deeper than the data_folder branch of the image methods. Without it the path is
     * SDK_DOWNLOAD_PATH/T/T/data/thumb.jpg.
     */
    public static String getTrackImagePath(String data_folder, String trackTitle) {
        if (data_folder == null || data_folder.isEmpty()) {
            return new StringBuilder()
                    .append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append(trackTitle)
                    .append("/")
                    .append("data")
                    .append("/")
                    .append("thumb.jpg")
                    .toString();
        }
        return new StringBuilder()
                .append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                .append("/")
                .append(data_folder)
                .append("/")
                .append(trackTitle)
                .append("/")
                .append(trackTitle)
                .append("/")
                .append("data")
                .append("/")
                .append("thumb.jpg")
                .toString();
    }

    public static String getTrackColoredDefaultImagePath(String data_folder, String trackTitle, boolean isForImage) {
        StringBuilder stringBuilder = new StringBuilder();
        if (isForImage) {
            stringBuilder.append("file://");
        }

        stringBuilder.append(MpApplicationStaticValues.SDK_DOWNLOAD_PATH)
                .append("/");

        if (data_folder != null && !data_folder.isEmpty()) {
            stringBuilder.append(data_folder);
        } else {
            stringBuilder.append(trackTitle);
        }
         stringBuilder.append("/")
                .append(trackTitle)
                .append("/")
                .append("data")
                .append("/")
                .append("deniv_colored_background.png");

         return stringBuilder.toString();
    }

    /**
     * Without data_folder the result is SDK_DOWNLOAD_PATH/T/T/map/ followed by mapFileName. With
     * data_folder F the tiles are one file, SDK_DOWNLOAD_PATH/F/T.mbtiles, and mapFileName is not
     * used.
     */
    public static String getMapPath(String data_folder, String trackName, String mapFileName) {
        String mapTilesPath;
        if (data_folder == null || data_folder.isEmpty())
            mapTilesPath = String.format("%s/%s/%s/map/%s", MpApplicationStaticValues.SDK_DOWNLOAD_PATH,
                   trackName, trackName, mapFileName);
        else mapTilesPath = String.format("%s/%s/%s.mbtiles", MpApplicationStaticValues.SDK_DOWNLOAD_PATH,
                data_folder, trackName);
        return mapTilesPath;
    }

    public static String getDataContentPath(String data_folder, String trackName, String sdata) {
        String datapath;
        if (data_folder == null || data_folder.isEmpty())
            datapath = String.format("file://%s/%s/%s/data/%s",
                MpApplicationStaticValues.SDK_DOWNLOAD_PATH, trackName, trackName, sdata);
        else datapath = String.format("file://%s/%s/%s/data/%s",
                MpApplicationStaticValues.SDK_DOWNLOAD_PATH, data_folder, trackName, sdata);
        return datapath;
    }

    /**
     * Returns a folder ending in a slash so a file name can be appended directly. Without
     * data_folder it is SDK_DOWNLOAD_PATH/T/T/data/partners/. With F it is
     * SDK_DOWNLOAD_PATH/F/F/data/poi_partners/, and trackName is not used.
     */
    public static String getIconUrL(String data_folder,String trackName) {
        String url;
       if (data_folder == null || data_folder.isEmpty())
            url = MpApplicationStaticValues.SDK_DOWNLOAD_PATH
               + "/"
               + trackName
               + "/"
               + trackName
               + "/"
               + "data"
               + "/"
               + "partners"
               + "/";
       else url = MpApplicationStaticValues.SDK_DOWNLOAD_PATH
                + "/"
                + data_folder
                + "/"
                + data_folder
                + "/"
                + "data"
                + "/"
                + "poi_partners"
                + "/";
        return url;
    }
}
