/*
 * Sends the search screen's criteria request to the loopback server through MpSearchPresenter and
 * waits until Realm holds all four kinds. MPSearchManager then loads them back through its
 * listener, and the test checks the language codes, criterion names, activity type ids and the one
 * country with its region. setUp empties the six search tables, so allKindsStored cannot be
 * satisfied by data from an earlier test. tearDown removes the listener from the shared
 * MPSearchManager before closing the backend.
 */
package com.dallevex.MPMhikesPresentation.dataStorage;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPSearchCriteriaManager;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPActivityType;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPCountry;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPLanguage;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPSearchCriteria;
import com.dallevex.MPMhikesPresentation.searchHike.callback.OnSearchDataInteraction;
import com.dallevex.MPMhikesPresentation.searchHike.manager.MPSearchManager;
import com.dallevex.MPMhikesPresentation.searchHike.presenter.MpSearchPresenter;
import com.dallevex.MPMhikesPresentation.searchHike.view.MpSearchRemoteView;
import com.fenrero.server.LoopbackServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen's criteria: stored by MPSearchCriteriaManager from the server's answer, read by MPSearchManager. */
@RunWith(RobolectricTestRunner.class)
public class SearchCriteriaStoreTest {

    /**
     * Loopback server answering the criteria request; replaced for every test.
     */
    private LoopbackServer backend;

    @Before
    public void setUp() throws Exception {
        // Regions and the criteria table are emptied with the rest, so nothing stored earlier can
        // mix into what is read back.
        LocalStore.open(MPSearchCriteriaRealm.class, MPLanguageRealm.class, MPCountryRealm.class,
                MPRegionRealm.class, MPActivityTypeRealm.class, MPCriteriaSearchRealm.class);
        backend = new LoopbackServer();
    }

    @After
    public void tearDown() throws Exception {
        // MPSearchManager is a shared instance, so the listener is removed to keep it from
        // outliving this test.
        MPSearchManager.getInstance().removeOnSearchDataInteractionListener();
        backend.close();
    }

    /** The stored criteria once each of their four kinds is there. */
    private static Boolean allKindsStored() {
        // A fresh instance opened for each poll reads the criteria as stored at that moment.
        try (Realm realm = Realm.getDefaultInstance()) {
            MPSearchCriteriaRealm stored = MPSearchCriteriaManager.findMPSearchCriteriaFromRealm(realm);
            // The whole && chain binds tighter than ?:, so it yields TRUE only when languages,
            // countries, activity types and criteria are each non-null and non-empty; otherwise it
            // gives null, which keeps await polling, and an empty list counts as not yet stored.
            return stored != null && stored.getLanguages() != null && !stored.getLanguages().isEmpty()
                    && stored.getCountries() != null && !stored.getCountries().isEmpty()
                    && stored.getActivityTypes() != null && !stored.getActivityTypes().isEmpty()
                    && stored.getCriteria() != null && !stored.getCriteria().isEmpty() ? Boolean.TRUE : null;
        }
    }

    @Test
    public void theServersCriteriaAreStoredAndReadBackForTheSearchScreen() throws Exception {
        // the search screen asks for its criteria; the presenter stores the answer
        new MpSearchPresenter(new View()).sendRequestSearchCriteria(MpApplicationStaticValues.MP_ENTITY_ID_QUIMPERLE, null);
        // Waits until the presenter's answer has been stored in full.
        await(SearchCriteriaStoreTest::allKindsStored);

        // Keyed by kind, so a repeated callback for one kind overwrites its entry instead of
        // adding one; the size reaches 4 only when all four kinds have arrived.
        Map<String, List<?>> loaded = new HashMap<>();
        MPSearchManager.getInstance().setOnSearchDataInteractionListener(new OnSearchDataInteraction() {
            public void onLanguageListLoaded(List<MPLanguage> result) { loaded.put("languages", result); }
            public void onCriteriaListLoaded(List<MPCriteria> result) { loaded.put("criteria", result); }
            public void onActivitiesListLoaded(List<MPActivityType> result) { loaded.put("activities", result); }
            public void onCountryListLoaded(List<MPCountry> result) { loaded.put("countries", result); }
            // Regions are not recorded, so they do not count toward the four kinds awaited.
            public void onRegionListLoaded(List<String> result) { }
        });
        // The listener is set before this call so that none of the loaded lists is missed.
        MPSearchManager.getInstance().getObserverSearchCriteria();
        // Returns the map once it has four keys, and null until then.
        await(() -> loaded.size() == 4 ? loaded : null);

        List<String> languages = new ArrayList<>();
        // The map holds List<?>, so each element is cast back to its model type.
        for (Object language : loaded.get("languages")) {
            languages.add(((MPLanguage) language).getCode());
        }
        // Language codes are expected in server order, fr then en.
        assertEquals(Arrays.asList("fr", "en"), languages);
        List<String> criteria = new ArrayList<>();
        for (Object criterion : loaded.get("criteria")) {
            criteria.add(((MPCriteria) criterion).getName());
        }
        // Criterion names are expected in the order the server sent them.
        assertEquals(Arrays.asList("Chiens acceptés", "Poussette", "Point de vue", "Baignade"), criteria);
        List<Integer> types = new ArrayList<>();
        for (Object type : loaded.get("activities")) {
            types.add(((MPActivityType) type).getMainTypeId());
        }
        // Activity types are compared by main type id, in server order.
        assertEquals(Arrays.asList(1, 2, 16), types);
        MPCountry france = (MPCountry) loaded.get("countries").get(0);
        // Exactly one country is expected, with one administrative area.
        assertEquals(1, loaded.get("countries").size());
        assertEquals("France", france.getCountryName());
        assertEquals(Arrays.asList("Bretagne"), france.getAdministrativeArea());
    }

    /**
     * A view that ignores every callback; the stored criteria are checked through Realm and the
     * manager instead.
     */
    private static final class View implements MpSearchRemoteView {
        public void resetAllSearchSettings() { }
        public void onSuccessSearchRequest(MPSearchCriteria criteria) { }
        public void onFailureSearchRequest() { }
        public void onTimeOutRequest() { }
        public void onSaveSearchCriteria() { }
        public void displayListMapFragment(boolean isShowMapOnly) { }
        public void showProgress() { }
        public void hideProgress() { }
    }
}
