/*
 * Slide transition for the slider that moves nothing and only sets visibility: before a slide
 * leaves or the next one enters, it shows that slide's description layout, and when the next slide
 * appears it shows that slide's image.
 */
package com.cytavio.android.utils;

import android.view.View;

import com.cytavio.android.R;
import com.cytavio.android.utils.slider.animations.BaseAnimationInterface;
import com.nineoldandroids.view.ViewHelper;

public class CustomAnimation implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        // findViewById returns null when the slide's layout has no description_layout, so each
        // hook checks before changing visibility.
        View descriptionLayout = current.findViewById(R.id.description_layout);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        View descriptionLayout = next.findViewById(R.id.description_layout);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {

    }

    @Override
    public void onNextItemAppear(View view) {
        View image = view.findViewById(R.id.daimajia_slider_image);
        if (image != null) {
            float originalY = ViewHelper.getY(image);
            view.findViewById(R.id.daimajia_slider_image).setVisibility(View.VISIBLE);
        }
    }
}
