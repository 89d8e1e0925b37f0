// Stand-in for MD360Player4Android's projection factory (com.asha.vrlib, not served), which the
// code implements: a projection for a type id, or null.
package com.asha.vrlib.strategy.projection;

public interface IMDProjectionFactory {
    AbsProjectionStrategy createStrategy(int type);
}
