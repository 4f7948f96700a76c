package app.chat.service.model.entry;

import java.io.Serializable;

/**
 * The session-list entrance of the chat screen, set by the app in the session source.
 */
public class EntranceConfig implements Serializable {
    public int style;

    public int getStyle() {
        return style;
    }
}
