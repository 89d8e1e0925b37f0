// Stand-in for the Matisse picker's selection builder (com.zhihu.android:matisse, a fork; not served):
// forResult opens the picker's activity (ui.MatisseActivity: Android's own content picker, then the fork's
// upload of the photos picked) for the chosen types, several items when more than one may be selected.
// Settings that only shape Matisse's own grid (countable, filters, grid size, orientation, thumbnail scale,
// engine) are kept unused by Android's picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private final String entityId, accessToken, reference;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes, String entityId, String accessToken, String reference) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
        this.entityId = entityId;
        this.accessToken = accessToken;
        this.reference = reference;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // The count is kept without a check; Matisse throws IllegalArgumentException when
        // maxSelectable is below one.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            types.add(type.toString());
        }
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_ENTITY_ID, entityId)
                .putExtra(MatisseActivity.EXTRA_ACCESS_TOKEN, accessToken)
                .putExtra(MatisseActivity.EXTRA_REFERENCE, reference), requestCode);
    }
}
