/*
 * Saves downloaded hike details into Realm and reads or changes per-hike flags there. saveHike
 * turns an MPHikeDetails into a HikeDetailsRealm inside one write transaction, using savePartner,
 * saveCriteriaList and saveLanguagesList to build its child lists first. The other methods find an
 * MPHikeRealm by its "reference" field and read or write its downloaded, seen, update-flag or
 * last-updated value, or read the POI list size from its status record. The synchronous writers
 * all first cancel any transaction already open on this thread's default instance, so a write left
 * pending by earlier code is rolled back, not committed. UpdateDownlodedStateRealm writes
 * asynchronously and posts a bus event once the write succeeds.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.detailhikeDAO;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.EventAction;
import com.dallevex.MPMhikesPresentation.base.Events;
import com.dallevex.MPMhikesPresentation.base.GlobalBus;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class MpDetailHikeDataUtil {
    private static final String TAG = DataUtils.class.getSimpleName();


    /**
     * Builds the three child lists before the parent so that they can be passed to the
     * HikeDetailsRealm constructor. A null detailsHike, or one without a reference, still opens
     * and commits a transaction, but one that writes nothing.
     */
    public static void saveHike(MPHikeDetails detailsHike) {
        HikeDetailsRealm hikeDetails = null;
        Realm myRealm = Realm.getDefaultInstance();
        // Beginning a transaction while another is open on the same instance throws. Cancelling
        // first avoids that, but it discards whatever the open transaction had changed.
        if (myRealm.isInTransaction()) {
            myRealm.cancelTransaction();
        }
        if (!myRealm.isInTransaction()) {
            myRealm.beginTransaction();
            if (detailsHike != null) {
                RealmList<PartnerRealm> partnerListRealm = new RealmList<>();
                RealmList<MPCriteriaRealm> critereDetailHike = new RealmList<>();
                RealmList<MPHikeLanguageRealm> hikeLanguageRealmRealmList = new RealmList<>();


                // A null or empty source list leaves its realm list empty rather than null, so the
                // constructor always gets three non-null lists.
                if (detailsHike.getPartnerList() != null && detailsHike.getPartnerList().size() != 0)
                    partnerListRealm.addAll(savePartner(detailsHike.getPartnerList()));

                if (detailsHike.getCriteriaList() != null && detailsHike.getCriteriaList().size() != 0)
                    critereDetailHike.addAll(saveCriteriaList(detailsHike.getCriteriaList()));

                // The reference is passed down so that every language row carries the hike it
                // belongs to.
                if (detailsHike.getListeLanguage() != null && detailsHike.getListeLanguage().size() != 0)
                    hikeLanguageRealmRealmList.addAll(saveLanguagesList(detailsHike.getListeLanguage(), detailsHike.getReference()));

                // The reference identifies the stored hike, so without a non-empty one hikeDetails
                // stays null and the copy below is skipped.
                if (detailsHike.getReference() != null && detailsHike.getReference().length() > 0) {
                    // The arguments are positional and must stay in the constructor's order.
                    // Swapping two of the same type, such as longitude and latitude, would compile
                    // but store wrong data.
                    hikeDetails = new HikeDetailsRealm(detailsHike.getReference(),
                            detailsHike.getName(),
                            detailsHike.getAuthorFirstName(),
                            detailsHike.getAuthorLastName(),
                            detailsHike.getSubTypeDescription(),
                            detailsHike.getSubTypeId(),
                            detailsHike.getDifficultyId(),
                            detailsHike.getDifficultyDescription(),
                            detailsHike.getLongitude(),
                            detailsHike.getLatitude(),
                            detailsHike.getHeightDifference(),
                            detailsHike.getHeightDifferenceNegative(),
                            detailsHike.getPresentationUrl(),
                            detailsHike.getPictureSubType(),
                            detailsHike.getDescription(),
                            detailsHike.getLengthInMetres(),
                            detailsHike.getClimax(),
                            detailsHike.getDownloadMessages(),
                            detailsHike.getLastUpdated(),
                            detailsHike.getTilesDownloadUrl(),
                            detailsHike.getUrlZip(),
                            detailsHike.getVisibility(),
                            detailsHike.getDurationInMinutes(),
                            partnerListRealm,
                            critereDetailHike,
                            hikeLanguageRealmRealmList,
                            detailsHike.getUrlSchema(),
                            detailsHike.getCommentsCount(),
                            detailsHike.getNote(),
                            detailsHike.getStateOpen(),
                            detailsHike.getAuthorId(),
                            detailsHike.isSeen(),
                            detailsHike.isUpdateFlag(),
                            detailsHike.getNameEntity(),
                            detailsHike.getUrlHikeInfo(),
                            detailsHike.getLanguage(),
                            detailsHike.getEndSucces(),
                            detailsHike.getEndFailure()
                    );
                }

            }
            if (hikeDetails != null) {
                // The unmanaged child lists are copied together with the parent. If an object with
                // the same primary key is already stored, it is overwritten instead of duplicated.
                myRealm.copyToRealmOrUpdate(hikeDetails);
            }
            myRealm.commitTransaction();
        }
        // Closing releases this call's hold on the thread's default instance.
        myRealm.close();
    }

    /**
     * Gives every partner its own criteria list. Those criteria carry only id and name, while
     * saveCriteriaList also copies the two picture URLs. For example, partners A with 2 criteria
     * and B with null criteria yield two PartnerRealm objects holding 2 and 0 criteria. The list
     * itself must be non-null, which saveHike checks.
     */
    public static RealmList<PartnerRealm> savePartner(List<MPPartner> partnerList) {
        RealmList<PartnerRealm> partnersHikeRealmList = new RealmList<>();
        for (MPPartner partner : partnerList) {
            RealmList<MPCriteriaRealm>  partnerCriteriaListRealm = new RealmList<>();
            if(partner.getCriteriaList() != null){
                for(MPCriteria criteria:partner.getCriteriaList()){
                    MPCriteriaRealm partnerCriteriaListRealmtemp = new MPCriteriaRealm(criteria.getCriteriaId(), criteria.getName());
                    partnerCriteriaListRealm.add(partnerCriteriaListRealmtemp);
                }
            }
            PartnerRealm partnerRealm = new PartnerRealm(partner.getPartnerId(), partner.getName(),
                    partner.getType(), partner.getTypeId(), partner.getDescription(),
                    partner.getAddress(), partner.getPostCode(), partner.getCity(), partner.getLatitude(),
                    partner.getLongitude(), partner.getPhone(), partner.getEmail(), partner.getWebsite(),
                    partner.getPicturePinned(), partner.getPictureCircled(), partner.getCellType(),
                    partner.getPartnerNote(), partner.getPrix(), partner.getCategory(), partner.getOpeningTime(),
                  partner.getCapacity(),partnerCriteriaListRealm);
            // Partners are added in input order, so the stored list keeps the server's order.
            partnersHikeRealmList.add(partnerRealm);
        }
        return  partnersHikeRealmList;
    }

    /**
     * Copies id, name and both picture URLs for each criterion, keeping the input order. The list
     * must be non-null.
     */
    public static RealmList<MPCriteriaRealm> saveCriteriaList(List<MPCriteria> critereDetailHike) {
        RealmList<MPCriteriaRealm> cRealmList = new RealmList<>();
        for (MPCriteria crit : critereDetailHike) {
            MPCriteriaRealm criteriaRealm = new MPCriteriaRealm(crit.getCriteriaId(),crit.getName(),crit.getPictureEnabledUrl(),crit.getPictureDisabledUrl());
            cRealmList.add(criteriaRealm);
        }
        return  cRealmList;
    }

    /**
     * Each language copy is stamped with hike_ref. Two hikes that share a language therefore get
     * separate rows, told apart by reference.
     */
    public static RealmList<MPHikeLanguageRealm> saveLanguagesList(List<MPHikeLanguage> list_languages,String hike_ref ) {
        RealmList<MPHikeLanguageRealm> listRealmlanguages= new RealmList<>();
        for (MPHikeLanguage mpHikeLanguage : list_languages) {
            MPHikeLanguageRealm mPHikeLanguageRealm= new MPHikeLanguageRealm(hike_ref,mpHikeLanguage.getLanguageId(), mpHikeLanguage.getCode(),mpHikeLanguage.getLanguageName(), mpHikeLanguage.getFlag(),mpHikeLanguage.isActive(),mpHikeLanguage.getState(),mpHikeLanguage.getStart());
            listRealmlanguages.add(mPHikeLanguageRealm);
        }
        return listRealmlanguages;
    }
    /*
     * update download state for hike in realm
     * */
    public static void UpdateDownlodedStateRealm(final String refrence, final boolean state) {
        // The try block closes this thread's instance as soon as the async transaction is
        // scheduled. The transaction itself runs on a background thread with its own Realm
        // instance.
        try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    MPHikeRealm myReqlmHike = new MPHikeRealm();
                    // The query result is a managed object, so the setters below write straight
                    // into the open transaction.
                    myReqlmHike = realm.where(MPHikeRealm.class).equalTo("reference", refrence).findFirst();
                    myReqlmHike.setDownloaded(state);
                    // Setting the download state also clears the update flag, so a freshly stored
                    // hike no longer reads as needing an update.
                    myReqlmHike.setUpdateFlag(false);
                    realm.copyToRealmOrUpdate(myReqlmHike);

                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {

                    // The event carries the action name and the hike reference, so listeners can
                    // tell which hike finished saving.
                    Events.SentEvent mEvent = new Events.SentEvent(String.valueOf(EventAction.HikeSavedInRealm), String.valueOf(refrence));
                    GlobalBus.getBus().post(mEvent);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {

                }
            });


        } catch (Exception e) {
            // Only failures in opening the instance or scheduling the write land here. Errors
            // raised inside the async transaction go to onError.
            Log.e(MpDetailHikeDataUtil.class.getName(), "===>" + e.getMessage());

        }


    }

    /*
     * check if hike is already downloaded in realm
     * */
    public static boolean isDownloadedHikeRealm(String hikeReference) {
        // The result is true only when a matching hike exists and has its downloaded flag set.
        Realm r1 = Realm.getDefaultInstance();
        MPHikeRealm r1Count = r1.where(MPHikeRealm.class).equalTo("reference", hikeReference).findFirst();
        boolean downloaded = r1Count != null && r1Count.isDownloaded();
        // The flag is copied into a local before close, because a managed object cannot be read
        // once its instance is closed.
        r1.close();
        return downloaded;
    }


    /**
     * Only the first ListHikeRealm is searched. Matching requires the exact reference.
     */
    public static MPHikeRealm findHikeByRef(String reference) {
        Realm myRealm = Realm.getDefaultInstance();
        MPHikeRealm hikeRealm = null;
        if (!myRealm.isInTransaction()) {

            // A write transaction wraps what is only a read. If one is already open, nothing is
            // begun, searched or committed here.
            myRealm.beginTransaction();
            // Runs only when at least one ListHikeRealm exists, so calling findFirst below cannot
            // return null.
            if (myRealm.where(ListHikeRealm.class).findAll() != null && !myRealm.where(ListHikeRealm.class).findAll().isEmpty()) {

                ListHikeRealm listHike = (ListHikeRealm) myRealm.where(ListHikeRealm.class).findFirst();

                // The query runs over that list's mpHikes, not over every MPHikeRealm in the
                // database. A hike stored outside the first list is therefore not found.
                MPHikeRealm hKRealmtemp = listHike.getMpHikes().where().equalTo("reference", reference).findFirst();
                if (hKRealmtemp != null) {
                    hikeRealm = hKRealmtemp;
                }
            }

            myRealm.commitTransaction();
        }
        // The result is a managed object tied to this thread's instance. That instance is not
        // closed here, so callers can still read the result.
        return hikeRealm;
    }

    /**
     * Returns 0 when the status lookup finds nothing for the reference, so that case looks the
     * same as a status whose POI list size is 0.
     */
    public static int getHikeStatusSizePoiList(String reference) {
        int poiListsize = 0;
        Realm myRealm = Realm.getDefaultInstance();
        if (myRealm.isInTransaction()) {
            myRealm.cancelTransaction();
        }
        if (!myRealm.isInTransaction()) {
            HikeStatusRealm hikeStatusRealm = DataUtils.findHikeStatusFromRealm(myRealm, reference);
            if (hikeStatusRealm != null) {
                myRealm.beginTransaction();
                // The size is read into a local while the instance is open, so it is still valid
                // after the close that follows.
                poiListsize = hikeStatusRealm.getPoiListsize();
                myRealm.commitTransaction();
                myRealm.close();
                return poiListsize;
            }
        }

        return poiListsize;
    }

    /**
     * An unknown reference changes nothing, but an empty transaction is still committed.
     */
    public static void setUpdateFlagState(String reference, boolean updateState) {
        Realm myRealm = Realm.getDefaultInstance();
        if (myRealm.isInTransaction()) {
            myRealm.cancelTransaction();
        }
        if (!myRealm.isInTransaction()) {
            myRealm.beginTransaction();
            MPHikeRealm hikeRealm = myRealm.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();

            if (hikeRealm != null) {
                hikeRealm.setUpdateFlag(updateState);
                // The setter has already changed the managed object inside the transaction. The
                // copy call repeats the upsert for that same object.
                myRealm.copyToRealmOrUpdate(hikeRealm);
            }
            myRealm.commitTransaction();
        }
        myRealm.close();
    }

    /**
     * Stores the timestamp that getHikeLastUpdateFromRealm later returns. An unknown reference
     * leaves the database unchanged.
     */
    public static void Update_LastUpdateField(String reference, long lastUpdated) {
        Realm myRealm = Realm.getDefaultInstance();
        if (myRealm.isInTransaction()) {
            myRealm.cancelTransaction();
        }
        if (!myRealm.isInTransaction()) {
            myRealm.beginTransaction();
            MPHikeRealm hikeRealm = myRealm.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();
            if (hikeRealm != null) {
                hikeRealm.setLastUpdated(lastUpdated);
                myRealm.copyToRealmOrUpdate(hikeRealm);
            }
            myRealm.commitTransaction();
        }
        myRealm.close();
    }

    /**
     * Same flow as setUpdateFlagState, but it sets the seen flag, which isSeenHike reads back.
     */
    public static void setIsseenState(String hike_ref, boolean state) {

        Realm myRealm = Realm.getDefaultInstance();
        if (myRealm.isInTransaction()) {
            myRealm.cancelTransaction();
        }
        if (!myRealm.isInTransaction()) {
            myRealm.beginTransaction();

            MPHikeRealm hike = myRealm.where(MPHikeRealm.class).equalTo("reference", hike_ref).findFirst();
            if (hike != null) {
                hike.setSeen(state);
                myRealm.copyToRealmOrUpdate(hike);
            }
            myRealm.commitTransaction();

        }

        myRealm.close();
    }

    /**
     * Reads without a transaction. A missing hike returns false, just as an unseen one does.
     */
    public static boolean isSeenHike(String hike_reference) {

        Realm r = Realm.getDefaultInstance();

        MPHikeRealm mpHikeRealm =
                r.where(MPHikeRealm.class)
                        .equalTo("reference", hike_reference)
                        .findFirst();

        return mpHikeRealm != null && mpHikeRealm.isSeen();

    }

    /**
     * Reads the flag written by setUpdateFlagState, and cleared by UpdateDownlodedStateRealm. A
     * missing hike returns false.
     */
    public static boolean isHAsUpdateFlagRealm(String hike_reference) {
        Realm realm = Realm.getDefaultInstance();

        MPHikeRealm mpHikeRealm =
                realm.where(MPHikeRealm.class)
                        .equalTo("reference", hike_reference)
                        .findFirst();

        return mpHikeRealm != null && mpHikeRealm.isUpdateFlag();

    }

    /**
     * A missing hike returns 0, so a stored 0 and an absent hike cannot be told apart by the
     * result.
     */
    public static long getHikeLastUpdateFromRealm(String hike_reference) {


        Realm r = Realm.getDefaultInstance();

        MPHikeRealm mpHikeRealm =
                r.where(MPHikeRealm.class)
                        .equalTo("reference", hike_reference)
                        .findFirst();

        if (mpHikeRealm != null) {
            return mpHikeRealm.getLastUpdated();
        }
        return 0;

    }
}
