package app.widget.input;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.core.chat.protocol.robot.RobotSettings;
import app.chat.service.protocol.attach.notify.PanelMessage;
import app.resources.drawable.ViewIds;
import app.session.chat.ChatContext;
import app.session.info.SessionInfo;

import java.util.List;

import lib.im.core.msg.builder.MessageBuilder;

/**
 * The chat's input: a text field and a send button. The session state tells it whether the robot
 * serves the session, what the robot and the server offer, and the quick entries to show.
 */
public class InputPanel implements View.OnClickListener {
    private final ChatContext container;
    private final EditText editText;
    boolean robotMode;
    boolean leaveMessageMode;
    RobotSettings robotSettings;
    List quickEntries;
    PanelMessage panelSettings;

    public InputPanel(ChatContext container, View rootView) {
        this.container = container;
        editText = rootView.findViewById(ViewIds.ysf_message_edit_text);
        rootView.findViewById(ViewIds.ysf_message_send_button).setOnClickListener(this);
    }

    /** Sends the typed text; an empty field sends nothing. */
    @Override
    public void onClick(View v) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (container.actions.sendMessage(MessageBuilder.createTextMessage(container.sessionId, SessionInfo.Ysf, text), false)) {
            editText.setText("");
        }
    }

    /** The robot serves the session. */
    public void a(boolean robotMode) {
        this.robotMode = robotMode;
    }

    /** No staff member can take the session, so the user may leave a message. */
    public void b(boolean leaveMessageMode) {
        this.leaveMessageMode = leaveMessageMode;
    }

    public void a(RobotSettings settings) {
        robotSettings = settings;
    }

    /** The quick entries to show, and whether they come from the app rather than the server. */
    public void a(List entries, boolean fromSource) {
        quickEntries = entries;
    }

    public void a(PanelMessage settings) {
        panelSettings = settings;
    }

    /** The staff member's status changed. */
    public void i() {
    }

    /** The session ended. */
    public void refresh() {
        robotMode = false;
    }

    /** Hears what the panel does. */
    public interface Callback {
    }
}
