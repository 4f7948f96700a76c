/*
 * Lists string options and reports, for each position, whether that option counts as selected. The
 * answer depends on a mode, a filter string and a set of chosen values given at construction.
 */
package sdk.kit.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.resources.drawable.StringResourceIds;
import sdk.kit.common.framework.ui.adapter.BaseListAdapter;
import sdk.kit.common.framework.ui.adapter.OnItemClickListener;

import java.util.List;
import java.util.Set;

/**
 * 可选列表
 */

public class SelectableItemAdapter extends BaseListAdapter<String> {
    private String filter;
    private List<String> items;
    private Set<String> selected;
    private int mode;

    public SelectableItemAdapter(Context context, List<String> list, OnItemClickListener onItemClickListener,
                                 int mode, String filter, Set<String> selected) {
        super(context, list, onItemClickListener);
        this.mode = mode;
        this.filter = filter;
        this.items = list;
        this.selected = selected;
    }

    /**
     * 子项是否可选
     *
     * @param position 要判断是否可选的子项位置
     * @return 子项的可选性
     */
    public final boolean isSelectable(int position) {
        // In mode 1 with no filter text, the first row reports true before any other check runs.
        if (position == 0 && mode == 1 && TextUtils.isEmpty(filter)) {
            return true;
        }

        // 如果是所有子项
        if (context.getString(StringResourceIds.ysf_leave_msg_menu_item_all)
                .equals(items.get(position))) {
            return false;
        }

        // 判断是否已经在选择项里面
        return selected.contains(items.get(position));
    }
}
