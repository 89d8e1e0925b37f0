/*
 * Drives the navigation screen end to end under Robolectric. Each test opens the seed hike, starts
 * the service where fixes matter, feeds GPS fixes on or off the trace, then checks the views,
 * markers, sounds, speech, started intents and host calls that follow. A fix's match shows only
 * after the next fix arrives, so the final point is usually given twice before any check. Tests
 * that reach the backend start a local RestBackend, publish its port in a system property, and
 * stop it and clear the property in finally.
 */
package com.dallevex.sdknavigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavio.backend.RestBackend;
import com.dallevex.sdknavigation.api.MpBackendHosts;
import com.dallevex.sdknavigation.navigation.fragments.MpMapFragment;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.MultiContactPicker;
import com.wafflecopter.multicontactpicker.MultiContactPickerActivity;
import com.wafflecopter.multicontactpicker.RxContacts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Navigation of a seed hike in the southern-western hemisphere, fixes fed along its trace. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SerialOrderedBroadcasts.class)
public class NavigationTest extends NavigationHarness {

    /**
     * Fetches the GoogleMap behind the fragment's map container. getMapAsync reports only through
     * a callback, so the map lands in a one-slot array the lambda may write, and idle() lets that
     * callback run before the slot is read. The result is null if the callback has not run.
     */
    GoogleMap map(MpMapFragment fragment) {
        SupportMapFragment support = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map_container);
        GoogleMap[] out = new GoogleMap[1];
        support.getMapAsync(m -> out[0] = m);
        idle();
        return out[0];
    }

    /**
     * Opening alone, before any fix or service start, is expected to place the start, end, POI and
     * partner markers and one tile layer. The partner's marker is looked for 0.01° south and east
     * of the start.
     */
    @Test
    public void opensTheHikeWithItsTraceAndMarkers() {
        GoogleMap map = map(open());
        assertEquals("startedMarker", markerAt(map, LAT, LNG).getTag());
        assertEquals("endedMarker", markerAt(map, LAT - (POINTS - 1) * STEP, LNG).getTag());
        assertEquals("PoiMarker", markerAt(map, LAT - POI_AT * STEP, LNG).getTag());
        assertNotNull("the partner's marker", markerAt(map, LAT - 0.01, LNG + 0.01));
        assertEquals("a tile layer from the hike's tile address", 1, map.getTileOverlays().size());
        assertTrue(hostCalls.contains("Routes/Guiding_start"));
    }

    /**
     * Matches by exact LatLng equality, so an expected position must be computed the same way the
     * code places it. Gives null when no marker sits there.
     */
    static Marker markerAt(GoogleMap map, double lat, double lng) {
        for (Marker m : map.getMarkers()) if (m.getPosition().equals(new LatLng(lat, lng))) return m;
        return null;
    }

    @Test
    public void fixesAlongTheTraceShowProgressAndDistance() {
        open();
        startService();
        // Fixes at points 0 to 6 of the 12-point trace. The 50% matches point 6 of 12, and the 5
        // steps left, about 111 m, also show as 0,1 km.
        for (int p = 0; p <= 6; p++) fixAt(p);
        fixAt(6); // a fix is matched on the io thread, after the progress of the one before is sent
        assertEquals("50%", text(R.id.track_pourcent_text_view));
        assertEquals("0,1", text(R.id.progression_km_hike_value)); // half of 250 m, truncated
        assertEquals("0,1", text(R.id.progression_km_restant_value));
        assertTrue("the track-found sound plays", sounds.stream().anyMatch(s -> s.getSourceResId() == R.raw.track_found
                && s.getState() == ShadowMediaPlayer.State.STARTED));
    }

    @Test
    public void aFixFarFromTheTraceIsNotProgress() {
        open();
        startService();
        fixAt(0);
        fixAt(1);
        fixAt(1);
        // Point 1 of 12 is 8.3%, shown as 8%. The far fixes below must leave it unchanged.
        assertEquals("8%", text(R.id.track_pourcent_text_view));
        fix(LAT - 9 * STEP, LNG + 0.01); // level with point 9 but 840 m to the east
        // Given twice, as with on-trace fixes, so the first far fix has been matched before the
        // check.
        fix(LAT - 9 * STEP, LNG + 0.01);
        assertEquals("8%", text(R.id.track_pourcent_text_view));
    }

    @Test
    public void walkingAwayFromTheTraceWarns() throws Exception {
        open();
        // the speech engine of the map's alerts, the last one made, says it is ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        startService();
        // Three fixes on the trace first, so the walker has been on it before leaving it.
        for (int p = 0; p <= 2; p++) fixAt(p);
        View warning = activity.get().findViewById(R.id.warning_button);
        // Moves one metre further east per fix, from 40 to 49 m, stopping once the warning shows.
        // At about 41° south, 1/83900 of a degree of longitude is close to one metre.
        for (int m = 40; m < 50 && warning.getVisibility() != View.VISIBLE; m++) {
            fix(LAT - 2 * STEP, LNG + m / 83900.0); // 40 m and more east of point 2
        }
        assertEquals(View.VISIBLE, warning.getVisibility());
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Polls for up to 2 s, forty waits of 50 ms, because the alert is spoken from a timer and
        // not from the main looper.
        for (int i = 0; i < 40 && speech.getLastSpokenText() == null; i++) Thread.sleep(50); // a timer speaks, first after 100 ms
        assertEquals("Vous êtes hors du tracé de 30 mètres", speech.getLastSpokenText());
    }

    @Test
    public void reachingThePoiOpensItsPage() {
        open();
        startService();
        // Walks to the POI's point, then repeats it so that point's match is processed.
        for (int p = 0; p <= POI_AT; p++) fixAt(p);
        fixAt(POI_AT);
        assertTrue("the POI is passed", MpMapFragment.poiList.get(0).isPassed());
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));
    }

    @Test
    public void aPoiIsReachedByItsOwnIdNotByAnIdThatHoldsItsDigits() {
        // A second POI with id 55 sits at point 2, and that point's active POI is set to "55",
        // while the seed POI has id 5. Reaching point 2 must pass only the entry whose id equals
        // 55.
        model = seedModel(RuntimeEnvironment.getApplication());
        MpPoiList bridge = new MpPoiList(55, 1, LAT - 2 * STEP, LNG, "Puente", new ArrayList<>());
        bridge.setIdHike("H1");
        model.getPoiList().add(bridge);
        model.getmTracePathPoints().get(2).setPoiActive("55");
        open();
        startService();
        for (int p = 0; p <= 2; p++) fixAt(p);
        fixAt(2);
        assertFalse("the POI 5 is not passed at the POI 55", MpMapFragment.poiList.get(0).isPassed());
        assertTrue("the POI 55 is passed", MpMapFragment.poiList.get(1).isPassed());
    }

    @Test
    public void sosSendsTheSouthWesternPositionBySms() {
        open();
        // A fix with both coordinates negative. The SOS screen writes the latitude with an S and
        // no sign, while the shared link keeps the signed decimals.
        fix(-41.123456, -71.654321);
        click(R.id.sos_toolbar_layout);
        assertEquals("S 41.123456", text(R.id.gps_location_txt_latitudet1));
        click(R.id.btn_share_position);
        Intent sms = shadowOf(activity.get()).getNextStartedActivity();
        // The SMS intent names no recipient, only the scheme, and its body ends with the hike name
        // and a maps link built from the fix.
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body")
                .endsWith("Sendero Cascada . Ma position : http://maps.google.com/maps?q=loc:-41.123456,-71.654321"));
    }

    @Test
    public void settingsAreKeptAndTheMixedModeDrawsTheHikesOwnMap() throws Exception {
        // A one-tile MBTiles file in the hike's folder, which mixed mode is expected to draw as
        // the hike's own layer.
        byte[] tile = {1, 2, 3};
        File mbtiles = new File(RuntimeEnvironment.getApplication().getFilesDir(), "H1/H1.mbtiles");
        mbtiles.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mbtiles, null)) {
            db.execSQL("CREATE TABLE metadata (name TEXT, value TEXT)");
            db.execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)");
            db.execSQL("INSERT INTO metadata VALUES ('maxzoom', '16')");
            // MBTiles counts rows from the south, TMS style. The XYZ row 10087 at zoom 14 is
            // therefore stored as 2^14 - 1 - 10087 = 6296, and the provider must flip it back so
            // getTile(4947, 10087, 14) finds these bytes.
            db.execSQL("INSERT INTO tiles VALUES (14, 4947, 16383 - 10087, ?)", new Object[]{tile});
        }
        MpMapFragment fragment = open();
        click(R.id.menu_sdk);
        // The settings entry lives in the popup menu opened by menu_sdk, so it is reached through
        // the latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_setting).performClick();
        // After these clicks the saved settings read back as connection mode 2 for mixed mode,
        // audio off and SMS on.
        click(R.id.mixte_mode);
        click(R.id.audio_check);
        click(R.id.sms_check);
        click(R.id.save_settings);
        MpSettings kept = MpSettingsManager.getAllSettings(activity.get());
        assertEquals(2, kept.getWhichConnectionMode());
        assertEquals(false, kept.isAudioEnabled());
        assertEquals(true, kept.isSmsEnabled());
        List<TileOverlay> overlays = map(fragment).getTileOverlays();
        // The hike's own layer is added after the others, so it is the last overlay.
        assertArrayEquals(tile, overlays.get(overlays.size() - 1).getTileProvider().getTile(4947, 10087, 14).data);
    }

    @Test
    public void smsToTheContactsAtTheStartAndAtTheEnd() {
        // SMS alerts on with a 30 m off-trace distance, saved before the model is seeded so the
        // activity opens with them.
        MpSettings sms = new MpSettings();
        sms.setSmsEnabled(true);
        sms.setDistanceHorsTraceSettings(30);
        MpSettingsManager.getInstance().saveAllSettings(sms, RuntimeEnvironment.getApplication());
        // With the contacts permission granted, accepting the prompt leads straight to the contact
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        model = seedModel(RuntimeEnvironment.getApplication());
        model.setMpSettings(null); // the settings saved above stand
        open();
        startService();
        fixAt(0);
        fixAt(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // yes, tell someone
        idle();
        // The picker is started for a result. Answering it with one picked contact triggers the
        // start SMS to that number.
        Intent picker = shadowOf(activity.get()).getNextStartedActivityForResult().intent;
        assertEquals(MultiContactPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ContactResult> picked = new ArrayList<>(Collections.singletonList(
                new ContactResult("Ana", Collections.singletonList(new RxContacts.PhoneNumber("+56911112222")))));
        shadowOf(activity.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(MultiContactPicker.EXTRA_RESULT_SELECTION, picked));
        idle();
        Intent start = shadowOf(activity.get()).getNextStartedActivity();
        assertEquals("smsto:+56911112222", start.getDataString());
        // The start message carries the hike's duration.
        assertTrue(start.getStringExtra("sms_body"), start.getStringExtra("sms_body").contains("(durée 1h30)"));

        // Ending through the popup's end entry and confirming sends the end message to the contact
        // picked at the start.
        click(R.id.menu_sdk);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_end).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent end = shadowOf(activity.get()).getNextStartedActivity();
        assertEquals("smsto:+56911112222", end.getDataString());
        assertEquals("J’ai terminé le parcours « Sendero Cascada ».", end.getStringExtra("sms_body"));
    }

    @Test
    public void theEndOfTheHikeSendsTheRatingAndTheTimeThenGoesBackToTheHost() throws Exception {
        MpBackendHosts.init(RuntimeEnvironment.getApplication()); // the app's host setting, on a free port
        // Port 0 lets the system choose a free port, which is read back through port().
        RestBackend backend = new RestBackend().start(0);
        System.setProperty("backend_hosts.port", String.valueOf(backend.port()));
        try {
            open();
            startService();
            for (int p = 0; p < POINTS; p++) fixAt(p);
            // The last point is given twice so the end of the trace is matched and the end screen
            // shown.
            fixAt(POINTS - 1);
            assertEquals(View.VISIBLE, activity.get().findViewById(R.id.end_hike_view).getVisibility());
            // the summary shows on the end screen: the distance walked and the time
            TextView distance = activity.get().findViewById(R.id.distance_value_textview), time = activity.get().findViewById(R.id.mon_chrono_value_textview);
            assertTrue(distance.isShown() && time.isShown());
            // Eleven steps of about 22 m make some 245 m, shown truncated as 0,2 Km.
            assertEquals("0,2 Km", distance.getText().toString());
            assertEquals("0:00", time.getText().toString());
            // Four stars and a comment, then end. The rating must reach the backend and the
            // activity must finish.
            click(R.id.star_four);
            ((EditText) activity.get().findViewById(R.id.editTextComment)).setText("Muy lindo");
            click(R.id.end_button);
            // Polls for up to 5 s, a hundred waits of 50 ms, idling the main looper each time so
            // results from background requests are delivered.
            for (int i = 0; i < 100 && !activity.get().isFinishing(); i++) {
                Thread.sleep(50);
                idle();
            }
            assertTrue("back to the host", activity.get().isFinishing());
            Map<String, String> rating = backend.evaluations().get(0);
            assertEquals("7", rating.get("user"));
            assertEquals("H1", rating.get("hike"));
            assertEquals("4", rating.get("note"));
            assertEquals("Muy lindo", rating.get("comments"));
            assertEquals("H1", backend.chronos().get(0).get("hike-id"));
        } finally {
            // Done even when an assertion fails, so later tests never see the stale port.
            backend.stop();
            System.clearProperty("backend_hosts.port");
        }
    }
}
