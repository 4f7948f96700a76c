/*
 * Request of protocol type 1 that describes a new chat session. It holds the entry point, where
 * the user came from (page, IP, title, type, subtype, custom data), the target staff, group or
 * robot, queue and level settings, and a welcome template id. Each field is written only by its
 * setter and keeps its Java default, 0 for numbers and null for strings, when that setter is not
 * called. The class has no getters, so nothing inside it reads these values back.
 */
package app.core.chat.protocol.request;

import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;

@JsonClass(type = 1)
public class SessionInitRequest extends MessageContent {

    /**
     * A long like staffid, groupid, robotId and messageId, while stafftype, level and the switch
     * fields are ints; each stays 0 unless set.
     */
    @JsonField(value = "entryid")
    private long entryId;

    @JsonField(value = "fromPage")
    private String fromPage;

    @JsonField(value = "fromIp")
    private String fromIp;

    @JsonField(value = "fromTitle")
    private String fromTitle;

    @JsonField(value = "fromType")
    private String fromType;

    @JsonField(value = "bundleid") // app包名
    private String bundleId;

    @JsonField(value = "staffid")
    private long staffId;

    @JsonField(value = "groupid")
    private long groupId;

    @JsonField(value = "stafftype")
    private int staffType;

    @JsonField(value = "qtype")
    private long qType;

    @JsonField(value = "fromCustom")
    private String fromCustom;

    @JsonField(value = "fromSubType")
    private String fromSubType;

    /**
     * Has no plain setter; setDefaultVersion is the only way to give it a value.
     */
    @JsonField(value = "version")
    private int version;

    /**
     * 机器人接待开关
     */
    @JsonField(value = "robotShuntSwitch")
    private int robotShuntSwitch;

    @JsonField(value = "forceChangeEntrance")
    private int forceChangeEntrance;

    @JsonField(value = "level")
    private int level;

    @JsonField(value = "robotId")
    private long robotId;

    @JsonField(value = "messageId")
    private long messageId;

    @JsonField(value = "transferRgType")
    private int transferRgType;

    @JsonField(value = "welcomeTemplateId")
    private String welcomeTemplateId;

    public final void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public final void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public final void setRobotShuntSwitch(int robotShuntSwitch) {
        this.robotShuntSwitch = robotShuntSwitch;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public final void setFromCustom(String fromCustom) {
        this.fromCustom = fromCustom;
    }

    /**
     * Writes the fixed value 79; when this call is skipped, version stays 0.
     */
    public final void setDefaultVersion() {
        this.version = 79;
    }

    public final void setTransferRgType(int transferRgType) {
        this.transferRgType = transferRgType;
    }

    public final void setQType(long qType) {
        this.qType = qType;
    }

    public final void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public final void setForceChangeEntrance(int forceChangeEntrance) {
        this.forceChangeEntrance = forceChangeEntrance;
    }

    public final void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public final void setFromSubType(String fromSubType) {
        this.fromSubType = fromSubType;
    }

    public final void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public final void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    /**
     * Strings such as this one stay null unless their setter runs.
     */
    public final void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public final void setWelcomeTemplateId(String welcomeTemplateId) {
        this.welcomeTemplateId = welcomeTemplateId;
    }
}
