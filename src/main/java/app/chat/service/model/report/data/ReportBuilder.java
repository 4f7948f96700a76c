/*
 * Gathers a staff request's report as key-value pairs in one JSONObject; each setter writes one
 * fixed key, and calling a setter again replaces that key's value.
 */
package app.chat.service.model.report.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report of one staff request: who was asked, where the user came from, and the result.
 */
public class ReportBuilder {
    private final JSONObject json = new JSONObject();

    /**
     * JSONObject.put throws JSONException only for a null key or a non-finite number, and these
     * setters pass literal keys with int, long or String values; any such failure is rethrown
     * unchecked, with the key as its message.
     */
    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public void setServiceType(int type) {
        put("serviceType", type);
    }

    public void setFailed(int failed) {
        put("failed", failed);
    }

    public void setSourceTitle(String title) {
        // A null text removes the key instead of storing null, as org.json's put does with a null
        // value.
        put("sourceTitle", title);
    }

    public void setSourceLink(String link) {
        put("sourceLink", link);
    }

    public void setSourceExtra(String extra) {
        put("sourceExtra", extra);
    }

    public void setStaffId(String id) {
        put("staffId", id);
    }

    public void setStaffName(String name) {
        put("staffName", name);
    }

    public void setStaffIcon(String icon) {
        put("staffIcon", icon);
    }

    public void setGroupId(long id) {
        put("groupId", id);
    }

    public void setSessionId(long id) {
        put("sessionId", id);
    }

    public void setCode(int code) {
        put("code", code);
    }

    public void setNetworkAvailable(int available) {
        put("networkAvailable", available);
    }
}
