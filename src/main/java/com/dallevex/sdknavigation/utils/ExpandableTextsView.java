package com.dallevex.sdknavigation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A block of text lines (opening hours...) shown collapsed to its first lines, ending in "…" when
 * there is more; a tap shows it whole, another tap collapses it again.
 */
public class ExpandableTextsView extends AppCompatTextView {

    /**
     * Lines shown while collapsed.
     */
    public static final int COLLAPSED_LINES = 4;

    /**
     * Starts collapsed. init applies this state in every constructor.
     */
    private boolean expanded = false;

    public ExpandableTextsView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs after the super constructor read the layout, so the collapsed limit and "…"
        // replace any maxLines or ellipsize set in XML.
        applyState();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole view is the tap target. Setting another click listener on it replaces
                // this toggle.
                setExpanded(!expanded);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    private void applyState() {
        if (expanded) {
            // Integer.MAX_VALUE lifts the line limit. Ellipsize is cleared so no "…" stays on the
            // last shown line.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
