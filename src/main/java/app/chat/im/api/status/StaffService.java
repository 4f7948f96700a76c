package app.chat.im.api.status;

import app.im.sdk.Observer;
import app.im.sdk.StatusCode;

/**
 * Tells its observers of the client's login status.
 */
public interface StaffService {
    void observeStatus(Observer<StatusCode> observer, boolean register);
}
