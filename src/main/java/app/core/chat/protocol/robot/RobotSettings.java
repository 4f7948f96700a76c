/*
 * Content of protocol type 34 that carries the robot's setup. It holds a list of entrance
 * settings, a list of action settings, and one navigation button setting that itself holds more
 * entrance settings. The nested types only hold values stored under their keys and expose them
 * through getters. The outer getters return the held lists and object as they are, each null until
 * filled.
 */
package app.core.chat.protocol.robot;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

import java.util.List;

@JsonClass(type = 34)
public class RobotSettings extends MessageContent {

    @JsonField(value = "entranceSetting")
    private List<EntranceSetting> entranceSettings;

    @JsonField(value = "actionSetting")
    private List<ActionSetting> actionSettings;

    @JsonField(value = "navButtonSetting")
    private NavButtonSetting navButtonSetting;

    public final List<EntranceSetting> getEntranceSettings() {
        return entranceSettings;
    }

    public final List<ActionSetting> getActionSettings() {
        return actionSettings;
    }

    public final NavButtonSetting getNavButtonSetting() {
        return navButtonSetting;
    }

    /**
     * One entrance with a label, an action string and a value stored under the key data; getUrl
     * and getValue both return that same value.
     */
    public static final class EntranceSetting implements Parsable {

        @JsonField(value = "label")
        private String label;

        @JsonField(value = "action")
        private String action;

        @JsonField(value = "data")
        private String value;

        public final String getAction() {
            return action;
        }

        public final String getName() {
            return label;
        }

        public final String getUrl() {
            return value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * One action with a label, an action string, an image URL and data; getName returns the label.
     */
    public static final class ActionSetting implements Parsable {

        @JsonField(value = "label")
        private String label;

        @JsonField(value = "action")
        private String action;

        @JsonField(value = "imgUrl")
        private String imgUrl;

        @JsonField(value = "data")
        private String data;

        public final String getAction() {
            return action;
        }

        public final String getName() {
            return label;
        }

        /**
         * Unlike EntranceSetting, the URL here comes from imgUrl, not from data.
         */
        public final String getUrl() {
            return imgUrl;
        }

        public final String getData() {
            return data;
        }

    }

    /**
     * The entrances that the robot puts in the title bar, each named by its label and doing what
     * its action names.
     */
    public static final class NavButtonSetting implements Parsable {

        @JsonField(value = "items")
        private List<EntranceSetting> items;

        public final List<EntranceSetting> getItems() {
            return items;
        }
    }
}
