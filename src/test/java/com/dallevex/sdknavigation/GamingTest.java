/*
 * Builds a gaming hike on top of the NavigationHarness seed model and plays it through
 * MpMainActivity. The trace recorder service is started, positions are fed point by point down the
 * trace, and the screens are checked as each POI is reached. At the post, the test reads the POI's
 * content rows and presses the QR button. It answers the capture screen's result first with a
 * wrong code and then with the right one, checking the dialogs, the back stack and the score each
 * time. The walk then continues along the success trace to the finish page. Every position is sent
 * on the trace's longitude, one STEP further south each time.
 */
package com.dallevex.sdknavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.sdknavigation.navigation.fragments.MpGamingMapFragment;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.poiGamingQuizz.ScanActivity;
import com.dallevex.sdknavigation.poiGamingQuizz.fragments.MpGamingPoiFragment;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpContentPoi;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpTypeDetails;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import com.google.zxing.client.android.Intents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A gaming hike: from the start (POI 1) to a post whose QR code must be scanned (POI 2, two
 * attempts, 10 points), then on to the finish (POI 3) by the way of success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SerialOrderedBroadcasts.class)
public class GamingTest extends NavigationHarness {

    /**
     * Trace indexes of the post and the finish: with STEP 0.0002, the post lies 0.0008 and the
     * finish 0.0016 degrees south of LAT.
     */
    static final int QR_AT = 4, END_AT = 8;

    /**
     * Point i lies i STEPs south of LAT on longitude LNG; poiActive carries a POI id on the point
     * where that POI sits and is empty elsewhere, and success marks the way, 1 for success and 0
     * for failure.
     */
    static MpGpxPoint point(String id, int i, String poiActive, int success) {
        MpGpxPoint p = new MpGpxPoint(id, "", 800, LNG, LAT - i * STEP, 180, poiActive);
        p.setIdHike("H1");
        p.setSuccessPoint(success);
        return p;
    }

    void gamingModel() {
        // The seed model supplies everything except the gaming parts, which the following lines
        // replace.
        model = seedModel(RuntimeEnvironment.getApplication());
        ArrayList<MpGpxPoint> toPost = new ArrayList<>(); // level 1, its first point named after the start
        // Points 0 to 4 with ids "1" and "1-1" to "1-4"; point 4 carries POI id 2, the post.
        for (int i = 0; i <= QR_AT; i++) toPost.add(point(i == 0 ? "1" : "1-" + i, i, i == QR_AT ? "2" : "", 1));
        List<MpGpxPoint> fromPost = new ArrayList<>(); // level 2, named after the post: the success way
        // Points 4 to 8 with ids "2" and "2-5" to "2-8"; point 8 carries POI id 3, the finish, so
        // both levels share the post's position.
        for (int i = QR_AT; i <= END_AT; i++) fromPost.add(point(i == QR_AT ? "2" : "2-" + i, i, i == END_AT ? "3" : "", 1));
        // Placed at point 5 with success 0, so it shares a position with "2-5" and only its flag
        // tells the two apart.
        fromPost.add(point("2-f", QR_AT + 1, "", 0)); // and the way of failure, left out of a success

        MpContentPoi hint = new MpContentPoi(1, null, null, null, "text", 1, "Busca el código en el poste.", null);
        // This content's value is the code that the scan screen is later asked to expect.
        MpContentPoi code = new MpContentPoi(2, null, "qr", null, null, 2, "CERRO-42", null);
        MpPoiGaming start = new MpPoiGaming(1, 2L, null, 9, LAT, LNG, "Salida", new MpTypeDetails(1, 0, 0),
                new ArrayList<>(Collections.singletonList(new MpContentPoi(3, null, null, null, "text", 1, "¡A jugar!", null))));
        // The post has id 2 and lies QR_AT steps south; MpTypeDetails(2, 10, 2) matches the two
        // attempts and the 10 points checked in the dialogs below.
        MpPoiGaming post = new MpPoiGaming(2, 3L, 3L, 12, LAT - QR_AT * STEP, LNG, "El poste", new MpTypeDetails(2, 10, 2),
                new ArrayList<>(Arrays.asList(hint, code)));
        MpPoiGaming finish = new MpPoiGaming(3, null, null, 10, LAT - END_AT * STEP, LNG, "Llegada", new MpTypeDetails(3, 0, 0), null);

        model.setGaming(true);
        model.setDifficulty("medium");
        model.setmPoiGamingList(new ArrayList<>(Arrays.asList(start, post, finish)));
        model.setmGamingTracePathPointsLists(new ArrayList<>(Arrays.asList(toPost, fromPost)));
        model.setmTracePathPoints(toPost);
        // Emptied because the seed model's POI sits at POI_AT, the same point as the post.
        model.setPoiList(new ArrayList<>());
        model.getNavigationHike().setEndSuccess("¡Ganaste!");
    }

    /** The camera is a device: the scan's answer comes back as the capture screen's result. */
    void scan(String contents) {
        // Pressing the QR button must have started ScanActivity for a result; that request is
        // taken here and answered in place of a camera.
        ShadowActivity.IntentForResult scan = shadowOf(activity.get()).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("CERRO-42", scan.intent.getStringExtra("QR_CODE_VALUE"));
        shadowOf(activity.get()).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        // Lets the result's handling, and any dialog it opens, run on the main looper.
        idle();
    }

    /**
     * Reads a text from the most recent dialog, which is the one opened by the last scan result.
     */
    String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theQrLevelIsPassedByTheRightCodeAndRefusedByAWrongOne() {
        gamingModel();
        launch(new Intent());
        MpGamingMapFragment map = (MpGamingMapFragment) activity.get().getSupportFragmentManager().findFragmentByTag(MpGamingMapFragment.class.getName());
        assertNotNull("the gaming map is open", map);
        // The activity starts the recorder itself, so the service can only be built after launch.
        startService();
        fixAt(0);
        fixAt(0);
        assertEquals("Salida", text(R.id.gaming_quizz_beginning_title)); // the start POI's page
        click(R.id.start_button);
        // Walks points 1 to 4, then sends the post's position once more before checking that the
        // POI page is on the back stack.
        for (int p = 1; p <= QR_AT; p++) fixAt(p);
        fixAt(QR_AT);
        assertEquals(MpGamingPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        RecyclerView rows = MpGamingPoiFragment.getInstance().getView().findViewById(R.id.recycle_content_poi);
        // A RecyclerView creates its child rows only when it is laid out, so it is measured and
        // placed by hand here; without this, getChildAt would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 2000);
        // Row 0 holds the hint text and row 1 the QR button, in the order of the post's contents.
        assertEquals("Busca el código en el poste.", ((TextView) rows.getChildAt(0).findViewById(R.id.text_poi_content)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.qr_code_button).performClick();
        scan("CERRO-13");
        // With two attempts, one wrong code leaves one.
        assertEquals("Mauvaise réponse, encore 1 tentative!", dialogText(R.id.points_total));
        ShadowDialog.getLatestDialog().findViewById(R.id.next_poi_button).performClick();
        // After the wrong answer, the POI page stays on the back stack.
        assertEquals("refused: still at the post", MpGamingPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        rows.getChildAt(1).findViewById(R.id.qr_code_button).performClick();
        scan("CERRO-42");
        assertEquals("Bravo, vous gagnez 10 points", dialogText(R.id.next_poi_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.next_poi_button).performClick();
        idle();
        // An empty back-stack name means the POI page is gone and the map is showing.
        assertEquals("", MpMapFunctions.getNameFragmentOnBack(activity.get()));
        assertEquals("Points : 10", text(R.id.gaming_points));

        // Walks points 5 to 8 along the success level, then sends point 8 again before the finish
        // page is read.
        for (int p = QR_AT + 1; p <= END_AT; p++) fixAt(p); // the success way to the finish
        fixAt(END_AT);
        assertEquals("Gagné", text(R.id.win_or_lost));
        assertEquals("¡Ganaste!", text(R.id.win_or_lost_message));
    }
}
