package app.chat.cardinfo;

import android.view.View;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a product list: its id, its title and the products loaded into it so far.
 */
public class ProductTab implements Parsable {
    @JsonField("id")
    private String id;

    @JsonField("title")
    private String title;

    /** The template that the tab's pages come in, or null for drawer_list. */
    @JsonField("query")
    private String query;

    @JsonField("list")
    private List<ItemInfo> products = new ArrayList<>();

    /** The view that offered the tab. */
    private View anchor;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuery() {
        return query;
    }

    public List<ItemInfo> getProducts() {
        return products;
    }

    public void setProducts(List<ItemInfo> products) {
        this.products = products;
    }

    public void attach(View anchor) {
        this.anchor = anchor;
    }
}
