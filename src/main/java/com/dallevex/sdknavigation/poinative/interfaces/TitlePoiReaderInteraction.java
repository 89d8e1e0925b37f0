/*
 * Callback asking to read a POI title, with the related image view.
 */
package com.dallevex.sdknavigation.poinative.interfaces;

import android.widget.ImageView;

public interface TitlePoiReaderInteraction {
    void onTitlePoiReader(String title, ImageView imageView);
}
