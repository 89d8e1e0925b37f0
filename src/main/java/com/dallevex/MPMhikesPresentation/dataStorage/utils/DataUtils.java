/*
 * Static helpers that read and write the local Realm database for downloaded hikes. They cover
 * per-reference status rows (POI count, GPX point count, GPX and zip download states), the update
 * and seen flags of hikes in the stored hike list, GPX and POI lists, and hike details turned into
 * plain model objects. Most write methods open the default Realm instance, cancel any transaction
 * left open, make their change in a new transaction, commit, and close the instance. The find
 * helpers instead work on a Realm the caller passes in and are called inside those transactions.
 * updateHikeDownloadGpxStatus also ends a download: it checks its own static flag together with
 * flags on the download presenter and the GPX point manager, and once all three are set it
 * notifies the registered remote-views callback and clears them.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.utils;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPGpxPointManager;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPSearchCriteriaManager;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm;
import com.dallevex.MPMhikesPresentation.detailsHike.utils.DetailUtils;
import com.dallevex.MPMhikesPresentation.download.presenter.MpDownloadPresenter;
import com.dallevex.MPMhikesPresentation.download.utils.CompressHelper;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadRemoteViews;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;
import com.dallevex.MPMhikesPresentation.searchHike.manager.MpCriteriaSearchManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataUtils {

    /**
     * Log tag shared by every Log call in this class.
     */
    private static final String TAG = DataUtils.class.getSimpleName();
    /**
     * Callback that updateHikeDownloadGpxStatus uses to report that extraction has finished. It is
     * used without a null check, so initDownloadRemoteViews must register it before a status
     * update can reach the branch where all three completion flags are true.
     */
    public static IDownloadRemoteViews mDownloadRemoteViewsUtils;
    /**
     * One of the three completion flags checked in updateHikeDownloadGpxStatus. That method sets
     * it to true on every call and clears it to false once the callback has been notified,
     * together with the two flags held by other classes.
     */
    public static boolean isUpdateGpxStatus = false;


/****Download HIke*****/

    public static void initDownloadRemoteViews(IDownloadRemoteViews downloadRemoteViewsUtils) {
        // Replaces any earlier callback; only the latest registered one is notified.
        mDownloadRemoteViewsUtils = downloadRemoteViewsUtils;
    }

    /**
     * Creates or updates the HikeStatusRealm row for this reference so that it stores poiListsize.
     * For example, reference "abc" with 12 either sets the existing row's count to 12 or inserts a
     * new row ("abc", 12). If no row exists and the reference is null or blank, nothing is
     * written, but the transaction is still committed.
     */
    public static void updatePoiSizeHikeStatus(String reference, int poiListsize) {

        // This instance is closed at the end of the method, after the commit.
        Realm database_namePoi = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_namePoi.isInTransaction()) {
            // Realm does not allow one write transaction inside another on the same instance, so a
            // transaction left open by an interrupted earlier run is rolled back here before the
            // new one starts. Its uncommitted changes are lost.
            database_namePoi.cancelTransaction();
        }

        // After the cancel above this condition holds, so the update block below runs on every
        // call.
        if (!database_namePoi.isInTransaction()) {
            database_namePoi.beginTransaction();
            // The lookup runs inside the write transaction, so the managed row it returns can be
            // changed directly by the setter.
            HikeStatusRealm hikeStatusRealm = findHikeStatusFromRealm(database_namePoi, reference);
            if (hikeStatusRealm != null) {
                hikeStatusRealm.setPoiListsize(poiListsize);
                database_namePoi.copyToRealmOrUpdate(hikeStatusRealm);
            } else {
                HikeStatusRealm hikeStatusRealm22 = new HikeStatusRealm();
                // A row is never created for a null or blank reference, so every status row this
                // class inserts has a non-blank key.
                if (!isNullOrBlank(reference)) {
                    hikeStatusRealm22.setReference(reference);
                    hikeStatusRealm22.setPoiListsize(poiListsize);
                    database_namePoi.copyToRealm(hikeStatusRealm22);
                }
                Log.i(TAG, " DataUtilsComm71 " + hikeStatusRealm);
            }
            // The commit runs on both branches, including when a blank reference meant nothing was
            // written.
            database_namePoi.commitTransaction();
        }
        database_namePoi.close();


    }

    /**
     * Same upsert as updatePoiSizeHikeStatus, but for the GPX point count that
     * getHikeStatusSizeGpx later reads back. For example, ("abc", 350) leaves the row for "abc"
     * with gpxPointsize 350.
     */
    public static void updateGpxSizeHikeStatus(String reference, int gpxpointsize) {

        Realm database_nameGpx = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_nameGpx.isInTransaction()) {
            database_nameGpx.cancelTransaction();
        }

        if (!database_nameGpx.isInTransaction()) {
            database_nameGpx.beginTransaction();

            HikeStatusRealm hikeStatusRealm = findHikeStatusFromRealm(database_nameGpx, reference);
            if (hikeStatusRealm != null) {
                hikeStatusRealm.setGpxPointsize(gpxpointsize);
                database_nameGpx.copyToRealmOrUpdate(hikeStatusRealm);
                // Here each branch commits on its own instead of after the if/else; the result is
                // the same as one commit after both.
                database_nameGpx.commitTransaction();
            } else {
                HikeStatusRealm hikeStatusRealm22 = new HikeStatusRealm();
                if (!isNullOrBlank(reference)) {
                    hikeStatusRealm22.setReference(reference);
                    hikeStatusRealm22.setGpxPointsize(gpxpointsize);
                    database_nameGpx.copyToRealm(hikeStatusRealm22);

                }
                Log.i(TAG, " DataUtilsComm107" + hikeStatusRealm);
                database_nameGpx.commitTransaction();
            }
        }
        // Closed after the commit has run in whichever branch was taken.
        database_nameGpx.close();
    }

    /**
     * Stores the GPX download status for the reference, then runs the end-of-download check.
     * Status 1 blocks the calling thread for seven seconds before the check. Other values go
     * straight to it.
     */
    public static void updateHikeDownloadGpxStatus(String reference, int downloadGpxStatus) {

        Realm database_nameDownloadgpxStatus = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_nameDownloadgpxStatus.isInTransaction()) {
            // Rolls back a transaction left open on this instance so that beginTransaction below
            // can start a new one.
            database_nameDownloadgpxStatus.cancelTransaction();
        }

        if (!database_nameDownloadgpxStatus.isInTransaction()) {
            database_nameDownloadgpxStatus.beginTransaction();

            HikeStatusRealm hikeStatusRealm = findHikeStatusFromRealm(database_nameDownloadgpxStatus, reference);
            if (hikeStatusRealm != null) {
                hikeStatusRealm.setDownloadGpxStatus(downloadGpxStatus);
                database_nameDownloadgpxStatus.copyToRealmOrUpdate(hikeStatusRealm);
            } else {
                HikeStatusRealm hikeStatusRealm22 = new HikeStatusRealm();
                if (!isNullOrBlank(reference)) {
                    hikeStatusRealm22.setReference(reference);
                    hikeStatusRealm22.setDownloadGpxStatus(downloadGpxStatus);
                    database_nameDownloadgpxStatus.copyToRealm(hikeStatusRealm22);
                }
            }
            // Committed before the sleep, so the stored status is visible to other readers during
            // the wait.
            database_nameDownloadgpxStatus.commitTransaction();
        }

        // Only the exact value 1 triggers the pause. For example, status 2 skips the sleep and
        // reaches the flag check at once.
        if (downloadGpxStatus == 1)

            SystemClock.sleep(7000);  //wait 7 seconds after get status 1

        // Set on every call, whatever the status value, so any status update counts as this flag's
        // completion signal.
        isUpdateGpxStatus = true;

        Log.e(TAG, " isUpdateGpxStatus " + isUpdateGpxStatus);
        Log.e(TAG, " isExtractDone " + MpDownloadPresenter.isExtractDone);

        Log.e(TAG, " isGpxSavedInRealm " + MPGpxPointManager.isGpxSavedInRealm);

        // The other two flags are set by the download presenter (extraction finished) and the GPX
        // point manager (points saved in Realm). Within this method the callback fires only if
        // both were already true when this status update arrives.
        if (MpDownloadPresenter.isExtractDone && MPGpxPointManager.isGpxSavedInRealm && isUpdateGpxStatus) {

            // The progress view is hidden before the views are told that extraction finished, for
            // this reference, with a result of true.
            mDownloadRemoteViewsUtils.hideProgressExtraction();
            mDownloadRemoteViewsUtils.initViewsWhenExtractFileFinished(true, reference);


            // All three flags are cleared together, so the next download has to set each of them
            // again before the callback fires once more.
            MPGpxPointManager.isGpxSavedInRealm = false;
            isUpdateGpxStatus = false;
            MpDownloadPresenter.isExtractDone = false;

        }

        // Closed only after the optional sleep and the callback, so the instance stays open for
        // the whole wait.
        database_nameDownloadgpxStatus.close();

    }

    /**
     * Same create-or-update pattern as the other status setters, for the zip download status. It
     * runs none of the completion checks that the GPX version does.
     */
    public static void updateHikeDownloadZipStatus(String reference, int downloadZipStatus) {

        Realm database_nameDownloadZipStatus = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_nameDownloadZipStatus.isInTransaction()) {
            database_nameDownloadZipStatus.cancelTransaction();
        }

        if (!database_nameDownloadZipStatus.isInTransaction()) {
            database_nameDownloadZipStatus.beginTransaction();
            HikeStatusRealm hikeStatusRealm = findHikeStatusFromRealm(database_nameDownloadZipStatus, reference);

            if (hikeStatusRealm != null) {
                hikeStatusRealm.setDownloadZipStatus(downloadZipStatus);
                database_nameDownloadZipStatus.copyToRealmOrUpdate(hikeStatusRealm);
            } else {

                HikeStatusRealm hikeStatusRealm22 = new HikeStatusRealm();
                if (!isNullOrBlank(reference)) {
                    hikeStatusRealm22.setReference(reference);
                    hikeStatusRealm22.setDownloadZipStatus(downloadZipStatus);
                    database_nameDownloadZipStatus.copyToRealm(hikeStatusRealm22);
                }
            }
            database_nameDownloadZipStatus.commitTransaction();
        }
        database_nameDownloadZipStatus.close();

    }

    /**
     * Sets the update flag to true on the hike with this reference. Only the hikes in the first
     * ListHikeRealm's mpHikes list are searched. If no list or no matching hike exists, the method
     * just commits an empty transaction.
     */
    public static void setHikeAsUpdate(String reference) {
        Realm database_name = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_name.isInTransaction()) {
            database_name.cancelTransaction();
        }

        if (!database_name.isInTransaction()) {
            database_name.beginTransaction();

            MPHikeRealm searchResultRealm = null;

            // The emptiness check guarantees that findFirst returns a list before getMpHikes is
            // called on it.
            if (database_name.where(ListHikeRealm.class).findAll() != null && !database_name.where(ListHikeRealm.class).findAll().isEmpty()) {
                // Only the hike with that exact reference is selected.
                searchResultRealm = database_name.where(ListHikeRealm.class).findFirst().getMpHikes().where()
                        .equalTo("reference", reference)
                        .findFirst();
            }

            // The transaction is committed whether or not a hike was found.
            if (searchResultRealm != null) {
                searchResultRealm.setUpdateFlag(true);
                // The flag was set on the managed hike inside the open transaction, so it is
                // stored when the commit below runs.
                database_name.copyToRealmOrUpdate(searchResultRealm);
            }
            database_name.commitTransaction();

        }
        database_name.close();

    }

    /**
     * Returns the stored GPX point count for the reference, or 0 when there is no status row or
     * the lookup fails. Any transaction left open on this thread's instance is rolled back first.
     */
    public static int getHikeStatusSizeGpx(String reference) {
        int hikeStatussizeGpx = 0;
        Realm database_realm = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_realm.isInTransaction()) {
            database_realm.cancelTransaction();
        }

        if (!database_realm.isInTransaction()) {
            HikeStatusRealm hikeStatusRealm = DataUtils.findHikeStatusFromRealm(database_realm, reference);

            // When no status row exists, the method returns 0.
            if (hikeStatusRealm != null) {
                // The read is wrapped in a begin/commit pair that changes nothing.
                database_realm.beginTransaction();
                hikeStatussizeGpx = hikeStatusRealm.getGpxPointsize();
                database_realm.commitTransaction();
            }

        }
        // The count was copied into a primitive before this close, so it stays valid once the
        // managed row can no longer be read.
        database_realm.close();

        return hikeStatussizeGpx;

    }


    /**
     * Returns the first HikeStatusRealm whose reference equals the argument, or null when none
     * matches or the query throws. The caller owns the Realm and must keep it open while using the
     * returned managed row. The query is built and run up to three times: twice for the emptiness
     * check and once for findFirst.
     */
    public static HikeStatusRealm findHikeStatusFromRealm(Realm realm, String reference) {

        try {// for caching Errors
            HikeStatusRealm allHikeStatus = null;
            try {
                if (realm.where(HikeStatusRealm.class).equalTo("reference", reference).findAll() != null
                        && !realm.where(HikeStatusRealm.class).equalTo("reference", reference).findAll().isEmpty())
                    allHikeStatus = realm.where(HikeStatusRealm.class).equalTo("reference", reference).findFirst();

            } catch (Exception e) {
                // Any exception from the query is logged and swallowed, so a failed query gives
                // the caller the same null as a missing row.
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            }
            return allHikeStatus;
        } finally {
        }
    }

    /*****GPX Methods*****/


    public static void deleteGpxListByReference(String reference) {
        // Deletes the ListGpxRealm row stored under this reference inside its own transaction. A
        // missing row is not an error: the empty transaction is still committed.
        Realm database_gpxlist = Realm.getDefaultInstance();
        //cancel transaction when app crashed
        if (database_gpxlist.isInTransaction()) {
            database_gpxlist.cancelTransaction();
        }
        if (!database_gpxlist.isInTransaction()) {
            database_gpxlist.beginTransaction();
            ListGpxRealm gpxRealms = findListGpxFromRealm(database_gpxlist, reference);
            if (gpxRealms != null) {
                Log.e(TAG, " deleteGpxListByReference ====>   " + gpxRealms.getReference());
                // deleteFromRealm has to run inside the open write transaction, which is why the
                // lookup happens after beginTransaction.
                gpxRealms.deleteFromRealm();
            }

            database_gpxlist.commitTransaction();
        }
        database_gpxlist.close();

    }

    /**
     * Same lookup as findHikeStatusFromRealm, on ListGpxRealm. It gives null on no match or on a
     * caught exception, and its result is only valid while the caller's Realm stays open.
     */
    public static ListGpxRealm findListGpxFromRealm(Realm realm, String reference) {
        try {// for caching Errors
            ListGpxRealm listGpxRealm = null;
            try {
                if (realm.where(ListGpxRealm.class).equalTo("reference", reference).findAll() != null
                        && !realm.where(ListGpxRealm.class).equalTo("reference", reference).findAll().isEmpty())
                    listGpxRealm = realm.where(ListGpxRealm.class).equalTo("reference", reference).findFirst();

            } catch (Exception e) {
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            }
            return listGpxRealm;
        } finally {
        }

    }

    /*****POI Methods*****/

    public static void deletePoiListByReference(String reference) {
        // POI counterpart of deleteGpxListByReference. It rolls back any open transaction, deletes
        // the matching ListPoiRealm row if there is one, and commits either way.
        Realm database_poilist = Realm.getDefaultInstance();

        //cancel transaction when app crashed
        if (database_poilist.isInTransaction()) {
            database_poilist.cancelTransaction();
        }

        if (!database_poilist.isInTransaction()) {
            database_poilist.beginTransaction();
            ListPoiRealm poiListRealm = findListPoiFromRealm(database_poilist, reference);
            if (poiListRealm != null) {
                Log.e(TAG, " deletePoiListByReference ====>   " + poiListRealm.getReference());
                // Removed inside the transaction started above; the change becomes permanent at
                // the commit below.
                poiListRealm.deleteFromRealm();
            }

            database_poilist.commitTransaction();
        }
        database_poilist.close();

    }

    /**
     * Same lookup pattern on ListPoiRealm. It returns the first match or null, and it logs and
     * swallows query exceptions.
     */
    public static ListPoiRealm findListPoiFromRealm(Realm realm, String reference) {
        try {// for caching Errors
            ListPoiRealm listPoiRealm = null;
            try {
                if (realm.where(ListPoiRealm.class).equalTo("reference", reference).findAll() != null
                        && !realm.where(ListPoiRealm.class).equalTo("reference", reference).findAll().isEmpty())
                    listPoiRealm = realm.where(ListPoiRealm.class).equalTo("reference", reference).findFirst();

            } catch (Exception e) {
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            }
            return listPoiRealm;
        } finally {
        }
    }

    /**
     * Reads the update flag of the hike whose reference is ref. Returns false when no
     * hike matches, when the Realm is already in a transaction, or on any Throwable.
     */
    public static boolean findHikeFlagByRef(String ref) {
        // Stays false unless a matching hike is found, so every failure path described above
        // returns false.
        boolean falg = false;

        // try-with-resources closes the Realm.
        try (Realm database_name = Realm.getDefaultInstance()) {

            // Unlike the setters, this method does not roll back an open transaction; it skips the
            // read and returns false.
            if (!database_name.isInTransaction()) {
                database_name.beginTransaction();
                MPHikeRealm searchResultRealm = null;
                if (database_name.where(ListHikeRealm.class).findAll() != null && !database_name.where(ListHikeRealm.class).findAll().isEmpty()) {
                    searchResultRealm = database_name.where(ListHikeRealm.class).findFirst().getMpHikes().where()
                            .equalTo("reference", ref)
                            .findFirst();
                }
                if (searchResultRealm != null) {
                    falg = searchResultRealm.isUpdateFlag();
                }
                database_name.commitTransaction();
            }
        } catch (Throwable ignored) {
            // any failure falls back to the flag read so far
        }
        return falg;
    }

    /**
     * Sets the update flag of the hike with this reference within the first ListHikeRealm. false
     * clears both update and seen, and true sets update but leaves seen unchanged. For example, a
     * hike with update=true and seen=true becomes false/false after updateHikeFlagByRef(ref,
     * false). If a transaction is already open, the method does nothing but close the instance.
     */
    public static void updateHikeFlagByRef(String ref, boolean flagValue) {
        Realm database_name = Realm.getDefaultInstance();

        if (!database_name.isInTransaction()) {
            database_name.beginTransaction();

            MPHikeRealm searchResultRealm = null;

            if (database_name.where(ListHikeRealm.class).findAll() != null && !database_name.where(ListHikeRealm.class).findAll().isEmpty()) {
                searchResultRealm = database_name.where(ListHikeRealm.class).findFirst().getMpHikes().where()
                        .equalTo("reference", ref)
                        .findFirst();
            }

            if (searchResultRealm != null) {

                // Clearing the update flag also marks the hike as not seen. Setting it does not
                // touch seen.
                if (!flagValue) {
                    searchResultRealm.setUpdateFlag(false);
                    searchResultRealm.setSeen(false);
                } else {
                    searchResultRealm.setUpdateFlag(true);
                }
                database_name.copyToRealmOrUpdate(searchResultRealm);
            }
            // Committed whether or not a hike matched, which leaves an empty transaction when ref
            // is unknown.
            database_name.commitTransaction();

        }
        database_name.close();

    }

    /**
     * Searches the whole MPHikeRealm table, not only the hikes in the first ListHikeRealm as the
     * flag methods do. It returns the first match or null. The result is a managed object tied to
     * the Realm instance obtained here.
     */
    public static MPHikeRealm findHikeByRefrence(String ref) {
        Realm database_name1 = Realm.getDefaultInstance();
        MPHikeRealm searchResultRealm = database_name1.where(MPHikeRealm.class).equalTo("reference", ref).findFirst();
        return searchResultRealm;
    }

    /**
     * Builds a plain MPHikeDetails from the HikeDetailsRealm row for the reference. It returns
     * null when no row exists, the lookup fails, or the instance is already in a transaction. Seen
     * and update are taken from the details row itself, unlike getAllHikePresentationFromLocal,
     * which reads them from MPHikeRealm.
     */
    public static MPHikeDetails getHikePresentationFromLocal(String hikeReference) {
        Realm realm = Realm.getDefaultInstance();
        MPHikeDetails mpHikeDetails = null;
        if (!realm.isInTransaction()) {

            HikeDetailsRealm hikeDetailsRealm = findDetailHikeFromRealm(realm, hikeReference);

            if (hikeDetailsRealm != null) {

                List<MPPartner> mParners = new ArrayList<>();
                // A null or empty partner list leaves mParners as an empty list, so the model
                // never receives null here. The criteria and language lists below follow the same
                // rule.
                if (hikeDetailsRealm.getPartnerList() != null && hikeDetailsRealm.getPartnerList().size() != 0)
                    mParners.addAll(getListPartners(hikeDetailsRealm.getPartnerList()));


                List<MPCriteria> mMpCriteriaList = new ArrayList<>();
                if (hikeDetailsRealm.getMpCriteriaRealms() != null && hikeDetailsRealm.getMpCriteriaRealms().size() != 0)
                    mMpCriteriaList.addAll(getListCriteria(hikeDetailsRealm.getMpCriteriaRealms()));


                List<MPHikeLanguage> hikeLanguages = new ArrayList<>();
                if (hikeDetailsRealm.getMpHikeLanguageRealms() != null && hikeDetailsRealm.getMpHikeLanguageRealms().size() != 0)
                    hikeLanguages.addAll(getListLanguages(hikeDetailsRealm.getMpHikeLanguageRealms()));


                // All fields are copied out of the managed row into a plain object before
                // realm.close() below, so the returned details stay usable after the instance is
                // closed.
                mpHikeDetails = new MPHikeDetails(hikeDetailsRealm.getReference(),
                        hikeDetailsRealm.getName(),
                        hikeDetailsRealm.getAuthorFirstName(),
                        hikeDetailsRealm.getAuthorLastName(),
                        hikeDetailsRealm.getSubTypeDescription(),
                        hikeDetailsRealm.getSubTypeId(),
                        hikeDetailsRealm.getDifficultyId(),
                        hikeDetailsRealm.getDifficultyDescription(),
                        hikeDetailsRealm.getLongitude(),
                        hikeDetailsRealm.getLatitude(),
                        hikeDetailsRealm.getHeightDifference(),
                        hikeDetailsRealm.getHeightDifferenceNegative(),
                        hikeDetailsRealm.getPresentationUrl(),
                        hikeDetailsRealm.getPictureSubType(),
                        hikeDetailsRealm.getDescription(),
                        hikeDetailsRealm.getLengthInMetres(),
                        hikeDetailsRealm.getClimax(),
                        hikeDetailsRealm.getDownloadMessages(),
                        hikeDetailsRealm.getLastUpdated(),
                        hikeDetailsRealm.getTilesDownloadUrl(),
                        hikeDetailsRealm.getUrlZip(),
                        hikeDetailsRealm.getVisibility(),
                        hikeDetailsRealm.getDurationInMinutes(),
                        mParners,
                        mMpCriteriaList,
                        hikeDetailsRealm.getUrlSchema(), hikeDetailsRealm.getCommentsCount(),
                        hikeDetailsRealm.getNote(),
                        hikeDetailsRealm.getStateOpen(),
                        hikeDetailsRealm.getAuthorId(),
                        hikeDetailsRealm.isSeen(),
                        hikeDetailsRealm.isUpdateFlag()
                        , hikeDetailsRealm.getNameEntity()
                        , hikeLanguages//List<MPHikeLanguage> languages
                        , hikeDetailsRealm.getLanguage()
                        , hikeDetailsRealm.getUrlHikeInfo(),
                        hikeDetailsRealm.getEndSucces(),
                        hikeDetailsRealm.getEndFailure());
            }
        }
        realm.close();
        Log.e("hikeUrl", " getHikePresentationFromLocal ====>   " + hikeReference);
        return mpHikeDetails;

    }

    /**
     * Deletes the stored search criteria objects by class when MPSearchCriteriaManager finds one.
     * If the instance is already in a transaction, nothing is deleted.
     */
    public static void clearCriteriaFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            //Search_Criteria Realm
            MPSearchCriteriaRealm mpSearchCriteriaRealm = MPSearchCriteriaManager.findMPSearchCriteriaFromRealm(realm);
            if (mpSearchCriteriaRealm != null)
                realm.delete(mpSearchCriteriaRealm.getClass());

            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Resets the in-memory criteria singleton to defaults: zero slider value and indices, an empty
     * filter word, a minimum duration of 0 and a maximum of 24, and the default activity type and
     * language from string resources. Realm is not touched here; the stored criteria are removed
     * separately by clearCriteriaFromRealm.
     */
    public static void resetCriteriaManager(Resources resources) {
        MpCriteriaSearchManager.getInstance().setxValueProgressText(0);
        MpCriteriaSearchManager.getInstance().setDifficultyIndex(0);
        MpCriteriaSearchManager.getInstance().setDurationIndex(0);
        MpCriteriaSearchManager.getInstance().setFilterWord("");
        MpCriteriaSearchManager.getInstance().setDurationMax(24);
        MpCriteriaSearchManager.getInstance().setDurationMin(0);
        MpCriteriaSearchManager.getInstance().setTypeIndex(resources.getString(R.string.search_default_type_Activity_list));
        MpCriteriaSearchManager.getInstance().setTypeIndexSelected(0);
        MpCriteriaSearchManager.getInstance().setLanguage(resources.getString(R.string.search_default_type_language_list));
        MpCriteriaSearchManager.getInstance().setIndexOfPays(0);
        MpCriteriaSearchManager.getInstance().setIndexOfStation(0);
    }

    /**
     * Converts every HikeDetailsRealm row into a plain MPHikeDetails, in the order the query
     * returns them. It returns an empty list when there are no rows. Each item's seen and update
     * values come from the matching MPHikeRealm, as the comment inside the loop notes.
     */
    public static List<MPHikeDetails> getAllHikePresentationFromLocal() {
        List<MPHikeDetails> mMpHikeDetailsList = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        //cancel transaction when app crashed
        if (realm.isInTransaction()) {
            // Rolls back a transaction left open on this thread's instance so that the
            // beginTransaction below can start.
            realm.cancelTransaction();
        }

        if (!realm.isInTransaction()) {
            realm.beginTransaction();

            // Returns either live results or an empty list, never null, so the null check below is
            // only a guard.
            List<HikeDetailsRealm> hikeDetailsRealmList = findAllDetailHikeFromRealm(realm);

            if (hikeDetailsRealmList != null && !hikeDetailsRealmList.isEmpty()) {

                for (HikeDetailsRealm hikeDetailsRealm : hikeDetailsRealmList) {
                    List<MPPartner> mParners = new ArrayList<>();

                    if (hikeDetailsRealm.getPartnerList() != null && hikeDetailsRealm.getPartnerList().size() != 0)
                        mParners.addAll(getListPartners(hikeDetailsRealm.getPartnerList()));

                    // Update and seen come from the MPHikeRealm row with the same reference, not
                    // from the details row. A hike missing from that table reports false for both.
                    // Each lookup opens and closes its own default Realm instance.
                    boolean update = isDownloadedHikeHasUpdateRealm(hikeDetailsRealm.getReference());
                    boolean seen = isDownloadedHikeIsSeenRealm(hikeDetailsRealm.getReference());

                    List<MPCriteria> mMpCriteriaList = new ArrayList<>();
                    if (hikeDetailsRealm.getMpCriteriaRealms() != null && hikeDetailsRealm.getMpCriteriaRealms().size() != 0)
                        mMpCriteriaList.addAll(getListCriteria(hikeDetailsRealm.getMpCriteriaRealms()));

                    List<MPHikeLanguage> hikeLanguages = new ArrayList<>();
                    if (hikeDetailsRealm.getMpHikeLanguageRealms() != null && hikeDetailsRealm.getMpHikeLanguageRealms().size() != 0)
                        hikeLanguages.addAll(getListLanguages(hikeDetailsRealm.getMpHikeLanguageRealms()));

                    MPHikeDetails mMpHikeDetails;
                     mMpHikeDetails = new MPHikeDetails(hikeDetailsRealm.getReference(),
                            hikeDetailsRealm.getName(),
                            hikeDetailsRealm.getAuthorFirstName(),
                            hikeDetailsRealm.getAuthorLastName(),
                            hikeDetailsRealm.getSubTypeDescription(),
                            hikeDetailsRealm.getSubTypeId(),
                            hikeDetailsRealm.getDifficultyId(),
                            hikeDetailsRealm.getDifficultyDescription(),
                            hikeDetailsRealm.getLongitude(),
                            hikeDetailsRealm.getLatitude(),
                            hikeDetailsRealm.getHeightDifference(),
                            hikeDetailsRealm.getHeightDifferenceNegative(),
                            hikeDetailsRealm.getPresentationUrl(),
                            hikeDetailsRealm.getPictureSubType(),
                            hikeDetailsRealm.getDescription(),
                            hikeDetailsRealm.getLengthInMetres(),
                            hikeDetailsRealm.getClimax(),
                            hikeDetailsRealm.getDownloadMessages(),
                            hikeDetailsRealm.getLastUpdated(),
                            hikeDetailsRealm.getTilesDownloadUrl(),
                            hikeDetailsRealm.getUrlZip(),
                            hikeDetailsRealm.getVisibility(),
                            hikeDetailsRealm.getDurationInMinutes(),
                            mParners,
                            mMpCriteriaList,
                            hikeDetailsRealm.getUrlSchema(), hikeDetailsRealm.getCommentsCount(),
                            hikeDetailsRealm.getNote(),
                            hikeDetailsRealm.getStateOpen(),
                            hikeDetailsRealm.getAuthorId(),
                            seen,
                            update
                            , hikeDetailsRealm.getNameEntity()
                            , hikeLanguages//List<MPHikeLanguage> languages
                            , hikeDetailsRealm.getLanguage()
                            , hikeDetailsRealm.getUrlHikeInfo(),
                            hikeDetailsRealm.getEndSucces(),
                            hikeDetailsRealm.getEndFailure());

                    // Only plain objects are collected, so the list does not depend on the Realm
                    // instance closed below.
                    mMpHikeDetailsList.add(mMpHikeDetails);
                }
            }
            // The transaction only wraps reads; nothing is changed before this commit.
            realm.commitTransaction();
        }
        realm.close();
        return mMpHikeDetailsList;
    }

    /**
     * Returns the downloaded flag of the first MPHikeRealm with this reference, or false when no
     * such hike exists. The finally block closes the instance on both return paths.
     */
    public static boolean isDownloadedHikeRealm(String reference) {
        Realm realm1 = Realm.getDefaultInstance();
        try {
            MPHikeRealm searchResultRealm = realm1.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();
            if (searchResultRealm != null)
                return searchResultRealm.isDownloaded();
            else return false;
        } finally {
            realm1.close();
        }
    }


    /**
     * Returns the update flag of the first MPHikeRealm with this reference, or false when no such
     * hike exists. getAllHikePresentationFromLocal calls it once for each details row.
     */
    public static boolean isDownloadedHikeHasUpdateRealm(String reference) {
        Realm realm1 = Realm.getDefaultInstance();
        try {
            MPHikeRealm searchResultRealm = realm1.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();
            if (searchResultRealm != null)
                return searchResultRealm.isUpdateFlag();
            else return false;
        } finally {
            realm1.close();
        }
    }

    /**
     * Returns the seen flag of the first MPHikeRealm with this reference, or false when no such
     * hike exists. Like the update lookup, it opens and closes its own instance.
     */
    public static boolean isDownloadedHikeIsSeenRealm(String reference) {
        Realm realm1 = Realm.getDefaultInstance();
        try {
            MPHikeRealm searchResultRealm = realm1.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();
            if (searchResultRealm != null)
                return searchResultRealm.isSeen();
            else return false;
        } finally {
            realm1.close();
        }
    }

    /**
     * Returns the stored language of the hike with this reference, or an empty string when no hike
     * matches.
     */
    public static String defaultHikeLAnguge(String reference) {
        Realm realm1 = Realm.getDefaultInstance();
        MPHikeRealm searchResultRealm = realm1.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();
        if (searchResultRealm != null)
            return searchResultRealm.getLanguage();
        else return "";
    }

    /**
     * Copies an MPHikeRealm into a plain MPHike. Languages are converted with getListLanguages,
     * which also carries each language's state and start values.
     */
    private static MPHike getMPhike(MPHikeRealm mpHikeRealm) {

        return new MPHike(mpHikeRealm.getReference(),
                mpHikeRealm.getName(),
                mpHikeRealm.getSubTypeDescription(),
                mpHikeRealm.getDifficultyId(),
                mpHikeRealm.getLengthInMetres(),
                mpHikeRealm.getDurationInMinutes(),
                mpHikeRealm.getPictureUrl(),
                mpHikeRealm.getHeightDifference(),
                mpHikeRealm.getHeightDifferenceNegative(),
                mpHikeRealm.getClimax(),
                mpHikeRealm.getLongitude(),
                mpHikeRealm.getLatitude(),
                mpHikeRealm.getLastUpdated(),
                mpHikeRealm.getDistance(),
                mpHikeRealm.getLanguage(),
                mpHikeRealm.getPriorityValue(),
                mpHikeRealm.getKeywords(),
                mpHikeRealm.getSubTypeId(),
                mpHikeRealm.getCountry(),
                mpHikeRealm.getAdministrativeArea(),
                mpHikeRealm.getDifficultyDescription(),
                mpHikeRealm.getNote(),
                mpHikeRealm.getStateOpen(),
                mpHikeRealm.isUpdateFlag(),
                mpHikeRealm.isSeen(),
                mpHikeRealm.getEntityId(),//entityId,
                mpHikeRealm.getNameEntity()//nameEntity,
                , mpHikeRealm.getHikePin()//hikePin,
                , mpHikeRealm.getHikePinSelected(),//hikePinSelected,
                mpHikeRealm.getBaseUrlHikePin(),//baseUrlHikePin
                getListLanguages(mpHikeRealm.getListeLanguage()),//List<MPHikeLanguage> languages
                mpHikeRealm.isDownloaded()
                , mpHikeRealm.getPictureSubType());
    }


    /**
     * Converts stored partners into MPPartner objects, each with its own list of criteria carrying
     * only id and name. The result is returned in the order produced by
     * DetailUtils.sortListPartner, not in stored order.
     */
    public static List<MPPartner> getListPartners(RealmList<PartnerRealm> mpPartnerRealms) {
        List<MPPartner> mpPartners = new ArrayList<>();

        for (PartnerRealm partnerRealm : mpPartnerRealms) {

            List<MPCriteria> mpCriteria = new ArrayList<>();

            // A partner without a criteria list gets an empty criteria list rather than null.
            if (partnerRealm.getCriteriaList() != null)
                for (MPCriteriaRealm criteriaRealm : partnerRealm.getCriteriaList()) {
                    mpCriteria.add(new MPCriteria(criteriaRealm.getCriteriaId(), criteriaRealm.getName()));
                }

            mpPartners.add(new MPPartner(partnerRealm.getPartnerId(),
                    partnerRealm.getName(),
                    partnerRealm.getType(),
                    partnerRealm.getTypeId(),
                    partnerRealm.getDescription(),
                    partnerRealm.getAddress(),
                    partnerRealm.getPostCode(),
                    partnerRealm.getCity(),
                    partnerRealm.getLatitude(),
                    partnerRealm.getLongitude(),
                    partnerRealm.getPhone(),
                    partnerRealm.getEmail(),
                    partnerRealm.getWebsite(),
                    partnerRealm.getPicturePinned(),
                    partnerRealm.getPictureCircled(),
                    partnerRealm.getCellType(),
                    partnerRealm.getNote(),
                    partnerRealm.getPrix(),
                    partnerRealm.getCategory(),
                    partnerRealm.getOpeningTime(),
                    partnerRealm.getCapacity(),
                    mpCriteria));
        }
        
        List<MPPartner> mpPartnerSorted = new ArrayList<>();
        mpPartnerSorted.clear();
        // The sorted result is copied into a new ArrayList, so the caller gets its own list
        // object.
        mpPartnerSorted.addAll(DetailUtils.sortListPartner(mpPartners));

        return mpPartnerSorted;
    }

    /**
     * Converts criteria keeping stored order. Unlike the partner criteria above, these also carry
     * the enabled and disabled picture URLs.
     */
    public static List<MPCriteria> getListCriteria(RealmList<MPCriteriaRealm> mpCriteriaRealms) {
        List<MPCriteria> mpCriteria = new ArrayList<>();

        for (MPCriteriaRealm criteriaRealm : mpCriteriaRealms) {
            mpCriteria.add(new MPCriteria(criteriaRealm.getCriteriaId(), criteriaRealm.getName(),
                    criteriaRealm.getPictureEnabledUrl(), criteriaRealm.getPictureDisabledUrl()));
        }
        return mpCriteria;
    }

    /**
     * Converts each stored language into an MPHikeLanguage with all seven fields, including state
     * and start, keeping stored order.
     */
    public static List<MPHikeLanguage> getListLanguages(RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms) {
        List<MPHikeLanguage> mpCriteria = new ArrayList<>();

        for (MPHikeLanguageRealm languageRealm : mpHikeLanguageRealms) {
            mpCriteria.add(new MPHikeLanguage(languageRealm.getLanguageId()
                    , languageRealm.getCode()
                    , languageRealm.getLanguageName()
                    , languageRealm.getFlag()
                    , languageRealm.isActive()
                    , languageRealm.getState()
                    , languageRealm.getStart()));
        }
        return mpCriteria;
    }


    /**
     * Looks up the details row for a reference in the caller's Realm. It returns the first match,
     * or null when there is none or the query throws; the exception is logged.
     */
    public static HikeDetailsRealm findDetailHikeFromRealm(Realm realm, String reference) {
        try {// for caching Errors
            HikeDetailsRealm allHikeDetailsRealm = null;
            try {
                if (realm.where(HikeDetailsRealm.class).equalTo("reference", reference).findAll() != null
                        && !realm.where(HikeDetailsRealm.class).equalTo("reference", reference).findAll().isEmpty())
                    allHikeDetailsRealm = realm.where(HikeDetailsRealm.class).equalTo("reference", reference).findFirst();

            } catch (Exception e) {
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            }
            return allHikeDetailsRealm;
        } finally {
        }

    }

    /**
     * Variant that opens its own default instance and closes it in the finally block. It returns
     * null when the instance is already in a transaction, when no row matches, or when the query
     * fails.
     */
    public static HikeDetailsRealm findDetailHikeFromRealm(String reference) {
        HikeDetailsRealm allHikeDetailsRealm = null;
        Realm database_name = Realm.getDefaultInstance();

        if (!database_name.isInTransaction()) {
            try {// for caching Errors
                if (database_name.where(HikeDetailsRealm.class).equalTo("reference", reference).findAll() != null
                        && !database_name.where(HikeDetailsRealm.class).equalTo("reference", reference).findAll().isEmpty())
                    allHikeDetailsRealm = database_name.where(HikeDetailsRealm.class).equalTo("reference", reference).findFirst();

            } catch (Exception e) {
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            } finally {
                database_name.close();
            }
        }

        return allHikeDetailsRealm;
    }

    /**
     * Converts every hike in the first ListHikeRealm's mpHikes list into a plain MPHike. It
     * returns an empty list when no ListHikeRealm exists. No open transaction is rolled back
     * first, so this must not be called while this thread's default instance is in a transaction,
     * because Realm rejects a nested beginTransaction.
     */
    public static List<MPHike> getAllHikesFromrealm() {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        List<MPHike> mMpHikeList = new ArrayList<>();
        ListHikeRealm listHikeRealm = null;
        MPHike mpHike = null;

        if (realm.where(ListHikeRealm.class).findAll() != null && !realm.where(ListHikeRealm.class).findAll().isEmpty()) {
            listHikeRealm = realm.where(ListHikeRealm.class).findFirst();
        }

        if (listHikeRealm != null) {
            for (MPHikeRealm mpHikeRealm : listHikeRealm.getMpHikes()) {
                // Uses getMPHike, whose language conversion fills only five fields per language.
                mpHike = getMPHike(mpHikeRealm);
                mMpHikeList.add(mpHike);
            }
        }

        realm.commitTransaction();
        realm.close();
        return mMpHikeList;
    }

    /**
     * Same field mapping as getMPhike, except that languages go through convertListLanguageRealm
     * and so do not include state or start.
     */
    private static MPHike getMPHike(MPHikeRealm mpHikeRealm) {
        return new MPHike(mpHikeRealm.getReference(),
                mpHikeRealm.getName(),
                mpHikeRealm.getSubTypeDescription(),
                mpHikeRealm.getDifficultyId(),
                mpHikeRealm.getLengthInMetres(),
                mpHikeRealm.getDurationInMinutes(),
                mpHikeRealm.getPictureUrl(),
                mpHikeRealm.getHeightDifference(),
                mpHikeRealm.getHeightDifferenceNegative(),
                mpHikeRealm.getClimax(),
                mpHikeRealm.getLongitude(),
                mpHikeRealm.getLatitude(),
                mpHikeRealm.getLastUpdated(),
                mpHikeRealm.getDistance(),
                mpHikeRealm.getLanguage(),
                mpHikeRealm.getPriorityValue(),
                mpHikeRealm.getKeywords(),
                mpHikeRealm.getSubTypeId(),
                mpHikeRealm.getCountry(),
                mpHikeRealm.getAdministrativeArea(),
                mpHikeRealm.getDifficultyDescription(),
                mpHikeRealm.getNote(),
                mpHikeRealm.getStateOpen(),
                mpHikeRealm.isUpdateFlag(),
                mpHikeRealm.isSeen(),
                mpHikeRealm.getEntityId(),//entityId,
                mpHikeRealm.getNameEntity()//nameEntity,
                , mpHikeRealm.getHikePin()//hikePin,
                , mpHikeRealm.getHikePinSelected(),//hikePinSelected,
                mpHikeRealm.getBaseUrlHikePin(),//baseUrlHikePin
                convertListLanguageRealm(mpHikeRealm.getListeLanguage()),//List<MPHikeLanguage> languages
                mpHikeRealm.isDownloaded()
                , mpHikeRealm.getPictureSubType());
    }

    /**
     * Five-field language conversion: id, code, name, flag and active. The result keeps stored
     * order.
     */
    private static List<MPHikeLanguage> convertListLanguageRealm(RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms) {

        List<MPHikeLanguage> languageList = new ArrayList<>();
        for (MPHikeLanguageRealm criteriaRealm : mpHikeLanguageRealms) {
            languageList.add(new MPHikeLanguage(criteriaRealm.getLanguageId()
                    , criteriaRealm.getCode()
                    , criteriaRealm.getLanguageName()
                    , criteriaRealm.getFlag()
                    , criteriaRealm.isActive()));
        }
        return languageList;
    }

    /**
     * Returns all HikeDetailsRealm rows as live results, or an empty ArrayList when the table is
     * empty or the query throws, so callers never receive null.
     */
    public static List<HikeDetailsRealm> findAllDetailHikeFromRealm(Realm realm) {
        List<HikeDetailsRealm> allHikeDetailsRealm = new ArrayList<>();
        try {// for caching Errors
            try {
                if (realm.where(HikeDetailsRealm.class).findAll() != null
                        && !realm.where(HikeDetailsRealm.class).findAll().isEmpty())
                    allHikeDetailsRealm = realm.where(HikeDetailsRealm.class).findAll();

            } catch (Exception e) {
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            }
            return allHikeDetailsRealm;
        } finally {
        }

    }

    /**
     * Treats null, "" and whitespace-only strings as blank. For example, "  " gives true and " a "
     * gives false.
     */
    public static boolean isNullOrBlank(String s) {
        return (s == null || s.trim().equals(""));
    }

    /**
     * Removes everything stored for a hike reference: the status row, the GPX list, the POI list
     * and its download folder. Null or blank references are ignored. If the instance is already in
     * a transaction, none of these steps run.
     */
    public static void deleteHike(String ref) {
        if (!isNullOrBlank(ref)) {
            Realm database_name = Realm.getDefaultInstance();

            if (!database_name.isInTransaction()) {
                database_name.beginTransaction();

                HikeStatusRealm hikeStatusRealm = findHikeStatusFromRealm(database_name, ref);
                if (hikeStatusRealm != null) {
                    hikeStatusRealm.deleteFromRealm();
                }
                // The status deletion must be committed first. Realm returns the same cached
                // instance on a thread, and deleteGpxListByReference rolls back any open
                // transaction it finds, which would otherwise undo this deletion.
                database_name.commitTransaction();

                deleteGpxListByReference(ref);
                deletePoiListByReference(ref);

                //delete zip from folder
                clearFolderwhenHikeDeleted(ref);
            }
            // Reached for every non-blank reference, including when the transaction branch was
            // skipped.
            database_name.close();
        }

    }

    /**
     * Builds the hike's download folder from the SDK download path followed by the reference and a
     * slash, and passes it to CompressHelper for deletion. For example, reference "abc" gives the
     * folder path plus "abc/".
     */
    public static void clearFolderwhenHikeDeleted(String reference) {
        String destination_directoryPath = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", String.valueOf(reference));
        File folder = new File(destination_directoryPath);
        CompressHelper.deleteZipWhenClickCancel(folder);
    }
}
