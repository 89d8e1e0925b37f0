package com.dallevex.sdknavigation.navigation.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.tiles.MpMBTilesDroidSpitter;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tiles of the online base map, kept on disk once fetched (under the app's cache, one folder per
 * hike), so a tile seen once still shows without network. In local mode (the mixed connection
 * mode) the hike's own offline map (its MBTiles file) is looked at first, and the network only
 * fills in what it lacks. The subclass gives the URL of each tile.
 */
public abstract class CachingUrlTileProvider implements TileProvider {

    private static final String TAG = CachingUrlTileProvider.class.getSimpleName();
    private static final String MAP_NAME = "Easy.mbtiles";
    /**
     * Applies to the connection and to each read on its own, not to the whole download.
     */
    private static final int TIMEOUT_MS = 15000;

    private final MpHike hike;
    private final Context context;
    private final int width;
    private final int height;
    private final boolean local;

    public CachingUrlTileProvider(MpHike hike, Context context, int width, int height, boolean local) {
        this.hike = hike;
        // The application context is kept, so the provider, which outlives any one screen, keeps
        // no activity alive. With a null context there is no disk cache, only the offline map and
        // the network.
        this.context = context != null ? context.getApplicationContext() : null;
        this.width = width;
        this.height = height;
        this.local = local;
    }

    /**
     * The URL of tile x, y at zoom z, or null when there is none.
     */
    public abstract String getTileUrl(int x, int y, int z);

    /**
     * Options of an overlay drawn from this provider.
     */
    public TileOverlayOptions createTileOverlayOptions() {
        return new TileOverlayOptions().tileProvider(this);
    }

    /**
     * From the hike's offline map (local mode only), then the disk cache, then the URL (kept in the
     * cache). NO_TILE when there is no URL for the tile, null when it can't be had now.
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {
        // The order matters: the offline map wins over the cache, and the cache over the network,
        // so only a tile found nowhere costs a download.
        if (local) {
            byte[] offline = readOfflineTile(x, y, zoom);
            if (offline != null) {
                return new Tile(width, height, offline);
            }
        }
        File cached = getCacheFile(x, y, zoom);
        if (cached != null && cached.isFile()) {
            byte[] data = readFile(cached);
            if (data != null) {
                return new Tile(width, height, data);
            }
        }
        String url = getTileUrl(x, y, zoom);
        if (url == null || url.isEmpty()) {
            // NO_TILE tells the map there is no tile here, so it stops asking; null below means
            // none can be had now, and the map asks again later.
            return NO_TILE;
        }
        byte[] data = download(url);
        if (data == null) {
            // A failed download returns null and nothing is cached.
            return null;
        }
        if (cached != null) {
            writeFile(cached, data);
        }
        return new Tile(width, height, data);
    }

    private byte[] readOfflineTile(int x, int y, int zoom) {
        if (hike == null || hike.getReference() == null) {
            return null;
        }
        File mapFile = new File(MpTracksZippedFileHelper.getMapPath(hike.getTravelId(), hike.getReference(), MAP_NAME));
        if (!mapFile.exists()) {
            return null;
        }
        return new MpMBTilesDroidSpitter(context, mapFile).getTileAsByte(x, y, zoom);
    }

    private File getCacheFile(int x, int y, int zoom) {
        if (context == null) {
            return null;
        }
        String folder = hike != null && hike.getReference() != null ? hike.getReference() : "default";
        // "GR 20/nord" becomes "GR_20_nord", so a reference makes a single folder level.
        folder = folder.replaceAll("[^A-Za-z0-9._-]", "_");
        // Zoom 14, x 8500, y 5900 gives tiles/<folder>/14/8500/5900.tile.
        return new File(context.getCacheDir(), "tiles/" + folder + "/" + zoom + "/" + x + "/" + y + ".tile");
    }

    private static byte[] download(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status other than 200 gives null, so an error page is never cached as a tile.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } catch (IOException e) {
            Log.e(TAG, "tile " + address + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            // An unreadable cached file gives null; getTile then downloads the tile and writes it
            // over the old one.
            return null;
        }
    }

    private static void writeFile(File file, byte[] data) {
        File parent = file.getParentFile();
        // When the folder can't be made the tile isn't cached, but getTile still returns it.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return;
        }
        // Written aside and renamed, so a tile read meanwhile is never half written.
        File part = new File(file.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            out.write(data);
        } catch (IOException e) {
            part.delete();
            return;
        }
        // A failed rename leaves the tile uncached; the .part file is removed either way.
        if (!part.renameTo(file)) {
            part.delete();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
