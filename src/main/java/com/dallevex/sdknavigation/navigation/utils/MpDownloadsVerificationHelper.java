/*
 * Moves a track's two default images, the progress one and the colored one, from the paths that
 * MpTracksZippedFileHelper gives for renaming to its final paths.
 */
package com.dallevex.sdknavigation.navigation.utils;

import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.File;

public class MpDownloadsVerificationHelper {

    /**
     * The results of setWritable and renameTo are not read, so a missing source file or a failed
     * move passes without any error.
     */
    public static void renameResourceFile(String trackId, String imageName) {
        File file = new File(MpTracksZippedFileHelper.getTrackProgressDefaultImagePathToRename(trackId, imageName));
        File NewFile = new File(MpTracksZippedFileHelper.getTrackProgressDefaultImagePath(trackId, imageName, false));
        file.setWritable(true);
        file.renameTo(NewFile);

        file = new File(MpTracksZippedFileHelper.getTrackColoredDefaultImagePathToRename(trackId, imageName));
        NewFile = new File(MpTracksZippedFileHelper.getTrackColoredDefaultImagePath(trackId, imageName, false));
        file.setWritable(true);
        file.renameTo(NewFile);

    }
}
