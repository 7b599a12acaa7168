/*
 * Horizontal scroll view that lets its children handle touches first and, once lockScrolling is
 * called, no longer starts touch scrolls.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view whose touch scrolling can be locked
 */
public class LockedScroll extends HorizontalScrollView {
    /**
     * Starts true; lockScrolling sets it false and nothing here sets it back.
     */
    private boolean mScrollable = true;

    public LockedScroll(Context context) {
        super(context);
    }

    public LockedScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LockedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lockScrolling() {
        mScrollable = false;
    }

    /**
     * Never intercepts, so a touch over a child reaches the child instead of being taken as a
     * scroll.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Returning false for the down event means the rest of that gesture is not delivered
            // here, so a locked view never scrolls by touch.
            case MotionEvent.ACTION_DOWN:
                return mScrollable && super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
