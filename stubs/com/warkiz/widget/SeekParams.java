// Stand-in for IndicatorSeekBar's seek event (com.warkiz.widget, not served): the bar, its new
// progress and whether the user moved it. The fields are public and the code writes progress.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
