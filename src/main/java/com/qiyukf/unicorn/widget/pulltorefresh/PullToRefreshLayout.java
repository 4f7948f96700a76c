package com.qiyukf.unicorn.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.drawable.StringResourceIds;
import app.sdk.base.util.DensityUtils;

/**
 * Holds a PullableListView and, below it, a line that tells the loading state. Pulling the list
 * up past its end asks the listener for more; finishLoadMore tells how it went.
 */
public class PullToRefreshLayout extends LinearLayout {
    private final TextView stateView;
    private OnRefreshListener listener;
    private float downY;
    private boolean loading;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        stateView = new TextView(context);
        stateView.setText(StringResourceIds.ysf_ptr_pull_to_load);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(stateView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !loading && listener != null
                && downY - event.getY() > DensityUtils.dp(40) && getChildAt(0) instanceof PullableListView
                && ((PullableListView) getChildAt(0)).canPullUp()) {
            loading = true;
            stateView.setText(StringResourceIds.ysf_ptr_loading);
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(event);
    }

    /** 0: more rows came; 1: the load failed; 2: there is no more. */
    public void finishLoadMore(int result) {
        loading = false;
        stateView.setText(result == 0 ? StringResourceIds.ysf_ptr_load_succeed
                : result == 1 ? StringResourceIds.ysf_ptr_load_failed : StringResourceIds.ysf_ptr_load_completed);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
