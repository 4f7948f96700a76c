/*
 * Holds one action menu entry: its type code, optional icon URL, title, enabled flag and
 * description, plus icon resources that resolveIcons fills in by type. ActionMenu calls
 * resolveIcons before building views, and uses equals to decide whether a new list differs from
 * the one shown.
 */
package app.ui.popup;

import app.resources.drawable.AppConfig;
import app.resources.drawable.DrawableIds;
import app.sdk.client.theme.option.style.UiStyle;

public final class MenuItem {
    private int type;
    private String iconUrl;
    private int darkIconRes;
    private int lightIconRes;
    private boolean enabled;
    private String description;
    private String title;
    private String sessionId;

    /**
     * Each shorter constructor passes null for the text fields it lacks; the one-argument form is
     * enabled.
     */
    public MenuItem(int type) {
        this(type, null, true, null);
    }

    public MenuItem(int type, boolean enabled) {
        this(type, null, enabled, null);
    }

    public MenuItem(int type, String iconUrl, boolean enabled, String title) {
        this(type, iconUrl, enabled, null, title);
    }

    public MenuItem(int type, String iconUrl, boolean enabled, String description, String title) {
        this.type = type;
        this.iconUrl = iconUrl;
        this.enabled = enabled;
        this.description = description;
        this.title = title;
    }

    /**
     * Picks dark and light icon resources from the type. A non-zero icon in the configured UI
     * style replaces both with that one icon, so it shows on either theme; otherwise built-in
     * defaults are used. Example: a HUMAN_SERVICE entry whose style sets humanServiceIcon gets
     * that icon as both values. Shop entries always use defaults, and other types keep their
     * current values, 0 unless set earlier.
     */
    public final void resolveIcons() {
        UiStyle uiStyle = AppConfig.getOptions().uiStyle;
        switch (this.type) {
            case ItemType.SHOP:
                this.darkIconRes = DrawableIds.ysf_default_shop_logo_dark1;
                this.lightIconRes = DrawableIds.ysf_default_shop_logo_light;
                return;
            case ItemType.HUMAN_SERVICE:
                if (uiStyle != null && uiStyle.humanServiceIcon != 0) {
                    this.darkIconRes = uiStyle.humanServiceIcon;
                    this.lightIconRes = uiStyle.humanServiceIcon;
                } else {
                    this.darkIconRes = DrawableIds.ysf_human_service_dark1;
                    this.lightIconRes = DrawableIds.ysf_human_service_light;
                }
                return;
            case ItemType.EVALUATION:
                if (uiStyle != null && uiStyle.evaluationIcon != 0) {
                    this.darkIconRes = uiStyle.evaluationIcon;
                    this.lightIconRes = uiStyle.evaluationIcon;
                } else {
                    this.darkIconRes = DrawableIds.ysf_evaluation_star_level_list_dark;
                    this.lightIconRes = DrawableIds.ysf_evaluation_star_level_list_light;
                }
                return;
            case ItemType.CLOSE:
                if (uiStyle != null && uiStyle.closeIcon != 0) {
                    this.darkIconRes = uiStyle.closeIcon;
                    this.lightIconRes = uiStyle.closeIcon;
                } else {
                    this.darkIconRes = DrawableIds.ysf_ic_menu_close_dark_selector;
                    this.lightIconRes = DrawableIds.ysf_ic_menu_close_light_selector;
                }
            default:
        }
    }

    public final int getType() {
        return this.type;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getDarkIconRes() {
        return this.darkIconRes;
    }

    public final int getLightIconRes() {
        return this.lightIconRes;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    /** A link entry's description is the link it opens. */
    public final String getUrl() {
        return this.description;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality looks only at type and enabled, so two entries that differ just in title, icon
        // URL or description are equal.
        if (other != null && other instanceof MenuItem) {
            MenuItem item = (MenuItem) other;
            if (this.type == item.type && this.enabled == item.enabled) {
                return true;
            }
        }

        return false;
    }

    /**
     * Numeric entry type codes. QUIT and SESSION_COMMAND reuse CLOSE's code and CALL reuses
     * HUMAN_SERVICE's, so a switch on type cannot tell them apart.
     */
    public static final class ItemType {
        public static final int MORE = 1;
        public static final int SHOP = 2;
        public static final int HUMAN_SERVICE = 3;
        public static final int EVALUATION = 4;
        public static final int CLOSE = 5;
        public static final int CUSTOM = 6;
        public static final int CUSTOM_SECONDARY = 7;
        // Quitting is the close entry, and its command.
        public static final int QUIT = CLOSE;
        public static final int SESSION_COMMAND = CLOSE;
        // The call entry asks for a human staff member.
        public static final int CALL = HUMAN_SERVICE;
        public static final int EVENT = 8;
        public static final int KEYBOARD = 9;
        public static final int LINK = 10;
        public static final int CUSTOM_LINK = 11;
        public static final int FORM = 12;
        /**
         * Lists each distinct code once, so the aliases are not repeated.
         */
        private static final int[] values = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

        public static int[] getValues() {
            // A clone is returned, so callers cannot alter the shared array.
            return values.clone();
        }

        /**
         * The class only holds constants and is not meant to be created from outside its package.
         */
        protected ItemType() {
        }
    }
}
