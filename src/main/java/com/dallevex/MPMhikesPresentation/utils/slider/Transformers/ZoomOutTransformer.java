/*
 * Scales a pager page up as it moves off center while fading it, so it is fully transparent once
 * it is more than one page away.
 */
package com.dallevex.MPMhikesPresentation.utils.slider.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomOutTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // At position 0.5 the scale is 1.5, and the alpha line gives 1 - 0.5 = 0.5; at ±1 the
        // alpha reaches 0.
        float scale = 1f + Math.abs(position);
        ViewHelper.setScaleX(view, scale);
        ViewHelper.setScaleY(view, scale);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getWidth() * 0.5f);
        ViewHelper.setAlpha(view, position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        // Only pages almost fully off to the left are shifted by their width times position.
        if (position < -0.9) {
            ViewHelper.setTranslationX(view, view.getWidth() * position);
        }
    }

}
