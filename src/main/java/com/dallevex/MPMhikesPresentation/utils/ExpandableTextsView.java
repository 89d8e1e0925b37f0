package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Opening hours of a partner: the first lines with "…" when there are more; a tap on the text
 * shows all of it, another tap folds it again.
 */
public class ExpandableTextsView extends AppCompatTextView {

    private static final int LINES = 4;
    private boolean open;

    public ExpandableTextsView(Context context) {
        this(context, null);
    }

    public ExpandableTextsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super so the folded state overrides any maxLines or ellipsize from the
        // layout.
        fold();
        // Setting the listener also makes the view clickable.
        setOnClickListener(v -> {
            open = !open;
            fold();
        });
    }

    private void fold() {
        // Integer.MAX_VALUE lifts the limit, and a null ellipsize shows the text whole.
        setMaxLines(open ? Integer.MAX_VALUE : LINES);
        setEllipsize(open ? null : TextUtils.TruncateAt.END);
    }
}
