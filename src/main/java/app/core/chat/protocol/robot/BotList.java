/*
 * Content of protocol type 211 holding a list of bot menu items under the key bot.
 */
package app.core.chat.protocol.robot;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.core.chat.protocol.menu.BotItem;

import java.util.List;

@JsonClass(type = 211)
public class BotList extends MessageContent {

    @JsonField(value = "bot")
    private List<BotItem> bots;

    /**
     * Returns the held list itself, which is null if it was never filled.
     */
    public final List<BotItem> getBots() {
        return bots;
    }

}
