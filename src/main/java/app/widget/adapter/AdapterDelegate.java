package app.widget.adapter;

/**
 * Chooses the view holder of each position of a list.
 */
public interface AdapterDelegate {
    int getViewTypeCount();

    /** The holder class for the item at the position; items of one class share a view type. */
    Class<? extends ViewHolder> viewHolderAtPosition(int position);

    /** A row of a list: it makes its view once and shows the item of the position it is bound to. */
    interface ViewHolder {
        android.view.View createView(android.view.LayoutInflater inflater, android.view.ViewGroup parent);

        void bind(BaseListAdapter<?> adapter, int position);
    }
}
