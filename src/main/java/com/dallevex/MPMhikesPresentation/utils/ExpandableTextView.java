package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description text of the details pages, shown on three lines until the page's expand button
 * lifts the limit with setMaxLines. The extra lines are clipped, not ellipsized, so getLineCount
 * keeps counting the whole text and the page can tell whether to show its button.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int LINES = 3;

    public ExpandableTextView(Context context) {
        // Null attrs give views built in code the same three-line limit.
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any maxLines given in the layout.
        setMaxLines(LINES);
    }
}
