/*
 * Adapts a list to rows of Android's built-in checked-text layout, each showing String.valueOf of
 * its item. A tap on a row hands only its position to the listener, which looks up the item
 * itself.
 */
package sdk.kit.common.framework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list whose rows show their items' text; a tap on a row goes to the listener with its position.
 */
public class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    private final List<T> list;
    private final OnItemClickListener listener;

    public BaseListAdapter(Context context, List<T> list, OnItemClickListener listener) {
        this.context = context;
        // The list is kept, not copied, so later changes to it reach the rows.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_checked, parent, false);
        }
        ((TextView) view).setText(String.valueOf(getItem(position)));
        // The listener is set again on every bind, because a recycled row would otherwise report
        // its old position.
        view.setOnClickListener(v -> listener.onItemClick(position));
        return view;
    }
}
