/*
 * Opens the search screens of MpListMapActivity through HikeScreens and drives them as a user
 * would. Each test waits for the criteria list to fill with four entries, then either picks one
 * criterion or leaves the keyword empty. It then presses the search bar and waits for the result
 * list to hold an exact number of hike names. One test also checks that the criteria were stored
 * in Realm. Another checks that the older screen version opens its own fragment and loads the same
 * four criteria.
 */
package com.dallevex.MPMhikesPresentation.searchHike;

import static com.dallevex.MPMhikesPresentation.HikeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.dallevex.MPMhikesPresentation.HikeScreens;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm;
import com.dallevex.MPMhikesPresentation.searchHike.fragment.MpSearchHikeFragmentV1;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen: criteria from the server, "search" lists only the matching hikes. */
@RunWith(RobolectricTestRunner.class)
public class SearchHikesTest {

    private HikeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HikeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
    }

    @Test
    public void aCriterionListsOnlyTheMatchingHikes() throws Exception {
        MpListMapActivity activity = screens.open("mpShowSearchFirstMap");
        ListView criteria = activity.findViewById(R.id.mp_list_criteria);
        // Picking before the adapter holds all four criteria could select from a partial list, so
        // the test waits first.
        await(() -> criteria.getAdapter().getCount() == 4 ? true : null);
        Realm realm = Realm.getDefaultInstance();
        // The same four criteria are also stored locally, in the first MPSearchCriteriaRealm
        // record.
        assertEquals(4, realm.where(MPSearchCriteriaRealm.class).findFirst().getCriteria().size());
        realm.close();

        activity.findViewById(R.id.criteria_tv).performClick();
        int viewPoint = 2; // "Point de vue": the Laïta and the chapels
        // Position and id are both 2, and the row view passed along is built by the adapter for
        // that position.
        criteria.performItemClick(criteria.getAdapter().getView(viewPoint, null, criteria), viewPoint, viewPoint);
        activity.findViewById(R.id.mp_apply_criterial_btn).performClick();
        // The label now shows the picked criterion, which shows that the apply button took the
        // choice.
        assertEquals("Point de vue", ((android.widget.TextView) activity.findViewById(R.id.criteria_tv)).getText().toString());
        activity.findViewById(R.id.mp_down_search_bar).performClick();

        // Exactly two hikes: a list of any other size keeps listed returning null, so the wait
        // only ends on the filtered result.
        List<String> names = await(() -> listed(2));
        assertEquals(Arrays.asList("Les rives de la Laïta", "Tour des chapelles à VTT"), names);
    }

    @Test
    public void anEmptyKeywordSearchesAll() throws Exception {
        MpListMapActivity activity = screens.open("mpShowSearchFirstMap");
        ListView criteria = activity.findViewById(R.id.mp_list_criteria);
        await(() -> criteria.getAdapter().getCount() == 4 ? true : null);
        ((EditText) activity.findViewById(R.id.mp_searchView)).setText("");
        activity.findViewById(R.id.mp_down_search_bar).performClick();

        // containsAll leaves the order free; the count of four is already fixed by listed.
        List<String> names = await(() -> listed(4));
        assertTrue(names.containsAll(Arrays.asList("Les rives de la Laïta", "Forêt de Carnoët", "Tour des chapelles à VTT",
                "Jeu de piste de la ville haute")));
    }

    /** The hikes listed once there are that many. */
    private List<String> listed(int count) {
        List<String> names = screens.rows(R.id.mp_hikes_recycler, R.id.hike_name);
        // Null means not yet, so an intermediate list of another size never ends an await early.
        return names != null && names.size() == count ? names : null;
    }

    @Test
    public void theOlderSearchScreenOpens() throws Exception {
        MpListMapActivity activity = screens.open("mpShowSearchHikeV1");
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MpSearchHikeFragmentV1);
        ListView criteria = activity.findViewById(R.id.mp_list_criteria);
        // Unlike the other tests, this one checks the list and its adapter for null before reading
        // the count.
        await(() -> criteria != null && criteria.getAdapter() != null && criteria.getAdapter().getCount() == 4 ? true : null);
    }
}
