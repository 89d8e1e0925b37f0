/*
 * Robolectric tests of how MpHikePresenter stores the hike list in Realm and reads it back. setUp
 * opens a local store for the list's model classes, sets the application's entity id, starts a
 * LoopbackServer for the presenter's request, and builds the presenter with a view that records
 * the last list shown and counts hideProgress calls. loadFromServer asks for the list and polls
 * the store until it is non-empty. The tests then feed the presenter newer lists directly, or open
 * a store written at schema version 0.
 */
package com.dallevex.MPMhikesPresentation.dataStorage;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication;
import com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.listHike.presenter.MpHikePresenter;
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView;
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations;
import com.fenrero.server.LoopbackServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hike list of the list screen: stored by MpHikePresenter from the server's answer, read back. */
@RunWith(RobolectricTestRunner.class)
public class HikeListStoreTest {

    private static final String ENTITY = MpApplicationStaticValues.MP_ENTITY_ID_QUIMPERLE;
    private LoopbackServer backend;
    private MpHikePresenter presenter;
    /**
     * Written from the view callbacks and read by the await checks, hence atomic holders.
     */
    private final AtomicReference<ArrayList<MPHike>> shown = new AtomicReference<>();
    private final AtomicInteger progressHidden = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        LocalStore.open(ListHikeRealm.class, MPHikeRealm.class, MPHikeLanguageRealm.class);
        Context context = RuntimeEnvironment.getApplication();
        MpSdkListMapApplication.setEntityID(context.getString(R.string.TARGET_ENTITY_ID));
        backend = new LoopbackServer();
        presenter = new MpHikePresenter(new MpHikeView.HikeRemoteView() {
            // Copied, so the recorded list does not change if the presenter later changes its own.
            public void onHikeSuccess(ArrayList<MPHike> hikes) { shown.set(new ArrayList<>(hikes)); }
            public void onHikeFailure(int code) { }
            public void showProgress() { }
            public void hideProgress() { progressHidden.incrementAndGet(); }
        }, context);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static List<String> references(List<MPHike> hikes) {
        List<String> out = new ArrayList<>();
        for (MPHike hike : hikes) {
            out.add(hike.getReference());
        }
        return out;
    }

    /** The list screen's request, answered by the server and stored; returns what is stored. */
    private List<MPHike> loadFromServer() throws InterruptedException {
        presenter.getMyHikeList("fr", ENTITY, -3.53, 47.83);
        // Polled because the answer is stored in the background; an empty store counts as not
        // loaded yet.
        return await(() -> {
            List<MPHike> stored = DataUtils.getAllHikesFromrealm();
            return stored.isEmpty() ? null : stored;
        });
    }

    @Test
    public void theServersListIsStoredAndShownAgainFromTheStore() throws Exception {
        List<MPHike> stored = loadFromServer();
        // The order checked is the stored order, which is not sorted by reference.
        assertEquals(Arrays.asList("QP-002", "QP-001", "QP-004", "QP-003"), references(stored));
        assertEquals("Les rives de la Laïta", stored.get(1).getName());
        // The second hike's languages come back from the store too, and their second entry is
        // English.
        assertEquals("en", stored.get(1).getListeLanguage().get(1).getCode());

        // offline: the presenter shows the stored list
        shown.set(null);
        // shown was cleared just before, so the await accepts only a list delivered after this
        // call.
        presenter.getAllHikeFromLocal();
        List<MPHike> again = await(shown::get);
        assertEquals(references(stored), references(again));
        assertEquals("Forêt de Carnoët", again.get(0).getName());
    }

    @Test
    public void aNewerListReplacesTheStoredOneHikeByHike() throws Exception {
        List<MPHike> newer = loadFromServer();
        // Drops QP-003, the fourth hike, then renames QP-002 and raises QP-001's lastUpdated by
        // one.
        newer.remove(3);
        newer.get(0).setName("Forêt de Carnoët, grande boucle");
        newer.get(1).setLastUpdated(newer.get(1).getLastUpdated() + 1);

        // Handed to the presenter as a server answer would be, with null as the second argument.
        presenter.getAllHikesSucceeded(newer, null);
        // Polled until the store holds three hikes, the sign that the newer list has been applied.
        List<MPHike> stored = await(() -> {
            List<MPHike> hikes = DataUtils.getAllHikesFromrealm();
            return hikes.size() == 3 ? hikes : null;
        });

        assertEquals(Arrays.asList("QP-002", "QP-001", "QP-004"), references(stored));
        assertEquals(1, LocalStore.count(ListHikeRealm.class));
        // One list record but still four hike records: the dropped hike leaves the list, while its
        // MPHikeRealm row stays.
        assertEquals(4, LocalStore.count(MPHikeRealm.class));
        assertEquals("Forêt de Carnoët, grande boucle", DataUtils.findHikeByRefrence("QP-002").getName());
        // the hike changed on the server is marked as updated, the others are not
        assertTrue(DataUtils.findHikeByRefrence("QP-001").isUpdateFlag());
        // Renaming alone sets no flag; only QP-001, whose lastUpdated went up, is marked.
        assertFalse(DataUtils.findHikeByRefrence("QP-002").isUpdateFlag());

        // an empty answer keeps the stored list and ends the progress
        progressHidden.set(0);
        presenter.getAllHikesSucceeded(new ArrayList<>(), null);
        assertEquals(1, progressHidden.get());
        // The three hikes stored from the newer list are all still there.
        assertEquals(3, DataUtils.getAllHikesFromrealm().size());
    }

    @Test
    public void aStoreOfSchemaVersionZeroIsMigratedWhenOpened() {
        // A store at schema version 0, holding one row each of three classes, written before any
        // migration is configured.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("old.realm").schemaVersion(0).build());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealm(new PartnerRealm());
                r.copyToRealm(new HikeGroupRealm());
                r.copyToRealm(new MPHikeLanguageRealm());
            });
        }
        // The same file reopened at the current schema version with RealmMigrations; the test
        // passes when opening raises no exception.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("old.realm")
                .schemaVersion(MpApplicationStaticValues.RealmSchemaVersion).migration(new RealmMigrations()).build());
        // Opening the instance is what runs the migration, so it is closed at once.
        Realm.getDefaultInstance().close();
    }
}
