package app.api.evaluation.model;

import java.util.List;

/**
 * What the app's own evaluation screen gets: the session's evaluation settings and its ids, and
 * for an invitation its id and time.
 */
public class EvaluationEntry {
    public int type;
    public String title;
    public List options;
    public String exchange;
    public long sessionId;
    public int resolvedSetting;
    public int remarkSetting;
    public long id;
    public long time;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setResolvedSetting(int resolvedSetting) {
        this.resolvedSetting = resolvedSetting;
    }

    public void setRemarkSetting(int remarkSetting) {
        this.remarkSetting = remarkSetting;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
