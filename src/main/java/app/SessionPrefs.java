package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.drawable.AppConfig;

/**
 * What the chat keeps between runs: the account of the service, and per session its state.
 */
public final class SessionPrefs {
    private SessionPrefs() {
    }

    private static SharedPreferences prefs() {
        return AppConfig.getContext().getSharedPreferences("ysf_session", Context.MODE_PRIVATE);
    }

    public static String getAccount() {
        return prefs().getString("account", null);
    }

    public static void setAccount(String account) {
        prefs().edit().putString("account", account).apply();
    }

    /** Comma-separated ids of staff messages still to be fetched. */
    public static String getPendingStaffIds() {
        return prefs().getString("pending_staff", null);
    }

    public static void setPendingStaffIds(String ids) {
        prefs().edit().putString("pending_staff", ids).apply();
    }

    public static void markSyncFailed(String id) {
        String ids = getPendingStaffIds();
        setPendingStaffIds(ids == null || ids.isEmpty() ? id : ids + "," + id);
    }

    /** 0 nothing to evaluate, 1 the last session may be evaluated, 2 it was evaluated. */
    public static int getEvaluationState(String account) {
        return prefs().getInt("evaluation_" + account, 0);
    }

    public static void setEvaluationState(String account, int state) {
        prefs().edit().putInt("evaluation_" + account, state).apply();
    }

    /** The numeric id of the account's last session. */
    public static long getSessionId(String account) {
        return prefs().getLong("session_" + account, 0);
    }

    public static void setSessionId(String account, long sessionId) {
        prefs().edit().putLong("session_" + account, sessionId).apply();
    }

    public static long getCloseTime(String sessionId) {
        return prefs().getLong("close_" + sessionId, 0);
    }

    public static void setCloseTime(String sessionId, long time) {
        prefs().edit().putLong("close_" + sessionId, time).apply();
    }

    public static int getPromptState(String account) {
        return prefs().getInt("prompt_" + account, 0);
    }

    public static void setPromptState(String account, int state) {
        prefs().edit().putInt("prompt_" + account, state).apply();
    }
}
