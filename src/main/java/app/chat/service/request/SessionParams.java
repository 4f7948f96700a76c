package app.chat.service.request;

import java.io.Serializable;

/**
 * Where a staff request goes: the staff group kept from an earlier request.
 */
public class SessionParams implements Serializable {
    public long groupId;
}
