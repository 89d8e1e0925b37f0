// Stand-in for the Facebook SDK's Sharer (sign-in and share service, not rebuilt): the result type of
// a share.
package com.facebook.share;

public interface Sharer {

    /**
     * Empty here; the SDK's Result carries getPostId.
     */
    final class Result {
    }
}
