/*
 * Runs the favourite button's REST calls against a local RestBackend and checks that
 * FavoriteManager's stored favourites follow. After an add, the hike is found under the id the
 * server gave it; after a delete, its lookup gives 0. setUp empties the FavoriteHike table and
 * starts the backend. It then points BackendHosts at the backend's port through a system property,
 * and tearDown stops the backend and clears that property.
 */
package com.dallevex.MPMhikesPresentation.dataStorage;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.favoritesManager.FavoriteManager;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;
import com.dallevex.MPMhikesPresentation.network.ApiServices;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.MPMhikesPresentation.network.Client;
import com.dallevex.MPMhikesPresentation.network.Models.FavoriteModel;
import com.dallevex.MPMhikesPresentation.network.Requests.FavoriteRequest;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A favourite added and removed on the REST back end, the stored favourites following through FavoriteManager. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreTest {

    private RestBackend rest;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Emptying FavoriteHike first keeps a favourite left by another test from satisfying the
        // first await.
        LocalStore.open(FavoriteHike.class);
        context = RuntimeEnvironment.getApplication();
        BackendHosts.init(context);
        // Started with 0 and its real port read back on the next line, so the test does not depend
        // on a fixed port.
        rest = new RestBackend().start(0);
        // Points the app's BackendHosts at the local backend.
        System.setProperty(BackendHosts.PORT_SETTING, String.valueOf(rest.port()));
    }

    @After
    public void tearDown() {
        rest.stop();
        // Cleared so the port setting does not outlive this test.
        System.clearProperty(BackendHosts.PORT_SETTING);
    }

    @Test
    public void aFavouriteAddedThenRemovedIsStoredThenDropped() throws Exception {
        RestBackend.User user = rest.addUser("anne@example.org", "secret", "Anne");
        // Saved as the connected user, as after a login, so the app has a user and token for the
        // calls.
        new SharedPrefUtils(context).setUser(new ConnectedUser(user.id, user.token()));
        String bearer = "Bearer " + user.token();
        // The entity id comes from the app's resources, the same value passed to FavoriteManager
        // below.
        String entity = context.getString(R.string.TARGET_ENTITY_ID);
        String userId = String.valueOf(user.id);
        // the calls of the details screen's favourite button
        ApiServices api = new Client(context).getInstance(context).getService();

        // Executed before the list is fetched, so the fetch already finds the new favourite on the
        // server.
        api.addHikeToFavorite(bearer, entity, userId, new FavoriteRequest(new FavoriteModel("QP-001", "hike", userId))).execute();
        FavoriteManager.getFavoriteListFromServer(context, entity);
        // The list arrives later, so the lambda returns null until the hike is in it.
        await(() -> FavoriteManager.isHikeInFavoriteList("QP-001") ? Boolean.TRUE : null);
        int id = FavoriteManager.getFavoriteIdByHikeReference("QP-001");
        // The stored id must equal the id the server gave the user's only favourite, because the
        // delete below is sent with it.
        assertEquals(rest.favourites(entity, user.id).get(0).id, id);
        // A hike that was never added is not reported as a favourite.
        assertFalse(FavoriteManager.isHikeInFavoriteList("QP-002"));

        api.deleteHikeFromFavorite(bearer, entity, userId, String.valueOf(id)).execute();
        FavoriteManager.getFavoriteListFromServer(context, entity);
        // The condition is reversed here: the wait ends once the refreshed list no longer holds
        // the hike.
        await(() -> FavoriteManager.isHikeInFavoriteList("QP-001") ? null : Boolean.TRUE);
        // 0 is what the lookup returns for a hike no longer in the list.
        assertEquals(Integer.valueOf(0), FavoriteManager.getFavoriteIdByHikeReference("QP-001"));
    }
}
