/*
 * Drives the app end to end under Robolectric: each test opens it from the launcher, through the
 * splash to MainActivity, then clicks through screens by their visible text and checks the intents
 * started, the Realm store, shared preferences and the models handed to the navigation part.
 * startBackEnd starts a LoopbackServer and a RestBackend on a port the system picks, publishes
 * that port through BackendHosts.PORT_SETTING, grants permissions, sets a last known position and
 * empties the Realm tables the tests fill; stopBackEnd undoes this. All waiting goes through
 * await, which advances the main looper in small steps against the real clock so background work
 * and UI updates both progress.
 */
package com.cytavio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytavio.android.ui.authentification.LoginActivity;
import com.cytavio.android.ui.authentification.model.AuthentificationCredentials;
import com.cytavio.android.ui.home.HomeFragment;
import com.cytavio.android.ui.login.helper.AuthentificationPersisterHelper;
import com.cytavio.android.ui.main.MainActivity;
import com.cytavio.android.ui.settings.fragment.SettingsFragment;
import com.cytavio.android.ui.settings.manager.SettingsManager;
import com.cytavio.android.ui.settings.model.Settings;
import com.cytavio.android.ui.splashScreen.SplashScreen;
import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.agenda.MpAgendaFragment;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPGpxPointManager;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.download.models.GpxHikeRequestContent;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.download.models.PoiContent;
import com.dallevex.MPMhikesPresentation.download.presenter.MpDownloadPresenter;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadRemoteViews;
import com.dallevex.MPMhikesPresentation.listHike.fragments.MpListHikeFragment;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.myHikes.fragment.MyHikesFragment;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.manager.GetHikeDetailManager;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.GetHikeDetailsRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;
import com.dallevex.MPMhikesPresentation.searchHike.fragment.MpSearchHikeFragment;
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations;
import com.dallevex.MPMhikesPresentation.utils.Utils;
import com.dallevex.sdknavigation.MpMainActivity;
import com.dallevex.sdknavigation.navigation.fragments.MpGamingMapFragment;
import com.dallevex.sdknavigation.poiGamingQuizz.model.GamingLevel;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.base.MpSdkSingleton;
import com.dallevex.sdknavigation.navigation.models.MpNavigationModel;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.fenrero.android.broadcast.ClientUpdateIntent;
import com.fenrero.server.FenreroServer;
import com.fenrero.server.LoopbackServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app from its launcher, with the back end's stand-ins on free loopback ports and the user standing by the seed's
 * group "En famille" (Quimperlé). MainActivity is never destroyed here: its onDestroy ends the process; the app's
 * restart (ProcessPhoenix), which ends it too, is kept by ProcessRestart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessRestart.class, instrumentedPackages = "com.jakewharton.processphoenix")
public class ShellJobsTest {

    /**
     * Entity id that every drawer intent must carry as mpListEntityId and that the hike details
     * request in download is sent for.
     */
    static final String ENTITY = "59cb78c4d98ff3.76307391";
    /**
     * Position stored as the last known fix; the first test expects the carousel's groups ordered
     * by distance from it, so moving it can change the order slides() returns.
     */
    static final double LATITUDE = 47.8745, LONGITUDE = -3.5512;

    Application app;
    LoopbackServer fenrero;
    RestBackend rest;
    /**
     * Controller of the last main screen home() built, kept so a test can pause and resume it.
     */
    ActivityController<MainActivity> mainScreen;
    /**
     * Parent of the external cache folder, recorded before any screen runs so download can make it
     * again.
     */
    File externalFolder;

    @Before
    public void startBackEnd() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // STARTS is static and so survives from one test to the next; it is emptied so a test only
        // sees the restarts it caused.
        ProcessRestart.STARTS.clear();
        fenrero = new LoopbackServer();
        BackendHosts.init(app);
        // Port 0 lets the system choose a free port, which rest.port() then reports and the next
        // line publishes for the app's requests.
        rest = new RestBackend().start(0);
        System.setProperty(BackendHosts.PORT_SETTING, String.valueOf(rest.port()));
        // the user grants what the manifest asks for, and the phone knows where it is
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is stored under the network provider while GPS is only marked enabled, so the
        // app's position comes from this stored location.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(LATITUDE);
        here.setLongitude(LONGITUDE);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        externalFolder = app.getExternalCacheDir().getParentFile();
        // Groups, download states, GPX lists and gaming content left by earlier tests are deleted,
        // so each test starts from what the back end serves.
        emptyStore(HikeGroupRealm.class, HikeStatusRealm.class, ListGpxRealm.class, PoiGamingContent.class,
                GpxPoiGamingResponseContent.class);
    }

    @After
    public void stopBackEnd() throws Exception {
        // the screens connected the channel more than once and are left open: each hold let go, then the channel closed
        for (int i = 0; i < 20 && MpFenreroFacade.APPLICATION_CONTEXT != null; i++) {
            MpFenreroFacade.disconnect();
            MpFenreroFacade.checkForDisconnect();
            MpFenreroFacade.destroy();
        }
        // Each server is stopped and its port property cleared, so the next test's startBackEnd
        // publishes new ports.
        fenrero.server.stop();
        System.clearProperty(FenreroServer.PORT_SETTING);
        rest.stop();
        System.clearProperty(BackendHosts.PORT_SETTING);
    }

    @Test
    public void theSplashReachesTheHomeScreenWithTheSeedGroupsNearTheUser() throws Exception {
        MainActivity main = home();
        // Waits until HomeFragment is resumed; await fails the test after 20 s if it never is.
        fragment(main, HomeFragment.class);
        // the entity's groups, the nearest first; the other entity's group is not there
        assertEquals(Arrays.asList("En famille", "Au fil de l'eau"), slides(main));
        try (Realm realm = Realm.getDefaultInstance()) {
            List<HikeGroupRealm> groups = realm.where(HikeGroupRealm.class).findAll();
            // Exactly the two groups shown are stored; the loop checks each one's hike references
            // in order, choosing the expected list by the group's name.
            assertEquals(2, groups.size());
            for (HikeGroupRealm group : groups) {
                assertEquals(group.getName().equals("En famille") ? Arrays.asList("QP-002", "QP-004") : Arrays.asList("QP-001", "QP-002"),
                        new ArrayList<>(group.getRefHikes()));
            }
        }
        // the entity's details kept for the navigation part
        SharedPreferences details = app.getSharedPreferences("hikeEmailSharedPreferences", Context.MODE_PRIVATE);
        // Only mail is waited for; cgu and appName are then expected to be present as well.
        await(() -> details.getString("mail", null));
        assertEquals("contact@quimperle.example", details.getString("mail", null));
        assertEquals("https://quimperle.example/cgu", details.getString("cgu", null));
        assertEquals("Rando Quimperlé", details.getString("appName", null));
    }

    @Test
    public void aGroupOpensItsHikes() throws Exception {
        MainActivity main = home();
        click(main, "Au fil de l'eau");
        // The click on the group's slide must start MpListMapActivity with that group's hike
        // references as the filter.
        Intent list = started();
        assertEquals(MpListMapActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Arrays.asList("QP-001", "QP-002"), list.getStringArrayListExtra("mpFilterByGroupHikeRef"));
        // Robolectric only records the start, so the recorded intent is replayed into a real
        // MpListMapActivity to see the list it shows.
        MpListMapActivity hikes = Robolectric.buildActivity(MpListMapActivity.class, list).setup().get();
        fragment(hikes, MpListHikeFragment.class);
        await(() -> find(hikes.getWindow().getDecorView(), "Forêt de Carnoët"));
        await(() -> find(hikes.getWindow().getDecorView(), "Les rives de la Laïta"));
        // find skips views that aren't shown, so this checks the hike outside the group is not
        // visible, not merely absent from the hierarchy.
        assertNull(find(hikes.getWindow().getDecorView(), "Jeu de piste de la ville haute"));
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        MainActivity main = home();
        assertEquals(MpSearchHikeFragment.class, fromDrawer(main, "Search").getClass());
        // Map and list entries are told apart only by their arguments: isMpMap true for the map,
        // false for the list along with mpIsFromDrawerHikeList.
        assertTrue(fromDrawer(main, "Hikes map").requireArguments().getBoolean("isMpMap"));
        Fragment list = fromDrawer(main, "Hikes list");
        assertFalse(list.requireArguments().getBoolean("isMpMap"));
        assertTrue(list.requireArguments().getBoolean("mpIsFromDrawerHikeList"));
        assertEquals(MpAgendaFragment.class, fromDrawer(main, "Agenda").getClass());
        assertEquals(MyHikesFragment.class, fromDrawer(main, "Downloaded hikes").getClass());
        // favourites: the login screen first, the list once logged in
        openDrawer(main);
        click(main, "Favourite hikes");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // A user is registered with the REST back end and its id and token saved as the app's
        // credentials, as a login would; the next Favourite hikes entry then opens the list
        // instead of the login screen.
        RestBackend.User anne = rest.addUser("anne@example.org", "secret", "Anne");
        AuthentificationCredentials credentials = new AuthentificationCredentials();
        credentials.setUserId(String.valueOf(anne.id));
        credentials.setUserToken(anne.token());
        AuthentificationPersisterHelper.saveAuthentificationCredentials(credentials, app);
        assertTrue(fromDrawer(main, "Favourite hikes").requireArguments().getBoolean("mpIsFromFavoriteList"));
        openDrawer(main);
        click(main, "Settings");
        // Settings opens inside MainActivity itself rather than through MpListMapActivity, so the
        // fragment is looked up on main.
        fragment(main, SettingsFragment.class);
    }

    /** The hikes presentation's first screen, opened from the drawer's entry. */
    private Fragment fromDrawer(MainActivity main, String entry) throws Exception {
        openDrawer(main);
        click(main, entry);
        Intent intent = started();
        assertEquals(MpListMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ENTITY, intent.getStringExtra("mpListEntityId"));
        MpListMapActivity hikes = Robolectric.buildActivity(MpListMapActivity.class, intent).setup().get();
        // Fragment.class matches any fragment, so this returns the first resumed one, whatever its
        // type.
        return fragment(hikes, Fragment.class);
    }

    @Test
    public void settingsAreKeptAndHandedToTheNavigation() throws Exception {
        MainActivity main = home();
        openDrawer(main);
        click(main, "Settings");
        SettingsFragment settings = fragment(main, SettingsFragment.class);
        View screen = settings.requireView();
        // at first: audio on, sleep off, mixed connection, no closing, 30 m off the trace; the SMS and real-time rows are
        // hidden in this app (SMS forced off, real time left as it is)
        for (int id : new int[] {R.id.sleep_check, R.id.audio_check, R.id.offline_mode_app}) {
            screen.findViewById(id).performClick();
            idle();
        }
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        View distance = screen.findViewById(R.id.seek_bar_distance_hors_trace);
        // A press and release at 45% of the bar's width, padding included; the value kept
        // afterwards is expected to be 50.
        float x = distance.getWidth() * 0.45f;
        distance.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        distance.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
        screen.findViewById(R.id.save_settings).performClick();
        idle();

        Settings kept = SettingsManager.getAllSettings(main);
        // The expected duration is the third spinner entry with every non-digit removed, e.g. an
        // entry such as "15 min" gives 15.
        int duration = Integer.parseInt(app.getResources().getStringArray(R.array.array_duration_to_close_input)[2].replaceAll("\\D", ""));
        assertEquals(duration, kept.getDuration());
        assertTrue(kept.isAutoCloseEnabled());
        assertFalse(kept.isAudioEnabled());
        assertTrue(kept.isSleepEnabled());
        assertFalse(kept.isSmsEnabled());
        assertEquals(1, kept.getWhichConnectionMode());
        assertEquals(2, kept.getIsGpsEnabled());
        assertEquals(50, kept.getDistanceHorsTraceSettings());
        // the screen opened again shows them
        openDrawer(main);
        click(main, "Settings");
        // Waits for a SettingsFragment in frame_home_app that is not the first instance and is
        // resumed, so the views checked belong to the reopened screen.
        View again = await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_home_app);
            return shown instanceof SettingsFragment && shown != settings && shown.isResumed() ? shown.requireView() : null;
        });
        // A selected row shows a drawable and an unselected one none: sleep and offline are on,
        // audio and online off.
        assertNotNull(((ImageView) again.findViewById(R.id.sleep_check)).getDrawable());
        assertNull(((ImageView) again.findViewById(R.id.audio_check)).getDrawable());
        assertNotNull(((ImageView) again.findViewById(R.id.offline_mode_app)).getDrawable());
        assertNull(((ImageView) again.findViewById(R.id.online_mode_app)).getDrawable());
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
        // what the main screen gives the navigation part with a hike
        MpSettings handed = com.cytavio.android.ui.main.DataUtils.Companion.getMySettingsModel(main);
        assertEquals(duration, handed.getDuration());
        assertTrue(handed.isSleepEnabled());
        assertFalse(handed.isAudioEnabled());
        assertEquals(1, handed.getWhichConnectionMode());
        assertEquals(50, handed.getDistanceHorsTraceSettings());
        // a touch on the slider's thumb, released where it was, and Save keep the distance and the GPS option
        View thumb = again.findViewById(R.id.seek_bar_distance_hors_trace);
        // The middle of the track, padding excluded: with a width of 300 and 15 of padding on each
        // side, 15 + 270 × 0.5 = 150.
        float at = thumb.getPaddingLeft() + (thumb.getWidth() - thumb.getPaddingLeft() - thumb.getPaddingRight()) * 0.5f;
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at, 1, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at, 1, 0));
        again.findViewById(R.id.save_settings).performClick();
        idle();
        // The touch on the thumb and Save must leave the distance at 50 and the GPS option at 2.
        assertEquals(50, SettingsManager.getAllSettings(main).getDistanceHorsTraceSettings());
        assertEquals(2, SettingsManager.getAllSettings(main).getIsGpsEnabled());
    }

    @Test
    public void aClientUpdateShowsTheOptionalOrTheForcedDialog() throws Exception {
        // the server announces an optional update to the session that the splash opens, before the main screen is there
        System.setProperty(FenreroServer.UPDATE_SETTING, "optional");
        // The facade is disconnected and destroyed first, so home() opens a new session that sees
        // the update property.
        MpFenreroFacade.disconnect();
        MpFenreroFacade.checkForDisconnect();
        MpFenreroFacade.destroy();
        MainActivity main;
        try {
            main = home();
        } finally {
            System.clearProperty(FenreroServer.UPDATE_SETTING);
        }
        AlertDialog optional = await(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(optional.isShowing());
        assertEquals("Une nouvelle version de l'application est disponible.", shadowOf(optional).getMessage().toString());
        // optional: it can be ignored, and stays away
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(optional.isShowing());
        // Pausing and resuming the main screen must not bring the dialog back: the latest dialog
        // stays the dismissed one.
        mainScreen.pause().resume();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == optional);

        // A forced update is sent straight as a local broadcast, without the server, with true as
        // its last argument.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new ClientUpdateIntent("Mise à jour requise", "Cette version n'est plus servie.", "https://store.example/hikes", true));
        // getLatestAlertDialog keeps returning the optional dialog until another is shown, so the
        // wait is for any other dialog.
        AlertDialog forced = await(() -> ShadowAlertDialog.getLatestAlertDialog() != optional ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertTrue(forced.isShowing());
        // No negative button is shown, so the forced dialog can't be dismissed; its positive
        // button opens the store address and finishes the main screen.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/hikes", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLanguageChangeRestartsTheAppIntoTheSplash() throws Exception {
        home();
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // STARTS fills when the app restarts itself; the first recorded start must target
        // SplashScreen.
        Intent restart = await(() -> ProcessRestart.STARTS.isEmpty() ? null : ProcessRestart.STARTS.get(0));
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aHikesNavigateButtonReachesTheNavigationWithItsModel() throws Exception {
        MpNavigationModel model = navigate("Forêt de Carnoët", "QP-002");
        assertFalse(model.isGaming());
        assertEquals("Forêt de Carnoët", model.getNavigationHike().getName());
        // QP-002 is a plain hike: its model carries 800 trace points, one partner, the mail and
        // terms address from the entity's details, and the closing duration from the saved
        // settings.
        assertEquals(800, model.getmTracePathPoints().size());
        assertEquals(1, model.getPartnersList().size());
        assertEquals("contact@quimperle.example", model.getSuggestionMail());
        assertEquals("https://quimperle.example/cgu", model.getCguUrl());
        assertEquals(SettingsManager.getAllSettings(app).getDuration(), model.getMpSettings().getDuration());
    }

    @Test
    public void aGamingHikesNavigateButtonReachesTheGamingNavigation() throws Exception {
        MpNavigationModel model = navigate("Jeu de piste de la ville haute", "QP-004");
        assertTrue(model.isGaming());
        assertEquals("Jeu de piste de la ville haute", model.getNavigationHike().getName());
        // a level per gaming POI's trace
        assertEquals(4, model.getmGamingTracePathPointsLists().size());
        assertEquals(6500, model.getmGamingTracePathPointsLists().get(0).size());
        assertEquals(400, model.getmGamingTracePathPointsLists().get(2).size());
        List<MpPoiGaming> pois = model.getmPoiGamingList();
        // The gaming POIs are expected in the model in the order 501, 503, 502, not by id.
        assertEquals(Arrays.asList(501L, 503L, 502L), Arrays.asList(pois.get(0).getIdPoi(), pois.get(1).getIdPoi(), pois.get(2).getIdPoi()));
        assertEquals("Combien de statues au porche ?", pois.get(1).getListMpContentPoi().get(0).getQuizz().getQuestion());
        assertEquals("ARCHERS-502", pois.get(2).getListMpContentPoi().get(1).getValue());
        // the gaming map opens on the first level of this easy hike: the start's trace, the gaming POI named on it
        MpMainActivity screen = Robolectric.buildActivity(MpMainActivity.class, navigationIntent).setup().get();
        // Idling the main looper runs the activity's posted work, which adds the gaming map
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(MpGamingMapFragment.class.getName()));
        // The level is read from the shared GamingManger instance, the one the map screen set up.
        GamingLevel level = GamingManger.getInstance().getCurrentmGamingLevel();
        assertEquals(6500, level.getmTracePathPoints().size());
        assertEquals(1, level.getmPoiList().size());
        // the quiz POI passed (as its page does): the next level is its trace's success way, to the QR POI named on it
        GamingManger.getInstance().updateGamingLevels(503, 502L, 1, model.getDifficulty());
        level = GamingManger.getInstance().getCurrentmGamingLevel();
        assertEquals(300, level.getmTracePathPoints().size());
        assertEquals(502, level.getmPoiList().get(level.getmPoiList().size() - 1).getIdPoi());
        // the QR POI passed: the last level, its success way to the arrival, at whose last point the recorder ends the game
        GamingManger.getInstance().updateGamingLevels(502, 504L, 1, model.getDifficulty());
        level = GamingManger.getInstance().getCurrentmGamingLevel();
        assertEquals(400, level.getmTracePathPoints().size());
        assertEquals(10, level.getmPoiList().get(level.getmPoiList().size() - 1).getTypePoi());
        // Levels are cleared so the shared instance carries nothing into another test.
        GamingManger.getInstance().clearGamingLevels();
    }

    /**
     * From the home screen: the group "En famille", the hike downloaded from its list, its details' navigate button;
     * the main screen starts the navigation for its result, with the model it built.
     */
    private Intent navigationIntent;

    /**
     * Keeps the navigation intent in navigationIntent for the gaming test, and returns the model
     * MpSdkSingleton holds under the intent's mpModel key, read with -1 when the extra is missing.
     */
    private MpNavigationModel navigate(String name, String reference) throws Exception {
        MainActivity main = home();
        click(main, "En famille");
        MpListMapActivity hikes = Robolectric.buildActivity(MpListMapActivity.class, started()).setup().get();
        await(() -> find(hikes.getWindow().getDecorView(), name));
        // The hike is downloaded before it is clicked, so its details screen opens with its files
        // and download state already in place.
        download(reference);
        click(hikes, name);
        // The button is awaited until it both exists and is shown, as the details screen may fill
        // in after the click returns.
        View navigate = await(() -> {
            View button = hikes.findViewById(com.dallevex.MPMhikesPresentation.R.id.mp_detail_btn_open_map);
            return button != null && button.isShown() ? button : null;
        });
        navigate.performClick();
        ShadowActivity.IntentForResult navigation = await(() -> {
            // Every start-for-result recorded on main is drained; only the one with request code
            // 2000 is kept, the others are consumed and dropped.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
                if (next.requestCode == 2000) {
                    return next;
                }
            }
            return null;
        });
        assertEquals(MpMainActivity.class.getName(), navigation.intent.getComponent().getClassName());
        navigationIntent = navigation.intent;
        return MpSdkSingleton.get().getNavigationModel(navigation.intent.getIntExtra("mpModel", -1));
    }

    /**
     * The hike downloaded as the download screen does it (MpDownloadFragment): its trace and POIs from the back end,
     * then its archive unpacked; the archive, which the stand-ins don't serve, is put where the download leaves it.
     */
    private void download(String reference) throws Exception {
        // The details request answers asynchronously; success stores the hike, failures and
        // timeouts are ignored, so a failed request ends in await's 20 s error.
        AtomicReference<MPHikeDetails> found = new AtomicReference<>();
        GetHikeDetailManager details = new GetHikeDetailManager();
        details.setAllHikesListener(new GetHikeDetailManager.GetHikeDetailListener() {
            public void getHikeDetailSucceeded(MPHikeDetails hike) { found.set(hike); }
            public void requestFailed(int code, String message) { }
            public void requestDidTimeOut(String message) { }
        });
        details.sendHikeDetailRequest(new GetHikeDetailsRequestContent(ENTITY, reference, 0L, "fr"));
        MPHikeDetails hike = await(found::get);
        // the list screen's first opening emptied the app's external folder; the system makes it again, as a device does
        externalFolder.mkdirs();
        // Download paths are initialised once the folder exists again; the archive then goes under
        // MP_SDK_DOWNLOAD_PATH as reference/reference.zip, e.g. QP-002/QP-002.zip.
        Utils.initPathHike(app);
        File archive = new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + reference + "/" + reference + ".zip");
        // mkdirs returns false when the folder already exists, so a hike folder left behind fails
        // the test here.
        assertTrue(archive.getParentFile().mkdirs());
        // A minimal archive: the hike's folder entry and one text file holding its name.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry(reference + "/"));
            zip.putNextEntry(new ZipEntry(reference + "/hike.txt"));
            zip.write(hike.getName().getBytes(StandardCharsets.UTF_8));
        }
        MpDownloadPresenter presenter = new MpDownloadPresenter(new DownloadViews(), app);
        // Hikes of subtype 16 get no GPX request; only the POI request runs for them.
        if (hike.getSubTypeId() != 16) {
            MPGpxPointManager.getInstance().sendAllGpxHikeRequest(new GpxHikeRequestContent(reference, hike.getLastUpdated(), 0));
        }
        presenter.sendRequestPoi(hike, true);
        // States read "archive,trace": the first wait needs only the trace at 1, the second both
        // at 1 once extraction is done.
        await(() -> downloadState(reference).endsWith(",1") ? true : null);
        presenter.startExtractFile(hike);
        await(() -> downloadState(reference).equals("1,1") ? true : null);
    }

    /**
     * Every callback is empty, as the download's progress is followed through the HikeStatusRealm
     * row instead of the views.
     */
    private static final class DownloadViews implements IDownloadRemoteViews {
        public void showDownloadTexts(List<String> description) { }
        public void onDownloadPoiRequestSuccess(HikeUrl hikeUrl, PoiContent poiContent) { }
        public void onDownloadPoiRequestFailure() { }
        public void onDownloadPoiRequestTimeOut() { }
        public void showProgressExtraction() { }
        public void hideProgressExtraction() { }
        public void initViewsWhenExtractFileFinished(boolean isUpdate, String gpxFilePath) { }
        public void showProgress() { }
        public void hideProgress() { }
    }

    /** The store under the app's own configuration (MainActivity.initRealm), these tables emptied. */
    @SafeVarargs
    private static void emptyStore(Class<? extends RealmModel>... tables) {
        // Same name, schema version and migration as the app's configuration; with any other, the
        // tables emptied would belong to a different file than the one the app opens.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(MpApplicationStaticValues.RealmSchemaVersion)
                .migration(new RealmMigrations())
                .name("SDKListMap.realm")
                .build());
        try (Realm realm = Realm.getDefaultInstance()) {
            // All listed tables are emptied in a single transaction.
            realm.executeTransaction(r -> {
                for (Class<? extends RealmModel> table : tables) {
                    r.delete(table);
                }
            });
        }
    }

    /** The launcher's activity, then the main screen it opens once the splash is over, its carousel filled. */
    MainActivity home() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be the splash; its version line and the intent it starts are
        // checked before MainActivity is built from that intent.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.version_code)).getText().toString());
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must have finished itself once it started MainActivity.
        assertTrue(splash.isFinishing());
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainScreen.get();
        // Returns only once two slides are in the carousel, the number of groups the entity has.
        await(() -> slides(main).size() == 2 ? true : null);
        return main;
    }

    /** The carousel's slide titles, first slide first. */
    static List<String> slides(Activity main) {
        List<View> pages = new ArrayList<>();
        ViewGroup slider = main.findViewById(R.id.slider);
        for (int i = 0; i < slider.getChildCount(); i++) {
            pages.add(slider.getChildAt(i));
        }
        // Sorted by left edge so the titles come in on-screen order, whatever the child order is.
        pages.sort((a, b) -> a.getLeft() - b.getLeft());
        List<String> titles = new ArrayList<>();
        for (View page : pages) {
            titles.add(((TextView) page.findViewById(R.id.description)).getText().toString());
        }
        return titles;
    }

    /** The next activity the app starts. */
    Intent started() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive starts in order; await polls while none is recorded.
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** Opens the drawer as the user does, with the toolbar's button. */
    static void openDrawer(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.open_drawer).performClick();
        View screen = main.getWindow().getDecorView();
        // The bitmap is sized once from the decor view; the loop below redraws into the same one
        // each round.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // the screen drawn frame after frame, as the display does, which moves the drawer's slide along
        await(() -> {
            screen.draw(new Canvas(frame));
            return main.findViewById(R.id.nav_view).isShown() ? true : null;
        });
    }

    /** Clicks the text shown on the screen as a user does: the view holding it, or the nearest one around it that takes clicks. */
    static void click(Activity activity, String text) throws InterruptedException {
        View view = await(() -> find(activity.getWindow().getDecorView(), text));
        // Walks up from the text to the first ancestor with a click listener, e.g. from a slide's
        // title to the slide that opens the group.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling after the click lets the work it posted run before the caller continues.
        idle();
    }

    private static View find(View view, String text) {
        // Subtrees not shown are skipped, so text on hidden screens behind the current one never
        // matches.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; a view containing the text among other words is not
        // found.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first, children in order, the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's fragment of that type, once it is there. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws InterruptedException {
        return await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a resumed fragment counts, so one still starting or already leaving is not
                // returned.
                if (type.isInstance(f) && f.isResumed()) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    /** The hike's download state: (archive, trace), -1 when it never started. */
    static String downloadState(String reference) {
        try (Realm realm = Realm.getDefaultInstance()) {
            HikeStatusRealm status = DataUtils.findHikeStatusFromRealm(realm, reference);
            // "-1,-1" when the reference has no status row yet.
            return status == null ? "-1,-1" : status.getDownloadZipStatus() + "," + status.getDownloadGpxStatus();
        }
    }

    static void idle() throws InterruptedException {
        // Five rounds of 10 ms on both the looper clock and the real clock, about 50 ms, so
        // background threads can post their results and the looper runs them.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, its clock going with the real one, until the value is there (20 s at most). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // Advancing the looper 10 ms per round and sleeping 10 ms keeps its clock roughly in
            // step with real time, so delayed callbacks and background work both progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T v = value.get();
            // Only null means not yet; any other value, false included, ends the wait, which is
            // why callers map false to null with "? true : null".
            if (v != null) {
                return v;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("Nothing arrived within 20 s");
    }
}
