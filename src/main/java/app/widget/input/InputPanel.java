package app.widget.input;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.api.UrlClickListener;
import app.core.chat.model.MenuItem;
import app.core.chat.protocol.menu.BotItem;
import app.core.chat.protocol.robot.RobotSettings;
import app.chat.service.protocol.attach.notify.PanelMessage;
import app.resources.drawable.AppConfig;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.session.chat.ChatContext;
import app.session.info.SessionInfo;

import com.qiyukf.unicorn.ui.activity.LeaveMessageActivity;

import java.util.List;

import lib.im.core.msg.builder.MessageBuilder;

/**
 * The chat's input: a text field and a send button. The session state tells it the quick entries
 * to show and whether the user may leave a message; the staff member's typing shows in the title.
 */
public class InputPanel implements View.OnClickListener {
    private final ChatContext container;
    private final EditText editText;
    private final ViewGroup entryBar;
    boolean leaveMessageMode;
    final ActionsPanel actionsPanel;
    /** The chat's title while the staff member types, else null. */
    private CharSequence title;
    private final Runnable typingEnd = new Runnable() {
        @Override
        public void run() {
            container.activity.setTitle(title);
            title = null;
        }
    };

    public InputPanel(ChatContext container, View rootView) {
        this.container = container;
        editText = rootView.findViewById(ViewIds.ysf_message_edit_text);
        entryBar = rootView.findViewById(ViewIds.ysf_quick_entry_container);
        rootView.findViewById(ViewIds.ysf_message_send_button).setOnClickListener(this);
        actionsPanel = new ActionsPanel(container, rootView);
    }

    /** A result of a screen that an action of the "+" panel started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        actionsPanel.onActivityResult(requestCode, resultCode, data);
    }

    /** Sends the typed text; an empty field sends nothing. */
    @Override
    public void onClick(View v) {
        String text = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && send(text)) {
            editText.setText("");
        }
    }

    private boolean send(String text) {
        return container.actions.sendMessage(MessageBuilder.createTextMessage(container.sessionId, SessionInfo.Ysf, text), false);
    }

    /** The robot serves the session; its quick entries come with setQuickEntries. */
    public void setRobotMode(boolean robotMode) {
    }

    /**
     * No staff member can take the session, so the quick entries that follow end with one that
     * opens the leave-message screen.
     */
    public void setLeaveMessageMode(boolean leaveMessageMode) {
        this.leaveMessageMode = leaveMessageMode;
    }

    /** The robot's settings: the title bar shows its entrances, and the input offers nothing of them. */
    public void setRobotSettings(RobotSettings settings) {
    }

    /**
     * The quick entries to show over the input, and whether they come from the app rather than
     * the server. An entry with a link opens it through the app's link handler; any other sends
     * its name as the user's message.
     */
    public void setQuickEntries(List entries, boolean fromSource) {
        entryBar.removeAllViews();
        entryBar.setVisibility((entries == null || entries.isEmpty()) && !leaveMessageMode ? View.GONE : View.VISIBLE);
        for (int i = 0; entries != null && i < entries.size(); i++) {
            final MenuItem entry = (MenuItem) entries.get(i);
            TextView view = (TextView) LayoutInflater.from(entryBar.getContext())
                    .inflate(LayoutIds.ysf_message_quick_entry_item, entryBar, false);
            view.setText(entry.getName());
            view.setOnClickListener(v -> {
                String link = entry instanceof BotItem ? ((BotItem) entry).getLink() : entry.getUrl();
                UrlClickListener links = AppConfig.getOptions().urlClickListener;
                if (TextUtils.isEmpty(link)) {
                    send(entry.getName());
                } else if (links != null) {
                    links.onUrlClicked(container.activity, link);
                }
            });
            entryBar.addView(view);
        }
        if (leaveMessageMode) {
            TextView view = (TextView) LayoutInflater.from(entryBar.getContext())
                    .inflate(LayoutIds.ysf_message_quick_entry_item, entryBar, false);
            view.setText(StringResourceIds.ysf_leave_message);
            view.setOnClickListener(v -> LeaveMessageActivity.start(container.fragment, container.sessionId, null, 0, 16));
            entryBar.addView(view);
        }
    }

    /** The server's settings for the input, of which it sends none. */
    public void setPanelSettings(PanelMessage settings) {
    }

    /** The staff member types: the title says so until a while has passed without more of it. */
    public void showTyping() {
        if (title == null) {
            title = container.activity.getTitle();
        }
        container.activity.setTitle(StringResourceIds.ysf_inputing_title);
        editText.removeCallbacks(typingEnd);
        editText.postDelayed(typingEnd, 5000L);
    }

    /** The session ended; the chat's state then sets what the input offers. */
    public void refresh() {
    }

    /** Hears what the panel does. */
    public interface Callback {
    }
}
