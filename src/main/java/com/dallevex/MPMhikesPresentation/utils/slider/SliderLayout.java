/*
 * Keeps slides and their views in two lists in step and feeds the views to an inner pager through
 * its adapter. The automatic change is driven by a main-thread Handler that reposts the next
 * runnable. A page change listener tracks the shown index and, when a custom animation is set,
 * tells it which views leave and which appear. Changes to the slides go through addSlider or
 * removeAllSliders, which update both lists and then refresh the adapter.
 */
package com.dallevex.MPMhikesPresentation.utils.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.MPMhikesPresentation.utils.slider.Animations.BaseAnimationInterface;
import com.dallevex.MPMhikesPresentation.utils.slider.Tricks.InfiniteViewPager;
import com.dallevex.MPMhikesPresentation.utils.slider.Tricks.ViewPagerEx;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Slides shown one at a time in a pager, moving on by themselves every {@link #setDuration}
 * milliseconds once {@link #startAutoCycle()} is called, back to the first after the last.
 */
public class SliderLayout extends RelativeLayout {

    /** How a slide gives way to the next: Default slides it aside. */
    public enum Transformer {
        Default
    }

    /** One slide: the view it shows. */
    public interface Slide {
        View getView();
    }

    private final InfiniteViewPager pager;
    private final List<Slide> slides = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read each time next reposts itself, so a new value applies from the following change of
     * slide.
     */
    private long duration = 4000;
    private boolean cycling;
    private BaseAnimationInterface animation;
    private int shown;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (cycling && !slides.isEmpty()) {
                // Wraps to the first slide after the last: with three slides, item 2 goes to (2 +
                // 1) % 3 = 0. The runnable reposts itself only while cycling and while slides
                // exist.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
                handler.postDelayed(this, duration);
            }
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            // A view that already has a parent is not added again, since ViewGroup.addView would
            // throw for it.
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every notifyDataSetChanged drop and rebuild all pages, so added or removed
            // slides show at once.
            return POSITION_NONE;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new InfiniteViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // When a scroll starts settling, the animation gets the shown view as leaving and
                // the next one in list order, if there is one, as coming in.
                if (animation != null && state == ViewPager.SCROLL_STATE_SETTLING && shown < views.size()) {
                    animation.onPrepareCurrentItemLeaveScreen(views.get(shown));
                    if (shown + 1 < views.size()) {
                        animation.onPrepareNextItemShowInScreen(views.get(shown + 1));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (animation != null && shown < views.size() && position < views.size()) {
                    animation.onCurrentItemDisappear(views.get(shown));
                    animation.onNextItemAppear(views.get(position));
                }
                // Updated even without an animation, so the index is right when one is set later.
                shown = position;
            }
        });
    }

    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, null);
    }

    /** Time each slide stays, in milliseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.animation = animation;
    }

    /** Time a change of slide takes, in milliseconds, with the interpolator given (null: default). */
    public void setSliderTransformDuration(final int period, Interpolator interpolator) {
        try {
            // Replaces the private mScroller field with a Scroller whose startScroll ignores the
            // duration it is given and uses period instead.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, period);
                }
            });
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the pager keeps its own speed
        }
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void addSlider(Slide slide) {
        slides.add(slide);
        // The view is taken once, when the slide is added.
        views.add(slide.getView());
        adapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        slides.clear();
        views.clear();
        // Reset so the listener's index checks stay within the emptied list.
        shown = 0;
        adapter.notifyDataSetChanged();
    }

    public void startAutoCycle() {
        // Clears any pending post first, so repeated calls keep a single chain of posts.
        stopAutoCycle();
        cycling = true;
        handler.postDelayed(next, duration);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting once the view leaves its window, so the handler no longer holds or drives
        // it.
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
