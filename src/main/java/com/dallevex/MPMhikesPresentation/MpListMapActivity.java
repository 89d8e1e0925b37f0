/*
 * Hosts the hike list, map, search, details, download, comments, profile, partner and messages
 * screens inside one activity. It picks the first screen from the launch intent extras, then swaps
 * fragments as each fragment calls back through the listener interfaces below. onCreate sets the
 * Realm default configuration and connects MpFenreroFacade before inflating the layout. onResume
 * reconnects it, resets saved search criteria when the device language changes and runs
 * first-install setup; onStop disconnects it and onDestroy destroys it. Values read once from the
 * intent, such as entityId, withClustering and isFromClosestHike, are reused in the fragments
 * built later.
 */
package com.dallevex.MPMhikesPresentation;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.dallevex.MPMhikesPresentation.agenda.MpAgendaFragment;
import com.dallevex.MPMhikesPresentation.base.BaseActivity;
import com.dallevex.MPMhikesPresentation.base.EventAction;
import com.dallevex.MPMhikesPresentation.base.Events;
import com.dallevex.MPMhikesPresentation.base.GlobalBus;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikesFragment;
import com.dallevex.MPMhikesPresentation.detailsHike.view.BackEventDetailHike;
import com.dallevex.MPMhikesPresentation.detailsHikesComments.fragment.MpFragmentComments;
import com.dallevex.MPMhikesPresentation.detailsPartner.DetailsPartner;
import com.dallevex.MPMhikesPresentation.download.fragment.MpDownloadFragment;
import com.dallevex.MPMhikesPresentation.download.helper.DownloadsVerificationHelper;
import com.dallevex.MPMhikesPresentation.download.manager.MpDownloadManager;
import com.dallevex.MPMhikesPresentation.download.utils.CompressHelper;
import com.dallevex.MPMhikesPresentation.favoritesManager.FavoriteManager;
import com.dallevex.MPMhikesPresentation.listHike.fragments.MpHikeMapFragment;
import com.dallevex.MPMhikesPresentation.listHike.fragments.MpListHikeFragment;
import com.dallevex.MPMhikesPresentation.listHike.fragments.MpListHikeFragmentV2;
import com.dallevex.MPMhikesPresentation.messages.fragment.MessagesListFragment;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.myHikes.fragment.MyHikesFragment;
import com.dallevex.MPMhikesPresentation.network.ApiServices;
import com.dallevex.MPMhikesPresentation.profile.Fragment.ProfilFragment;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.dallevex.MPMhikesPresentation.searchHike.fragment.MpSearchHikeFragment;
import com.dallevex.MPMhikesPresentation.searchHike.fragment.MpSearchHikeFragmentV1;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations;
import com.dallevex.MPMhikesPresentation.utils.Utils;
import com.dallevex.MPMhikesPresentation.utils.onHikeConsulted;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fragments reach the activity through these interfaces to ask for navigation, progress display,
 * downloads, analytics and outside intents such as browser, mail, dialer and maps.
 */
public class MpListMapActivity extends BaseActivity implements MpDetailsHikesFragment.OnFragmentInteractionListener,
        MpListHikeFragment.OnHikeFragmentInteractionListener, MpDownloadFragment.OnDownloadFragmentInteractionListener,
        MpSearchHikeFragment.OnSearchHikeFragmentInteractionListener, MpSearchHikeFragmentV1.OnSearchHikeFragmentInteractionListener, ProfilFragment.OnProfilFragmentInteractionListener,
        MpFragmentComments.OnCommentFragmentInteractionListener, MyHikesFragment.OnMyHikesFragmentInteractionListener , DetailsPartner.OnDetailsPartnersInteractionListener, MpHikeMapFragment.OnHikeFragmentV2InteractionListener, MessagesListFragment.OnFragmentMessagesInteractionListener {

    /**
     * Tinted in onCreate and toggled by showProgress and hideProgress, which null-check it because
     * a fragment callback could arrive before the view is found.
     */
    private ContentLoadingProgressBar homeProgress;
    /**
     * Filled only in the details branch of StartUpFragmentToOpen, together with referenceHike,
     * nameHike and nameEntity, and passed to the first MpDetailsHikesFragment.
     */
    private long lastUpdateHike;
    private String referenceHike = "";
    private String nameHike = "";
    /**
     * Read in the details branch of StartUpFragmentToOpen, then reused by openDeatilsHikeFragment
     * for every later details screen.
     */
    private boolean isFromProfil;
    /**
     * Read from the "mpSTartDownload" extra (default false) and forwarded to each
     * MpDetailsHikesFragment built here.
     */
    private boolean isStartDownload;
    /**
     * Stored by callPhone so callPhonePartner can dial the same number once the CALL_PHONE
     * permission result arrives.
     */
    private String partnerNumber;
    private String nameEntity = "";
    /**
     * Both counters come from the "mpAllMsg" and "mpNoReadMsg" extras, defaulting to 0, and are
     * handed to MessagesListFragment when the messages screen opens first.
     */
    public int allMessages = 0;
    public int nonLusMessages = 0;
    /**
     * Set through setOnBackEventDetailHikeListener; onBackPressed calls hideList on it only when
     * the language list flag is raised, and it may still be null then.
     */
    BackEventDetailHike backEventDetailHike;
    /**
     * Set through setOnButtonListener. onBackPressed calls it without a null check when the root
     * list fragment is shown, so it has to be registered before that back press.
     */
    protected onHikeConsulted onHikeConsulted;
    /**
     * Taken from the "SHOWBADGE" extra and copied into MpSdkListMapApplication.showBadgeIcon so
     * other screens can read it.
     */
    private boolean showBadge = false;
    private Context context;
    /**
     * Permission code.
     */
    private static final int REQUEST_CALL = 3;

    /**
     * Sets OnBackEventDetailHikeListener.
     */
    public void setOnBackEventDetailHikeListener(BackEventDetailHike backEventDetailHike) {
        this.backEventDetailHike = backEventDetailHike;
    }

    /**
     * Default tag.
     */
    private static final String TAG = MpListMapActivity.class.getSimpleName();

    private ApiServices mApiService = null;
    /**
     * Starts empty and is filled from "mpListEntityId" in StartUpFragmentToOpen; every fragment
     * factory in this class receives it.
     */
    private String entityId = "";
    /**
     * When true, startup goes to the details screen even if an entity id was supplied.
     */
    private boolean isFromClosestHike = false;
    private boolean withClustering;
    private boolean showFirstMap;
    private boolean searchFirst;
    private boolean showListIcon;
    private boolean IsFromMyParcours;
    private boolean showIconDownload;
    private boolean showSearchHikeV1;
    private boolean showMsg;
    private boolean showAgenda;
    private boolean isFromFavoriteList;
    private boolean isFromDrawerHikeList;
    private String idSousEntityClubFiltre;
    private String clubName;
    /**
     * Hike references from "mpFilterByGroupHikeRef"; when non-null, back presses on the root list
     * fragment skip the fragment's own back handling.
     */
    private ArrayList<String> listRef;
    private double hikeLatitude;
    private double hikeLongitude;
    private boolean isFiltred;

    public void setOnButtonListener(onHikeConsulted listener) {
        onHikeConsulted = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Realm is configured first because the fragments created below may open the default Realm
        // instance.
        super.onCreate(savedInstanceState);
        // init local database storage.
        initRealm();
        MpFenreroFacade.initSettings(this);
        MpFenreroFacade.connect();
        setContentView(R.layout.mp_activity_main);
        homeProgress = findViewById(R.id.sdk_progress);
        // MULTIPLY tints the indeterminate spinner with the primary color.
        homeProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primaryColor), PorterDuff.Mode.MULTIPLY);
        setStatusBarTranslucent(true);

        // getExtras() is used without a null check here and in the details branch, so the
        // launching intent must carry extras.
        isFromClosestHike = getIntent().getExtras().getBoolean("mpListIsFromClosestHike");
        showBadge = getIntent().getBooleanExtra("SHOWBADGE", false);
        MpSdkListMapApplication.showBadgeIcon = showBadge;
        // Must run before the entity check below, since it is what fills entityId.
        StartUpFragmentToOpen();
        // Only for this one entity id does the delayed Wi-Fi and channel check start; for other
        // ids nothing is scheduled.
        if ("5adf142f31d974.45830682".equalsIgnoreCase(entityId)) {
            checkActiveNetwork(this);
        }
    }

    /**
     * Chooses the first fragment. The list branch needs a non-null "mpListEntityId" and
     * isFromClosestHike false; anything else opens the details screen for "MpHikeReference".
     */
    private void StartUpFragmentToOpen() {

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("mpListEntityId")
                && getIntent().getExtras().getString("mpListEntityId") != null && !isFromClosestHike) {
            entityId = getIntent().getExtras().getString("mpListEntityId");
            idSousEntityClubFiltre = getIntent().getExtras().getString("mpSousEntityClubFiltre");
            clubName = getIntent().getExtras().getString("mpListCubName");
            // The application entity id comes from the TARGET_ENTITY_ID string resource, not from
            // the intent value held in entityId.
            MpSdkListMapApplication.setEntityID(getString(R.string.TARGET_ENTITY_ID));
            withClustering = getIntent().getExtras().getBoolean("mpListWithClustering");
            showFirstMap = getIntent().getExtras().getBoolean("mpListShowFirstMap");
            searchFirst = getIntent().getExtras().getBoolean("mpShowSearchFirstMap", false);
            showListIcon = getIntent().getExtras().getBoolean("mpShowListIcon", true);
            isFromFavoriteList = getIntent().getExtras().getBoolean("mpIsFromFavoriteList", false);
            isFromDrawerHikeList = getIntent().getExtras().getBoolean("mpIsFromDrawerHikeList", false);
            listRef = getIntent().getStringArrayListExtra("mpFilterByGroupHikeRef");
            IsFromMyParcours = getIntent().getExtras().getBoolean("mpDownloadedFromRealm", false);
            showIconDownload = getIntent().getExtras().getBoolean("mpShowIconDownload", false);
            showSearchHikeV1 = getIntent().getExtras().getBoolean("mpShowSearchHikeV1", false);
            showMsg = getIntent().getExtras().getBoolean("mpShowMsgView", false);
            showAgenda = getIntent().getExtras().getBoolean("mpShowAgenda", false);
            allMessages = getIntent().getExtras().getInt("mpAllMsg", 0);
            nonLusMessages = getIntent().getExtras().getInt("mpNoReadMsg", 0);

            // Priority order is search, search V1, messages, agenda, my hikes, then list. For
            // example, searchFirst true and showMsg true opens only the search screen.
            if (searchFirst) {
                openFragment(MpSearchHikeFragment.newInstance(entityId, false, showListIcon, listRef), false);
            } else if (showSearchHikeV1) {
                openFragment(MpSearchHikeFragmentV1.newInstance(entityId, false, showListIcon, listRef), false);
            } else if (showMsg) {
                // Cleared so the messages screen is requested only for this launch.
                showMsg = false;
                openFragment(MessagesListFragment.newInstance(entityId, allMessages, nonLusMessages), false);
            } else if (showAgenda) {
                openFragment(new MpAgendaFragment(), false);
            } else {
                // Set from the "mpDownloadedFromRealm" extra; it opens the user's own hikes
                // instead of the general list.
                if (IsFromMyParcours) {
                    openFragment(MyHikesFragment.newInstance(), false);

                } else {
                    openFragment(MpListHikeFragment.newInstance(entityId, showFirstMap, withClustering, true, false, showListIcon, listRef, idSousEntityClubFiltre, clubName, showIconDownload, isFromFavoriteList, isFromDrawerHikeList), false);
                }
            }

        } else {
            // Reached when the entity id is missing or the launch comes from the closest-hike
            // flow; every value needed by the details fragment is read here.
            referenceHike = getIntent().getExtras().getString("MpHikeReference");
            nameHike = getIntent().getExtras().getString("MpHikeName");
            lastUpdateHike = getIntent().getExtras().getLong("MpHikeLastUpdate");
            entityId = getIntent().getExtras().getString("mpListEntityId");
            isFromProfil = getIntent().getExtras().getBoolean("mpListISFromProfil");
            isStartDownload = getIntent().getExtras().getBoolean("mpSTartDownload", false);
            nameEntity = getIntent().getExtras().getString("nameEntity");
            openFragment(MpDetailsHikesFragment.newInstance(referenceHike, nameHike, lastUpdateHike, entityId,
                    isFromProfil, isFromClosestHike, isStartDownload, false, nameEntity), false);

        }
    }

    /**
     * Initialise Realm local database.
     */
    private void initRealm() {
        // Realm.init must precede building the configuration.
        Realm.init(this);
        // The schema version from MpApplicationStaticValues is turned into a long; files with an
        // older version are upgraded by RealmMigrations when opened.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(Long.parseLong(String.valueOf(MpApplicationStaticValues.RealmSchemaVersion)))
                .migration(new RealmMigrations())
                .name("SDKListMap.realm")
                .build();
        // Becoming the default means Realm.getDefaultInstance in getStatusDownload and
        // getRealTimeMessageFromRealm opens "SDKListMap.realm".
        Realm.setDefaultConfiguration(config);
    }

    @Override
    protected void onDestroy() {
        // The facade is destroyed before super so it is torn down while the activity is still
        // alive.
        MpFenreroFacade.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // The back-stack count picks which fragment is inspected: the tagged root list fragment
        // when the stack is empty, otherwise an entry from the fragment list.
        int stackIndex = getSupportFragmentManager().getBackStackEntryCount();
        if (stackIndex > -1 && getSupportFragmentManager().getFragments().size() >= stackIndex) {
            Fragment frg;
            if (stackIndex == 0) {
                // With an empty back stack the root list fragment is found by the tag equal to its
                // simple class name.
                frg = getSupportFragmentManager().findFragmentByTag(MpListHikeFragment.class.getSimpleName());
            } else {
                // For example, with two back-stack entries this takes getFragments().get(1).
                frg = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
            }

            if (frg != null) {
                if (frg.getTag().equals(MpListHikeFragment.class.getSimpleName())) {
                    // On the root list fragment with its list view shown (not the map) and no
                    // group filter, the fragment handles back itself and the activity neither pops
                    // nor finishes.
                    if (stackIndex == 0 && !onHikeConsulted.isMapDisplayed()) {
                        if (listRef == null) {
                            onHikeConsulted.backPressedOption();
                            return;
                        }
                    }
                }
            }
        }
        // A raised static flag means the language list is open. This press closes it, resets the
        // flag and is consumed, so the screen stays.
        if (MpApplicationStaticValues.isListLangugeopned) {
            if (backEventDetailHike != null) {
                backEventDetailHike.hideList();
            }
            MpApplicationStaticValues.isListLangugeopned = false;
        } else {

            super.onBackPressed();
        }

    }

    @Override
    protected void onStop() {
        // Paired with onResume, which reconnects when isConnected() reports false.
        MpFenreroFacade.disconnect();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the second first-install flag on every resume; unlike initFirstInstall it needs
        // no storage permission.
        this.initFirstInstal();
        if (!MpFenreroFacade.isConnected()) {
            MpFenreroFacade.initSettings(this);
            MpFenreroFacade.connect();
        }
        // On a device language change the stored language is updated, saved search criteria are
        // cleared, and a ResumeActivity event goes to GlobalBus so subscribers can reload.
        if (!MpSdkListMapApplication.getCurrentLang().equals(Locale.getDefault().getLanguage())) {
            MpSdkListMapApplication.setCurrentLang(Locale.getDefault().getLanguage());
            DataUtils.clearCriteriaFromRealm();
            Events.SentEvent event = new Events.SentEvent(String.valueOf(EventAction.ResumeActivity), "");
            GlobalBus.getBus().post(event);

        }

        // The download folder reset needs both storage permissions; onRequestPermissionsResult
        // runs the same setup when request code 1 grants both.
        if (checkStoragePermission()) {
            initFirstInstall();
        }

        // Favorites are refetched from the server on each resume, using the TARGET_ENTITY_ID
        // resource.
        FavoriteManager instance = FavoriteManager.getInstance();
        instance.getFavoriteListFromServer(this, this.getResources().getString(R.string.TARGET_ENTITY_ID));
    }

    /**
     * Schedules a Wi-Fi check 30 seconds later. If Wi-Fi is connected or connecting but the
     * MpFenreroFacade client channel is not connected, it shows the connection popup.
     */
    public boolean checkActiveNetwork(Context context) {
        // A one-element array lets the anonymous Runnable write the flag, since a captured local
        // must be effectively final.
        boolean[] isActive = new boolean[1];
        isActive[0] = false;
        if (context != null) {
            ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));

            // Handler() binds to the calling thread's looper, the main thread here, so the popup
            // is shown on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (connectivityManager != null) {
                        NetworkInfo networkInfoWifi = connectivityManager.getNetworkInfo(connectivityManager.TYPE_WIFI);
                        // Settings are reapplied before reading the client channel state.
                        MpFenreroFacade.initSettings(getApplicationContext());
                        if (networkInfoWifi.isConnectedOrConnecting() && !MpFenreroFacade.getClientChannel().isConnected()) {
                            isActive[0] = false;
                            showPopUpTimeOutMootwin(context);

                        } else {
                            isActive[0] = networkInfoWifi.isConnectedOrConnecting();
                        }
                    }
                }
            }, 30000);
        }
        return isActive[0];
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 matches requestStoragePermission, which asks for two permissions; both
            // results must be granted to run first-install setup.
            case 1: {
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    initFirstInstall();
                } else {
                    Log.e(TAG, "onRequestPermissionsResult ===> requestCode STORAGE" + requestCode);
                }
                break;
            }
            // Dials the number stored by callPhone once CALL_PHONE is granted. A denial does
            // nothing.
            case REQUEST_CALL: {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.callPhonePartner();
                }

            }
        }
    }


    /**
     * Returns true only when both write and read external storage are granted.
     */
    private boolean checkStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int result2 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED)
                && (result2 == PackageManager.PERMISSION_GRANTED);
    }

    private void requestStoragePermission() {
        // Runtime requests exist from Android M; below it, manifest permissions are granted at
        // install and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    /**
     * Runs once while the stored flag is false: it sets up the hike path, deletes the whole
     * download directory, then stores true so later resumes skip it.
     */
    private void initFirstInstall() {
        boolean isFirstInstall = getFirstInstallState(this);
        Log.e(TAG, "initFirstInstall ===> isFirstInstall ==> " + isFirstInstall);
        if (!isFirstInstall) {
            Utils.initPathHike(this);
            CompressHelper.deleteDirectory(new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH));
            setFirstInstallState(this, true);
        }
    }


    /**
     * Uses a separate stored flag from initFirstInstall and only records it; no files are touched.
     */
    private void initFirstInstal() {
        boolean isFirstInstall = getFirstInstallStates(this);
        Log.e(TAG, "initFirstInstall ===> isFirstInstall ==> " + isFirstInstall);
        if (!isFirstInstall) {
            // this is first install
            setFirstInstallStates(this, true);
        }
    }


    /**
     * These four methods are thin wrappers over Utils. Each pair reads and writes its own flag,
     * used by initFirstInstall and initFirstInstal respectively.
     */
    public boolean getFirstInstallState(Context context) {
        return Utils.getFirstinstallState(context);
    }

    public void setFirstInstallState(Context context, Boolean isFirstinstall) {
        Utils.saveIsFirstInstallState(isFirstinstall, context);
    }

    public boolean getFirstInstallStates(Context context) {
        return Utils.getFirstinstallStates(context);
    }

    public void setFirstInstallStates(Context context, Boolean isFirstinstall) {
        Utils.saveIsFirstInstallStats(isFirstinstall, context);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * ----------------------------- Custom Methods --------------------------------------.
     */

    /**
     * Displays MPHike details fragment.
     *
     * @param hike hike to view details for.
     */
    @Override
    public void displayDetailsHikes(MPHike hike, boolean isFromProfil, boolean isAddFragment) {
        // Combines the hike's own fields with activity-level values (entityId, isFromClosestHike,
        // isStartDownload) and adds the fragment with the flag true, unlike the MPHikeDetails
        // overload below.
        Fragment fragment = MpDetailsHikesFragment.newInstance(hike.getReference(), hike.getName(),
                hike.getLastUpdated(), entityId, isFromProfil, isFromClosestHike, isStartDownload, isAddFragment, hike.getNameEntity(), hike.getLanguage());
        addFragment(fragment, true);
    }

    /**
     * Displays MPHike details fragment.
     *
     * @param hike hike to view details for.
     */
    @Override
    public void displayDetailsHikes(MPHikeDetails hike, boolean isFromProfil, boolean showDownloadButton) {
        // The isFromProfil parameter shadows the field, and showDownloadButton fills the argument
        // slot the other overload uses for isAddFragment.
        Fragment fragment = MpDetailsHikesFragment.newInstance(hike.getReference(), hike.getName(),
                hike.getLastUpdated(), entityId, isFromProfil, isFromClosestHike, isStartDownload, showDownloadButton, hike.getNameEntity(), hike.getLanguage());
        addFragment(fragment, false);
    }

    @Override
    public void displaySearchHike(boolean searchFirst, boolean showListIcon, ArrayList<String> listRef) {
        Fragment fragment = MpSearchHikeFragment.newInstance(entityId, searchFirst, showListIcon, listRef);
        addFragment(fragment, true);

    }

    @Override
    public void displaySearchHikeV1(boolean searchFirst, boolean showListIcon, ArrayList<String> listRef) {
        Fragment fragment = MpSearchHikeFragmentV1.newInstance(entityId, searchFirst, showListIcon, listRef);
        addFragment(fragment, true);

    }

    /**
     * Hides progress bar.
     */
    @Override
    public void hideProgress() {
        // Clearing FLAG_NOT_TOUCHABLE makes the window accept touches again; clearing an unset
        // flag has no effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (homeProgress != null) {
            homeProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (homeProgress != null) {
            homeProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blocks a second download, checks the network, prepares the hike folder and opens the
     * download screen.
     */
    @Override
    public void goToDownload(MPHikeDetails hikeDetails) {
        {

            // A running download of another hike shows a warning and stops. The same reference
            // goes on, so reopening hike A while A downloads returns to its download screen.
            if (MpDownloadManager.getInstance().isDownloadInProgress()) {
                if (hikeDetails != null) {
                    if (!hikeDetails.getReference().toString().equalsIgnoreCase(MpDownloadManager.getInstance().getCurrentReferenceHikeDownloaded())) {
                        showIsDownloadingDialog();
                        return;
                    }
                }
            }
            if (isInternetAvailable()) {

                if (hikeDetails != null) {
                    // Old Realm data, zip and folder are wiped and recreated only when nothing is
                    // downloading, so a running download's files stay untouched.
                    if (!MpDownloadManager.getInstance().isDownloadInProgress()) {
                        DataUtils.deleteHike(hikeDetails.getReference());
                        DownloadsVerificationHelper.deleteZip(hikeDetails.getReference());
                        creatingDirectory(hikeDetails.getReference());
                    }
                    addFragment(MpDownloadFragment.newInstance(hikeDetails), true);


                }


            } else {
                showInternetAlert();
            }
        }

    }
    private void showInternetAlert() {
        Snackbar.make(getWindow().getDecorView(), getString(R.string.mp_download_check_internet), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Any exception from the network check counts as no connection.
     */
    private boolean isInternetAvailable() {
        boolean isAvailable;
        try {
            isAvailable = NetworkAvailable.getInstance().isNetworkAvailable(this);
        } catch (Exception e) {
            Log.e(TAG, "isNetworkAvailable Exception" + e.toString());
            isAvailable = false;
        }
        return isAvailable;
    }

    public void showIsDownloadingDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.mp_download_warning))
                .setMessage(getString(R.string.mp_download_running_text))
                .setPositiveButton(R.string.mp_download_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Ensures the per-hike folder exists and places a .nomedia file in the download root, which
     * tells Android's media scanner not to index images there.
     */
    private void creatingDirectory(String referenceHike) {

        // The reference is appended as a folder name; for reference "H1" the folder is
        // MP_SDK_DOWNLOAD_PATH followed by "H1/". mkdirs also creates missing parent folders.
        File dirHike = new File(String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", referenceHike));
        if (!dirHike.isDirectory()) {
            dirHike.mkdirs();
        }
        File noMedia = new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + ".nomedia");
        try {
            // createNewFile returns false when the file already exists. Opening a FileOutputStream
            // then truncates it to zero bytes, so it stays empty either way.
            noMedia.createNewFile();
            if (noMedia.exists()) {
                OutputStream fo = new FileOutputStream(noMedia);
                fo.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Exception " + e.toString());
        }
    }

    /**
     * All three tracking methods forward only when the host registered a callback in
     * MpSdkListMapCallBack; otherwise the event is dropped.
     */
    @Override
    public void sendTrackEvent(String eventCategory, String eventAction, String eventLabel) {
        if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().trackEvent(eventCategory, eventAction, eventLabel);
        }
    }

    @Override
    public void sendTrackEventScreen(String nameEvent,String id) {
        if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().trackEventScreen(nameEvent,id);
        }
    }

    @Override
    public void sendTrackScreenView(String screenName) {
        if (MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction() != null) {
            MpSdkListMapCallBack.getInstance().getMpSdkListMapCallBackInteraction().trackScreenView(screenName);
        }
    }

    /**
     * Returns (zip status, gpx status) for a reference, or (-1, -1) when no HikeStatusRealm row
     * matches. The values are copied into ints before realm.close, because managed objects can't
     * be read after their instance closes.
     */
    @Override
    public Pair<Integer, Integer> getStatusDownload(String reference) {
        Realm realm = Realm.getDefaultInstance();
        HikeStatusRealm hikeRealm = realm.where(HikeStatusRealm.class).equalTo("reference", reference).findFirst();
        int statusZip = -1;
        int statusGpx = -1;
        if (hikeRealm != null) {
            Log.e("hikeUrl", "getDownloadGpxStatus====>   " + hikeRealm.getDownloadGpxStatus());
            Log.e("hikeUrl", "getDownloadZipStatus====>   " + hikeRealm.getDownloadZipStatus());
            statusZip = hikeRealm.getDownloadZipStatus();
            statusGpx = hikeRealm.getDownloadGpxStatus();
        }
        realm.close();
        return Pair.create(statusZip, statusGpx);
    }

    @Override
    public void openWebSite(String url) {
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void sendPartnerEmail(String email) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
                Uri.fromParts(
                        "mailto", email, null));
        this.startActivity(Intent.createChooser(emailIntent, "Email"));
    }

    @Override
    public void showGpsNavigationDialog(Double latitude, Double longitude) {
        // Nothing happens when either coordinate is null.
        if (latitude != null && longitude != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            if (isGoogleMapsInstalled()) {
                goToGoogleMap(latLng);
            } else {
                Toast.makeText(this, getString(R.string.mp_detail_google_map_msg), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void goToGoogleMap(LatLng latLng) {
        // %s formats each Double with toString, which always uses a dot, so 45.5 and 6.2 give
        // "daddr=45.5,6.2" whatever the device locale. f=d asks for directions.
        String uri = String.format("https://maps.google.com/maps?f=d&daddr=%s,%s", latLng.latitude,
                latLng.longitude);
        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(mapsIntent);
    }

    public boolean isGoogleMapsInstalled() {
        boolean isInstalled;
        try {
            // getApplicationInfo throws NameNotFoundException when the Maps package is absent,
            // which is how a missing install is detected.
            getApplicationContext().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    public void callPhone(String phone) {
        // The number is stored before the permission check so the REQUEST_CALL result handler can
        // still dial it.
        partnerNumber = phone;
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + partnerNumber));
        // ACTION_CALL dials directly and needs CALL_PHONE; without it the permission request goes
        // out and the call waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MpListMapActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        } else {
            this.startActivity(phoneIntent);
        }
    }

    @Override
    public void hideSoftKeyboard(View view) {
        try {
            // Any failure, such as a null view or missing service, is swallowed. The view is then
            // made unfocusable so the keyboard does not come back for it.
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.setFocusable(false);
        } catch (Exception e) {

        }
    }

    public void callPhonePartner() {
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + partnerNumber));
        // Checked again because this is also public; if the permission is still missing it returns
        // without dialing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            this.startActivity(phoneIntent);
        }
    }

    @Override
    public void displayListMap(boolean combinedFirstMap, SearchCriteriaParams searchCriteriaParams, boolean showMapIcon, ArrayList<String> listRef) {
        // Replaces the screen through openFragment with the current entityId and clustering
        // setting, passing the search criteria to the list.
        Fragment fragment = MpListHikeFragment.newInstance(entityId, combinedFirstMap, withClustering,
                true, true, searchCriteriaParams, showMapIcon, listRef);
        openFragment(fragment, true);
    }
    @Override
    public void displayListMapV2( boolean combinedFirstMap, SearchCriteriaParams searchCriteriaParams, boolean showMapIcon, ArrayList<String> listRef) {
        Fragment fragment = MpListHikeFragmentV2.Companion.newInstance(entityId,
                true, true, true, searchCriteriaParams, showMapIcon, listRef);
        openFragment(fragment, true);
    }

    @Override
    public void displayListMapV2( boolean combinedFirstMap, SearchCriteriaParams searchCriteriaParams, boolean showMapIcon, ArrayList<String> listRef, Boolean isFiltred) {
    }

    /**
     * Uses the platform AlertDialog with the given context, because the caller may run 30 seconds
     * after checkActiveNetwork was called.
     */
    public void showPopUpTimeOutMootwin(Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(R.string.test_Connexion);
        builder.setNegativeButton(context.getResources().getString(R.string.test_Connexion_close), (dialog, which) -> dialog.dismiss());
        android.app.AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        if (!this.isFinishing() && !this.isDestroyed())
            alertDialog.show();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void displayProfilFragment(String userId, MPHikeDetails hikeDetails) {
        addFragment(ProfilFragment.newInstance(userId, hikeDetails), true);

    }

    /**
     * Opens a list filtered to one author's hikes through newInstanceProfil, reusing entityId and
     * withClustering.
     */
    @Override
    public void displayListHikesAuthor(String displayName, String userId, MPHikeDetails hikeDetails) {
        openFragment(MpListHikeFragment.newInstanceProfil(entityId, false, withClustering,
                false, true, userId, displayName, hikeDetails), true);
    }

    @Override
    public void onFragmentMyHikesMesChronoPressedInteraction() {

    }

    @Override
    public void openTrackDetail(MPHikeDetails hikeDetails, String link, boolean direction) {

    }

    @Override
    public void displayListHikeComments(String hikeReference) {
        addFragment(MpFragmentComments.newInstance(hikeReference), true);
    }

    @Override
    public void displayPartnerFragment(MPPartner partner) {
        openFragment(new DetailsPartner(partner), true);
    }

    @Override
    public void openDeatilsHikeFragment(MPHikeDetails hikeDetails, boolean fromAgenda, boolean isAddFragment) {
        // The activity's isFromProfil, isFromClosestHike and isStartDownload fields are passed
        // along, not values from the caller.
        openFragment(MpDetailsHikesFragment.newInstance(hikeDetails.getReference(), hikeDetails.getName(),
                hikeDetails.getLastUpdated(), entityId, isFromProfil, isFromClosestHike, isStartDownload, isAddFragment, hikeDetails.getNameEntity(), hikeDetails.getLanguage()), true);

    }

    @Override
    public void displayFragmentSearch() {
        // The search screen opens with searchFirst and showListIcon both true and no reference
        // filter.
        openFragment(MpSearchHikeFragment.newInstance(entityId, true, true, null), true);
    }


    /**
     * Copies every stored message into new unmanaged objects, then reverses Realm's order, so [m1,
     * m2, m3] is returned as [m3, m2, m1]. An empty table gives an empty list.
     */
    @Override
    public List<messagesRealTime> getRealTimeMessageFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        List<messagesRealTime> messages = new ArrayList<>();
        RealmResults<messagesRealTime> results = realm.where(messagesRealTime.class).findAll();
        if (results != null && results.size() > 0) {
            for (messagesRealTime msg : results) {
                messagesRealTime monMsg = new messagesRealTime();
                monMsg.setIdMessage(msg.getIdMessage());
                monMsg.setMessage(msg.getMessage());
                if (msg.isRead()) {
                    monMsg.setIsRead(true);
                } else {
                    monMsg.setIsRead(false);
                }
                monMsg.setIdMessage(msg.getIdMessage());
                monMsg.setDateMessage(msg.getDateMessage());
                messages.add(monMsg);
            }
        }
        Collections.reverse(messages);
        return messages;
    }

    @Override
    public void OpenMail(String mail) {
        // Unlike sendPartnerEmail, no chooser is built, so the system picks or asks for the mail
        // app.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + mail));
        startActivity(intent);
    }

    @Override
    public void openWebsite(String urlWebsite) {
        Uri WebSite = Uri.parse(urlWebsite);
        if (!urlWebsite.startsWith("http://") && !urlWebsite.startsWith("https://")) {
            WebSite = Uri.parse("http://" + urlWebsite);
        }
        Intent intentWebSite = new Intent(Intent.ACTION_VIEW, WebSite);
        startActivity(intentWebSite);
    }
}
