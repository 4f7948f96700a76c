/*
 * The list registers itself as its own scroll listener, so a later setOnScrollListener call would
 * replace it and stop the scroll reports. One listener gets all reports; while it is null, nothing
 * is reported.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The chat's message list. It tells its listener when the user touches or scrolls it, and when its
 * height changes, as when the keyboard opens.
 */
public class MessageListView extends ListView implements AbsListView.OnScrollListener {
    private OnListEventListener listener;

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnListEventListener(OnListEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger down reports a touch, not the moves or the lift.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onListTouched();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The first layout grows from zero height and is not reported; only later changes are.
        if (oldHeight > 0 && listener != null) {
            listener.onHeightChanged(oldHeight, height);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Only the start of a finger drag reports; a fling that follows it does not report again.
        if (state == SCROLL_STATE_TOUCH_SCROLL && listener != null) {
            listener.onListScrolled();
        }
    }

    /**
     * No per-frame work is needed here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
    }

    public interface OnListEventListener {
        void onListTouched();

        void onHeightChanged(int oldHeight, int newHeight);

        void onListScrolled();
    }
}
