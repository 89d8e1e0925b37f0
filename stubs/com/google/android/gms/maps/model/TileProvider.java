// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. Gives the image of tile x,y at a zoom; NO_TILE means
// nothing to draw there, null that the tile can't be had now.
package com.google.android.gms.maps.model;

public interface TileProvider {

    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
