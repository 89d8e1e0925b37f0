// Stand-in for MD360Player4Android's MDDirection (com.asha.vrlib, not served): the direction
// the code gives a fish-eye projection.
package com.asha.vrlib.common;

public enum MDDirection {
    /**
     * Only VERTICAL exists here; the library's enum also has HORIZONTAL.
     */
    VERTICAL
}
