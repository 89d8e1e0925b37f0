/*
 * Supplies the vrlib projection library with one custom projection strategy, chosen by an int type
 * code.
 */
package com.dallevex.sdknavigation.poinative.utils;

import com.asha.vrlib.common.MDDirection;
import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.strategy.projection.MultiFishEyeProjection;

public class MpCustomProjectionFactory implements IMDProjectionFactory {
    /**
     * Type code to pass to the library to request the vertical multi-fish-eye projection built
     * below.
     */
    public static final int CUSTOM_PROJECTION_FISH_EYE_RADIUS_VERTICAL  = 9611;

    @Override
    public AbsProjectionStrategy createStrategy(int type) {
        // Only this one code is handled; every other type returns null.
        switch (type){
            case CUSTOM_PROJECTION_FISH_EYE_RADIUS_VERTICAL:
                return new MultiFishEyeProjection(0.745f, MDDirection.VERTICAL);

        }
        return null;
    }
}
