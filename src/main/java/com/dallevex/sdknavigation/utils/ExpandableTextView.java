package com.dallevex.sdknavigation.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows collapsed to its first lines until its page expands it with setMaxLines.
 * Collapsed, the lines past the limit are clipped rather than ellipsized, so getLineCount still
 * tells how many lines the whole text takes and the page can tell whether to offer expanding.
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Lines shown while collapsed, unless the layout gives maxLines.
     */
    public static final int COLLAPSED_LINES = 3;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getMaxLines is -1 when the height limit was given in pixels and Integer.MAX_VALUE when
        // no limit was set. Either way the collapsed default applies, and a maxLines given in the
        // layout is kept.
        if (getMaxLines() < 0 || getMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(COLLAPSED_LINES);
        }
        setEllipsize(null);
    }

    /**
     * True while fewer lines are shown than the text takes.
     */
    public boolean isCollapsed() {
        // A negative maximum means no line limit, so no line is hidden.
        return getMaxLines() >= 0 && getLineCount() > getMaxLines();
    }
}
