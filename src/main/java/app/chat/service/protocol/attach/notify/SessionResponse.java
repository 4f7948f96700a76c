package app.chat.service.protocol.attach.notify;

import android.content.Context;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.sdk.chat.message.setting.EvaluationConfig;

/**
 * The server's answer to a staff request: 200 a staff member took the session, 201 none is on
 * duty, 203 queued, 204 the product is no longer valid, 205 the staff member or group asked for is
 * not there; any other code is an error. A 200 answer stays in the chat as a tip, unless it
 * reports a session at another entry (conflict 1), which the user answers first.
 */
@JsonClass(type = 2)
public class SessionResponse extends MessageContent {
    @JsonField("code")
    private int code;

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("staffid")
    private String staffId;

    @JsonField("staffname")
    private String staffName;

    @JsonField("iconurl")
    private String staffIcon;

    @JsonField("groupid")
    private long groupId;

    @JsonField("groupname")
    private String groupName;

    // 0 staff, 1 robot
    @JsonField("stafftype")
    private int serviceType;

    @JsonField("message")
    private String tip;

    @JsonField("serviceStatus")
    private int serviceStatus;

    // 排队位置
    @JsonField("before")
    private int queueCount;

    @JsonField("alternate")
    private boolean alternateQueue;

    @JsonField("conflict")
    private int conflictType;

    @JsonField("label")
    private String label;

    @JsonField("sessionKey")
    private String sessionKey;

    @JsonField("extra")
    private Extra extra;

    @JsonField("evaluation")
    private EvaluationConfig evaluation;

    @Override
    public boolean isVisible() {
        return code == 200 && conflictType != 1;
    }

    @Override
    public String getSummary(Context context) {
        return tip;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffNick(String name) {
        staffName = name;
    }

    public String getStaffIcon() {
        return staffIcon;
    }

    public void setAvatarUrl(String url) {
        staffIcon = url;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String name) {
        groupName = name;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getTip() {
        return tip;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getQueueCount() {
        return queueCount;
    }

    public boolean isAlternateQueue() {
        return alternateQueue;
    }

    public int getConflictType() {
        return conflictType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void resetLabel() {
        label = null;
    }

    public void setSessionKey(String key) {
        sessionKey = key;
    }

    /** The evaluation settings of the session, or null when it isn't evaluated. */
    public EvaluationConfig getEvaluation() {
        return evaluation;
    }

    public Extra getExtra() {
        return extra;
    }

    /** What the session offers beside chat. */
    public static class Extra implements Parsable {
        @JsonField("call")
        private boolean callEnabled;

        public boolean isCallEnabled() {
            return callEnabled;
        }
    }
}
