package com.cytavio.android.utils.slider.animations;

import android.view.View;

/**
 * Hooks a slide transition calls on the leaving and the entering slide.
 */
public interface BaseAnimationInterface {

    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
