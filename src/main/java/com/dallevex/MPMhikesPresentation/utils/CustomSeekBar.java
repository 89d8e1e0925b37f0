package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar that listens to its own changes and forwards them to a {@link SeekBarCallback};
 * a progress update can be forced by calling {@link #forceProgressChanged()}
 */
public class CustomSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * call back interface
     */
    private SeekBarCallback seekBarCallback;

    /**
     * thumb drawable
     */
    private Drawable mThumb;
    private boolean isFromUser = false;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // A reference is kept so getSeekBarThumb returns the drawable passed here.
        mThumb = thumb;
    }

    /**
     * @return seekbar thumb last set through {@link #setThumb(Drawable)}
     */
    public Drawable getSeekBarThumb() {
        return this.mThumb;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBarCallback != null) {
            // A flag set by forceSetProgressFromUser makes exactly one change report fromUser as
            // true, then clears. If setProgress causes no change callback, the flag stays set and
            // marks the next change instead.
            if (isFromUser) {
                seekBarCallback.onProgressChanged(progress, seekBar, isFromUser);
                isFromUser = false;
            } else
                seekBarCallback.onProgressChanged(progress, seekBar, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBarCallback != null) {
            seekBarCallback.onStopProgress(seekBar);
        }
    }


    /**
     * remove seek bar callback
     */
    public void removeSeekBarCallback() {
        // The seek bar stays its own change listener. Its callbacks simply do nothing until a new
        // callback is added.
        seekBarCallback = null;
    }

    /**
     * add seekbar interface callback
     */
    public void addSeekBarCallback(SeekBarCallback seekBarCallback) {
        this.seekBarCallback = seekBarCallback;
        // This replaces any change listener set earlier. Changes are routed only through the
        // callback.
        this.setOnSeekBarChangeListener(this);
        // The callback gets the current progress at once, with fromUser false, so it can sync
        // without waiting for a change.
        forceProgressChanged();
    }

    /**
     * force onProgressChanged to be triggered
     */
    public void forceProgressChanged() {
        // This calls the handler directly, so the progress value is unchanged. The report is never
        // marked as from the user unless the one-shot flag is pending.
        onProgressChanged(this, getProgress(), false);
    }

    public void forceSetProgressFromUser(int progress) {
        isFromUser = true;
        setProgress(progress);
    }

    public interface SeekBarCallback {
        void onProgressChanged(int progress, SeekBar seekBar, boolean fromUser);

        void onStopProgress(SeekBar seekBar);
    }

}
