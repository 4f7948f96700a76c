/*
 * Builds, once when the class loads, the table that ServiceActionHandler uses to turn a menu item
 * type into cases 1 to 7.
 */
package app.chat.session;

import app.ui.popup.MenuItem;

/**
 * Maps each menu item type to the case handled in ServiceActionHandler.
 */
final class ServiceActionMap {
    /**
     * Sized by the count of item types and indexed by type minus one; entries left unset stay 0,
     * which the handler treats as default.
     */
    static final int[] CASES = new int[MenuItem.ItemType.getValues().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one type leaves the other
        // entries filled.
        try {
            CASES[MenuItem.ItemType.EVENT - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MenuItem.ItemType.HUMAN_SERVICE - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MenuItem.ItemType.EVALUATION - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MenuItem.ItemType.SESSION_COMMAND - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MenuItem.ItemType.KEYBOARD - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MenuItem.ItemType.LINK - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MenuItem.ItemType.CUSTOM_LINK - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
