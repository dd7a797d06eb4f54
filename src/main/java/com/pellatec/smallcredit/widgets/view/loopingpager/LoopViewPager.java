/*
 * Wraps any adapter passed to setAdapter() in a LoopAdapter. For two or more pages, the
 * LoopAdapter adds one position at each end showing the real page from the opposite end. The
 * superclass works in these inner positions, while getCurrentItem() and setCurrentItem() convert
 * through toReal() and toInner(), so callers see real positions. When scrolling comes to rest on
 * an end position, the listener added in init() jumps, without animation, to the inner position of
 * the same real page. With zero or one page nothing is added and positions pass through unchanged.
 */
package com.pellatec.smallcredit.widgets.view.loopingpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager whose pages go round: past the last page comes the first again, and before the
 * first the last. The adapter set is wrapped with one extra page at each end (a copy of the page
 * at the other end); when the pager settles on one, it moves to the real page without scrolling.
 * getAdapter(), getCurrentItem() and setCurrentItem() speak of the real pages.
 */
public class LoopViewPager extends ViewPager {

    private LoopAdapter loopAdapter;
    /** Keeps the pages at the two ends instead of rebuilding them at every turn. */
    private boolean boundaryCaching;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for IDLE makes the jump happen after a swipe or fling has settled, not
                // during it. E.g. three real pages give an inner count of 5: resting on inner 4
                // gives real (4-1+3)%3 = 0, i.e. inner 1; resting on inner 0 gives real 2, i.e.
                // inner 3.
                if (state == SCROLL_STATE_IDLE && loopAdapter != null && loopAdapter.loops()) {
                    // super.getCurrentItem() is needed here because this class's own override
                    // returns the real position.
                    int inner = LoopViewPager.super.getCurrentItem();
                    if (inner == 0 || inner == loopAdapter.getCount() - 1) {
                        LoopViewPager.super.setCurrentItem(loopAdapter.toInner(loopAdapter.toReal(inner)), false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (loopAdapter != null) {
            // Starts on real page 0, which is inner position 1 when the pages loop.
            super.setCurrentItem(loopAdapter.toInner(0), false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Gives back the app's own adapter, not the wrapper.
        return loopAdapter == null ? super.getAdapter() : loopAdapter.real;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter == null ? super.getCurrentItem() : loopAdapter.toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loopAdapter == null ? item : loopAdapter.toInner(item), smoothScroll);
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    /** The app's adapter with a copy of the last page before the first and of the first after the last. */
    private class LoopAdapter extends PagerAdapter {

        final PagerAdapter real;
        private final SparseArray<Object> boundaryPages = new SparseArray<>();

        LoopAdapter(PagerAdapter real) {
            this.real = real;
        }

        boolean loops() {
            return real.getCount() > 1;
        }

        int toReal(int inner) {
            int count = real.getCount();
            if (!loops()) {
                return inner;
            }
            // Adding count before the modulo keeps inner 0 from going negative; it maps to
            // count-1, the last real page.
            return (inner - 1 + count) % count;
        }

        int toInner(int realPosition) {
            return loops() ? realPosition + 1 : realPosition;
        }

        private boolean isBoundary(int inner) {
            // Only with caching turned on are the end pages kept; otherwise they are created and
            // destroyed through the real adapter like any other page.
            return boundaryCaching && loops() && (inner == 0 || inner == getCount() - 1);
        }

        @Override
        public int getCount() {
            return loops() ? real.getCount() + 2 : real.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object cached = isBoundary(position) ? boundaryPages.get(position) : null;
            if (cached != null) {
                // A cached page is taken out of the cache when it is reused, so the cache never
                // hands out the same object twice.
                boundaryPages.remove(position);
                container.addView((View) cached);
                return cached;
            }
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only page objects that are Views can be kept, since here they are detached with
            // removeView() instead of going through the real adapter.
            if (isBoundary(position) && object instanceof View) {
                container.removeView((View) object);
                boundaryPages.put(position, object);
            } else {
                real.destroyItem(container, toReal(position), object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }
    }
}
