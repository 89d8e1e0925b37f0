package com.dallevex.MPMhikesPresentation.utils.slider.Animations;

import android.view.View;

/**
 * What a slider does to its slides' views around a change of slide.
 */
public interface BaseAnimationInterface {

    /** The shown slide is about to leave. */
    void onPrepareCurrentItemLeaveScreen(View current);

    /** The next slide is about to come in. */
    void onPrepareNextItemShowInScreen(View next);

    /** The slide that was shown has left. */
    void onCurrentItemDisappear(View view);

    /** The new slide is shown. */
    void onNextItemAppear(View view);
}
