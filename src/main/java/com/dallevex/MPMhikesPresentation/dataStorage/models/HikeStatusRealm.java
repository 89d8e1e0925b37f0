/*
 * Realm-stored status record, one per reference string, holding two counts and two integer status
 * codes. It has only plain accessors, with no checks on range or sign, so what each number means
 * is decided by the code that writes it.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class HikeStatusRealm extends RealmObject {

    /**
     * Primary key: Realm keeps at most one record per reference, and a plain insert with a
     * reference already stored fails unless an insert-or-update call is used.
     */
    @PrimaryKey
    private String reference;

    private int poiListsize;
    private int gpxPointsize;
    private int downloadZipStatus;
    private int downloadGpxStatus;

    public int getPoiListsize() { return poiListsize; }

    public void setPoiListsize(int poiListsize) { this.poiListsize = poiListsize; }

    public int getGpxPointsize() { return gpxPointsize; }

    public void setGpxPointsize(int gpxPointsize) { this.gpxPointsize = gpxPointsize; }

    public String getReference() { return reference; }

    public void setReference(String reference) { this.reference = reference; }

    public int getDownloadZipStatus() { return downloadZipStatus; }

    public void setDownloadZipStatus(int downloadZipStatus) { this.downloadZipStatus = downloadZipStatus; }

    public int getDownloadGpxStatus() { return downloadGpxStatus; }

    public void setDownloadGpxStatus(int downloadGpxStatus) { this.downloadGpxStatus = downloadGpxStatus; }
}
