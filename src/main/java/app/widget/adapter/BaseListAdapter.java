/*
 * Shows a list that its owner keeps and may change; the adapter reads it afresh on each call. The
 * delegate picks each position's holder class. getItemViewType numbers these classes in the order
 * they are first seen. A new row builds a holder through its no-argument constructor and keeps it
 * as the view's tag. Each getView binds the holder and then runs the bindItem hook.
 */
package app.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list that its owner keeps; the delegate picks each row's holder.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * Kept by reference, not copied, so the owner's changes show once notifyDataSetChanged is
     * called.
     */
    private final List<T> items;
    private final AdapterDelegate delegate;
    private final List<Class<? extends AdapterDelegate.ViewHolder>> viewTypes = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> items, AdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    public AdapterDelegate getDelegate() {
        return delegate;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A class is numbered on first sight, for example classes A, B, A give types 0, 1, 0; the
        // numbers must stay below the delegate's view type count.
        Class<? extends AdapterDelegate.ViewHolder> type = delegate.viewHolderAtPosition(position);
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
        return viewTypes.indexOf(type);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled convertView already carries its holder as its tag, so only a new row builds
        // one.
        if (view == null) {
            try {
                // A holder class without an accessible no-argument constructor ends in an
                // IllegalStateException.
                AdapterDelegate.ViewHolder holder = delegate.viewHolderAtPosition(position).getDeclaredConstructor().newInstance();
                view = holder.createView(LayoutInflater.from(context), parent);
                view.setTag(holder);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ((AdapterDelegate.ViewHolder) view.getTag()).bind(this, position);
        bindItem(position);
        return view;
    }

    /** Runs after the row of the position was bound. */
    protected void bindItem(int position) {
    }
}
