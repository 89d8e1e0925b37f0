// Stand-in for Sneaker (com.irozon.sneaker, not served), a banner shown at the top of an activity.
// Only what the code calls: with(activity), title, message, duration, auto hide, height, a click
// listener, and sneakError(), which shows a red banner with the title and message over the
// activity's content. A tap calls the listener and hides the banner; with auto hide on, the
// banner goes after the duration.
package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.irozon.sneaker.interfaces.OnSneakerClickListener;

public class Sneaker {

    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    private final Activity activity;
    private String title = "";
    private String message = "";
    private int duration = 3000;
    private boolean autoHide = true;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnSneakerClickListener clickListener;

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title) {
        this.title = title;
        return this;
    }

    public Sneaker setMessage(String message) {
        this.message = message;
        return this;
    }

    /** How long the banner stays, in milliseconds, when auto hide is on. */
    public Sneaker setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    /** The banner's height in pixels, or a LayoutParams constant such as WRAP_CONTENT. */
    public Sneaker setHeight(int height) {
        this.height = height;
        return this;
    }

    public Sneaker setOnSneakerClickListener(OnSneakerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Shows the banner as an error (red). */
    public void sneakError() {
        show(ERROR_COLOR);
    }

    private void show(int backgroundColor) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        banner.setPadding(padding, padding, padding, padding);
        banner.setClickable(true);

        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            banner.addView(titleView);
        }
        if (message != null && !message.isEmpty()) {
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(Color.WHITE);
            banner.addView(messageView);
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                if (banner.getParent() == content) {
                    content.removeView(banner);
                }
            }
        };
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onSneakerClick(view);
                }
                handler.removeCallbacks(hide);
                hide.run();
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
        content.addView(banner, params);
        if (autoHide) {
            handler.postDelayed(hide, duration);
        }
    }
}
