package app.manager;

import app.sdk.chat.message.setting.EvaluationConfig;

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

    public static void putConfig(String account, EvaluationConfig config) {
        configs.put(account, config);
    }
}
