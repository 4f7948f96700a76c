/*
 * Models the order_list bot card, one page of a user's orders grouped by shop. Its fields are
 * filled from the card JSON's keys named in the @JsonField annotations. The card holds a title,
 * the shop groups and one action. Each group holds its shop's name and status and its goods. The
 * action's target and params are the session and key of the next page. Every getter returns its
 * field just as it was parsed, with no defaults or copies of its own.
 */
package app.sdk.chat.model.bot.card;

import app.chat.annotation.ModelType;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.task.message.custom.BaseCustomMessage;

import java.util.List;

/**
 * 卡片：order_list，the user's orders grouped by shop, one page of them. The shop action's target
 * and params are the session and key of the next page.
 */
@ModelType(value = "order_list")
public class OrderList extends BaseCustomMessage {
    /**
     * The card's heading, read from "label".
     */
    @JsonField(value = "label")
    private String title;

    /**
     * One entry per shop, read from "list".
     */
    @JsonField(value = "list")
    private List<OrderGroup> groups;

    /**
     * The "action" object, which leads to the next page of orders.
     */
    @JsonField(value = "action")
    private Shop shop;

    /**
     * Returns the String field typed as CharSequence.
     */
    public final CharSequence getTitle() {
        return title;
    }

    public final List<OrderGroup> getGroups() {
        return groups;
    }

    public final Shop getShop() {
        return shop;
    }

    /**
     * Renames the action's generic keys: "target" becomes sessionId and "params" becomes
     * sessionKey; together they name the next page.
     */
    public static final class Shop implements Parsable {
        @JsonField(value = "target")
        private String sessionId;

        @JsonField(value = "params")
        private String sessionKey;

        /**
         * The action's own "label", kept as the footer text.
         */
        @JsonField(value = "label")
        private String footerText;

        public final String getSessionId() {
            return sessionId;
        }

        public final String getSessionKey() {
            return sessionKey;
        }

        public final CharSequence getFooterText() {
            return footerText;
        }
    }

    /**
     * One shop's part of the page, read from the "s_"-prefixed keys plus its "goods" list.
     */
    public static final class OrderGroup implements Parsable {
        @JsonField(value = "s_name")
        private String shopName;

        @JsonField(value = "s_status")
        private String state;

        @JsonField(value = "goods")
        private List<OrderGoods> goods;

        public final String getShopName() {
            return shopName;
        }

        public final String getState() {
            return state;
        }

        public final List<OrderGoods> getGoods() {
            return goods;
        }

        /**
         * One ordered product. Its descriptive keys carry a "p_" prefix, while url, target and
         * params are read under plain names.
         */
        public static final class OrderGoods implements Parsable {
            @JsonField(value = "url")
            private String url;
            @JsonField(value = "p_title")
            private String title;
            /**
             * Read from the product's own "target", separate from the shop action's "target".
             */
            @JsonField(value = "target")
            private String target;
            @JsonField(value = "params")
            private String params;
            @JsonField(value = "p_img")
            private String imageUrl;
            @JsonField(value = "p_name")
            private String name;
            @JsonField(value = "p_attr")
            private String sku;
            /**
             * Price and count stay as the server's text; no number is parsed here.
             */
            @JsonField(value = "p_price")
            private String price;
            @JsonField(value = "p_count")
            private String count;
            /**
             * The product's own status, read from "p_status", beside the group's "s_status".
             */
            @JsonField(value = "p_status")
            private String state;

            public final String getUrl() {
                return url;
            }

            public final String getTitle() {
                return title;
            }

            public final String getTarget() {
                return target;
            }

            public final String getParams() {
                return params;
            }

            public final String getImageUrl() {
                return imageUrl;
            }

            public final String getName() {
                return name;
            }

            public final String getSku() {
                return sku;
            }

            public final String getPrice() {
                return price;
            }

            public final String getCount() {
                return count;
            }

            public final String getState() {
                return state;
            }
        }
    }
}
