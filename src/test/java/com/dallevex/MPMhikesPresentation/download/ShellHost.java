package com.dallevex.MPMhikesPresentation.download;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapCallBack;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.download.fragment.MpDownloadFragment;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The host of the hikes presentation as the shell is (MainActivityViewModel, not in the build yet):
 * the download button puts MpDownloadFragment in mp_sdk_frame_layout (addFragmentSdkPres), a
 * login asked for is noted. Also serves a seed hike's (QP-001's, QP-004's) media zip and map tiles
 * from the REST stand-in, at the paths the seed names.
 */
public class ShellHost implements MpSdkListMapCallBack.MpSdkListMapCallBackInteraction {

    public final List<String> calls = new ArrayList<>();

    public static ShellHost install() {
        ShellHost host = new ShellHost();
        MpSdkListMapCallBack.getInstance().setMpSdkListMapCallBackInteractionListener(host);
        return host;
    }

    /** The media zip (a folder named after the hike, as the download screen unzips it) and the tiles. */
    public static void serveSeedMedia(RestBackend rest, Context context, String hike, boolean withZip) throws IOException {
        String file = hike.toLowerCase();
        rest.serveFile("/media/tiles/" + file + ".mbtiles", mbtiles(context, hike));
        if (withZip) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (String name : new String[]{hike + "/data/deniv-B-HD.png", hike + "/data/thumb_list.jpg"}) {
                    out.putNextEntry(new ZipEntry(name));
                    out.write(RestBackend.PIXEL_PNG);
                    out.closeEntry();
                }
            }
            rest.serveFile("/media/zip/" + file + ".zip", zip.toByteArray());
        }
    }

    /** An MBTiles file (SQLite): its metadata and one tile. */
    private static byte[] mbtiles(Context context, String hike) throws IOException {
        File file = new File(context.getCacheDir(), hike + ".mbtiles");
        file.delete();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE metadata (name TEXT, value TEXT)");
            db.execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)");
            db.execSQL("INSERT INTO metadata VALUES (?, ?)", new Object[]{"name", hike});
            db.execSQL("INSERT INTO metadata VALUES (?, ?)", new Object[]{"format", "png"});
            db.execSQL("INSERT INTO tiles VALUES (?, ?, ?, ?)", new Object[]{14, 8030, 10790, RestBackend.PIXEL_PNG});
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    @Override
    public void onHikePresentationDownloadButtonClicked(MPHikeDetails hike, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = MpDownloadFragment.class.getSimpleName();
        transaction.replace(R.id.mp_sdk_frame_layout, MpDownloadFragment.newInstance(hike), tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void goToLoginActivity(Boolean disconnection, Boolean openLogin) {
        calls.add("login " + disconnection + " " + openLogin);
    }

    @Override
    public void trackEventScreen(String category, String action) {
    }

    @Override
    public void trackEvent(String category, String action, String label) {
    }

    @Override
    public void trackScreenView(String screen) {
    }

    @Override
    public void onHikePresentationMapButtonClicked(LatLng latLng) {
    }

    @Override
    public void onHikePresentationNavigationButtonClicked(MPHikeDetails hike, List<PoiRealm> pois, ArrayList<GpxPoint> points,
                                                         String path, String packageName, Context context) {
    }

    @Override
    public void onHikePresentationShareButtonClicked(MPHikeDetails hike, FragmentManager fragmentManager) {
    }

    @Override
    public void onHikePresentationCreateHikeButtonClicked(Activity activity) {
    }

    @Override
    public void onHikeGamingPresentationNavigationButtonClicked(MPHikeDetails hike, List<PoiGaming> pois, List<List<GpxPoint>> points,
                                                               String path, String packageName, Context context) {
    }

    @Override
    public void onLocationTRacker(Double lat, Double lng) {
    }
}
