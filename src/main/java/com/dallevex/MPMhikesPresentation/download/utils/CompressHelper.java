package com.dallevex.MPMhikesPresentation.download.utils;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.download.helper.DownloadsVerificationHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CompressHelper {

    /**
     *
     * this function decompress file from given zipFile (file.path) to targetDirectory
     * @param zipFile
     * @param targetDirectory
     * @return true|false
     */
    public static boolean superFastUnzip(String zipFile, String targetDirectory) {
        try {
            // Paths of entries whose names end in ".zip" are collected here, but this method never
            // reads the list afterwards.
            List<String> internalZips = new ArrayList<>();
            File zfile = new File(zipFile);
            File dir = new File(targetDirectory);
            // Only the last path element is created; a missing parent of targetDirectory makes the
            // later writes fail.
            dir.mkdir();
            ZipFile zip = new ZipFile(zfile, ZipFile.OPEN_READ);
            Enumeration zipFileEntries = zip.entries();
            while (zipFileEntries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
                File destFile = new File(dir, entry.getName());
                // Runs before anything is written, so an entry that resolves outside
                // targetDirectory throws and the whole unzip returns false.
                ensureZipPathSafety(destFile, targetDirectory);
                if (entry.getName().endsWith(".zip")) {
                    internalZips.add(destFile.getAbsolutePath());
                }
                File parentDir = destFile.getParentFile();
                // Needed for entries whose parent directory has no entry of its own or comes later
                // in the archive.
                parentDir.mkdirs();
                try {
                    if (entry.isDirectory()) {
                        // Directory entries only need their parent created above; the directory
                        // itself is not created here.
                        continue;
                    } else {

                        BufferedInputStream bis = new BufferedInputStream(
                                zip.getInputStream(entry));
                        int currentByte;
                        // buffer for writing file
                        byte data[] = new byte[2048];

                        // An existing file at this path is overwritten.
                        FileOutputStream fos = new FileOutputStream(destFile);
                        BufferedOutputStream bos = new BufferedOutputStream(fos,
                                2048);

                        // read returns how many bytes it filled, so only that many are written; -1
                        // marks the end of the entry.
                        while ((currentByte = bis.read(data, 0, 2048)) != -1) {
                            bos.write(data, 0, currentByte);
                        }
                        bos.flush();
                        bos.close();
                        bis.close();
                    }
                } catch (IOException e) {
                    // A failure on one entry is logged and the whole unzip returns false.
                    e.printStackTrace();
                    zip.close();
                    return false;
                }
            }
            zip.close();
            // True means every entry passed the path check and every file entry was written.
            return true;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * this function check if file path is malicious
     * @param destFile
     * @param targetDir
     * @throws Exception
     */
    private static void ensureZipPathSafety(final File destFile, final String targetDir) throws Exception {
        // Canonical paths resolve ".." and symbolic links, so "a/../../x" cannot slip past a plain
        // prefix test.
        String canonicalTargetPath = new File(targetDir).getCanonicalPath();
        String canonicalDestinationPath = destFile.getCanonicalPath();

        // the destination must be the target directory itself or lie inside it
        if (!canonicalDestinationPath.equals(canonicalTargetPath)
                && !canonicalDestinationPath.startsWith(canonicalTargetPath + File.separator)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", targetDir));
        }
    }

    /**
     * this function delete a directory from given filepath
     * @param filePath
     * @return true|false
     */
    public static boolean deleteDirectory(File filePath){
        if(filePath.exists()){
            File[] files = filePath.listFiles();
            if(files == null){
                // listFiles returns null when the path is not a directory or cannot be read; that
                // case returns true without deleting the path.
                return true;
            }
            for(int i=0;i<files.length;i++){
                if(files[i].isDirectory()) {
                    // Children are emptied first because File.delete removes only empty
                    // directories.
                    deleteDirectory(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        // Also runs when the path does not exist, in which case it returns false.
        return filePath.delete();
    }

    /**
     * this functon delete a zip by its name
     * @param zipName
     */
    public static void deleteZip(String zipName) {

        File[] files = DownloadsVerificationHelper.getFilesInDownloadir();
        if (files != null) {
            for (File file:files
                 ) {
                if (file.getName().equals(zipName)) {
                    // Deletes the sibling "<name>.zip" of the matching entry in the download
                    // directory, not the entry itself.
                    File fdelete = new File(file + ".zip");
                    if (fdelete.exists()) {
                        fdelete.delete();
                    }
                }
            }
        }
    }

    /**
     * this function delete hike zip when button cancel clicked
     * @param filePath
     */
    public static void deleteZipWhenClickCancel(File filePath){
        if(filePath.isDirectory()){
            File[] files = filePath.listFiles();
            // listFiles is not null-checked here; isDirectory above makes null unlikely but still
            // possible on an I/O error.
            for(File file:files){
                // Deleting first removes files and empty directories; a directory with content
                // stays until the recursive call empties it and deletes it.
                file.delete();
                deleteZipWhenClickCancel(file);
            }
        }
        filePath.delete();
    }

    /**
     * this function delete a zip by its path
     * @param filePath
     */
    public static void deleteZipFromPath(String filePath) {

        File fdelete = new File(filePath);
        if (fdelete.exists()) {
            fdelete.delete();
        }
    }

    /**
     *this function check the zip is existe by checking the directory with the same name
     * @param zipName
     */
    public static boolean checkIfHikeExist(String zipName) {

        // Expects the layout MP_SDK_DOWNLOAD_PATH/<name>/<name>, e.g. "hike1" checks
        // ".../hike1/hike1".
        File fdelete = new File(String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/%s", zipName, zipName));
        if (fdelete.isDirectory()) {
           return true;
        }
        return false;
    }
}
