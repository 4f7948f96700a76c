package app.chat.action2;

import java.io.Serializable;

/**
 * What the user may end from the chat screen: the session (enabled) and the queue (visible, with
 * the label as its question). Both are on, as nothing sets them otherwise.
 */
public class ActionConfig implements Serializable {
    private boolean enabled = true;
    private boolean visible = true;
    private String label;
    /**
     * Transient, so the action is dropped on serialization and reads back as null.
     */
    private transient Action action;

    public ActionConfig() {
    }

    /**
     * Returns this so calls can be chained.
     */
    public ActionConfig setAction( Action action ) {
        this.action = action;
        return this;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public Action getAction() {
        return this.action;
    }

    /** Enabled: the user may quit a session. */
    public boolean isQuitSessionEnabled() {
        return this.enabled;
    }

    /** Visible: the user may quit the queue. */
    public boolean isQuitQueueEnabled() {
        return this.visible;
    }

    /** The label asks the user whether to quit the queue. */
    public String getQuitQueueMessage() {
        return this.label;
    }
}
