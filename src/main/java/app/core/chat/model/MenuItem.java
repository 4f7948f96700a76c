package app.core.chat.model;

/**
 * An entry that the server offers in a menu: its name and the link it opens.
 */
public interface MenuItem {
    String getName();

    String getUrl();
}
