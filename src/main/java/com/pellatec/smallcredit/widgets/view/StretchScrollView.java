/*
 * Lets the first child be dragged past the top or bottom edge with resistance and then springs it
 * back. While this view sits at an edge, touch moves shift the child's own scroll offset with
 * scrollBy; on release a Handler loop steps that offset back to 0 every 20 ms and then calls
 * fling. lastTouchY is seeded on ACTION_DOWN in onInterceptTouchEvent and advanced on each move,
 * and isScrollingBack is shared by the touch path and the handler.
 */
package com.pellatec.smallcredit.widgets.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class StretchScrollView extends ScrollView {
    /**
     * 滚动的距离阈值
     */
    private static final int MAX_PULL_DISTANCE = 400;

    private boolean isScrollingBack =false;
    int step=0;
    int releaseScrollY=0;
    /**
     * 滚动阻力因子
     */
    private static final float DRAG_FACTOR = 0.4f;

    View contentView;
    private float lastTouchY;

    public StretchScrollView(Context context, AttributeSet attrs,
    		int defStyleAttr) {
    	super(context, attrs, defStyleAttr);
		initView();
	}

	public StretchScrollView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        initView();
    }

    public StretchScrollView(Context context) {
        super(context);
        initView();
    }
    
    private void initView() {
    	// Disables the platform edge glow so it does not show alongside the stretch effect.
    	setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
        	// Without a child, onTouchEvent skips the stretch handling and behaves as a plain
        	// ScrollView.
        	contentView = getChildAt(0);
        }
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
        	
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    @SuppressWarnings("deprecation")
    private void handleTouch(MotionEvent event) {
    	float touchY = 0;
    	int deltaY = 0;
    	int scrollY = 0;
        switch (event.getAction()) {

        case MotionEvent.ACTION_MOVE:
        	touchY = event.getY();
        	// Positive when the finger moves up; pulling down 50 px at the top gives -50, scaled
        	// by 0.4 to scrollBy(0, -20), which shifts the content down.
        	deltaY = (int) (lastTouchY - touchY);
        	lastTouchY = touchY;
        	if (isAtEdge()) {
        		scrollY = contentView.getScrollY();
        		if (scrollY < MAX_PULL_DISTANCE && scrollY > -MAX_PULL_DISTANCE) {
        			contentView.scrollBy(0, (int)(deltaY * DRAG_FACTOR));
        			// A new drag clears the flag, so a roll-back tick still pending stops stepping
        			// and goes straight to fling.
        			isScrollingBack = false;
        		}
        	}
        	break;
        case MotionEvent.ACTION_UP:
        	releaseScrollY = contentView.getScrollY();
        	if (releaseScrollY != 0) {
        		isScrollingBack =true; // 回滚中...
        		// One tenth of the offset is removed per 20 ms tick, e.g. 250 gives steps of 25.
        		step=(int)((releaseScrollY)/10f);
        		scrollBackHandler.sendEmptyMessage(1); // 启动回滚
        	}
			break;
        }
    }
    

    private Handler scrollBackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each tick moves one step toward 0 and reposts itself after 20 ms until the offset is
			// 0; the offset recorded at release is then passed to fling as its velocity.
			if (msg.what == 1) {
				if (isScrollingBack) {
					// The last step takes only what is left, so the content stops at 0 from either
					// side.
					int left = contentView.getScrollY();
					contentView.scrollBy(0, step != 0 && Math.abs(left) > Math.abs(step) ? -step : -left);
					
					if (contentView.getScrollY() != 0) {
						sendEmptyMessageDelayed(1, 20);
					} else {
						isScrollingBack = false;
						fling(releaseScrollY);
					}
				} else {
					fling(releaseScrollY);
				}
			}
		};
    	
    };
    /**
     * 判断是否滚动到底部和顶部.
     */
    private boolean isAtEdge() {
        // 判断是否到底部或者顶部
        int offset = contentView.getMeasuredHeight()
                - this.getHeight();
        int scrollY = this.getScrollY();

        // offset is this view's largest scroll; if the child is shorter than the view it is
        // negative and only scrollY 0 counts as an edge.
        if (scrollY == 0 || scrollY == offset) {
            return true;
        }

        return false;
    }


}
