/*
 * A card model tagged as drawer_list: a label, a title, a hint for an empty list, a list of
 * ProductTab entries and a tab_id string. The getters return the parsed values as they are.
 */
package app.chat.card.model;

import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.chat.cardinfo.ProductTab;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：drawerList
 */

@ModelType(value = "drawer_list")
public class DrawerList extends BaseCustomMessage {
    @JsonField(value = "label")
    private String label;
    @JsonField(value = "empty_list_hint")
    private String emptyListHint;
    /**
     * A single id string, read separately from tabList; nothing here checks it against the tabs.
     */
    @JsonField(value = "tab_id")
    private String tabId;
    @JsonField(value = "title")
    private String title;
    @JsonField(value = "tabList")
    private List<ProductTab> tabList;

    public final String getTitle() {
        return title;
    }

    public final String getLabel() {
        return label;
    }

    public final String getEmptyListHint() {
        return emptyListHint;
    }

    public final List<ProductTab> getTabList() {
        return tabList;
    }

    public final String getTabId() {
        return tabId;
    }

}
