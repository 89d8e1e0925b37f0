// Stand-in for the Matisse picker's entry point (com.zhihu.android:matisse, a fork with a 4-argument
// choose; not served). Images are picked through Android's own content picker, then uploaded by the fork's
// upload screen (see ui.MatisseActivity); the result comes back to the activity's onActivityResult with
// the request code given to forResult.
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** entityId, accessToken and reference go to the fork's own upload of the photos picked. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, String entityId, String accessToken, String reference) {
        return new SelectionCreator(activity, mimeTypes, entityId, accessToken, reference);
    }
}
