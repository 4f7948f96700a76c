package app.manager;

import app.chat.request.EvaluationConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The evaluation settings that the server sent for each session account.
 */
public final class EvaluationStore {
    private static final Map<String, EvaluationConfig> configs = new HashMap<>();

    private EvaluationStore() {
    }

    public static EvaluationConfig getConfig(String account) {
        return configs.get(account);
    }
}
