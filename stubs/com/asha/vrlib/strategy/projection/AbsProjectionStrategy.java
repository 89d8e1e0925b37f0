// Stand-in for MD360Player4Android's projection base type (com.asha.vrlib, not served): what a
// projection factory returns. The plain stand-in viewer projects nothing.
package com.asha.vrlib.strategy.projection;

public abstract class AbsProjectionStrategy {
}
