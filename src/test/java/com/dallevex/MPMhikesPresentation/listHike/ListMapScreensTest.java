/*
 * Opens MpListMapActivity with the drawer's extras for the hike list, the map and the favourites.
 * It checks rows, markers, the teaser and the empty state against the servers' seed hikes. start
 * grants location permissions, sets a last known GPS fix, points Realm at the app's own
 * configuration and empties its hike and favourite tables, then starts LoopbackServer and
 * RestBackend; stop closes the screen before the servers. One activity at a time is kept in
 * screen, and it is closed before another opens.
 */
package com.dallevex.MPMhikesPresentation.listHike;

import static com.fenrero.server.LoopbackServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.SupportMapFragment;
import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.detailhikeDAO.MpDetailHikeDataUtil;
import com.dallevex.MPMhikesPresentation.favoritesManager.FavoriteManager;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.MPMhikesPresentation.network.Client;
import com.dallevex.MPMhikesPresentation.network.Models.FavoriteModel;
import com.dallevex.MPMhikesPresentation.network.Requests.FavoriteRequest;
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;
import com.fenrero.server.LoopbackServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The hikes presentation's first screens (list, map, favourites) opened with the extras the shell
 * gives, against the stand-in servers' seed data; the phone was last located near the Tour des
 * chapelles (QP-003). The seed has no pin images, so Ion fails and the bundled pins show.
 */
@RunWith(RobolectricTestRunner.class)
public class ListMapScreensTest {

    private static final String ENTITY = "59cb78c4d98ff3.76307391";
    private final Application app = RuntimeEnvironment.getApplication();
    private LoopbackServer fenrero;
    private RestBackend rest;
    private ActivityController<MpListMapActivity> screen;

    @Before
    public void start() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.91);
        here.setLongitude(-3.48);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled with this fix as its last known location. The nearest-first
        // order asserted below is measured from it.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the app's store outlives a test: start from an empty one (the app's configuration)
        Realm.init(app);
        // The name, schema version and migration match the app's own configuration, so the deletes
        // below reach the same store the app opens.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("SDKListMap.realm")
                .schemaVersion(MpApplicationStaticValues.RealmSchemaVersion).migration(new RealmMigrations()).build());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.delete(ListHikeRealm.class);
                r.delete(MPHikeRealm.class);
                r.delete(FavoriteHike.class);
            });
        }
        fenrero = new LoopbackServer();
        BackendHosts.init(app);
        rest = new RestBackend().start(0);
        // RestBackend listens on a port the system chooses (0). The port reaches the app through
        // BackendHosts.PORT_SETTING and is cleared again in stop.
        System.setProperty(BackendHosts.PORT_SETTING, String.valueOf(rest.port()));
    }

    @After
    public void stop() throws Exception {
        close();
        if (fenrero != null) fenrero.close();
        if (rest != null) rest.stop();
        System.clearProperty(BackendHosts.PORT_SETTING);
    }

    private void close() {
        // screen is set to null afterwards, so when both a test and stop call close, the activity
        // is destroyed only once.
        if (screen != null) screen.pause().stop().destroy();
        screen = null;
    }

    /** The extras of the shell's drawer (list, map, favourites). */
    private Intent shellIntent(String flag) {
        // mpListWithClustering, mpShowListIcon and mpShowIconDownload are always set, and flag
        // then picks the screen: mpIsFromDrawerHikeList for the list, mpListShowFirstMap for the
        // map, mpIsFromFavoriteList for the favourites. Callers may overwrite any of them
        // afterwards, as the carousel case does with false.
        Intent intent = new Intent(app, MpListMapActivity.class);
        intent.putExtra("mpListWithClustering", true);
        intent.putExtra("mpListEntityId", ENTITY);
        intent.putExtra("mpShowListIcon", true);
        intent.putExtra("mpShowIconDownload", true);
        intent.putExtra(flag, true);
        return intent;
    }

    private MpListMapActivity open(Intent intent) {
        screen = Robolectric.buildActivity(MpListMapActivity.class, intent).setup();
        return screen.get();
    }

    /** The list as the drawer opens it, left once the app has stored the server's hikes. */
    private void listOnceOnline() throws InterruptedException {
        // Four rows show that the list came up. The Realm wait after it makes sure the four hikes
        // are also stored before the screen closes, because the offline test later reads them
        // back.
        rows(open(shellIntent("mpIsFromDrawerHikeList")), 4);
        await(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                ListHikeRealm stored = realm.where(ListHikeRealm.class).findFirst();
                // Null rather than FALSE marks "not yet" here and in this class's other suppliers.
                return stored != null && stored.getMpHikes().size() == 4 ? Boolean.TRUE : null;
            }
        });
        close();
    }

    /** The rows of the hike list once it has `count` of them. */
    private static List<View> rows(MpListMapActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.mp_hikes_recycler);
        return await(() -> {
            // Null means "not yet": the adapter is missing or holds another count, e.g. 3 items
            // while 4 are asked for.
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != count) return null;
            // Each round lays the list out at 720 by 4000 pixels with exact specs, so view holders
            // exist for rows past the first screen. A position still lacking one returns null, and
            // the wait goes on.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            List<View> out = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row == null) return null;
                out.add(row.itemView);
            }
            return out;
        });
    }

    private static String text(View view, int id) {
        // Text is trimmed, so spaces around a label do not affect the comparisons.
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    private static int image(View view, int id) {
        // Reads, through the drawable's shadow, the resource id the image was created from, so a
        // row can be compared with ids such as R.drawable.etoile_jaune.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> names(List<View> rows) {
        List<String> out = new ArrayList<>();
        for (View row : rows) out.add(text(row, R.id.hike_name));
        return out;
    }

    private static boolean pin(Marker marker, int drawable) {
        // Relies on the marker's toString naming its icon resource in hex. Integer.toHexString
        // gives lowercase with no leading zeros, so an id of 0x7f080123 is looked for as "resource
        // 0x7f080123".
        return marker.toString().contains("resource 0x" + Integer.toHexString(drawable));
    }

    @Test
    public void theListShowsEachHikeNearestFirstAndTheCarouselFilter() throws Exception {
        MpListMapActivity activity = open(shellIntent("mpIsFromDrawerHikeList"));
        // The VTT hike comes first, being the nearest to the fix set in start.
        List<View> rows = rows(activity, 4);
        assertEquals(Arrays.asList("Tour des chapelles à VTT", "Jeu de piste de la ville haute", "Les rives de la Laïta",
                "Forêt de Carnoët"), names(rows));
        View vtt = rows.get(0);
        assertEquals("VTT - 32 Km", text(vtt, R.id.hike_type_text));
        assertEquals("3 h", text(vtt, R.id.hike_date));
        // The type icon's tint carries the difficulty, here the colour for difficile.
        assertEquals(activity.getColor(R.color.difficulty_difficile_color),
                ((ImageView) vtt.findViewById(R.id.hike_type_img)).getImageTintList().getDefaultColor());
        assertEquals(R.drawable.etoile_jaune, image(vtt, R.id.stars_parcours2));
        assertEquals(R.drawable.etoile_clair, image(vtt, R.id.stars_parcours3));
        assertEquals(R.drawable.ic_favorite_empty, image(vtt, R.id.iv_favorite_status));
        // The downloaded check is INVISIBLE, not GONE, while the hike is not downloaded. The
        // carousel case below expects VISIBLE once it is.
        assertEquals(View.INVISIBLE, vtt.findViewById(R.id.check_icon_downloaded).getVisibility());
        assertEquals("Pédestre - 8,4 Km", text(rows.get(2), R.id.hike_type_text));
        assertEquals("2h30", text(rows.get(2), R.id.hike_date));
        // Waits until DataUtils finds QP-001 in the store before the screen closes and the
        // downloaded state is written.
        await(() -> DataUtils.findHikeByRefrence("QP-001"));
        close();

        // the download of QP-001 has ended; the home carousel's group "Au fil de l'eau" is opened
        MpDetailHikeDataUtil.UpdateDownlodedStateRealm("QP-001", true);
        await(() -> DataUtils.isDownloadedHikeRealm("QP-001") ? Boolean.TRUE : null);
        Intent group = shellIntent("mpIsFromDrawerHikeList");
        // Putting false over two extras set by shellIntent turns this into the carousel's group
        // view: it is not the drawer list and has no list icon.
        group.putExtra("mpIsFromDrawerHikeList", false);
        group.putExtra("mpShowListIcon", false);
        group.putStringArrayListExtra("mpFilterByGroupHikeRef", new ArrayList<>(Arrays.asList("QP-002", "QP-001")));
        rows = rows(open(group), 2);
        // The group is passed as QP-002, QP-001, yet QP-001 (Les rives de la Laïta) comes first,
        // in the same relative order as the full list. So the filter's order does not set the row
        // order.
        assertEquals(Arrays.asList("Les rives de la Laïta", "Forêt de Carnoët"), names(rows));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.check_icon_downloaded).getVisibility());
        assertEquals(View.INVISIBLE, rows.get(1).findViewById(R.id.check_icon_downloaded).getVisibility());
    }

    @Test
    public void theMapHasAMarkerPerHikeAndATappedMarkerFillsTheTeaser() throws Exception {
        MpListMapActivity activity = open(shellIntent("mpListShowFirstMap"));
        // The list fragment is tagged MpListHikeFragment and holds the map in its child fragment
        // manager under map_container.
        Fragment hikes = activity.getSupportFragmentManager().findFragmentByTag("MpListHikeFragment");
        SupportMapFragment mapFragment = (SupportMapFragment) hikes.getChildFragmentManager().findFragmentById(R.id.map_container);
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        // The extended map arrives asynchronously. The callback fills the reference, which is
        // polled until four markers exist.
        mapFragment.getExtendedMapAsync(ready::set);
        GoogleMap map = await(() -> ready.get() != null && ready.get().getMarkers().size() == 4 ? ready.get() : null);
        // the camera takes in the four hikes, close enough together to make one cluster
        assertEquals(1, map.getDisplayedMarkers().size());
        assertEquals(4, map.getDisplayedMarkers().get(0).getMarkers().size());
        // Index 0 is taken as the nearest hike, which starts selected and fills the teaser, and
        // index 3 as Forêt de Carnoët, whose latitude is checked.
        Marker nearest = map.getMarkers().get(0);
        Marker carnoet = map.getMarkers().get(3);
        assertEquals(47.8301, carnoet.getPosition().latitude, 1e-9);
        assertTrue(pin(nearest, R.drawable.pin_selected) && pin(carnoet, R.drawable.pin));
        View teaser = activity.findViewById(R.id.relative_teaser);
        assertEquals("Tour des chapelles à VTT", text(teaser, R.id.hike_name));

        ((GoogleMap.OnMarkerClickListener) hikes).onMarkerClick(carnoet);
        // After the fragment's marker listener is called directly with Carnoët's marker, as a tap
        // would call it, the teaser shows that hike and the two pins have swapped.
        assertEquals("Forêt de Carnoët", text(teaser, R.id.hike_name));
        assertEquals("Pédestre - 12 Km", text(teaser, R.id.hike_type_text));
        assertTrue(pin(carnoet, R.drawable.pin_selected) && pin(nearest, R.drawable.pin));

        // the toolbar icon shows the list, then the map again
        activity.findViewById(R.id.display_list).performClick();
        // In list mode the map layout is GONE, not just hidden behind the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mp_hikes_recycler).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mp_map_layout).getVisibility());
        activity.findViewById(R.id.display_list).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mp_map_layout).getVisibility());

        teaser.performClick();
        Fragment details = await(() -> activity.getSupportFragmentManager().findFragmentByTag("MpDetailsHikesFragment"));
        // The details opened from the teaser receive the selected hike's reference, QP-002, in
        // their arguments as MpHikeReference.
        assertEquals("QP-002", details.getArguments().getString("MpHikeReference"));
    }

    @Test
    public void theFavouritesListShowsOnlyTheStoredFavourites() throws Exception {
        // The user is created on RestBackend and stored through SharedPrefUtils with its id and
        // token, which the favourite calls then send.
        RestBackend.User ana = rest.addUser("ana@example.org", "secret", "Ana");
        new SharedPrefUtils(app).setUser(new ConnectedUser(ana.id, ana.token()));
        // a favourite added earlier (details screen), fetched by an earlier screen as every list screen does
        new Client(app).getInstance(app).getService().addHikeToFavorite("Bearer " + ana.token(), ENTITY,
                String.valueOf(ana.id), new FavoriteRequest(new FavoriteModel("QP-002", "hike", String.valueOf(ana.id)))).execute();
        // The favourites are fetched as a list screen would, and the wait lasts until
        // FavoriteManager holds QP-002.
        FavoriteManager.getFavoriteListFromServer(app, ENTITY);
        await(() -> FavoriteManager.isHikeInFavoriteList("QP-002") ? Boolean.TRUE : null);

        MpListMapActivity activity = open(shellIntent("mpIsFromFavoriteList"));
        List<View> rows = rows(activity, 1);
        // Only Forêt de Carnoët (QP-002) shows, and its icon is ic_add_favorite, whereas the plain
        // list showed ic_favorite_empty for a hike that is not a favourite.
        assertEquals(Arrays.asList("Forêt de Carnoët"), names(rows));
        assertEquals(R.drawable.ic_add_favorite, image(rows.get(0), R.id.iv_favorite_status));
        assertEquals("MES PARCOURS FAVORIS", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        // The favourites screen hides the list/map toggle.
        assertEquals(View.GONE, activity.findViewById(R.id.display_list).getVisibility());
    }

    @Test
    public void withoutFavouritesTheListSaysSo() throws Exception {
        RestBackend.User ana = rest.addUser("ana@example.org", "secret", "Ana");
        new SharedPrefUtils(app).setUser(new ConnectedUser(ana.id, ana.token()));
        MpListMapActivity activity = open(shellIntent("mpIsFromFavoriteList"));
        TextView empty = activity.findViewById(R.id.mp_txt_no_data_list);
        // Waits for the empty text to become visible, then checks its wording, an empty adapter,
        // and that the favourites were requested with GET at the user's path.
        await(() -> empty.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
        assertEquals("Vous n'avez pas encore de parcours favoris", empty.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.mp_hikes_recycler)).getAdapter().getItemCount());
        assertTrue(rest.requests().contains("GET /api/" + ENTITY + "/user/" + ana.id + "/favorite"));
    }

    @Test
    public void offlineTheListAndTheMarkersComeFromTheStore() throws Exception {
        // listOnceOnline leaves the four hikes in the store and no screen open.
        listOnceOnline();
        // the phone loses its network; the server is out of reach
        fenrero.server.stop();
        // Both links are cut: the server stops, and the connectivity manager reports no active
        // network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MpListMapActivity activity = open(shellIntent("mpIsFromDrawerHikeList"));
        // The same four names come back in the same order with no server, read from the stored
        // hikes.
        assertEquals(Arrays.asList("Tour des chapelles à VTT", "Jeu de piste de la ville haute", "Les rives de la Laïta",
                "Forêt de Carnoët"), names(rows(activity, 4)));
        Fragment hikes = activity.getSupportFragmentManager().findFragmentByTag("MpListHikeFragment");
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) hikes.getChildFragmentManager().findFragmentById(R.id.map_container)).getExtendedMapAsync(map::set);
        // The map also gets its four markers from the store.
        assertNotNull(await(() -> map.get() != null && map.get().getMarkers().size() == 4 ? map.get() : null));
    }
}
