package com.dallevex.MPMhikesPresentation.utils.slider.Transformers;

import android.view.View;

import com.dallevex.MPMhikesPresentation.utils.slider.Tricks.ViewPagerEx;

/**
 * A page transformer of the slider: each page is handed to {@link #onTransform} with its position
 * (0 centred, -1 one page left, 1 one page right).
 */
public abstract class BaseTransformer implements ViewPagerEx.PageTransformer {

    /**
     * Called for each page on every scroll frame; pages farther off get positions beyond -1 and 1.
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View view, float position) {
        onTransform(view, position);
    }
}
