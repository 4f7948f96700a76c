package com.qiyukf.unicorn.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that may be pulled up for more once its last row shows, while pulling up is on.
 */
public class PullableListView extends ListView {
    private boolean pullUpEnabled;

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullUpEnabled(boolean enabled) {
        pullUpEnabled = enabled;
    }

    boolean canPullUp() {
        return pullUpEnabled && (getCount() == 0 || getLastVisiblePosition() >= getCount() - 1);
    }
}
