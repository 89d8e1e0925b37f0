/*
 * Walks the seed hike, whose first POI is a direction POI at POI_AT, and in most tests adds a
 * second POI at point 8. That POI's page rows are built from typed MpDetailsPoi entries and media
 * files in the hike's download folder. Tests open the activity, often make its speech engines
 * ready, start the service and feed fixes up to a POI, repeating the last one. They then check the
 * page shown, its rows, audio, speech, full-screen views, quiz score and reviews. The quiz test
 * also starts a local backend to receive the end report and stops it in finally.
 */
package com.dallevex.sdknavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavio.backend.RestBackend;
import com.dallevex.sdknavigation.api.MpBackendHosts;
import com.dallevex.sdknavigation.avis.AddAvisFragment;
import com.dallevex.sdknavigation.navigation.models.MpAnswerList;
import com.dallevex.sdknavigation.navigation.models.MpQuestion;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpMD360PlayerFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpVideoPlayerFullScreenActivity;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.model.MpQuizz;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** POI pages of the seed hike, opened as the walker reaches them; its media in the hike's download folder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SerialOrderedBroadcasts.class)
public class PoiPagesTest extends NavigationHarness {

    /**
     * Trace point of the second POI, after the direction POI and before the trace's end.
     */
    static final int POI_2_AT = 8;

    /** The hike's download folder (SDK_DOWNLOAD_PATH/H1/H1/data) with a few small media files. */
    static File downloadedMedia() throws IOException {
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "H1/H1/data");
        data.mkdirs();
        // The same 8 by 4 PNG is written under three names, so each picture row loads a real
        // image.
        Bitmap picture = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        for (String name : new String[]{"poi.png", "pano.png", "sphere.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(data, name))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The clip and the sound hold four bytes each. The tests check the paths handed to the
        // players and their state, not playback.
        for (String name : new String[]{"clip.mp4", "sound.mp3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(data, name))) {
                out.write(new byte[]{0, 1, 2, 3});
            }
        }
        return data;
    }

    /**
     * Row types as these tests use them: 0 picture, 1 text, 2 quiz, 3 video, 4 panorama, 5 audio,
     * 6 360° picture.
     */
    static MpDetailsPoi row(int type, Object data) {
        MpDetailsPoi row = new MpDetailsPoi();
        row.setType(type);
        row.setData(data);
        return row;
    }

    /**
     * A two-answer question whose first answer is the right one and second the wrong one.
     */
    static MpQuizz quiz(String question, String right, String wrong) {
        MpQuestion q = new MpQuestion();
        q.setContentQuestion(question);
        q.setAnswerList(new ArrayList<>(Arrays.asList(new MpAnswerList(1, "correct", right, 1), new MpAnswerList(2, "wrong", wrong, 1))));
        MpQuizz quiz = new MpQuizz();
        quiz.setQuestion(q);
        return quiz;
    }

    /** A second POI, a plain one (type 0), further down the trace. */
    void addPoi(MpDetailsPoi... rows) {
        // Reseeds the model first, so any earlier change to it is dropped.
        model = seedModel(RuntimeEnvironment.getApplication());
        MpPoiList poi = new MpPoiList(6, 0, LAT - POI_2_AT * STEP, LNG, "Mirador", new ArrayList<>(Arrays.asList(rows)));
        poi.setIdHike("H1");
        model.getPoiList().add(poi);
        // The trace point's active POI id ties this POI to point 8. The string must equal the
        // POI's id, 6.
        model.getmTracePathPoints().get(POI_2_AT).setPoiActive("6");
    }

    TextToSpeech engine(String name) {
        // The engine is a private field of the activity, read by reflection. Its init listener is
        // fired by hand with SUCCESS so the activity treats the engine as ready.
        TextToSpeech tts = ReflectionHelpers.getField(activity.get(), name);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    RecyclerView rows() {
        RecyclerView rows = activity.get().findViewById(R.id.recycle_poi);
        // An exact 4000 px tall frame lays out every row, so child indexes match row positions.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    @Test
    public void walkingTheHikeOpensThePoiPagesReadsThemAndClosesTheDirectionOne() throws Exception {
        File data = downloadedMedia();
        addPoi(row(0, "poi.png"), row(1, "Vista al lago."), row(3, "clip.mp4"), row(4, "pano.png"), row(5, "sound.mp3"), row(6, "sphere.png"));
        open();
        // Both engines are made ready before any POI is reached, so title and text readings are
        // recorded.
        TextToSpeech titles = engine("ttsTitlePoi");
        TextToSpeech texts = engine("ttsPoiTexts");
        startService();
        for (int p = 0; p <= POI_AT; p++) fixAt(p);
        fixAt(POI_AT);
        // a direction POI: its title is read, its page closes by itself after the set duration (30 s)
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));
        assertEquals("Cascada", shadowOf(titles).getLastSpokenText());
        // Advances the main looper clock 31 s, just past the page's own duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("", MpMapFunctions.getNameFragmentOnBack(activity.get()));

        // On to the second POI, repeating its point.
        for (int p = POI_AT + 1; p <= POI_2_AT; p++) fixAt(p);
        fixAt(POI_2_AT);
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));
        RecyclerView rows = rows();
        // Six rows for six entries, including the audio row at index 4, which is why the 360°
        // picture is child 5.
        assertEquals(6, rows.getChildCount());
        assertEquals("Mirador", ((TextView) rows.getChildAt(0).findViewById(R.id.image_poi_title)).getText().toString());
        assertEquals("Vista al lago.", ((TextView) rows.getChildAt(1).findViewById(R.id.text_poi_content)).getText().toString());
        assertNotNull(rows.getChildAt(2).findViewById(R.id.video_player));
        assertNotNull(rows.getChildAt(3).findViewById(R.id.image_panorama_poi));
        assertNotNull(rows.getChildAt(5).findViewById(R.id.image_360_poi));
        // a picture first: no toolbar, a floating back button
        assertEquals(View.GONE, activity.get().findViewById(R.id.toolbar_native).getVisibility());
        assertEquals(View.VISIBLE, activity.get().findViewById(R.id.back_orange_native).getVisibility());
        // the audio starts by itself from the hike's folder
        assertEquals(View.VISIBLE, activity.get().findViewById(R.id.relative_audio).getVisibility());
        DataSource sound = DataSource.toDataSource("file://" + new File(data, "sound.mp3").getPath());
        assertTrue(sounds.stream().anyMatch(s -> sound.equals(s.getDataSource()) && s.getState() == ShadowMediaPlayer.State.STARTED));

        click(R.id.btn_play_pause); // pause the audio, then have the text read
        // Row 1 is the text row, and its speech button reads the text through the second engine.
        rows.getChildAt(1).findViewById(R.id.play_poi_speech_button).performClick();
        idle();
        assertEquals("Vista al lago.", shadowOf(texts).getLastSpokenText());
    }

    Button answer(RecyclerView rows, int row, String text) {
        // Answers are laid out as lines of buttons inside the row's response layout. The first
        // button whose label equals the text is returned.
        ViewGroup answers = rows.getChildAt(row).findViewById(R.id.response_layout);
        for (int r = 0; r < answers.getChildCount(); r++) {
            ViewGroup line = (ViewGroup) answers.getChildAt(r);
            for (int b = 0; b < line.getChildCount(); b++) {
                Button button = (Button) line.getChildAt(b);
                if (button.getText().toString().equals(text)) return button;
            }
        }
        throw new AssertionError("no answer " + text);
    }

    @Test
    public void aQuizAnsweredRightThenWrongGivesFiveOutOfTenOnTheMapAndInTheReport() throws Exception {
        addPoi(row(2, quiz("¿qué lago se ve?", "Nahuel Huapi", "Titicaca")), row(2, quiz("¿cuántos saltos tiene?", "Dos", "Cinco")));
        // Hosts are initialised before the backend's port is published.
        MpBackendHosts.init(RuntimeEnvironment.getApplication());
        RestBackend backend = new RestBackend().start(0);
        System.setProperty("backend_hosts.port", String.valueOf(backend.port()));
        try {
            open();
            startService();
            for (int p = 0; p <= POI_2_AT; p++) fixAt(p); // the direction page of POI 5 is replaced on the way
            fixAt(POI_2_AT);
            RecyclerView rows = rows();
            assertEquals("¿qué lago se ve?", ((TextView) rows.getChildAt(0).findViewById(R.id.quizz_question_text)).getText().toString());

            // The right answer shows Bravo, and the result panel is closed before the next answer.
            answer(rows, 0, "Nahuel Huapi").performClick();
            assertEquals("Bravo", text(R.id.quizz_result_text));
            click(R.id.quizz_true_button_close);
            answer(rows, 1, "Cinco").performClick();
            assertEquals("Faux", text(R.id.quizz_result_text));
            assertEquals("1 bonne(s)", text(R.id.correct_response));
            assertEquals("1 mauvaise(s)", text(R.id.wrong_response));

            click(R.id.quizz_true_button_close);
            click(R.id.back_tool_bar); // back to the map with the score
            assertEquals("", MpMapFunctions.getNameFragmentOnBack(activity.get()));
            // One right answer out of two shows on the map as 5/10, scaled to ten.
            assertEquals("5/10", text(R.id.progress_quizz_value_textview));

            // Starting again from point 8 is harmless. The last point is repeated so the end
            // screen appears.
            for (int p = POI_2_AT; p < POINTS; p++) fixAt(p); // on to the end: the report carries the answers counted
            fixAt(POINTS - 1);
            click(R.id.star_four); // a rating: a report is sent
            click(R.id.end_button);
            // Waits up to 5 s, a hundred waits of 50 ms, for the report to reach the backend.
            for (int i = 0; i < 100 && backend.evaluations().isEmpty(); i++) Thread.sleep(50);
            // The report counts raw answers, 1 of 2, not the score out of ten.
            assertEquals("1", backend.evaluations().get(0).get("score"));
            assertEquals("2", backend.evaluations().get(0).get("score_max"));
        } finally {
            backend.stop();
            System.clearProperty("backend_hosts.port");
        }
    }

    View reviewPage() {
        // Returns the view of the first AddAvisFragment attached to the activity, or fails the
        // test.
        for (Fragment f : activity.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AddAvisFragment) return f.getView();
        }
        throw new AssertionError("no review page");
    }

    /** The second POI, with a text row, reached in the TerDav mode (its page offers a review). */
    void atTheSecondPoiInTheTerDavMode() {
        addPoi(row(1, "Vista al lago."));
        launch(new Intent().putExtra("fromterdav", true));
        startService();
        // Walks to point 8 and repeats it, so the second POI's page is open.
        for (int p = 0; p <= POI_2_AT; p++) fixAt(p);
        fixAt(POI_2_AT);
    }

    @Test
    public void aReviewFromAPoiPageInTheTerDavModeReachesTheHostOnce() {
        atTheSecondPoiInTheTerDavMode();
        assertEquals(View.VISIBLE, activity.get().findViewById(R.id.open_avis_button_container).getVisibility());

        click(R.id.open_avis_fragment);
        View review = reviewPage();
        assertEquals("Mirador", ((TextView) review.findViewById(R.id.title_poi)).getText().toString());
        review.findViewById(R.id.star_four).performClick();
        ((EditText) review.findViewById(R.id.edit_text_comment)).setText("Muy lindo");
        review.findViewById(R.id.end_button).performClick();
        idle();
        // A sent review returns to the POI page, not to the map.
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        click(R.id.open_avis_fragment); // opened again and left without sending
        reviewPage().findViewById(R.id.back_btn_avis).performClick();
        idle();
        // Host calls are recorded as "avis", hike name, note and comment. Exactly one such call
        // shows that leaving by back sends nothing.
        assertEquals(Collections.singletonList("avis Sendero Cascada 4 Muy lindo"),
                hostCalls.stream().filter(c -> c.startsWith("avis")).collect(Collectors.toList()));
    }

    @Test
    public void aReviewPageRecreatedWithItsActivityKeepsItsPoiAndHike() {
        atTheSecondPoiInTheTerDavMode();
        click(R.id.open_avis_fragment);
        // Recreating with the review page open rebuilds it from saved state.
        activity.recreate();
        idle();
        assertEquals("Mirador", ((TextView) reviewPage().findViewById(R.id.title_poi)).getText().toString());
        reviewPage().findViewById(R.id.end_button).performClick();
        // Sent with no stars and no comment, so the note is 0 and the comment empty, yet the hike
        // name survives recreation.
        assertEquals("avis Sendero Cascada 0 ", hostCalls.get(hostCalls.size() - 1));
    }

    @Test
    public void thePicturesAndTheVideoOfAPoiOpenFullScreen() throws Exception {
        downloadedMedia();
        addPoi(row(0, "poi.png"), row(3, "clip.mp4"), row(6, "sphere.png"));
        open();
        startService();
        for (int p = 0; p <= POI_2_AT; p++) fixAt(p);
        fixAt(POI_2_AT);
        RecyclerView rows = rows();

        // Tapping the picture opens it full screen, and its close button returns to the POI page.
        rows.getChildAt(0).findViewById(R.id.image_poi).performClick();
        idle();
        assertEquals(MpImageFullFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));
        click(R.id.close_btn_image);
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        // With three rows here, row 2 is the 360° picture and row 1 the video.
        rows.getChildAt(2).findViewById(R.id.image_360_poi).performClick();
        idle();
        assertEquals(MpMD360PlayerFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));
        click(R.id.close_btn_image);
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));

        rows.getChildAt(1).findViewById(R.id.exo_fullscreen_btn).performClick();
        // The video opens in a separate activity, started for a result with request code 65 and
        // the local file URL as an extra.
        ShadowActivity.IntentForResult video = shadowOf(activity.get()).getNextStartedActivityForResult();
        assertEquals(65, video.requestCode);
        assertEquals("file://" + new File(RuntimeEnvironment.getApplication().getFilesDir(), "H1/H1/data/clip.mp4").getPath(),
                video.intent.getStringExtra("VIDEO_URL"));
        // The player activity is built from that intent so its finishing can be checked.
        MpVideoPlayerFullScreenActivity player = Robolectric.buildActivity(MpVideoPlayerFullScreenActivity.class, video.intent).setup().get();
        // Clearing the POI pages must also finish the full-screen player and leave the map on top.
        activity.get().clearAllPoiFragment(MpPoiFragment.getInstance()); // the page closes, and the video with it
        idle();
        assertTrue(player.isFinishing());
        assertEquals("", MpMapFunctions.getNameFragmentOnBack(activity.get()));
    }

    @Test
    public void aPoiReachedInTheBackgroundIsReadAloudAndShownOnReturn() {
        open();
        TextToSpeech titles = engine("ttsTitlePoi");
        startService();
        for (int p = 0; p < POI_AT; p++) fixAt(p);
        // Pausing and stopping put the activity in the background before the POI is reached.
        activity.pause().stop(); // another app in front
        fixAt(POI_AT);
        fixAt(POI_AT);
        // In the background the title is still read aloud, but no page is shown.
        assertEquals("Cascada", shadowOf(titles).getLastSpokenText());
        assertEquals("", MpMapFunctions.getNameFragmentOnBack(activity.get()));
        // Back in front, the POI's page is opened.
        activity.restart().resume();
        idle();
        assertEquals(MpPoiFragment.class.getName(), MpMapFunctions.getNameFragmentOnBack(activity.get()));
    }
}
