// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. A tile layer on the map, made by GoogleMap.addTileOverlay.
// Nothing is drawn, so no tile is ever asked for or cached.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {

    private final String id;
    private final List<TileOverlay> owner;
    private final TileProvider tileProvider;
    private boolean visible = true;
    private float zIndex;

    /** Made by GoogleMap.addTileOverlay; owner is the map's overlay list. */
    public TileOverlay(String id, TileOverlayOptions options, List<TileOverlay> owner) {
        if (options.tileProvider == null) {
            throw new IllegalArgumentException("a tile provider is required");
        }
        this.id = id;
        this.owner = owner;
        tileProvider = options.tileProvider;
    }

    /** No tiles are kept, so there is nothing to drop. */
    public void clearTileCache() {
    }

    /** Takes the overlay off the map; later calls do nothing. */
    public void remove() {
        owner.remove(this);
    }

    /** Stand-in only (the overlay has no such getter): where its tiles come from. */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    @Override
    public String toString() {
        return "TileOverlay{" + id + ", " + tileProvider + ", visible=" + visible + ", zIndex=" + zIndex + "}";
    }
}
