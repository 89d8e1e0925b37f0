/*
 * Presenter for a hike detail screen. It sends a remote detail request through
 * GetHikeDetailManager and receives the reply as that manager's listener. It passes success,
 * partner, criteria and failure results to a view kept in a static field that all instances share.
 * It also sets click handlers for languages, the author profile and comments, launches browser,
 * email and phone intents, and updates the stored hike language in Realm. Partners are paged in
 * batches of up to 50 into a shared list owned by MpDetailsHikeViewManger. A hike detail stored in
 * Realm is rebuilt off the main thread and delivered back to the same static view.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.MpAdapterHikeDetailsLanguages;
import com.dallevex.MPMhikesPresentation.detailsHike.adpater.PartnersAdapter;
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikeViewManger;
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikesFragment;
import com.dallevex.MPMhikesPresentation.detailsHike.manager.MpDetailHikeManager;
import com.dallevex.MPMhikesPresentation.detailsHike.utils.DetailUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.view.MpDetailHikesActionView;
import com.dallevex.MPMhikesPresentation.detailsHike.view.MpDetailHikesRemoteView;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.manager.GetHikeDetailManager;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.GetHikeDetailsRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;
import com.dallevex.MPMhikesPresentation.utils.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * This class for loadHike and all implementation of interface from fragment
 */
public class MpPresenterDetailsHikes implements MpDetailHikesActionView, GetHikeDetailManager.GetHikeDetailListener {
    /**
     * Static, so every instance and the static getHikeDetailsFromLocal use whichever view was
     * assigned last; constructing a new presenter with a view replaces it for all of them.
     */
    private static MpDetailHikesRemoteView mpDetailHikesRemoteView;
    /**
     * Created in the one- and two-argument constructors, which register this presenter as its
     * listener; with the no-argument constructor it stays null.
     */
    private GetHikeDetailManager getHikeDetailManager;
    /**
     * Only the two-argument constructor sets it; loadHike passes it to the network check and
     * showAlert builds its dialog with it.
     */
    private Activity activity;

    /**
     * Registers this instance as the manager's listener so getHikeDetailSucceeded, requestFailed
     * and requestDidTimeOut are called back here; it also overwrites the static view shared with
     * every other instance.
     */
    public MpPresenterDetailsHikes(MpDetailHikesRemoteView mpAllHikesRemoteView, Activity activity) {
        this.mpDetailHikesRemoteView = mpAllHikesRemoteView;
        this.getHikeDetailManager = new GetHikeDetailManager();
        this.getHikeDetailManager.setAllHikesListener(this);
        this.activity = activity;

    }

    /**
     * Same listener wiring as the two-argument form, but the activity field is left null, so
     * loadHike passes null to the network check.
     */
    public MpPresenterDetailsHikes(MpDetailHikesRemoteView mpAllHikesRemoteView) {
        this.mpDetailHikesRemoteView = mpAllHikesRemoteView;
        this.getHikeDetailManager = new GetHikeDetailManager();
        this.getHikeDetailManager.setAllHikesListener(this);

    }

    /**
     * Leaves the manager and activity unset and does not touch the static view; loadHike cannot
     * send a request because the manager is null.
     */
    public MpPresenterDetailsHikes() {
    }


    /**
     * This method for loadHike info of detail of hike from api.
     *
     * @param reference
     * @param langueage
     * @param referenceOfUserConnected
     * @param token
     */
    @Override
    public void loadHike(String reference, String langueage, long referenceOfUserConnected, String token) {
        // The request is sent only when a network is active; otherwise the method returns with no
        // listener callback, so the view receives neither success nor failure.
        if (NetworkHelper.checkActiveNetwork(activity)) {
            // The four arguments are bundled unchanged into one request object; the reply arrives
            // later through the listener methods below.
            if (this.getHikeDetailManager != null)
                this.getHikeDetailManager.sendHikeDetailRequest(new GetHikeDetailsRequestContent(reference, langueage, referenceOfUserConnected, token));
        }

    }

    /**
     * This method for launch the link from browser
     *
     * @param link
     * @param context
     */
    @Override
    public void openLink(String link, Context context) {
        // Only ActivityNotFoundException is caught, and it is only logged.
        try {
            Uri uri = Uri.parse(link.trim());

            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                uri = Uri.parse("http://" + link);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI;
            // in that case, or with a null context, nothing is launched and no message is shown.
            if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("Exception ", " " + e.toString());
        }
    }

    /**
     * This method for launch the email from email manager.
     *
     * @param email
     * @param context
     */
    @Override
    public void openEmail(String email, Context context) {
        // Trimmed so surrounding spaces do not end up in the mailto address.
        email = email.trim();
        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle mail addresses;
        // the chooser titled "Email" lets the user pick one.
        Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        context.startActivity(Intent.createChooser(intentEmail, "Email"));
    }

    /**
     * This method for launch call from phone manager.
     *
     * @param number
     */
    @Override
    public void callPhone(final String number, final Context context) {
        try {
            // ACTION_CALL places the call directly instead of opening the dialer, which is why the
            // CALL_PHONE permission is checked before starting it.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                    .parse("tel:" + number));
            // When the permission is not granted the method returns without calling, without
            // asking for the permission and without telling the user.
            if (context != null && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Any exception while building or starting the intent is caught below and shown as a
            // long toast with the error_call string when a context exists.
            context.startActivity(callIntent);
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, context.getString(R.string.error_call),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This method for result success of loadHike detail of hike .
     *
     * @param mpHikeDetails
     */
    @Override
    public void getHikeDetailSucceeded(MPHikeDetails mpHikeDetails) {

        // The full details go to the view first; partner and criteria results follow as separate
        // callbacks, so the view sees onSuccessLoadHike before either partner callback.
        if (mpDetailHikesRemoteView != null) {
            mpDetailHikesRemoteView.onSuccessLoadHike(mpHikeDetails);
        }
        // A null details object, a null partner list or an empty one all lead to
        // onPartnersFailure.
        if (mpHikeDetails != null && mpHikeDetails.getPartnerList() != null && mpHikeDetails.getPartnerList().size() != 0) {
            List<MPPartner> partnerList = new ArrayList<>();
            partnerList.clear();
            // The view receives this new list, filled with the partners in the order
            // DetailUtils.sortListPartner returns.
            partnerList.addAll(DetailUtils.sortListPartner(mpHikeDetails.getPartnerList()));
            if (mpDetailHikesRemoteView != null) {
                mpDetailHikesRemoteView.onPartnersSuccess(partnerList);
            }
        } else {
            if (mpDetailHikesRemoteView != null) {
                mpDetailHikesRemoteView.onPartnersFailure();
            }
        }
        // Criteria follow the same rule: null or empty leads to onCriteriaFailure; otherwise the
        // details object's own criteria list is passed on without sorting.
        if (mpHikeDetails != null && mpHikeDetails.getCriteriaList() != null && mpHikeDetails.getCriteriaList().size() != 0) {

            if (mpDetailHikesRemoteView != null) {
                mpDetailHikesRemoteView.onCriteriaSuccess(mpHikeDetails.getCriteriaList());
            }
        } else {
            if (mpDetailHikesRemoteView != null) {
                mpDetailHikesRemoteView.onCriteriaFailure();
            }
        }

    }

    /**
     * Builds a fixed list of four criteria with ids 1 to 4, each with a label and an enabled and a
     * disabled image address.
     */
    private List<MPCriteria> hackCriteria() {
        List<MPCriteria> list = new ArrayList<>();
        list.add(new MPCriteria(1, "Accessible fauteuil roulant",
                "http://criteria.example/data/images/criterias/1_enabled.png",
                "http://criteria.example/data/images/criterias/1_disabled.png"));
        list.add(new MPCriteria(2, "Accessible poussette",
                "http://criteria.example/data/images/criterias/2_enabled.png",
                "http://criteria.example/data/images/criterias/2_disabled.png"));
        list.add(new MPCriteria(3, "Lac ou point d'eau",
                "http://criteria.example/data/images/criterias/3_enabled.png",
                "http://criteria.example/data/images/criterias/3_disabled.png"));
        list.add(new MPCriteria(4, "Thématique flore",
                "http://criteria.example/data/images/criterias/4_enabled.png",
                "http://criteria.example/data/images/criterias/4_disabled.png"));
        return list;
    }

    /**
     * This method for result faillure of loadHike detail of hike .
     *
     * @param error
     * @param errorCode
     */
    @Override
    public void requestFailed(int error, String errorCode) {
        // Both error values are ignored; the view gets the same onFailureLoadHike as on a timeout.
        if (mpDetailHikesRemoteView != null) {
            mpDetailHikesRemoteView.onFailureLoadHike();
        }
    }

    /**
     * This method for result faillure of loadHike detail of hike .
     *
     * @param message
     */
    @Override
    public void requestDidTimeOut(String message) {
        // The timeout message is ignored; the view is told only that loading failed.
        if (mpDetailHikesRemoteView != null) {
            mpDetailHikesRemoteView.onFailureLoadHike();
        }

    }

    /**
     * This method for Get hike data from realm and update field languges.
     *
     * @param reference
     * @param language
     */
    public void updateRealm(final String reference, final String language) {
        // try-with-resources closes this Realm instance when the method returns; the transaction
        // itself runs asynchronously on a background thread with its own instance, bgRealm.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {

                    // Only the first hike whose reference matches is changed; when none matches,
                    // the transaction commits without changes.
                    MPHikeRealm myModel = bgRealm.where(MPHikeRealm.class).equalTo("reference",
                            reference).findFirst();
                    if (myModel != null) {
                        myModel.setLanguage(language);
                    }
                }
            });
        }

    }

    /**
     * This method for  adapt language list of hike.
     *
     * @param mpHikeLanguagesList
     * @param mpAdapterHikeDetailsLanguages
     * @param hikesLanguages
     * @param activity
     * @param mpHikeDetails
     */
    public void adaptListLanguages(final List<MPHikeLanguage> mpHikeLanguagesList,
                                   final MpAdapterHikeDetailsLanguages mpAdapterHikeDetailsLanguages,
                                   final ListView hikesLanguages, Activity activity, final MPHikeDetails mpHikeDetails,
                                   FragmentActivity fragmentActivity, String l) {
        // The adapter is built on the list after setlanguageselected marks the entry whose code
        // equals l as active; it is the same list object, so the setActive calls in the click
        // handler change what the adapter shows.
        final MpAdapterHikeDetailsLanguages adapter = new MpAdapterHikeDetailsLanguages(activity,
                setlanguageselected(mpHikeLanguagesList, l), fragmentActivity);
        // Single choice mode lets the ListView keep only one row checked.
        hikesLanguages.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        hikesLanguages.setAdapter(adapter);
        hikesLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This check uses the activity parameter, not the field. Without a network the
                // selection stays as it is and a dialog is shown instead.
                if (NetworkHelper.checkActiveNetwork(activity)) {
                    // All entries are cleared first so exactly one stays active after the click;
                    // clicking position 2 leaves only the third language active.
                    for (MPHikeLanguage language : mpHikeLanguagesList) {
                        language.setActive(false);
                    }

                    mpHikeLanguagesList.get(position).setActive(true);
                    // The chosen code is written only to the in-memory details object; this
                    // handler neither calls updateRealm nor reloads the hike.
                    mpHikeDetails.setLanguage(mpHikeLanguagesList.get(position).getCode());
                    adapter.notifyDataSetChanged();

                } else {
                    showAlert();
                }

            }
        });

    }

    private void showAlert() {
        // Built with the activity field, which the two-argument constructor sets; the OK button
        // only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.alert_connxion_popup))
                .setMessage(activity.getString(R.string.alert_connxion_content))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * This method for set the language of hike as selected.
     *
     * @param mpHikeLanguagesList
     * @param languageHike
     * @return the same list
     */
    public List<MPHikeLanguage> setlanguageselected(List<MPHikeLanguage> mpHikeLanguagesList, String languageHike) {
        // Only the first entry whose code equals languageHike is activated; nothing is cleared
        // here, so entries already active stay active, and with no match the list comes back
        // unchanged.
        for (MPHikeLanguage mpHikeLanguage : mpHikeLanguagesList) {
            if (mpHikeLanguage.getCode().equals(languageHike)) {
                mpHikeLanguage.setActive(true);
                break;
            }
        }
        // The input list itself is returned after being changed in place.
        return mpHikeLanguagesList;
    }


    /**
     * This method for open view of profil of author of hike .
     *
     * @param hikeFromdownloadedList_author_Name
     * @param mListener
     */
    public void openProfilAuthor(TextView hikeFromdownloadedList_author_Name, final MpDetailsHikesFragment.OnFragmentInteractionListener mListener, MPHikeDetails localHike) {

        // The handler reads localHike at click time, so it uses the details object passed when the
        // listener was set up.
        hikeFromdownloadedList_author_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Navigation happens only with a listener, a details object and a non-empty
                    // author id; otherwise the click does nothing.
                    if (localHike != null && localHike.getAuthorId() != null && !localHike.getAuthorId().equalsIgnoreCase("")) {
                        mListener.displayProfilFragment(localHike.getAuthorId(), localHike);
                        // The tracking label joins the hike name and entity name with ";;", so
                        // name Loop and entity Club give Loop;;Club; with no entity the label ends
                        // in ";;".
                        if (localHike != null && localHike.getNameEntity() != null) {
                            mListener.sendTrackEvent("Screen", "Creator_screen", localHike.getName() +";;"+localHike.getNameEntity());
                        } else {
                            mListener.sendTrackEvent("Screen", "Creator_screen", localHike.getName() +";;");
                        }

                    }
                }
            }
        });
    }

    /**
     * This method for open view list of comments of hike .
     *
     * @param hike_Comments
     * @param mListener
     */
    public void openListComments(Button hike_Comments, final MpDetailsHikesFragment.OnFragmentInteractionListener mListener, MPHikeDetails localHike) {
        hike_Comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hike reference must be non-null and non-empty before the comments screen
                // opens; it is the id passed to displayListHikeComments.
                if (localHike != null && localHike.getReference() != null && !localHike.getReference().equalsIgnoreCase("")) {
                    if (mListener != null) {
                        String strId = localHike.getReference();
                        mListener.displayListHikeComments(strId);
                        if (localHike != null && localHike.getNameEntity() != null) {
                            // Same tracking label as in openProfilAuthor: the name and entity
                            // joined with ";;".
                            mListener.sendTrackEvent("Screen", "Community_feedback", localHike.getName() +";;"+localHike.getNameEntity());

                        } else {
                            mListener.sendTrackEvent("Screen", "Community_feedback", localHike.getName() +";;");
                        }

                    }
                }
            }
        });

    }

    /**
     * This method for creating the directory of hike with .nomedia file.
     *
     * @param refrenceHike
     */
    public void creatingDirectory(String refrenceHike) {
        // The hike folder is MP_SDK_DOWNLOAD_PATH followed by the reference and a slash, and
        // mkdirs also creates any missing parent folders.
        File filehike = new File(String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", refrenceHike));
        if (!filehike.isDirectory()) {
            filehike.mkdirs();
        }
        // The .nomedia file sits in the download root, not in the hike folder; Android's media
        // scanner skips folders that hold such a file.
        File file = new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + ".nomedia");
        try {
            // createNewFile does nothing when the file already exists, so repeated calls keep the
            // existing file.
            file.createNewFile();

            if (file.exists()) {

                // Opening and closing an output stream truncates the file to zero length.
                new FileOutputStream(file).close();

            }
        } catch (IOException e) {
            // An IO failure is only logged; the folder created above stays in place.
            Log.e("MpDetailFragment", "Exception " + e.toString());
        }

    }

    /**
     * Sets the listener and hike reference on the MpDetailHikeManager singleton before asking it
     * to load points, so the load runs with this hike's reference.
     */
    public void getAllDataHike(final MPHikeDetails hike, MPHikeDetails tempHike, final MpDetailHikeManager.OnMpDetailInteraction mOnMpDetailInteractionListener) {

        final MPHikeDetails localHike;
        // tempHike is used only when hike is null; when both are non-null, hike is used.
        if (hike == null && tempHike != null) {
            localHike = tempHike;
        } else {
            localHike = hike;
        }

        MpDetailHikeManager.getInstance().setOnMpDetailInteractionListener(mOnMpDetailInteractionListener);
        MpDetailHikeManager.getInstance().setRefrenceHike(localHike.getReference());
        //Gaming Hike
        if (localHike.getSubTypeId() == 16) {
            // Subtype 16 loads the gaming point list, and only this branch records the subtype id
            // on the manager; every other subtype loads the plain GPX path.
            MpDetailHikeManager.getInstance().setHikeSybtypeId(localHike.getSubTypeId());
            MpDetailHikeManager.getInstance().getGpxPointGamingList();
        } else {
            MpDetailHikeManager.getInstance().getGpxPointPath();
        }


    }

    //get partners observable
    Observable<List<MPPartner>> getObservablePartners(List<MPPartner> mMPPartner, boolean x, int size, PartnersAdapter mAdapter) {
        // defer runs the body at subscription time, on the io scheduler chosen in addPartners, not
        // when the observable is built.
        return Observable.defer(new Callable<ObservableSource<? extends List<MPPartner>>>() {
            @Override
            public ObservableSource<? extends List<MPPartner>> call() throws Exception {
                // When x is true nothing is appended and the shared list is emitted as it stands.
                if (!x) {

                    // Appends the next page of 50 partners, starting at the current size of
                    // MPPartners1. With 50 already loaded it takes indices 50..99 from mMPPartner.
                    // When fewer than 50 items remain in mMPPartner, only the remaining ones are
                    // taken.
                    List<MPPartner> list = IntStream.iterate(MpDetailsHikeViewManger.MPPartners1.size(), q -> q + 1)
                            .limit(Math.min(50, mMPPartner.size() - MpDetailsHikeViewManger.MPPartners1.size()))
                            .mapToObj(mMPPartner::get)
                            .collect(Collectors.toList());

                    // Appending here, on the io thread, grows the shared list whose earlier size
                    // addPartners recorded; the adapter is notified later on the main thread.
                    MpDetailsHikeViewManger.MPPartners1.addAll(list);

                }

                // fromArray with a single argument emits the whole list as one item.
                return Observable.fromArray(MpDetailsHikeViewManger.MPPartners1);
            }
        });
    }

    //add partners in the list
    public void addPartners(List<MPPartner> mMPPartner, PartnersAdapter mAdapter, ProgressBar mLoaderPartner, boolean x, int lastFirstVisiblePosition, int listBaseadapter, RecyclerView mListPartners) {
        // Captured before the append so onComplete can report the inserted range; 50 before and
        // 100 after gives notifyItemRangeInserted(50, 50).
        final int startPosition = MpDetailsHikeViewManger.MPPartners1.size();
        // Work runs on the io scheduler and is observed on the main thread, so the view updates in
        // onComplete and onError happen on the UI thread.
        getObservablePartners(mMPPartner, x, lastFirstVisiblePosition, mAdapter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<MPPartner>, ObservableSource<List<MPPartner>>>() {
                    @Override
                    public ObservableSource<List<MPPartner>> apply(List<MPPartner> mpPartners) throws Exception {
                        return Observable.fromArray(mpPartners);
                    }

                })
                .subscribeWith(new Observer<List<MPPartner>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "addPartners onSubscribe: ");
                    }

                    @Override
                    public void onNext(List<MPPartner> mpPartners) {
                        Log.i("TAG", "addPartners onNext: " + MpDetailsHikeViewManger.MPPartners1.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "addPartners onError: " + e.toString());
                        // On error the loader is hidden, but the adapter is not notified and
                        // isScrolling is left as it was.
                        mLoaderPartner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // Only the new range is notified, not the whole data set; when x is true
                        // the count is zero.
                        mAdapter.notifyItemRangeInserted(startPosition, MpDetailsHikeViewManger.MPPartners1.size() - startPosition);
                        mLoaderPartner.setVisibility(View.GONE);
                        // Sets the fragment's static isScrolling flag to true once the batch is
                        // shown.
                        MpDetailsHikesFragment.isScrolling = true;
                        Log.i("TAG", "addPartners onComplete: ");
                    }
                });
    }


    //get hikedetail observable
    static Observable<MPHikeDetails> getObservableHikeDetails(String reference) {
        // Reads the stored detail at subscription time and builds an MPHikeDetails from its fields
        // and converted lists before the Realm instance is closed.
        return Observable.defer(new Callable<ObservableSource<? extends MPHikeDetails>>() {
            @Override
            public ObservableSource<? extends MPHikeDetails> call() throws Exception {
                Realm realm = Realm.getDefaultInstance();
                // An open transaction on this thread's instance is cancelled first, so the read
                // below runs outside a transaction.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                // Stays null when no detail is stored for the reference.
                MPHikeDetails mineMpHikeDetails = null;
                if (!realm.isInTransaction()) {
                    HikeDetailsRealm answers = DataUtils.findDetailHikeFromRealm(realm, reference);
                    if (answers != null) {
                        List<MPPartner> listMpPartners = new ArrayList<>();
                        // Missing or empty partner, criteria and language lists become empty
                        // lists, not null.
                        if (answers.getPartnerList() != null && answers.getPartnerList().size() != 0) {
                            listMpPartners.addAll(DataUtils.getListPartners(answers.getPartnerList()));
                        }
                        List<MPCriteria> listMpCriteria = new ArrayList<>();
                        if (answers.getMpCriteriaRealms() != null && answers.getMpCriteriaRealms().size() != 0) {
                            listMpCriteria.addAll(DataUtils.getListCriteria(answers.getMpCriteriaRealms()));
                        }
                        List<MPHikeLanguage> listMpHikeLanguage = new ArrayList<>();
                        if (answers.getMpHikeLanguageRealms() != null && answers.getMpHikeLanguageRealms().size() != 0) {
                            listMpHikeLanguage.addAll(DataUtils.getListLanguages(answers.getMpHikeLanguageRealms()));
                        }

                        // Arguments are positional and must follow the MPHikeDetails constructor's
                        // order, so adding a field means changing both places.
                        mineMpHikeDetails = new MPHikeDetails(answers.getReference(), answers.getName(), answers.getAuthorFirstName(), answers.getAuthorLastName(),
                                answers.getSubTypeDescription(), answers.getSubTypeId(), answers.getDifficultyId(), answers.getDifficultyDescription(), answers.getLongitude(), answers.getLatitude(),
                                answers.getHeightDifference(), answers.getHeightDifferenceNegative(), answers.getPresentationUrl(), answers.getPictureSubType(), answers.getDescription(), answers.getLengthInMetres(),
                                answers.getClimax(),
                                answers.getDownloadMessages(),
                                answers.getLastUpdated(),
                                answers.getTilesDownloadUrl(),
                                answers.getUrlZip(),
                                answers.getVisibility(),
                                answers.getDurationInMinutes(),
                                listMpPartners, listMpCriteria, answers.getUrlSchema(), answers.getCommentsCount(), answers.getNote(), answers.getStateOpen(), answers.getAuthorId(), answers.isSeen(), answers.isUpdateFlag(), answers.getNameEntity(), listMpHikeLanguage, answers.getLanguage(), answers.getUrlHikeInfo(),answers.getEndSucces(),answers.getEndFailure());

                    }
                }
                // Closed only after every field needed has been read.
                realm.close();

                // When nothing is stored this emits null, which RxJava 2 rejects, so the stream
                // ends in onError instead of onNext.
                return Observable.fromArray(mineMpHikeDetails);
            }
        });
    }

    //get hikedetail from local and pass it to the view
    public static void getHikeDetailsFromLocal(String reference) {
        // Read on an io thread and delivered on the main thread to the static view.
        getObservableHikeDetails(reference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<MPHikeDetails, ObservableSource<MPHikeDetails>>() {
                    @Override
                    public ObservableSource<MPHikeDetails> apply(MPHikeDetails mpHikeDetails) throws Exception {
                        return Observable.fromArray(mpHikeDetails);
                    }

                })
                .subscribeWith(new Observer<MPHikeDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "getHikeDetailsFromLocal onSubscribe: ");
                    }

                    @Override
                    public void onNext(MPHikeDetails mpHikeDetails) {
                        Log.i("TAG", "getHikeDetailsFromLocal onNext: " + mpHikeDetails.getReference());
                        // Goes to the shared static view, the one set by the most recently
                        // constructed presenter that received a view.
                        if (mpDetailHikesRemoteView != null) {
                            mpDetailHikesRemoteView.onSuccessLoadHikeFromLocal(mpHikeDetails);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "getHikeDetailsFromLocal onError: " + e.toString());
                        if (mpDetailHikesRemoteView != null) {
                            // Any error, including a missing stored detail, reaches the view as
                            // onSuccessLoadHikeFromLocal(null), so the view has to handle null.
                            mpDetailHikesRemoteView.onSuccessLoadHikeFromLocal(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("TAG", "getHikeDetailsFromLocal onComplete: ");
                    }
                });
    }

}
