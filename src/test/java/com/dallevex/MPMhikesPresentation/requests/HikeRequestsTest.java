/*
 * Runs the app's request managers end to end against a LoopbackServer that is created before each
 * test and closed after it. The tests cover the hike list, the details of one hike and of an
 * unknown hike, a search with combined criteria, and a GPX point request whose answer spans many
 * pages. Each manager gets an anonymous listener whose callbacks all write into the single outcome
 * slot. The success path stores the payload, and the failure and timeout paths store a labelled
 * string. The test awaits that slot and asserts on what was stored, so a failure shows up either
 * as a string mismatch or as a failed cast of the string.
 */
package com.dallevex.MPMhikesPresentation.requests;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.manager.GetAllGpxPoiGamingManager;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.manager.GetHikeDetailManager;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.GetHikeDetailsRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikes.manager.GetAllHikesManager;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.GetHikesRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.MPHikesResponse;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.manager.GetSearchHikeManager;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.fenrero.server.LoopbackServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's request managers, through the fenrero SDK, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class HikeRequestsTest {

    /**
     * Every request in this class sends this one entity id.
     */
    private static final String ENTITY = "59cb78c4d98ff3.76307391";
    private LoopbackServer backend;
    /**
     * JUnit builds a new test instance for each test method, so this slot starts out null in every
     * test; await(outcome::get) is handed null until a callback sets it.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before
    public void connect() throws Exception {
        backend = new LoopbackServer();
    }

    @After
    public void disconnect() throws Exception {
        backend.close();
    }

    /**
     * Keeps the order of the list, so comparing the result with a fixed list checks both which
     * hikes came back and how they are ranked.
     */
    private static List<String> references(List<MPHike> hikes) {
        List<String> out = new ArrayList<>();
        for (MPHike hike : hikes) {
            out.add(hike.getReference());
        }
        return out;
    }

    @Test
    public void hikesOfAnEntityArriveNearestFirst() throws Exception {
        GetAllHikesManager manager = new GetAllHikesManager();
        manager.setAllHikesListener(new GetAllHikesManager.GetAllHikesListener() {
            public void getAllHikesSucceeded(List<MPHike> hikes, MPHikesResponse response) { outcome.set(hikes); }
            public void requestFailed(int code, String message) { outcome.set("failed " + message); }
            public void requestDidTimeOut(String message) { outcome.set("timeout " + message); }
        });
        // from the forest of Carnoët (longitude first, as the list screen passes it)
        manager.sendGetAllHikesManagerRequest(new GetHikesRequestContent("fr", -3.53, 47.83, ENTITY));

        @SuppressWarnings("unchecked")
        List<MPHike> hikes = (List<MPHike>) await(outcome::get);
        // QP-002 must come first as the nearest to the given point, and the other three must
        // follow in that same ranking.
        assertEquals(Arrays.asList("QP-002", "QP-001", "QP-004", "QP-003"), references(hikes));
        assertEquals("Forêt de Carnoët", hikes.get(0).getName());
        // The comparison is strict, so two hikes at exactly the same distance would fail this
        // check.
        assertTrue(hikes.get(0).getDistance() < hikes.get(1).getDistance());
        // Index 1 of the language list: the second hike's second language must have the code "en".
        assertEquals("en", hikes.get(1).getListeLanguage().get(1).getCode());
    }

    @Test
    public void detailsOfAHike() throws Exception {
        GetHikeDetailManager manager = new GetHikeDetailManager();
        manager.setAllHikesListener(detailListener());
        manager.sendHikeDetailRequest(new GetHikeDetailsRequestContent(ENTITY, "QP-001", 0L, "fr"));

        MPHikeDetails details = (MPHikeDetails) await(outcome::get);
        assertEquals("Les rives de la Laïta", details.getName());
        assertEquals("Marie", details.getAuthorFirstName());
        assertEquals(2, details.getPartnerList().size());
        assertEquals("Crêperie du Port", details.getPartnerList().get(0).getName());
        assertEquals(2, details.getCriteriaList().size());
        // Only the number of comments is checked here, not their content.
        assertEquals(2, details.getCommentsCount());
    }

    @Test
    public void anUnknownHikeReachesTheFailurePath() throws Exception {
        GetHikeDetailManager manager = new GetHikeDetailManager();
        manager.setAllHikesListener(detailListener());
        manager.sendHikeDetailRequest(new GetHikeDetailsRequestContent(ENTITY, "NO-SUCH-HIKE", 0L, "fr"));

        // The failure callback's message carries the request's name, so the expected value is
        // "failed " followed by "getHikeDetails"; no details object is stored.
        assertEquals("failed getHikeDetails", await(outcome::get));
    }

    @Test
    public void searchReturnsOnlyTheMatchingHikes() throws Exception {
        GetSearchHikeManager manager = new GetSearchHikeManager();
        manager.setSearchHikesListener(new GetSearchHikeManager.OnSearchHikeListener() {
            public void onRequestSearchHikeSucceeded(List<MPHike> hikes, MPHikesResponse response) { outcome.set(hikes); }
            public void onRequestSearchHikeFailed(int code, String type) { outcome.set("failed " + type); }
            public void ronRequestSearchHikeDidTimeOut(String type) { outcome.set("timeout " + type); }
        });
        SearchCriteriaParams params = new SearchCriteriaParams();
        params.setEntityId(ENTITY);
        params.setLanguageCode("fr");
        params.setCountry("");
        params.setAdministrativeArea("Bretagne");
        // Each criterion list is copied into a new ArrayList, so the parameters hold growable
        // lists rather than the fixed-size lists Arrays.asList returns.
        params.setActivityType(new ArrayList<>(Arrays.asList("1")));
        params.setDifficulty(new ArrayList<>(Arrays.asList("1", "2")));
        params.setCriteria(new ArrayList<>(Arrays.asList("3")));
        params.setMinDuration(60);
        params.setMaxDuration(300);
        manager.sendSearchHikesManagerRequest(params);

        @SuppressWarnings("unchecked")
        List<MPHike> hikes = (List<MPHike>) await(outcome::get);
        // All filters apply together: of the four hikes in the entity, only QP-001 passes them,
        // and the result must contain nothing else.
        assertEquals(Arrays.asList("QP-001"), references(hikes));
    }

    @Test
    public void theGpxPointsOfALongTraceComeInPages() throws Exception {
        GetAllGpxPoiGamingManager manager = new GetAllGpxPoiGamingManager();
        manager.setAllGpxPoiGamingListener(new GetAllGpxPoiGamingManager.GetAllGpxPoiGamingListener() {
            public void getAllGpxPoiGamingSucceeded(GpxPoiGamingResponseContent response) {
                // the manager empties its list after this call: keep a copy
                outcome.set(new ArrayList<>(response.getListGpxPointGaming()));
            }
            public void requestFailed(int code, String message) { outcome.set("failed " + message); }
            public void requestDidTimeOut(String message) { outcome.set("timeout " + message); }
        });
        // The 501 passed here reappears inside every expected point id below.
        manager.sendGetAllGpxPoiGamingManagerRequest(new GpxPoiGamingRequestContent(0, 501L));

        @SuppressWarnings("unchecked")
        List<GpxPoint> points = (List<GpxPoint>) await(outcome::get);
        // All 6500 points must arrive in one list, so every page has to be merged before the
        // success callback runs.
        assertEquals(6500, points.size());
        for (int i = 0; i < points.size(); i++) {
            // Each id carries its index, so this loop checks completeness and order together:
            // position 0 must be QP-004-501-0 and position 6499 must be QP-004-501-6499, and a
            // lost or repeated page shifts every later id.
            assertEquals("QP-004-501-" + i, points.get(i).getIdPoint());
        }
    }

    /**
     * Shared by the two detail tests, so success, failure and timeout land in outcome in the same
     * way for both.
     */
    private GetHikeDetailManager.GetHikeDetailListener detailListener() {
        return new GetHikeDetailManager.GetHikeDetailListener() {
            public void getHikeDetailSucceeded(MPHikeDetails details) { outcome.set(details); }
            public void requestFailed(int code, String message) { outcome.set("failed " + message); }
            public void requestDidTimeOut(String message) { outcome.set("timeout " + message); }
        };
    }
}
