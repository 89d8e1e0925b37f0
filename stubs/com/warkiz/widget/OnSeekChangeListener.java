// Stand-in for IndicatorSeekBar's listener (com.warkiz.widget, not served): a seek in progress
// and the start and end of a touch.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
