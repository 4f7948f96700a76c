package sdk.kit.common.framework.ui.adapter;

/**
 * Hears a tap on a row of a BaseListAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
