package com.dallevex.sdknavigation.navigation.tiles;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

/**
 * Reads the offline map of a hike, an MBTiles file: an SQLite database with a "tiles" table
 * (zoom_level, tile_column, tile_row, tile_data) and a "metadata" table of name/value pairs
 * (minzoom, maxzoom...). MBTiles rows count from the south (TMS), while the map asks for tiles
 * counted from the north, so the row is flipped on reading.
 */
public class MpMBTilesDroidSpitter {

    private static final String TAG = MpMBTilesDroidSpitter.class.getSimpleName();

    private final File file;

    /**
     * Nothing is read until a getter is called; each getter opens the file read-only and closes it.
     */
    public MpMBTilesDroidSpitter(Context context, File file) {
        this.file = file;
    }

    /**
     * The lowest zoom of the map: the "minzoom" metadata, else the lowest zoom level found in the
     * tiles; null when the file can't be read.
     */
    public String getMinZoomTiles() {
        String value = getMetadata("minzoom");
        // A blank value counts as missing, and the tiles are scanned instead.
        if (value == null || value.trim().isEmpty()) {
            value = queryString("SELECT MIN(zoom_level) FROM tiles", null);
        }
        return value;
    }

    /**
     * The highest zoom of the map: the "maxzoom" metadata, else the highest zoom level found in the
     * tiles; null when the file can't be read.
     */
    public String getMaxZoomTiles() {
        String value = getMetadata("maxzoom");
        if (value == null || value.trim().isEmpty()) {
            value = queryString("SELECT MAX(zoom_level) FROM tiles", null);
        }
        return value;
    }

    /**
     * The image of the tile at column x, row y (counted from the north) and zoom z, or null when
     * the map has no such tile.
     */
    public byte[] getTileAsByte(int x, int y, int z) {
        // Outside 0..30 there is no tile; the bound also keeps 1 << z within int, which at 31
        // would turn negative.
        if (z < 0 || z > 30) {
            return null;
        }
        // The row flipped from north to south counting: at z = 3 there are 8 rows, so y = 1
        // becomes 8 - 1 - 1 = 6.
        int tmsRow = (1 << z) - 1 - y;
        SQLiteDatabase db = open();
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT tile_data FROM tiles WHERE zoom_level = ? AND tile_column = ? AND tile_row = ?",
                    new String[]{String.valueOf(z), String.valueOf(x), String.valueOf(tmsRow)});
            if (cursor.moveToFirst()) {
                return cursor.getBlob(0);
            }
            return null;
        } catch (SQLiteException e) {
            Log.e(TAG, "tile " + z + "/" + x + "/" + y + ": " + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closed on every path, a thrown query included, so no handle outlives the call; each
            // tile opens the file again.
            db.close();
        }
    }

    private String getMetadata(String name) {
        return queryString("SELECT value FROM metadata WHERE name = ?", new String[]{name});
    }

    private String queryString(String sql, String[] args) {
        SQLiteDatabase db = open();
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            // MIN or MAX over an empty tiles table gives one NULL row; it comes back as null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (SQLiteException e) {
            Log.e(TAG, file + ": " + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    private SQLiteDatabase open() {
        // A missing file gives null without logging.
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            // Without NO_LOCALIZED_COLLATORS Android sets up the locale table on opening, which a
            // read-only file lacking it can't take, so the open would fail.
            return SQLiteDatabase.openDatabase(file.getPath(), null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            Log.e(TAG, file + ": " + e.getMessage());
            return null;
        }
    }
}
