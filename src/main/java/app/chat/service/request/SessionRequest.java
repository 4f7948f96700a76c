/*
 * Only the account is fixed at construction; every other field starts at 0, false or null and is
 * set through its public field or the matching setter.
 */
package app.chat.service.request;

/**
 * A request for a staff member in the session of an account.
 */
public class SessionRequest {
    /**
     * Final, so one request stays bound to one account.
     */
    public final String account;
    public boolean autoRequest;
    public boolean humanOnly;
    public SessionParams params;
    /**
     * Separate from params, which carries a groupId of its own; both can be set.
     */
    public long groupId;
    public int startPage;
    public int source;
    public long entryId;

    public SessionRequest(String account) {
        this.account = account;
    }

    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }

    public void setParams(SessionParams params) {
        this.params = params;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    /** Asks for a person, not the robot. */
    public void setHumanOnly(boolean humanOnly) {
        this.humanOnly = humanOnly;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }
}
