/*
 * Callback asking to read a POI's texts at a given index, with the related image view.
 */
package com.dallevex.sdknavigation.poinative.interfaces;

import android.widget.ImageView;

import java.util.ArrayList;

public interface TextPoiReaderInteraction {
    void onTextPoiReader(ArrayList<String> texts, int index, ImageView imageView);
}
