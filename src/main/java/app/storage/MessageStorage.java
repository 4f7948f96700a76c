package app.storage;

import app.session.model.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local store: the messages of each session, oldest first.
 */
public final class MessageStorage {
    private static final Map<String, List<StorageRecord>> sessions = new HashMap<>();

    private MessageStorage() {
    }

    /** Empties the store when the client starts. */
    public static void clear() {
        sessions.clear();
    }

    public static void save(StorageRecord record) {
        List<StorageRecord> list = sessions.computeIfAbsent(record.getSessionId(), k -> new ArrayList<>());
        if (!list.contains(record)) {
            list.add(record);
        }
    }

    /** A record is kept by reference, so its changes are already stored; this is where they land. */
    public static void update(StorageRecord record) {
        save(record);
    }

    public static void delete(MessageView message) {
        List<StorageRecord> list = sessions.get(message.getSessionId());
        if (list != null) {
            list.removeIf(r -> r.matches(message));
        }
    }

    public static List<MessageView> query(String sessionId) {
        return new ArrayList<>(sessions.getOrDefault(sessionId, new ArrayList<>()));
    }

    public static int count(String sessionId) {
        List<StorageRecord> list = sessions.get(sessionId);
        return list == null ? 0 : list.size();
    }

    public static MessageView findMessage(String uuid) {
        for (List<StorageRecord> list : sessions.values()) {
            for (StorageRecord record : list) {
                if (record.getName().equals(uuid)) {
                    return record;
                }
            }
        }
        return null;
    }
}
