/*
 * The list calls createView once per row, then bind for each position the row shows; bind stores
 * the adapter, position and message before calling refresh. Both are final, so subclasses shape a
 * row only through inflate and refresh.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.session.model.MessageView;
import app.widget.adapter.AdapterDelegate;
import app.widget.adapter.BaseListAdapter;

/**
 * A row of the chat's message list; it is the tag of its view.
 */
public abstract class MessageViewHolder implements AdapterDelegate.ViewHolder {
    public Context context;
    protected View view;
    protected BaseListAdapter<?> adapter;
    protected int position;
    public MessageView message;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        view = inflate(inflater, parent);
        return view;
    }

    @Override
    public final void bind(BaseListAdapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The adapter's item at this position must be a MessageView; any other item throws
        // ClassCastException here.
        message = (MessageView) adapter.getItem(position);
        refresh();
    }

    /** Shows the bound message again, after it changed. */
    public void refreshCurrentItem() {
        // Before the first bind the message is null, so a call then does nothing.
        if (message != null) {
            refresh();
        }
    }

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void refresh();
}
