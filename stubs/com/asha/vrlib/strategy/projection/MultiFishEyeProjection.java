// Stand-in for MD360Player4Android's multi fish-eye projection (com.asha.vrlib, not served): its
// radius factor and direction, kept only; the plain stand-in viewer projects nothing.
package com.asha.vrlib.strategy.projection;

import com.asha.vrlib.common.MDDirection;

public class MultiFishEyeProjection extends AbsProjectionStrategy {
    private final float radius;
    private final MDDirection direction;

    public MultiFishEyeProjection(float radius, MDDirection direction) {
        this.radius = radius;
        this.direction = direction;
    }
}
