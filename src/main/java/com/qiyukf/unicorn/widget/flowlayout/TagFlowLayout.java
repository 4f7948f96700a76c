package com.qiyukf.unicorn.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flow layout of tags from an adapter; a tap on a tag goes to the tag listener with its position.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the adapter and shows its tags. */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    /** Sets the tag listener. */
    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    final void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(v, position);
                }
            });
            addView(tag);
        }
    }

    /** Hears a tap on a tag. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position);
    }
}
