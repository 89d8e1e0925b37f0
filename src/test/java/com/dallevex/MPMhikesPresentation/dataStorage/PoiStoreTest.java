/*
 * Fetches a hike's details from the loopback server and hands them to the download presenter,
 * which stores the POIs in Realm. It then reads them back through MpDetailHikeManager and checks
 * titles, element text, quiz questions and the order of the answers. setUp empties every POI,
 * quiz, answer and hike-status table, so the counts come only from this test. Each step answers
 * through a listener or writes to Realm, so the test waits on an AtomicReference or a Realm query
 * before going on.
 */
package com.dallevex.MPMhikesPresentation.dataStorage;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.manager.MpDetailHikeManager;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.download.models.PoiContent;
import com.dallevex.MPMhikesPresentation.download.presenter.MpDownloadPresenter;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadRemoteViews;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.manager.GetHikeDetailManager;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.GetHikeDetailsRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.fenrero.server.LoopbackServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The POIs of a hike, with their quizzes and answers: stored from the getHikePoi answer, read back by hike. */
@RunWith(RobolectricTestRunner.class)
public class PoiStoreTest {

    /**
     * One hike reference is used for the request, the stored count and the read-back.
     */
    private static final String HIKE = "QP-001";
    private LoopbackServer backend;

    @Before
    public void setUp() throws Exception {
        // HikeStatusRealm is emptied too, because storedPoiCount reads the POI count from its row.
        LocalStore.open(ListPoiRealm.class, PoiRealm.class, ElementRealm.class, QuizzRealm.class,
                QuestionRealm.class, AnswerRealm.class, HikeStatusRealm.class);
        backend = new LoopbackServer();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Returns null while the hike has no status row, which keeps await waiting; once the row
     * exists, returns the POI count it records.
     */
    private static Integer storedPoiCount(String hike) {
        try (Realm realm = Realm.getDefaultInstance()) {
            HikeStatusRealm status = DataUtils.findHikeStatusFromRealm(realm, hike);
            return status == null ? null : status.getPoiListsize();
        }
    }

    @Test
    public void thePoisOfADownloadedHikeAreStoredAndReadBackWithTheirQuizzes() throws Exception {
        // Typed Object because success stores the MPHikeDetails and failure or timeout stores a
        // String; the cast below then fails the test on a String.
        AtomicReference<Object> outcome = new AtomicReference<>();
        GetHikeDetailManager details = new GetHikeDetailManager();
        details.setAllHikesListener(new GetHikeDetailManager.GetHikeDetailListener() {
            public void getHikeDetailSucceeded(MPHikeDetails hike) { outcome.set(hike); }
            public void requestFailed(int code, String message) { outcome.set("failed " + message); }
            public void requestDidTimeOut(String message) { outcome.set("timeout " + message); }
        });
        // Requests HIKE under the same entity constant the search test uses.
        details.sendHikeDetailRequest(new GetHikeDetailsRequestContent(MpApplicationStaticValues.MP_ENTITY_ID_QUIMPERLE, HIKE, 0L, "fr"));
        // Blocks until one of the three callbacks has stored something.
        MPHikeDetails hike = (MPHikeDetails) await(outcome::get);

        // the download screen, its media archive already found: the POIs go to the store
        Context context = RuntimeEnvironment.getApplication();
        // Views ignores every presenter callback, so only the store is checked for the outcome.
        new MpDownloadPresenter(new Views(), context).getAllPoi(hike, true);
        // The hike's two POIs are counted in its status row once storing is done.
        assertEquals(Integer.valueOf(2), await(() -> storedPoiCount(HIKE)));

        // the details screen reads them back by hike
        AtomicReference<List<PoiRealm>> read = new AtomicReference<>();
        // A shared instance: the reference is set before getGpxPointPath so that the read targets
        // HIKE.
        MpDetailHikeManager manager = MpDetailHikeManager.getInstance();
        manager.setRefrenceHike(HIKE);
        manager.setOnMpDetailInteractionListener(new MpDetailHikeManager.OnMpDetailInteraction() {
            public void onFetchingDataIsReady(boolean result, ArrayList<GpxPoint> points, List<PoiRealm> pois) {
                // A false result stores null, so a failed read is not taken as an answer; on
                // success the POIs are copied into a list of the test's own.
                read.set(result ? new ArrayList<>(pois) : null);
            }
            public void onFetchingGamingDataIsReady(boolean success, List<List<GpxPoint>> points, List<PoiGaming> pois) { }
        });
        // Starts the read whose result comes back in onFetchingDataIsReady.
        manager.getGpxPointPath();
        List<PoiRealm> pois = await(read::get);

        assertEquals(2, pois.size());
        // POIs are expected in stored order, the abbey first.
        assertEquals("Abbaye Sainte-Croix", pois.get(0).getTitle());
        // The second POI's first element holds the text about the rivers.
        assertEquals("Ici l'Isole et l'Ellé forment la Laïta.", pois.get(1).getElementRealms().get(0).getContentElement());
        QuestionRealm first = pois.get(0).getQuizzRealmList().get(0).getQuestionRealm();
        assertEquals("De quel siècle date l'abbaye ?", first.getContentQuestion());
        // Answers must come back in the order the server gave them.
        assertEquals(Arrays.asList("XIe", "XVIe"), answers(first));
        QuestionRealm second = pois.get(1).getQuizzRealmList().get(0).getQuestionRealm();
        assertEquals("Quelles rivières forment la Laïta ?", second.getContentQuestion());
        // Three answers for the second question, in server order.
        assertEquals(Arrays.asList("L'Isole et l'Ellé", "L'Odet et le Steir", "Le Blavet et le Scorff"), answers(second));
    }

    /**
     * Collects the answer texts in the order of the question's answer list.
     */
    private static List<String> answers(QuestionRealm question) {
        List<String> out = new ArrayList<>();
        for (AnswerRealm answer : question.getAnswerRealmList()) {
            out.add(answer.getContentAnswer());
        }
        return out;
    }

    /**
     * A view that ignores every callback; the test reads the outcome from Realm and not from the
     * view.
     */
    private static final class Views implements IDownloadRemoteViews {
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
}
