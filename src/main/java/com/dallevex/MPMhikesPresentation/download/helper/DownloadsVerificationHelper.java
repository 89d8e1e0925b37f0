/*
 * Inspects the SDK download folder, creating it when missing. It lists the folder's entries,
 * checks whether a top-level name exists, keeps only the subdirectories, and deletes a hike's zip
 * together with its unpacked folder. The static lookups all start from getFilesInDownloadir, which
 * turns a failed listing into an empty array so their loops never see null. The instance overload
 * of isFilePresent checks an array the caller supplies.
 */
package com.dallevex.MPMhikesPresentation.download.helper;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.download.utils.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadsVerificationHelper {


    /**
     * Reads the folder path from MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH. Entries come back
     * in whatever order File.listFiles gives, with no sorting.
     */
    public static File[] getFilesInDownloadir() {


        File downloadDir = new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH);
        if (!downloadDir.isDirectory()) {
            downloadDir.mkdirs();
        }
        // listFiles returns null if the path still is not a readable directory, so an empty
        // array is returned instead because the callers below iterate without checking.
        File[] listOfFiles = downloadDir.listFiles();
        if (listOfFiles == null) {
            listOfFiles = new File[0];
        }

        return listOfFiles;
    }

    /**
     * Works like getFilesInDownloadir for any path, but hands back the listFiles result unchanged,
     * so the caller gets null when the path cannot be listed.
     */
    public static File[] getFilesFromPath(String pathTarget) {


        File targetDir = new File(pathTarget);
        if (!targetDir.isDirectory()) {
            targetDir.mkdirs();
        }
        File[] listOfFiles = targetDir.listFiles();

        return listOfFiles;
    }


    /**
     * Matches exact, case-sensitive names of top-level entries only and stops at the first hit.
     * For example, isFilePresent("R") is true when a folder named R exists directly in the
     * download folder.
     */
    public static boolean isFilePresent(String fileName) {
        boolean filePresent = false;
        File[] listFiles = getFilesInDownloadir();
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].getName().equals(fileName)) {
                filePresent = true;
                break;
            }
        }
        return filePresent;
    }

    /**
     * Deletes the zip through CompressHelper, then the folder <download path>/<name>/. The result
     * is the folder deletion's outcome, or false when that folder does not exist, whatever
     * happened to the zip.
     */
    public static boolean deleteZip(String fileName) {
        CompressHelper.deleteZip(fileName);
        String unzippedLocation = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "/%s/", fileName);

        File fileOrDirectory = new File(unzippedLocation);
        if (fileOrDirectory.exists()) {
            return CompressHelper.deleteDirectory(fileOrDirectory);
        }
        return false;
    }

    /**
     * Keeps the subdirectories in listing order. MpDownloadManager saves each hike into a folder
     * named after its reference.
     */
    public static List<File> getOnlyDirectoryFile() {
        File[] listFiles = getFilesInDownloadir();
        List<File> onlyDirectoryList = new ArrayList<>();
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].isDirectory()) {
                onlyDirectoryList.add(listFiles[i]);
            }
        }
        return onlyDirectoryList;
    }


    /**
     * Same exact-name scan as the static version, over an array the caller passes in; that array
     * must not be null.
     */
    public boolean isFilePresent(String fileName, File[] listFiles) {
        boolean filePresent = false;
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].getName().equals(fileName)) {
                filePresent = true;
                break;
            }
        }
        return filePresent;
    }
}
