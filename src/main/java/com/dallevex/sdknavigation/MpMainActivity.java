/*
 * Runs the navigation SDK screen. onCreate reads a model id from the launching intent, looks the
 * model up in MpSdkSingleton and requests storage and location permissions. On grant, it copies
 * the model's lists, paths and settings into shared managers and static fields, then adds one of
 * three map fragments. The map, POI and gaming fragments call back through the listener interfaces
 * implemented here to stack pages on frame_home and to pop them by back-stack name. Two
 * TextToSpeech engines, one for titles and one for POI texts, drive a play/stop ImageView through
 * utterance listeners. A CountDownTimer armed when a POI page opens clears that page after the
 * configured duration.
 */
package com.dallevex.sdknavigation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dallevex.sdknavigation.api.MpBackendHosts;
import com.dallevex.sdknavigation.base.BaseActivity;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkSingleton;
import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.lineChart.LineFragment;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.fragments.MpGamingMapFragment;
import com.dallevex.sdknavigation.navigation.fragments.MpMapFragment;
import com.dallevex.sdknavigation.navigation.fragments.terdav.MpTerDavMapFragment;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpNavigationModel;
import com.dallevex.sdknavigation.poiGamingQuizz.fragments.MpGamingPoiFragment;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpMD360PlayerFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import com.dallevex.sdknavigation.poinative.utils.MpPictureFunctions;
import com.dallevex.sdknavigation.utils.MpPermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fragments share the page helpers below (addFragment, clearPoiFragment,
 * clearAllPoiFragment), so a change to one of them affects every caller.
 */
public class MpMainActivity extends BaseActivity
        implements MpGamingMapFragment.OnFragmentMapGamingInteractionListener, MpGamingPoiFragment.OnGamingPoiFragmentInteractionListener,
        MpMapFragment.OnFragmentMapInteractionListener, MpTraceRecorderManager.SpeakingTrackingServiceListener,
        MpPoiFragment.OnFragmentPoiFragmentInteractionListener, MpImageFullFragment.OnFragmentImageFullInteractionListener,
        MpMD360PlayerFragment.OnFragmentInteractionListener, LineFragment.OnFragmentInteractionListener, MpDetailsPartnersFragment.OnDetailsPartnersFragmentInteractionListener,
        MpTerDavMapFragment.OnFragmentTerDavMapInteractionListener {

    private static final String TAG = MpMainActivity.class.getSimpleName();
    /**
     * Shown by showProgress and hidden by hideProgress; both null-check it because it is only
     * looked up in onCreate.
     */
    ContentLoadingProgressBar homeProgress;
    /**
     * Engine for POI titles. readTextPoiOnBackground also speaks on it, and the close timer's
     * onFinish checks only this engine before it clears a page.
     */
    private TextToSpeech ttsTitlePoi;
    /**
     * Engine for POI body texts, used by onPoiFragmentTextsPoiReader.
     */
    private TextToSpeech ttsPoiTexts;
    /**
     * Button of the latest text-read request. The text listener uses it to light the button that
     * is speaking.
     */
    private ImageView currenImageViewTextRead;
    /**
     * Button of the request before the latest one. The text listener uses it to switch that button
     * back to stopped; initSelectedImages resets both to null.
     */
    private ImageView lastImageViewTextRead;
    /**
     * Set asynchronously by the title engine's onInit. Until it is true, title and background read
     * requests do nothing.
     */
    private boolean titleToReadReady;
    /**
     * Set asynchronously by the text engine's onInit. Until it is true,
     * onPoiFragmentTextsPoiReader does nothing.
     */
    private boolean poiTextReady;
    /**
     * Replaced wholesale by onFragmentMapSendTrackInteraction with the list the map fragment
     * passes.
     */
    private List<MpPoiList> poiList = new ArrayList<>();
    /**
     * Saved by callPhone so that callPhonePartner can dial the same number after the CALL_PHONE
     * permission result arrives.
     */
    private String phoneNumber;
    /**
     * Close delay in seconds, read again from MpSettingsManager each time intTimerSpeech arms the
     * timer.
     */
    public int durationToClose;
    /**
     * Becomes true on the timer's first tick and false when it finishes without restarting.
     * stopTouchTimer and intTimerSpeech cancel only while it is true; stopTouchTimer does not
     * reset it.
     */
    private boolean isRunning = false;
    private CountDownTimer touchTimer;
    /**
     * Loaded from settings by initSettingsTextSpeech. intTimerSpeech has parameters with the same
     * names, which shadow these fields there.
     */
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    /**
     * Latest POI page added, handed to clearAllPoiFragment by the map clear and background video
     * callbacks.
     */
    private MpPoiFragment mpPoiFragment;
    private MpGamingPoiFragment mpGamingPoiFragment;
    private MpImageFullFragment mpImageFullFragment;
    public Toolbar toolbar;
    /**
     * Last SOS text passed to sendSosMessage, reused by sendSosSMS.
     */
    private String body;
    /**
     * Kept as a field because onRequestPermissionsResult must forward results to the same helper
     * that made the request.
     */
    private MpPermissionHelper permissionHelper;
    /**
     * Read from the fromterdav intent extra. It chooses the TerDav map when gaming is off, and it
     * picks which map singleton receives quiz callbacks.
     */
    private boolean fromTerdav = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_home_activity);
        // Initialises the backend hosts with this activity before any map fragment can be created.
        MpBackendHosts.init(this);
        // The layout provides its own header, so the framework action bar is hidden when one
        // exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        homeProgress = (ContentLoadingProgressBar) findViewById(R.id.sdk_progress);
        // Takes whatever MpPoiFragment.getInstance returns; the clear handlers use it until a POI
        // page is opened here.
        mpPoiFragment = MpPoiFragment.getInstance();
        mpImageFullFragment = MpImageFullFragment.newInstance();
        //get MpNavigationModel
        int id = getIntent().getIntExtra("mpModel", -1);
        fromTerdav = getIntent().getBooleanExtra("fromterdav", false);
        MpNavigationModel mpNavigationModel = MpSdkSingleton.get().getNavigationModel(id);
        // With no model, only an error is logged: no permission request is made and no map page is
        // added.
        if (mpNavigationModel != null) {
            checkPermissions(mpNavigationModel);
        } else {
            Log.e("MpNavigationModel", "can not be null");
        }
        // Hides the public toolbar field only when the entity_id string resource equals this exact
        // value; it has no effect while the field is still null.
        if(toolbar != null && getResources().getString(R.string.entity_id).equals("5b4dd9c60e5a97.95259256")){
            toolbar.setVisibility(View.GONE);
        }
        // Both engines start initialising here, asynchronously; their ready flags stay false until
        // onInit reports SUCCESS.
        initTextToSpeech(); // initialize text to speech for reading pois text
        initTextToSpeechTitlePoi(); // initialize text to speech for reading pois title
        initSettingsTextSpeech(); // initialize text to speech settings
        // The status bar starts translucent; setStatusBarColor later removes this flag to paint a
        // solid colour.
        setStatusBarTranslucent(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds or removes FLAG_TRANSLUCENT_STATUS on the window; onCreate calls it with true.
     */
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the back navigation the screen is put back in portrait, undoing any rotation a
        // full-screen image or video page requested.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        // The engines are released here, but titleToReadReady and poiTextReady are not reset.
        super.onDestroy();
        if (ttsPoiTexts != null) {
            ttsPoiTexts.shutdown();
        }
        if (ttsTitlePoi != null) {
            ttsTitlePoi.shutdown();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void hideProgress() {
        // Removes the FLAG_NOT_TOUCHABLE that showProgress set, so the window takes touches again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (homeProgress != null) {
            homeProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // Blocks every touch on the window while the spinner shows; touches stay blocked until
        // hideProgress runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (homeProgress != null) {
            homeProgress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks for storage and location permissions with request code 100. The map opens only in
     * onPermissionGranted, and both denial callbacks are empty, so a denial leaves the screen
     * without a map.
     */
    public void checkPermissions(final MpNavigationModel navigationModel) {
        String[] permission = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};

        // Created before request is called because onRequestPermissionsResult forwards every
        // result to this same instance.
        permissionHelper = new MpPermissionHelper(MpMainActivity.this, permission, 100);

        permissionHelper.request(new MpPermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                openMapFragment(navigationModel);
            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {

            }

        });

    }

    /**
     * Seeds the MpMapDetailsManager singleton with the model's POI, gaming, trace, variant and
     * partner lists, which the map fragments can read from there. It also sets the static download
     * dir and path, saves the settings, picks a tile URL and adds one map page.
     */
    private void openMapFragment(final MpNavigationModel model) {

        MpMapDetailsManager.getInstance().setPoiList(model.getPoiList());
        MpMapDetailsManager.getInstance().setPoiGamingList(model.getmPoiGamingList());
        MpMapDetailsManager.getInstance().setmTracePathPoints(model.getmTracePathPoints());
        MpMapDetailsManager.getInstance().setVariantContentList(model.getVariantContentList());
        MpMapDetailsManager.getInstance().setPartnerList(model.getPartnersList());
        // The path is emptied and then set from the model two lines below, so it ends up equal to
        // model.getDownloadPath().
        MpApplicationStaticValues.SDK_DOWNLOAD_PATH = "";
        MpApplicationStaticValues.SDK_DOWNLOAD_DIR = model.getPackageName();
        MpApplicationStaticValues.SDK_DOWNLOAD_PATH = model.getDownloadPath();
        // Settings are saved only when the model carries them; otherwise earlier saved values are
        // what getDuration and the audio/sleep getters return.
        if (model.getMpSettings() != null) {
            MpSettingsManager.getInstance().saveAllSettings(model.getMpSettings(), MpMainActivity.this);
        }
        String urlFondCarte;
        // A non-null, non-empty URL from the model wins; otherwise a fixed cycle-map template with
        // {z}/{x}/{y} slots is used.
        if (model.getUrlFondCarte() != null && !model.getUrlFondCarte().isEmpty()) {
            urlFondCarte = model.getUrlFondCarte();
        } else {
            urlFondCarte = "http://tile.thunderforest.com/cycle/{z}/{x}/{y}.png?apikey=YOUR_THUNDERFOREST_API_KEY";
        }
        // When 3D navigation is on, no map page is added at all.
        if (!model.isWith3DNavigation()) {
            // Gaming takes precedence over fromTerdav: a model with gaming on opened with
            // fromterdav=true still gets MpGamingMapFragment. All three pages are added without a
            // back-stack entry, so they form the base page.
            if (model.isGaming()) {
                openFragment(MpGamingMapFragment.newInstance(model.getNavigationHike()
                        , model.getSuggestionMail(),
                        model.getSecurityInformation(),
                        model.isTravelApplication(),
                        model.isTrailApplication(),
                        model.getCguUrl(),
                        model.getAppName(),
                        model.isRealTimeTracking(),
                        model.getUserId(),
                        model.getDistanceHorsTraceOne(),
                        model.getDistanceHorsTraceTwo(),
                        model.getDifficulty(),
                        urlFondCarte),
                        false);
            } else if(fromTerdav){
                // The TerDav map receives fromTerdav as its last argument.
                openFragment(MpTerDavMapFragment.newInstance(model.getNavigationHike()
                        , model.getSuggestionMail(),
                        model.getSecurityInformation(),
                        model.isTravelApplication(),
                        model.isTrailApplication(),
                        model.getCguUrl(),
                        model.getAppName(),
                        model.isRealTimeTracking(),
                        model.getUserId(),
                        model.getDistanceHorsTraceOne(),
                        model.getDistanceHorsTraceTwo(),
                        urlFondCarte,
                        model.getNameEntity(),
                        model.getWithSygic(),
                        model.isShareOnSocialMedia(),
                        model.isUploadImages(),
                        fromTerdav),
                        false);
            }else{
                // The plain map receives getLibellePlanTaggage where the TerDav map receives
                // fromTerdav. It is also the page onActivityResult finds by tag.
                openFragment(MpMapFragment.newInstance(model.getNavigationHike()
                        , model.getSuggestionMail(),
                        model.getSecurityInformation(),
                        model.isTravelApplication(),
                        model.isTrailApplication(),
                        model.getCguUrl(),
                        model.getAppName(),
                        model.isRealTimeTracking(),
                        model.getUserId(),
                        model.getDistanceHorsTraceOne(),
                        model.getDistanceHorsTraceTwo(),
                        urlFondCarte,
                        model.getNameEntity(),
                        model.getWithSygic(),
                        model.isShareOnSocialMedia(),
                        model.isUploadImages(),
                        model.getLibellePlanTaggage()),
                        false);
            }
        }
    }

    @Override
    public void displayEndOfTrack() {
        // Ending the track closes the whole activity, not just the map page.
        finish();
    }

    @Override
    public void displayMpGamingPoiFragment(MpPoiGaming poi, String poiQuestion, String explanationMessage, int currentQuestionIndex, boolean isAudioEnabled, boolean isSleepEnabled, boolean isAutomatic) {
        // Reads the previously shown gaming page; the field is overwritten with the new page at
        // the end of this method.
        mpGamingPoiFragment = MpGamingPoiFragment.getInstance();
        // A previous page is popped here only when its POI is of type 1; other types are left to
        // the timer path or to back navigation.
        if (mpGamingPoiFragment != null && mpGamingPoiFragment.getPoi().getTypePoi() == 1) {
            clearPoiFragment(mpGamingPoiFragment);
        }
        MpGamingPoiFragment gamingPoiFragment = MpGamingPoiFragment.newInstance(poi, poiQuestion, explanationMessage, currentQuestionIndex, isAudioEnabled, isSleepEnabled, isAutomatic);
        // The speech timer is armed only for a direction POI (type 1), before the new page is
        // added: the timer clears the page shown before, and would pop the new one after its commit.
        if (poi != null && poi.getTypePoi() == 1) {
            intTimerSpeech(isAudioEnabled, isSleepEnabled, gamingPoiFragment);
        }
        // Added with a back-stack entry named after the class, so clearPoiFragment can later pop
        // it by that name.
        addFragment(gamingPoiFragment, true);
        mpGamingPoiFragment = gamingPoiFragment;
    }

    @Override
    public void onCguUrlClick(String cguUrl) {
        // A null or empty URL is ignored; otherwise the URL is handed to whatever app handles
        // ACTION_VIEW for it.
        if (cguUrl != null && !cguUrl.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cguUrl));
            startActivity(intent);
        }

    }

    @Override
    public void onFragmentLineProgress(List<MpGpxPoint> listRecorded,MpHike navigationHike, boolean isNevigation) {
        // The chart page goes on the back stack, so back returns to the page below it.
        addFragment(LineFragment.newInstance(listRecorded,navigationHike,isNevigation), true);
    }

    @Override
    public void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList) {
        this.poiList = poiList;
    }

    @Override
    public void callPhone(String phone) {
        // The number is stored before the permission check so that the request code 3 result can
        // dial it through callPhonePartner.
        this.phoneNumber = phone;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 3 is the value onRequestPermissionsResult matches before dialling.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void OpenMail(String email) {
        // The address is appended to mailto: as given, and ACTION_SENDTO opens the mail composer.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        startActivity(emailIntent);
    }

    @Override
    public void openWebsite(String website) {
        Uri webpage = Uri.parse(website);
        if (!website.startsWith("http://") && !website.startsWith("https://")) {
            webpage = Uri.parse("http://" + website);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }


    @Override
    public void onBackFromPartnerDetails(Fragment fragment) {
        // Pops the partner page inclusively only when getNameFragmentOnBack reports it as the top
        // entry; otherwise nothing happens.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpDetailsPartnersFragment.class.getName())) {
                fm.popBackStack(MpDetailsPartnersFragment.class.getName(),FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }
    /**
     * Uses the class name as the back-stack name, which the clear methods rely on to pop a page by
     * its class. No tag is set, so findFragmentByTag cannot find these pages. commit() throws
     * IllegalStateException once state is saved; the catch only prints it, and the page is not
     * added.
     */
    public void addFragment(Fragment fragment, boolean addToStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(addToStack){
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.add(R.id.frame_home, fragment);
        try {
            transaction.commit();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    @Override
    public void openFragment(Fragment fragment, boolean addToBackstack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        String name=fragment.getClass().getName();
        transaction.add(R.id.frame_home, fragment,name);
        if(addToBackstack){
            transaction.addToBackStack(name);
        }
        try{
            transaction.commitAllowingStateLoss();
        }catch(Exception ise){
            ise.printStackTrace();
        }
    }

    public void callPhonePartner() {
        // Dials the number saved by callPhone; if CALL_PHONE is still not granted it returns
        // silently.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        // Every result goes to the helper first; it receives the request code 100 results from
        // checkPermissions.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // Handles the CALL_PHONE request from callPhone: a single granted result, for example
        // grantResults {PERMISSION_GRANTED}, dials the saved number.
        if (requestCode == 3 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhonePartner();
        }
    }

    @Override
    public void onFragmentMapClearViewInteraction(boolean isBackToList) {
        // Going back to the list always clears everything. Otherwise a POI page showing a quiz
        // result only hides that result and stays open, and any other case clears everything.
        if (isBackToList) {
            clearAllPoiFragment(mpPoiFragment);
        } else if (mpPoiFragment != null && mpPoiFragment.isQuizResultShown()) {
            mpPoiFragment.disableResultQuiz();
        } else {
            clearAllPoiFragment(mpPoiFragment);
        }
    }

    @Override
    public void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> detailsPoiArrayList,
                                                             String toolbarTitle,
                                                             String poiTitle,
                                                             String poiSubtitle, MpHike hike,
                                                             String poiAlertMessage,
                                                             int poiTypeFrom,
                                                             boolean isAutomaticContentReader,
                                                             boolean isAutomaticTitleReader,
                                                             boolean isAudioEnabled,
                                                             boolean hasQuiz,
                                                             String quizURL,
                                                             boolean isZeroGravity) {
        // Reads the previously shown POI page; it is popped here only when its type is 1.
        mpPoiFragment = MpPoiFragment.getInstance();
        if (mpPoiFragment != null && mpPoiFragment.getPoiType() == 1) {
            clearPoiFragment(mpPoiFragment);
        }
        MpPoiFragment poiFragment = MpPoiFragment.newInstance(detailsPoiArrayList, toolbarTitle, poiTitle, poiSubtitle, hike, poiAlertMessage, poiTypeFrom, isAutomaticContentReader, isAutomaticTitleReader, isAudioEnabled, hasQuiz, quizURL,isZeroGravity);
        // The timer clears the page shown before; it is armed before the new page is added, whose
        // commit would otherwise run ahead of that clearing and be popped by it.
        intTimerSpeech(isAutomaticContentReader, isAutomaticTitleReader, poiFragment);
        addFragment(poiFragment, true);
        mpPoiFragment = poiFragment;
    }

    @Override
    public void onFragmentMapClearResultQuizInteraction() {
        if (mpPoiFragment != null) {
            // Forwards to the latest POI page; with none, nothing happens.
            mpPoiFragment.initQuizResult();
        }
    }

    @Override
    public void addSpeakingTrackingListener() {
        // Registers this activity with the trace recorder singleton as its speaking tracking
        // listener.
        MpTraceRecorderManager.getInstance().addSpeakingTrackingListener(this);
    }

    @Override
    public void onFragmentImageFullCloseViewInteraction() {
        clearImageFullScreen();
    }

    /**
     * Cancels the timer first so its onFinish cannot clear again, forgets the text-read buttons,
     * silences both engines and asks video players to exit. Pages are popped only while the
     * activity is in the foreground, because popping the back stack after state is saved fails.
     */
    public void clearAllPoiFragment(Fragment fragment) {
        stopTouchTimer();
        initSelectedImages();
        stopAllSpeech();
        clearVideoActivity();
        if (isForeground())  {
            clearPoiFragment(fragment);
            clearImageFullScreen();
        }
    }

    private void clearVideoActivity() {
        // Sends a broadcast with action exitVideo; only receivers registered for that action
        // react, and none is registered in this class.
        Intent intent = new Intent();
        intent.setAction("exitVideo");
        sendBroadcast(intent);
    }

    private void initSelectedImages() {
        // After this, the next onPoiFragmentTextsPoiReader call treats its button as the first
        // one.
        currenImageViewTextRead = null;
        lastImageViewTextRead = null;
    }

    @Override
    public void clearPoiFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpPoiFragment.class.getName())) {
                fm.popBackStack(MpPoiFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                MpPictureFunctions.showStatusBar(this);
            } else if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpGamingPoiFragment.class.getName())) {
                fm.popBackStack(MpGamingPoiFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                MpPictureFunctions.showStatusBar(this);
            }

        }
    }

    @Override
    public void clearPartnerFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpDetailsPartnersFragment.class.getName())) {
                fm.popBackStack(MpDetailsPartnersFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Pops at most one entry per call, tested in this order: full image (which also restores
     * portrait and the status bar), 360 player, then POI page.
     */
    public void clearImageFullScreen() {
        FragmentManager fm = getSupportFragmentManager();
        if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpImageFullFragment.class.getName())) {
            fm.popBackStack(MpImageFullFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            MpPictureFunctions.showStatusBar(this);
        } else if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpMD360PlayerFragment.class.getName())) {
            fm.popBackStack(MpMD360PlayerFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (MpMapFunctions.getNameFragmentOnBack(this).equals(MpPoiFragment.class.getName())) {
            fm.popBackStack(MpPoiFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onPoiFragmentQuizInteraction(String quizResult) {
        // A null result or the value "-1" is ignored. Other results go to the TerDav or the plain
        // map singleton depending on fromTerdav; the gaming map never receives them.
        if (quizResult != null && !"-1".equals(quizResult)) {
            if(fromTerdav){
                MpTerDavMapFragment mpMapFragment = MpTerDavMapFragment.getInstance();
                if (mpMapFragment != null) {
                    mpMapFragment.updateQuizResult(quizResult);
                }
            }else{
                MpMapFragment mpMapFragment = MpMapFragment.getInstance();
                if (mpMapFragment != null) {
                    mpMapFragment.updateQuizResult(quizResult);
                }
            }
        }
    }

    @Override
    public void onPoiFragmentHasQuizInteraction() {
        // Routed the same way as quiz results: TerDav map when fromTerdav, plain map otherwise,
        // skipped if that singleton is null.
        if(fromTerdav){
            MpTerDavMapFragment mpMapFragment = MpTerDavMapFragment.getInstance();
            if (mpMapFragment != null) {
                mpMapFragment.updateQuizLayout();
            }
        }else{
            MpMapFragment mpMapFragment = MpMapFragment.getInstance();
            if (mpMapFragment != null) {
                mpMapFragment.updateQuizLayout();
            }
        }
    }

    /**
     * Creation is asynchronous; titleToReadReady becomes true only when onInit reports SUCCESS and
     * false on any other status.
     */
    public void initTextToSpeechTitlePoi() {
        ttsTitlePoi = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    titleToReadReady = true;
                } else {
                    titleToReadReady = false;
                }
            }
        });
    }

    /**
     * Replaces the engine's single progress listener, so only the button from the latest call is
     * updated. Callbacks arrive off the UI thread, so each one posts the button change with
     * runOnUiThread.
     */
    public void initTitlePoiListener(TextToSpeech ttsTitlePoi, final ImageView playStopButtonToolBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //Android ICE_CREAM_SANDWICH 4.0 API 14
            ttsTitlePoi.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changePlayStopTextToReadButton(true, playStopButtonToolBar);
                        }
                    });

                }

                @Override
                public void onDone(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changePlayStopTextToReadButton(false, playStopButtonToolBar);
                        }
                    });
                }

                @Override
                public void onStop(String utteranceId, boolean interrupted) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changePlayStopTextToReadButton(false, playStopButtonToolBar);
                        }
                    });
                }

                @Override
                public void onError(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changePlayStopTextToReadButton(false, playStopButtonToolBar);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPoiFragmentTitleReaderClicked(ArrayList<String> titles, boolean isPlaying, boolean isFirstReading, ImageView playStopButtonToolBar) {
        if (titleToReadReady) {
            initTitlePoiListener(ttsTitlePoi, playStopButtonToolBar);
        }
        if (titleToReadReady) {
            if (!ttsPoiTexts.isSpeaking() && !ttsTitlePoi.isSpeaking()) {
                stopAllSpeech();
                MpMapFunctions.speak(titles, ttsTitlePoi, MpMainActivity.this, titleToReadReady, -1);
            } else if (ttsPoiTexts.isSpeaking() && !ttsTitlePoi.isSpeaking()) {
                stopAllSpeech();
            } else if (ttsTitlePoi.isSpeaking() && ttsPoiTexts.isSpeaking()) {
                stopAllSpeech();
            }
        }
    }

    @Override
    public void onPoiFragmentAutomaticTitleReader(ArrayList<String> titles, boolean isPlaying, boolean isFirstReading, ImageView playStopButtonToolBar) {
        if (titleToReadReady) {
            if (playStopButtonToolBar != null) {
                initTitlePoiListener(ttsTitlePoi, playStopButtonToolBar);
            }
        }
        if (!isFirstReading || isPlaying) {
            if (titleToReadReady) {
                if (!ttsPoiTexts.isSpeaking() && !ttsTitlePoi.isSpeaking()) {
                        stopAllSpeech();
                    // The static MpMapFragment.readPoiTitle flag being false skips this one
                    // reading; the line below sets it back to true, so only one call is skipped.
                    if (MpMapFragment.readPoiTitle) {
                        MpMapFunctions.speak(titles, ttsTitlePoi, MpMainActivity.this, titleToReadReady, -1);
                    }
                } else if (ttsPoiTexts.isSpeaking() && !ttsTitlePoi.isSpeaking()) {
                    stopAllSpeech();
                } else if (ttsTitlePoi.isSpeaking() && ttsPoiTexts.isSpeaking()) {
                    stopAllSpeech();
                }
                MpMapFragment.readPoiTitle = true;
            }
        }
    }

    @Override
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void onPoiFragmentTitleStopped(ImageView playStopButtonToolBar) {
        // Both engines are stopped, not just the title one, and the button is set to stopped
        // directly on the calling thread.
        stopAllSpeech();
        changePlayStopTextToReadButton(false, playStopButtonToolBar);
    }

    //initialize speech settings
    public void initSettingsTextSpeech() {
        // Called once from onCreate; later changes to the settings are not reloaded here.
        isAudioEnabled = MpSettingsManager.getAudioState(this);
        isSleepEnabled = MpSettingsManager.getSleepState(this);
    }

    @Override
    public void onPoiFragmentTextsPoiReader(ArrayList<String> textsPois, int currentQuestionIndex, ImageView playStopButtonToolBar) {
        // Shifts the buttons: the first press sets current to A and last to null. A second press
        // on A sets last to A and current to A; pressing B then sets last to A and current to B.
        if (currenImageViewTextRead == null) {
            currenImageViewTextRead = playStopButtonToolBar;
            lastImageViewTextRead = null;
        } else {
            lastImageViewTextRead = currenImageViewTextRead;
            currenImageViewTextRead = playStopButtonToolBar;
        }
        if (poiTextReady) {
            initTextToReadPoiListener(ttsPoiTexts, currenImageViewTextRead, lastImageViewTextRead);
        }
        if (poiTextReady) {
            // A title in progress is stopped first so the two engines do not speak at once.
            if (ttsTitlePoi.isSpeaking()) {
                stopTitlePoiToSpeech();
            }
            if (ttsPoiTexts.isSpeaking()) {
                // The same button pressed again while texts are playing stops them. A different
                // button stops everything and starts the new texts, and the listener then lights
                // the new button and dims the old one.
                if (lastImageViewTextRead != null && lastImageViewTextRead == currenImageViewTextRead) {
                    stopTextsPoisToSpeech();
                } else {
                    stopAllSpeech();
                    initTextToReadPoiListener(ttsPoiTexts, currenImageViewTextRead, lastImageViewTextRead);
                    MpMapFunctions.speak(textsPois, ttsPoiTexts, MpMainActivity.this, poiTextReady, currentQuestionIndex);
                }

            } else {
                stopAllSpeech();
                initTextToReadPoiListener(ttsPoiTexts, currenImageViewTextRead, lastImageViewTextRead);
                MpMapFunctions.speak(textsPois, ttsPoiTexts, MpMainActivity.this, poiTextReady, currentQuestionIndex);
            }
        }
    }

    @Override
    public void onPoiFragmentTextsPoiStopped() {
        stopTextsPoisToSpeech();
    }

    public void initTextToSpeech() {
        // Creation is asynchronous; poiTextReady becomes true only when onInit reports SUCCESS.
        ttsPoiTexts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    poiTextReady = true;
                } else {
                    poiTextReady = false;
                }
            }
        });
    }

    /**
     * Replaces the text engine's listener with one bound to the given pair of buttons. When the
     * two differ, onStart lights the current button and dims the last one. When they are the same
     * button, onStart lights it. Done, stop and error set every involved button to stopped.
     */
    public void initTextToReadPoiListener(TextToSpeech ttsPoiTexts, final ImageView currenImageViewTextRead, final ImageView lastImageViewTextRead) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //Android ICE_CREAM_SANDWICH 4.0 API 14
            ttsPoiTexts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currenImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(true, currenImageViewTextRead);
                            }
                            if (lastImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, lastImageViewTextRead);
                            }
                            // Covers the same button pressed twice in a row, where the two
                            // branches above are skipped.
                            if (currenImageViewTextRead == lastImageViewTextRead) {
                                changePlayStopTextToReadButton(true, currenImageViewTextRead);
                            }
                        }
                    });

                }

                @Override
                public void onDone(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currenImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, currenImageViewTextRead);
                            }
                            if (lastImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, lastImageViewTextRead);
                            }
                            if (currenImageViewTextRead == lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, currenImageViewTextRead);
                            }
                        }
                    });
                }

                @Override
                public void onStop(String utteranceId, boolean interrupted) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currenImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, currenImageViewTextRead);
                            }
                            if (lastImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, lastImageViewTextRead);
                            }
                            if (currenImageViewTextRead == lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, currenImageViewTextRead);
                            }
                        }
                    });
                }

                @Override
                public void onError(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currenImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, currenImageViewTextRead);
                            }
                            if (lastImageViewTextRead != null && currenImageViewTextRead != lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, lastImageViewTextRead);
                            }
                            if (currenImageViewTextRead == lastImageViewTextRead) {
                                changePlayStopTextToReadButton(false, currenImageViewTextRead);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Cancels a running timer, clears the current page, then builds a new timer of durationToClose
     * seconds that ticks each second. It is started only when both boolean parameters are true,
     * but it is built either way. On finish it clears the page it was armed with unless a title is
     * still speaking.
     */
    public void intTimerSpeech(boolean isAudioEnabled, boolean isSleepEnabled, final Fragment fragment) {
        if (isRunning) {
            touchTimer.cancel();
        }
        clearAllPoiFragment(fragment);
        durationToClose = MpSettingsManager.getDuration(this);
        // The delay is seconds times 1000; for example, a setting of 10 gives a 10000 ms countdown
        // with ticks about every 1000 ms.
        touchTimer = new CountDownTimer(durationToClose * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // isRunning is set by the tick, not by start, so it stays false until the first
                // tick is delivered.
                isRunning = true;
            }

            @Override
            public void onFinish() {

                // restart the countdown while the title is still being read
                if(ttsTitlePoi.isSpeaking()){
                    touchTimer.cancel();
                    touchTimer.start();
                }else{
                    isRunning = false;
                    // fragment is the page captured when the timer was armed, but
                    // clearAllPoiFragment pops by back-stack name, not by this reference.
                    clearAllPoiFragment(fragment);
                }

            }
        };
        if (isAudioEnabled && isSleepEnabled) {
            touchTimer.start();
        }
    }

    private void stopTouchTimer() {
        // A timer that was built but never started has isRunning false and is not cancelled;
        // isRunning is left true after a cancel.
        if (touchTimer != null) {
            if (isRunning) {
                touchTimer.cancel();
            }
        }
    }

    /**
     * Swaps the drawable and tint between the playing and stopped looks. It touches views, so
     * callers off the UI thread post to it. The button must be non-null.
     */
    public void changePlayStopTextToReadButton(boolean isPlaying, final ImageView playStopButtonToolBar) {
        if (isPlaying) {
            playStopButtonToolBar.setImageDrawable(getResources().getDrawable(R.drawable.is_playing_btn));
            playStopButtonToolBar.setColorFilter(getResources().getColor(R.color.speaker_is_playing_btn_color));
            playStopButtonToolBar.invalidate();
            playStopButtonToolBar.requestLayout();
        } else {
            playStopButtonToolBar.setImageDrawable(getResources().getDrawable(R.drawable.is_stoped_btn));
            playStopButtonToolBar.setColorFilter(getResources().getColor(R.color.sdk_stop_text_btn));
            playStopButtonToolBar.invalidate();
            playStopButtonToolBar.requestLayout();
        }
    }

    public void stopAllSpeech() {
        // The title engine is stopped before the text engine; each stop is skipped when that
        // engine is not speaking.
        stopTitlePoiToSpeech();
        stopTextsPoisToSpeech();
    }

    public void stopTitlePoiToSpeech() {
        // Skipped before onCreate has built the engine, and when it is silent.
        if (ttsTitlePoi != null) {
            if (ttsTitlePoi.isSpeaking()) {
                ttsTitlePoi.stop();
            }
        }
    }

    public void stopTextsPoisToSpeech() {
        // Same guard as stopTitlePoiToSpeech, for the text engine.
        if (ttsPoiTexts != null) {
            if (ttsPoiTexts.isSpeaking()) {
                ttsPoiTexts.stop();
            }
        }
    }

    @Override
    public void readTextPoiOnBackground(ArrayList<String> textsPois, int passedPoisCount) {
        if (titleToReadReady) {
            if (!ttsPoiTexts.isSpeaking() && !ttsTitlePoi.isSpeaking()) {
                stopAllSpeech();
                MpMapFunctions.speak(textsPois, ttsTitlePoi, MpMainActivity.this, titleToReadReady, -1);
            } else if (ttsPoiTexts.isSpeaking() && !ttsTitlePoi.isSpeaking()) {
                stopAllSpeech();
            } else if (ttsTitlePoi.isSpeaking() && ttsPoiTexts.isSpeaking()) {
                stopAllSpeech();
            }
            if (MpMapFragment.poiList != null) {
                MpMapFragment.poiList.get(passedPoisCount).setPassed(true);
                MpMapFragment.poiList.get(passedPoisCount).setChecked(true);
            }
        }
    }

    @Override
    public void closeVideoPlayerOnBackground() {
        // Clears the latest POI page with its timer, speech and video.
        clearAllPoiFragment(mpPoiFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (data != null) {
            data.getBundleExtra("QR_CODE_VALUE");
            if (scanningResult != null) {
                //we have a result
                if (scanningResult.getContents() == null) {
                    Log.e("Scan*******", "Cancelled scan");
                } else {
                    MpGamingPoiFragment mpGamingPoiFragment = MpGamingPoiFragment.getInstance();
                    if (mpGamingPoiFragment != null) {
                        mpGamingPoiFragment.verifyQrCode(false, scanningResult.getContents());
                    }
                    Log.e("Scan", "Scanned");
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Request 1021 is forwarded, whatever data is, to the page tagged with MpMapFragment's
        // class name; only the plain map is added under that tag.
        if (requestCode == 1021) {
            Fragment resultCodeFragment = getSupportFragmentManager().findFragmentByTag(MpMapFragment.class.getName());
            if (resultCodeFragment != null) {
                resultCodeFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void goBackPressedToNavigation(ArrayList<MpGpxPoint> listRecorded, ArrayList<MpPoiList> allPois, int index) {
        // The back press pops the top page first, then the gaming map's trace is updated with the
        // recorded points, all POIs and index.
        onBackPressed();
        MpGamingMapFragment mpGamingMapFragment = MpGamingMapFragment.getInstance();
        if (mpGamingMapFragment != null) {
            mpGamingMapFragment.updateTrace(listRecorded, allPois, index);
        }
    }

    @Override
    public void sendSosMessage(Context context, String message) {
        try {
            body = message;
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", message);
            sendIntent.setData(Uri.parse("sms:"));
            startActivity(sendIntent);
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.error_sms),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resends the text saved by the last sendSosMessage; body is null if that method never ran.
     */
    public void sendSosSMS() {

        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", body);
            sendIntent.setData(Uri.parse("sms:"));
            startActivity(sendIntent);
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.error_sms),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> detailsPoiArrayList,
                                                             String toolbarTitle,
                                                             String poiTitle,
                                                             String poiSubtitle,
                                                             String poiAlertMessage,
                                                             boolean isAutomaticContentReader,
                                                             boolean isAutomaticTitleReader,
                                                             boolean isAudioEnabled,
                                                             boolean hasQuiz) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
