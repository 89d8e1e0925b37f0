/*
 * Drives MpListMapActivity from the entity's hike list to a hike's details and through the
 * download screen that ShellHost puts in place. It then checks what the Realm store, the download
 * folder and the screens hold. setUp starts RestBackend and FenreroServer on free ports, passes
 * the ports on through system properties, installs ShellHost, resets the static download flags and
 * empties the stored tables; tearDown undoes these steps. Waits go through await, which steps the
 * main looper's clock and polls a supplier, so both posted UI work and server replies can come in.
 */
package com.dallevex.MPMhikesPresentation.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPGpxPointManager;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.fragments.MpDetailsHikesFragment;
import com.dallevex.MPMhikesPresentation.download.fragment.MpDownloadFragment;
import com.dallevex.MPMhikesPresentation.download.presenter.MpDownloadPresenter;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;
import com.fenrero.server.FenreroServer;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Downloading the seed hike QP-001 (and the gaming hike QP-004) for offline use from its details
 * screen, the downloaded hikes and the agenda, against the fenrero and REST stand-ins on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * start puts this id in every intent as mpListEntityId, so the lists shown are this entity's
     * hikes.
     */
    private static final String ENTITY = "59cb78c4d98ff3.76307391";
    /**
     * HIKE and NAME are the reference and the list title of one hike. The no-argument status(),
     * the folder checks and the Realm queries use HIKE, while the row lookups use NAME.
     */
    private static final String HIKE = "QP-001";
    private static final String NAME = "Les rives de la Laïta";
    private static final String GAMING = "QP-004";

    private FenreroServer fenrero;
    private RestBackend rest;
    private ShellHost host;
    /**
     * Kept for tearDown and for the fragment lookups. start overwrites it, so a test that opens a
     * second activity must destroy the first itself.
     */
    private ActivityController<MpListMapActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Granting both storage permissions lets the app's permission checks for reading and
        // writing external storage pass during the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Port 0 lets the system pick a free port. The real port is read back into the property
        // before BackendHosts.init runs.
        rest = new RestBackend().start(0);
        System.setProperty(BackendHosts.PORT_SETTING, String.valueOf(rest.port()));
        BackendHosts.init(RuntimeEnvironment.getApplication());
        fenrero = new FenreroServer(0).start();
        System.setProperty(FenreroServer.PORT_SETTING, String.valueOf(fenrero.getPort()));
        host = ShellHost.install();
        // a new process: no download running, nothing stored from an earlier test
        MpApplicationStaticValues.isDownloadProgress = false;
        MpApplicationStaticValues.isDownloadCancelled = false;
        MpDownloadPresenter.isExtractDone = false;
        MPGpxPointManager.isGpxSavedInRealm = false;
        DataUtils.isUpdateGpxStatus = false;
        Realm.init(RuntimeEnvironment.getApplication());
        // All nine listed tables are emptied in one transaction, so the store starts with none of
        // an earlier test's hikes, statuses, POIs or traces.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (Class<? extends RealmModel> table : Arrays.asList(HikeStatusRealm.class, ListHikeRealm.class,
                        MPHikeRealm.class, HikeDetailsRealm.class, ListPoiRealm.class, ListGpxRealm.class, HikePoiVarianteContent.class,
                        PoiGamingContent.class, GpxPoiGamingResponseContent.class)) {
                    r.delete(table);
                }
            });
        }
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        // Removing the listener keeps this test's ShellHost from receiving callbacks made after
        // the test has ended.
        MpSdkListMapCallBack.getInstance().removeMpSdkListMapCallBackInteractionListener();
        rest.stop();
        fenrero.stop();
        System.clearProperty(FenreroServer.PORT_SETTING);
        System.clearProperty(BackendHosts.PORT_SETTING);
    }

    @Test
    public void aDownloadStoresThePoisAndTheTraceAndUnzipsTheMedia() throws Exception {
        MpDownloadFragment download = startDownload(NAME);
        View screen = download.requireView();
        assertEquals(NAME, text(screen, R.id.mp_downloa_info_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mp_download_scroll).getVisibility());

        // QP-001 is expected to end with two POIs. The wait allows up to 60 seconds for the trace,
        // the POIs and the media to come in.
        awaitDownloaded(HIKE, 2);
        HikeStatusRealm status = status();
        // A value of 1 for both the zip and the trace status is what the test takes as done. The
        // 12000 points counted in the status match the ListGpxRealm list size checked below.
        assertEquals(1, status.getDownloadZipStatus());
        assertEquals(1, status.getDownloadGpxStatus());
        assertEquals(2, status.getPoiListsize());
        assertEquals(12000, status.getGpxPointsize());
        try (Realm realm = Realm.getDefaultInstance()) {
            ListPoiRealm pois = realm.where(ListPoiRealm.class).equalTo("reference", HIKE).findFirst();
            assertEquals("Abbaye Sainte-Croix", pois.getPoiRealmRealmList().get(0).getTitle());
            assertEquals("Fondée au XIe siècle, l'abbaye a un plan circulaire.",
                    pois.getPoiRealmRealmList().get(0).getElementRealms().get(0).getContentElement());
            assertEquals("Confluent de l'Isole et de l'Ellé", pois.getPoiRealmRealmList().get(1).getTitle());
            assertEquals(12000, realm.where(ListGpxRealm.class).equalTo("reference", HIKE).findFirst().getGpxPointRealmRealmList().size());
            assertEquals(3, realm.where(HikePoiVarianteContent.class).equalTo("idHike", HIKE).findAll().size());
        }
        // The media sit one level deeper, in a folder named after the hike inside the hike's own
        // folder, e.g. <download path>/QP-001/QP-001/data/abbaye.png. The .mbtiles file sits
        // beside that inner folder, and the zip is gone once unzipped.
        File folder = new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, HIKE);
        assertTrue(new File(folder, HIKE + "/data/deniv-B-HD.png").isFile());
        assertTrue(new File(folder, HIKE + "/data/thumb_list.jpg").isFile());
        assertTrue(new File(folder, HIKE + "/data/abbaye.png").isFile()); // a POI's picture
        assertTrue(new File(folder, HIKE + ".mbtiles").isFile());
        assertFalse(new File(folder, HIKE + ".zip").exists());
    }

    @Test
    public void theDownloadedHikeOpensUpdatesAndIsDeleted() throws Exception {
        startDownload(NAME);
        awaitDownloaded(HIKE, 2);
        // The first activity is destroyed before the second opens, since start overwrites
        // controller and tearDown would otherwise close only the second one.
        controller.pause().stop().destroy();
        // the server's hike has changed since
        try (Realm realm = Realm.getDefaultInstance()) {
            // Setting the stored hike's lastUpdated to 1600000000000 ms makes the stored copy and
            // the server's disagree, which is what the details are expected to answer with the
            // update button awaited below.
            realm.executeTransaction(r -> r.where(MPHikeRealm.class).equalTo("reference", HIKE).findFirst().setLastUpdated(1600000000000L));
        }

        Activity activity = start("mpDownloadedFromRealm");
        await(() -> row(activity, NAME), 20).performClick();
        View update = activity.findViewById(R.id.mp_btn_update);
        await(() -> details() != null && details().isResumed() && update.getVisibility() == View.VISIBLE, 20);
        update.performClick();
        await(this::downloadScreen, 20);
        awaitDownloaded(HIKE, 2);
        assertEquals(View.GONE, update.getVisibility());
        activity.onBackPressed();
        View again = await(() -> row(activity, NAME), 20);

        // A long press on the row opens a MaterialDialog whose positive action is the delete. idle
        // then runs the work it posts.
        again.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // The delete must take the row, the downloaded flag, the status, the folder and the stored
        // POIs and trace, leaving only the empty text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyText).getVisibility());
        assertNull(row(activity, NAME));
        assertFalse(DataUtils.isDownloadedHikeRealm(HIKE));
        assertNull(status());
        assertFalse(new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, HIKE).exists());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(ListPoiRealm.class).equalTo("reference", HIKE).findFirst());
            assertNull(realm.where(ListGpxRealm.class).equalTo("reference", HIKE).findFirst());
        }
    }

    @Test
    public void aDownloadWhoseZipIsMissingEndsInTheErrorDialog() throws Exception {
        // The zip's path is served as null, which leaves the zip missing, while the trace and POI
        // requests still answer, as the wait below shows.
        rest.serveFile("/media/zip/qp-001.zip", null);
        startDownload(NAME);
        // Waits up to 30 seconds for the latest dialog to be a showing AlertDialog, then compares
        // its message view with mp_download_error_message.
        AlertDialog error = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null, 30);
        assertEquals(controller.get().getString(R.string.mp_download_error_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // the trace and the POIs have come meanwhile: OK takes them away with the files
        await(() -> MPGpxPointManager.isGpxSavedInRealm && status() != null && status().getPoiListsize() == 2, 30);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> details() != null && details().isResumed(), 20);

        assertFalse(DataUtils.isDownloadedHikeRealm(HIKE));
        assertNull(status());
        assertFalse(new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, HIKE).exists());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(ListPoiRealm.class).equalTo("reference", HIKE).findFirst());
            assertNull(realm.where(ListGpxRealm.class).equalTo("reference", HIKE).findFirst());
        }
    }

    @Test
    public void aGamingHikeDownloadStoresItsPoisAndEachPoisTrace() throws Exception {
        startDownload("Jeu de piste de la ville haute");
        // The gaming hike is expected to end with four POIs, double the count for QP-001.
        awaitDownloaded(GAMING, 4);
        try (Realm realm = Realm.getDefaultInstance()) {
            List<PoiGaming> pois = realm.where(PoiGamingContent.class).equalTo("hikeId", GAMING).findFirst().getPoiList();
            assertEquals("L'église Notre-Dame", pois.get(0).getTitle());
            assertEquals("La maison des archers", pois.get(2).getTitle());
            // every page of each POI's trace (6500 points = two pages), under its own POI
            for (long[] poi : new long[][]{{501, 6500}, {502, 400}}) {
                List<GpxPoint> points = realm.where(GpxPoiGamingResponseContent.class).equalTo("poiGamingId", poi[0]).findFirst().getListGpxPointGaming();
                assertEquals(poi[1], points.size());
                assertEquals(GAMING + "-" + poi[0] + "-0", points.get(0).getIdPoint());
                assertEquals(GAMING + "-" + poi[0] + "-" + (poi[1] - 1), points.get(points.size() - 1).getIdPoint());
            }
        }
        assertTrue(new File(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH, GAMING + "/" + GAMING + "/data/thumb_list.jpg").isFile());
    }

    @Test
    public void theAgendaShowsTheEntitysEventsPage() throws Exception {
        Activity activity = start("mpShowAgenda");
        WebView page = (WebView) activity.findViewById(R.id.mp_agenda_web_view);
        // The URL comes from the WebView shadow's last loaded URL, polled until it is not null.
        String shown = await(() -> shadowOf(page).getLastLoadedUrl(), 20);
        assertEquals("https://quimperle.example/agenda", shown);
        assertEquals(View.GONE, activity.findViewById(R.id.mp_agenda_progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mp_agenda_empty).getVisibility());
    }

    /** From the entity's hike list to the hike's details, then its download button (a login first). */
    private MpDownloadFragment startDownload(String name) throws Exception {
        Activity activity = start("mpIsFromDrawerHikeList");
        await(() -> row(activity, name), 20).performClick();
        // The details count as open only once their name view shows the wanted name, not merely
        // when the fragment exists.
        await(() -> details() != null && name.equals(text(details().getView(), R.id.mp_detail_hike_name)) ? true : null, 20);
        View button = activity.findViewById(R.id.mp_detail_btn_download);
        // With no user stored, the first click only asks for a login, which ShellHost notes as
        // "login false true". The exact list proves that no other login request came.
        button.performClick();
        assertEquals(Arrays.asList("login false true"), host.calls);
        // the login screen keeps the signed-in user
        new SharedPrefUtils(activity).setUser(new ConnectedUser(100, "token-100"));
        button.performClick();
        return await(this::downloadScreen, 20);
    }

    private MpDownloadFragment downloadScreen() {
        // Looks the fragment up by the simple class name that ShellHost tags it with. It is null
        // until that fragment commit has run.
        return (MpDownloadFragment) controller.get().getSupportFragmentManager().findFragmentByTag(MpDownloadFragment.class.getSimpleName());
    }

    /** The download screen has closed by itself, the details are back, the POIs are stored. */
    private void awaitDownloaded(String hike, int pois) throws InterruptedException {
        // Ends only when all four hold at once: the downloaded flag is set, the details fragment
        // is resumed, a status row exists, and its POI count equals pois.
        await(() -> DataUtils.isDownloadedHikeRealm(hike) && details() != null && details().isResumed()
                && status(hike) != null && status(hike).getPoiListsize() == pois, 60);
    }

    private Activity start(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MpListMapActivity.class)
                .putExtra("mpListEntityId", ENTITY)
                .putExtra(screen, true);
        // Robolectric's setup takes the activity through create, start and resume, so it is
        // resumed and visible on return.
        controller = Robolectric.buildActivity(MpListMapActivity.class, intent).setup();
        // the first start empties the app's external folder; Android makes it again when asked for
        // its cache folder, Robolectric makes only the last folder of the path
        Environment.getExternalStorageDirectory().mkdirs();
        return controller.get();
    }

    private MpDetailsHikesFragment details() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag(MpDetailsHikesFragment.class.getSimpleName());
        return (MpDetailsHikesFragment) fragment;
    }

    private static HikeStatusRealm status() {
        return status(HIKE);
    }

    private static HikeStatusRealm status(String hike) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(HikeStatusRealm.class).equalTo("reference", hike).findFirst();
        }
    }

    /** The row of the shown list whose hike has that name (its relative_hike view), or null. */
    private static View row(Activity activity, String name) {
        // the hike list lays out every row, not only those of the first screen
        RecyclerView list = activity.findViewById(R.id.mp_hikes_recycler);
        // The list is laid out at 720 by 4000 pixels with exact specs, so rows past the first
        // screen get views too. When another screen is shown and the list is absent, only the
        // frame is searched.
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
        }
        return find(activity.findViewById(R.id.mp_sdk_frame_layout), name);
    }

    private static View find(View view, String name) {
        // A view that is not VISIBLE ends the search of its whole subtree, so rows of a hidden
        // list are never returned.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A match is a relative_hike view whose hike_name text equals name exactly. Children are
        // searched depth first in order, and the first match wins.
        if (view.getId() == R.id.relative_hike && name.equals(text(view, R.id.hike_name))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        // Returns null instead of throwing when the parent or the child view is missing, which
        // lets find and the details check probe screens not yet laid out.
        TextView view = parent == null ? null : parent.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Runs the main looper's due tasks, its clock moving on as the waits between the checks do. */
    private static void idle() {
        // Advances the looper's clock by 20 ms, running every task due within it. await pairs this
        // with a real 20 ms sleep, so background threads also get time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the value is there (true, or not null), for at most that many seconds. */
    private static <T> T await(Supplier<T> value, int seconds) throws InterruptedException {
        // The deadline is wall-clock time, and each round sleeps 20 ms, so 20 seconds allows at
        // most about 1000 polls.
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < deadline) {
            idle();
            T v = value.get();
            // A Boolean counts only when TRUE. Any other non-null value, such as a View or the
            // download fragment, is returned as it is.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Nothing came within " + seconds + " s");
    }
}
