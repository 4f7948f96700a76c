package app.chat.im.api.status;

/**
 * The client's own status towards the service: 1 while the chat screen is open, 0 otherwise.
 */
public interface QueueService {
    void setStatus(int status);
}
