/*
 * Shows long text collapsed, cut either after a character count or after a number of laid-out
 * lines, then adds an ellipsis and a clickable label that switches between collapsed and expanded.
 * The public setText only stores the raw text and buffer type. Every render goes through
 * getTrimmedText, which picks the collapsed or expanded form from the readMore flag. In line mode
 * the cut point is unknown until layout, so a one-shot global layout listener measures it and
 * renders again. A single clickable span instance flips readMore, re-renders, and serves both
 * labels.
 */
package com.dallevex.MPMhikesPresentation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallevex.MPMhikesPresentation.R;

public class ReadMoreTextView extends AutoLinkTextView {

    private static final String ELLIPSIZE = "... ";
    private static final int DEFAULT_TRIM_LENGTH = 100;
    private static final int DEFAULT_TRIM_LINES = 2;
    private static final int INVALID_END_INDEX = -1;
    private static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;

    private static final int TRIM_MODE_LINES = 0;
    private static final int TRIM_MODE_LENGTH = 1;


    /**
     * Character offset where the last kept line ends. A value of 0 means not yet measured, and
     * INVALID_END_INDEX means the text fits. In both cases line mode shows the text untrimmed.
     */
    private int lineEndIndex;
    /**
     * Untrimmed text from the last setText call; each render derives the displayed text from it.
     */
    private CharSequence text;
    private TextView.BufferType bufferType;
    private ReadMoreClickableSpan viewMoreSpan;
    private boolean readMore = true;
    private int trimLines;
    private int colorClickableText;
    private int trimMode;
    private CharSequence trimCollapsedText;
    private CharSequence trimExpandedText;
    private boolean showTrimExpandedText;
    private int trimLength;




    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes missing from XML fall back to the read_more and read_less strings, 2 lines,
        // 100 characters, the read_more_color colour, showing the collapse label, and line mode.
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);


        int trimCollapsedTextId = typedArray.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more);
        int trimExpandedTextId = typedArray.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_less);

        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);
        trimLines = typedArray.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        trimLength = typedArray.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);
        colorClickableText = typedArray.getColor(R.styleable.ReadMoreTextView_colorClickableText, ContextCompat.getColor(context, R.color.read_more_color));
        showTrimExpandedText = typedArray.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, DEFAULT_SHOW_TRIM_EXPANDED_TEXT);
        trimMode = typedArray.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);

        typedArray.recycle();

        viewMoreSpan = new ReadMoreClickableSpan();
        // The listener is registered before the first render, so the line cut can be measured once
        // layout happens.
        onGlobalLayoutLineEndIndex();
        setText();
    }

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
        // LinkMovementMethod routes touches to the ClickableSpan. The transparent highlight stops
        // the label from being tinted when tapped.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.text = text;
        this.bufferType = type;
        // New text needs its line breaks measured again before it can be trimmed by lines.
        lineEndIndex = 0;
        // In line mode, lineEndIndex was just reset to 0, so this render shows the full text. The
        // new listener then measures it and renders the trimmed form.
        onGlobalLayoutLineEndIndex();
        setText();
    }

    private CharSequence getTrimmedText(CharSequence text) {
        if (trimMode == TRIM_MODE_LENGTH) {
            // Trims only when text is longer than trimLength, which comes from the layout
            // attribute or setTrimLength.
            if (text != null && text.length() > trimLength) {
                return (readMore ? updateCollapsedText() : updateExpandedText());
            }

            return text;
        }

        if (trimMode == TRIM_MODE_LINES) {
            if (text != null && lineEndIndex > 0) {
                return (readMore ? updateCollapsedText() : updateExpandedText());
            }

            return text;
        }

        return text;
    }

    private CharSequence updateCollapsedText() {
        int trimEndIndex = text.length();
        switch (trimMode) {
            case TRIM_MODE_LINES:
                // Leaves room on the last kept line for the ellipsis, the label and one character.
                // For example, with lineEndIndex 80 and a 9-character label, the cut is 80 - (4 +
                // 9 + 1) = 66.
                trimEndIndex = lineEndIndex - (ELLIPSIZE.length() + trimCollapsedText.length() + 1);
                if (trimEndIndex < 0){
                    // When the kept lines are too short for that room, falls back to the length
                    // cut. It is capped at the text length so the builder range stays valid.
                    trimEndIndex = Math.min(trimLength + 1, text.length());
                }
                break;
            case TRIM_MODE_LENGTH:
                // Keeps trimLength + 1 characters, for example 101 for the default 100.
                // getTrimmedText calls this only when the text is longer than trimLength, so the
                // range fits.
                trimEndIndex = trimLength + 1;
                break;
            default:
                break;
        }

        SpannableStringBuilder s = new SpannableStringBuilder(text, 0, trimEndIndex)
                .append(ELLIPSIZE)
                .append(trimCollapsedText);
        return addClickableSpan(s, trimCollapsedText);
    }

    private CharSequence updateExpandedText() {
        if (showTrimExpandedText) {
            SpannableStringBuilder s = new SpannableStringBuilder(text, 0, text.length()).append(trimExpandedText);
            return addClickableSpan(s, trimExpandedText);
        }

        // No label means no span, so once expanded the text cannot be collapsed again by tapping.
        return text;
    }

    private CharSequence addClickableSpan(SpannableStringBuilder builder, CharSequence trimText) {
        // The span covers exactly the trailing label, and the same span instance is reused on
        // every new builder.
        builder.setSpan(viewMoreSpan, builder.length() - trimText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public void setTrimLength(int trimLength) {
        // Only this setter re-renders. The setters below take effect at the next render, which
        // comes from setText or a label tap.
        this.trimLength = trimLength;
        setText();
    }

    public void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    private class ReadMoreClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            readMore = !readMore;
            setText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link styling without calling super, so the label gets the
            // chosen colour and no underline.
            ds.setColor(colorClickableText);
        }
    }

    public void onGlobalLayoutLineEndIndex() {
        if (trimMode == TRIM_MODE_LINES) {
            // Only line mode needs layout measurements. Each call adds a listener that removes
            // itself on its first callback; removeOnGlobalLayoutListener exists only from API 16.
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            ViewTreeObserver obs = getViewTreeObserver();
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                obs.removeOnGlobalLayoutListener(this);
                            } else {
                                obs.removeGlobalOnLayoutListener(this);
                            }

                            refreshLineEndIndex();
                            // This calls the private setText, which neither resets lineEndIndex
                            // nor registers another listener, so it does not loop.
                            setText();

                        }
                    });
        }
    }

    private void refreshLineEndIndex() {
        try {
            if (trimLines == 0) {
                // trimLines 0 cuts after the first line, even for one-line text. With trimLines 2
                // and five laid-out lines, the result is the end offset of the second line. Text
                // with two or fewer lines gets INVALID_END_INDEX.
                lineEndIndex = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() > trimLines) {
                lineEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                lineEndIndex = INVALID_END_INDEX;
            }
            Log.e("lineEndIndex",""+lineEndIndex);
        } catch (Exception e) {
            // A layout that is not yet available makes getLayout return null and lands here,
            // leaving lineEndIndex unchanged.
            e.printStackTrace();
        }
    }

    public int getLineEndIndex() {
        return lineEndIndex;
    }
}
