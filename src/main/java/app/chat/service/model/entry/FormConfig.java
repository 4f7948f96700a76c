package app.chat.service.model.entry;

import java.io.Serializable;

/**
 * The form entry of the chat's title bar, set by the app in the session source.
 */
public class FormConfig implements Serializable {
    public int style;

    public int getStyle() {
        return style;
    }
}
