package app.chat.service.model;

import app.chat.action2.ActionConfig;
import app.chat.service.model.entry.EntranceConfig;
import app.chat.service.model.entry.FormConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Where the user opened the chat from, and what the app asks of the session: the staff member or
 * group, the robot, a product to send, a message to send once a staff member takes the session,
 * quick entries and the title-bar entries.
 */
public class SessionSource implements Serializable {
    public String account;
    public String sourceLink;
    public String sourceTitle;
    public String sourceExtra;
    public String sourceDetail;
    public String autoMessage;
    public long staffId;
    public long groupId;
    public long robotId;
    public boolean robotFirst;
    public CardDetail productDetail;
    public boolean sendInQueue;
    public List quickEntries;
    public FormConfig formConfig;
    public EntranceConfig entranceConfig;
    public ActionConfig actionConfig;

    /**
     * @param sourceLink  the page the user came from
     * @param sourceTitle its title
     * @param sourceExtra what the app adds, as the app wants it
     */
    public SessionSource(String sourceLink, String sourceTitle, String sourceExtra) {
        this.sourceLink = sourceLink;
        this.sourceTitle = sourceTitle;
        this.sourceExtra = sourceExtra;
    }
}
