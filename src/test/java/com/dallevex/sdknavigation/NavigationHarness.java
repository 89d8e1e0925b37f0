/*
 * Sets up what the navigation tests share and offers the helpers they call. Before each test it
 * runs RxJava's io work on the calling thread and grants location and storage permissions. It also
 * installs a Host that records some SDK callbacks, makes every media player report a short length
 * while collecting its shadow, and registers a speech service that the POI readers can find. A
 * test then builds or takes the seed model and calls launch or open to start MpMainActivity. Next
 * it calls startService to run the trace recorder the activity requested, and feeds positions
 * through the location helpers, each followed by idle. After each test, the activity and service
 * are torn down and the Rx hooks are reset.
 */
package com.dallevex.sdknavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.base.MpSdkSingleton;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorder;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.fragments.MpMapFragment;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpNavigationModel;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the tests of the navigation part share: a seed hike in the southern-western hemisphere
 * (the model built the shell's way), MpMainActivity opened with it, the trace recorder started as
 * the system does, fixes fed through the location manager, and a host that notes its calls.
 */
public abstract class NavigationHarness {

    static final double LAT = -41.1, LNG = -71.3, STEP = 0.0002; // about 22 m a point, going south
    /**
     * The trace length, and the index of the single trace point that carries a POI.
     */
    static final int POINTS = 12, POI_AT = 4;

    /**
     * Host adds one string per recorded callback here, for tests to assert on.
     */
    final List<String> hostCalls = new ArrayList<>();
    /**
     * One shadow per media player created by the code under test, in creation order.
     */
    final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    MpNavigationModel model;
    ActivityController<MpMainActivity> activity;
    ServiceController<MpTraceRecorder> service;

    @Before
    public void setUp() {
        // Trampoline runs each io task at once on the calling thread, so Rx work finishes before
        // the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MpSdkNavigationInteraction.getINSTANCE().setSdkNavigationInteractionListener(new Host());
        // Every media source reports a 400 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // the device's speech engine, which the POI readers look for
        ComponentName engine = new ComponentName("com.google.android.tts", "com.google.android.tts.service.GoogleTTSService");
        // The filter matches the text-to-speech service action with the default category, which
        // lets the package manager resolve the engine's service.
        IntentFilter speech = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        speech.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(app.getPackageManager()).addIntentFilterForService(engine, speech);
    }

    @After
    public void tearDown() {
        // The activity is taken down through its lifecycle before the service; a test that never
        // launched leaves both null.
        if (activity != null) activity.pause().stop().destroy();
        if (service != null) service.destroy();
        // stopService is called through the manager even when no service was built in this test.
        MpTraceRecorderManager.getInstance().stopService(RuntimeEnvironment.getApplication());
        // Undoes the io scheduler override so it does not reach later tests.
        RxJavaPlugins.reset();
    }

    /** The model as the shell builds it (MainActivity.displaySdkNavigation). */
    static MpNavigationModel seedModel(Context context) {
        ArrayList<MpGpxPoint> trace = new ArrayList<>();
        for (int i = 0; i < POINTS; i++) {
            // Point i gets id String.valueOf(i) and the value 800 + 5 * i (800 at point 0, 855 at
            // point 11), and sits i STEPs south; only point 4 carries "5", the id of the POI built
            // below.
            MpGpxPoint p = new MpGpxPoint(String.valueOf(i), "", 800 + 5 * i, LNG, LAT - i * STEP, 180, i == POI_AT ? "5" : "");
            p.setIdHike("H1");
            trace.add(p);
        }
        MpDetailsPoi text = new MpDetailsPoi();
        text.setType(1);
        text.setData("Una cascada de agua de deshielo.");
        // POI 5 sits exactly at trace point POI_AT, so reaching that point means reaching the POI.
        MpPoiList poi = new MpPoiList(5, 1, LAT - POI_AT * STEP, LNG, "Cascada", new ArrayList<>(Collections.singletonList(text)));
        poi.setIdHike("H1");
        MpPartners partner = new MpPartners();
        partner.setId(9);
        partner.setName("Refugio");
        partner.setCellType(2); // a partner shown on the map
        // The partner is 0.01 degrees off in both directions, well away from a trace that spans
        // only 0.0022 degrees of latitude.
        partner.setLatitude(LAT - 0.01);
        partner.setLongitude(LNG + 0.01);
        partner.setTriggerDistance(100);
        partner.setPicturePinned("");
        partner.setPictureCircled("");
        // The hike uses the reference "H1", the same id set on every trace point and on the POI.
        MpHike hike = new MpHike();
        hike.setName("Sendero Cascada");
        hike.setReference("H1");
        hike.setTravelId("H1");
        hike.setDurationInMinutes(90);
        hike.setLengthInMetres(250);
        hike.setPartnersList(new ArrayList<>(Collections.singletonList(partner)));
        hike.setNameEntity("seed");
        // Audio, sleep and auto-close are on and SMS is off, with 30 as both the duration and the
        // off-trace distance.
        MpSettings settings = new MpSettings();
        settings.setDuration(30);
        settings.setAudioEnabled(true);
        settings.setSleepEnabled(true);
        settings.setAutoCloseEnabled(true);
        settings.setDistanceHorsTraceSettings(30);
        settings.setWhichConnectionMode(0);
        settings.setSmsEnabled(false);

        MpNavigationModel model = new MpNavigationModel();
        model.setmTracePathPoints(trace);
        model.setPoiList(new ArrayList<>(Collections.singletonList(poi)));
        model.setPartnersList(new ArrayList<>(Collections.singletonList(partner)));
        model.setVariantContentList(new ArrayList<>());
        model.setPackageName(context.getPackageName());
        model.setDownloadPath(context.getFilesDir().getPath());
        model.setShareOnSocialMedia(false);
        model.setUploadImages(true);
        model.setSuggestionMail("trails@hikes.example");
        model.setAppName("Hikes");
        model.setCguUrl("https://hikes.example/cgu");
        model.setNameEntity("seed");
        model.setNavigationHike(hike);
        model.setSecurityInformation("");
        model.setUrlFondCarte("https://tiles.hikes.example/{z}/{x}/{y}.png");
        model.setTravelApplication(false);
        model.setMpSettings(settings);
        model.setRealTimeTracking(false);
        model.setUserId("7");
        model.setWith3DNavigation(false);
        return model;
    }

    /** MpMainActivity started the shell's way, with the model's token and the given intent's extras. */
    void launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // A model the test built beforehand is kept; the seed model only fills in when none
        // exists.
        if (model == null) model = seedModel(app);
        // The model goes through MpSdkSingleton, and the value setNavigationModel returns travels
        // as the "mpModel" extra.
        intent.setClass(app, MpMainActivity.class).putExtra("mpModel", MpSdkSingleton.get().setNavigationModel(model));
        // setup() drives the activity through create, start and resume and makes it visible.
        activity = Robolectric.buildActivity(MpMainActivity.class, intent).setup();
        idle();
    }

    /**
     * Launches with an empty intent and returns the map fragment, found by using its class name as
     * the tag.
     */
    MpMapFragment open() {
        launch(new Intent());
        MpMapFragment map = (MpMapFragment) activity.get().getSupportFragmentManager().findFragmentByTag(MpMapFragment.class.getName());
        assertNotNull("the map fragment is open", map);
        return map;
    }

    /** The system's part: the service the manager started, fed by the shadow location manager. */
    void startService() {
        // Takes the oldest started-service intent not yet taken, which must be the one for
        // MpTraceRecorder.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the trace recorder was started", started);
        assertEquals(MpTraceRecorder.class.getName(), started.getComponent().getClassName());
        // Builds the service from that intent and delivers one start command with flags 0 and
        // start id 1.
        service = Robolectric.buildService(MpTraceRecorder.class, started).create().startCommand(0, 1);
        idle();
    }

    void fix(double lat, double lng) {
        // A GPS location with 5 m accuracy, stamped with the current wall-clock and elapsed times.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager hands the location to registered listeners, and idle then
        // runs whatever they posted.
        shadowOf(lm).simulateLocation(l);
        idle();
    }

    /**
     * Turns a trace index into a position: fixAt(4) sends latitude LAT - 0.0008 on longitude LNG,
     * which is trace point 4.
     */
    void fixAt(int point) {
        fix(LAT - point * STEP, LNG);
    }

    static void idle() {
        // Five passes: each one runs the tasks queued on the main looper, and tasks those tasks
        // post are picked up by a later pass; anything still queued after five passes stays
        // pending.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.get().findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then lets the main looper run whatever the click posted.
     */
    void click(int id) {
        activity.get().findViewById(id).performClick();
        idle();
    }

    /**
     * Answers the SDK callbacks, recording only reviews, saved distances and analytics events and
     * ignoring the rest.
     */
    class Host implements MpSdkNavigationInteraction.onSdkNavigationInteraction {
        @Override public void onSendRealTimeTracking(double latitude, double longitude, String id, int error) { }
        @Override public void relaunchCQMessageRealTime() { }
        @Override public void sendAvis(MpHike hike, int rate, String comment) { hostCalls.add("avis " + hike.getName() + " " + rate + " " + comment); }
        @Override public void sendAvis(MpPartners partner, int rate, String comment) { hostCalls.add("avis " + partner.getName() + " " + rate + " " + comment); }
        @Override public void onSendChrono(long timeStart, String hikeReference) { }
        @Override public void onStartSygic(double lat, double lng, String title, String address, FragmentManager m) { }
        @Override public void onEndHikeShareButtonClicked(MpHike hike, FragmentManager m) { }
        @Override public void onMultipleImageSelector(String posId) { }
        @Override public void savedistancesTravledbyUser(ArrayList<Location> locations, MpHike hike) { hostCalls.add("distances " + locations.size()); }
        @Override public void onSendTrackEventAnalytics(String category, String action, String label) { hostCalls.add(category + "/" + action); }
        @Override public void onSendTrackScreenViewAnalytics(String screenName) { }
    }
}
