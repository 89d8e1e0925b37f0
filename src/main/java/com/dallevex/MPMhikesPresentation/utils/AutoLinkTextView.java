package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text whose web addresses, mail addresses and phone numbers open when tapped.
 */
public class AutoLinkTextView extends AppCompatTextView {

    /**
     * Only the layout constructor exists, so the view is built by inflation.
     */
    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mask takes effect on the next setText, so text from the layout, which super sets
        // first, is linked only once it is set again.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        setLinksClickable(true);
    }
}
