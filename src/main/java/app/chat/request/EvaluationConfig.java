package app.chat.request;

/**
 * How a session is evaluated: the kind of score, its title and options, whether the user says if
 * the matter was resolved and may add a remark, and for how many minutes after the close.
 */
public class EvaluationConfig {
    int type;
    String title;
    java.util.List options;
    int resolvedSetting;
    int remarkSetting;
    long timeoutMinutes;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public java.util.List getOptions() {
        return options;
    }

    public int getResolvedSetting() {
        return resolvedSetting;
    }

    public int getRemarkSetting() {
        return remarkSetting;
    }

    public long getTimeoutMinutes() {
        return timeoutMinutes;
    }
}
