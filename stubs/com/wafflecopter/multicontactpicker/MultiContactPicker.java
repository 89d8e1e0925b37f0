// Stand-in for MultiContactPicker (com.wafflecopter.multicontactpicker, not served): a screen
// that lists the device's contacts with a phone number and returns the ones the user ticks.
// Builder(activity)...showPickerForResult(code) starts MultiContactPickerActivity for result
// (the app's manifest has to declare it). The plain list has no scroll bar, track or bubble to
// colour, so those settings are taken and dropped; the animations are used. obtainResult reads
// the picked contacts back from the Intent the activity returns (an empty list when none).
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MultiContactPicker {

    /** Extra of the result Intent: an ArrayList of ContactResult. */
    public static final String EXTRA_RESULT_SELECTION = "com.wafflecopter.multicontactpicker.RESULT_SELECTION";

    private MultiContactPicker() {
    }

    public static List<ContactResult> obtainResult(Intent data) {
        List<ContactResult> results = new ArrayList<>();
        if (data != null) {
            Serializable extra = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                for (Object item : (List<?>) extra) {
                    if (item instanceof ContactResult) {
                        results.add((ContactResult) item);
                    }
                }
            }
        }
        return results;
    }

    public static class Builder {
        private final Activity activity;
        private int animationOpenEnter;
        private int animationOpenExit;
        private int animationCloseEnter;
        private int animationCloseExit;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder hideScrollbar(boolean hide) {
            return this;
        }

        public Builder showTrack(boolean show) {
            return this;
        }

        public Builder searchIconColor(int color) {
            return this;
        }

        public Builder handleColor(int color) {
            return this;
        }

        public Builder trackColor(int color) {
            return this;
        }

        public Builder bubbleColor(int color) {
            return this;
        }

        public Builder bubbleTextColor(int color) {
            return this;
        }

        /** Animations of the picker's opening (enter, exit) and closing (enter, exit). */
        public Builder setActivityAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            this.animationOpenEnter = openEnter;
            this.animationOpenExit = openExit;
            this.animationCloseEnter = closeEnter;
            this.animationCloseExit = closeExit;
            return this;
        }

        public void showPickerForResult(int requestCode) {
            Intent intent = new Intent(activity, MultiContactPickerActivity.class);
            intent.putExtra(MultiContactPickerActivity.EXTRA_CLOSE_ENTER, animationCloseEnter);
            intent.putExtra(MultiContactPickerActivity.EXTRA_CLOSE_EXIT, animationCloseExit);
            activity.startActivityForResult(intent, requestCode);
            if (animationOpenEnter != 0 || animationOpenExit != 0) {
                activity.overridePendingTransition(animationOpenEnter, animationOpenExit);
            }
        }
    }
}
