/*
 * Checks ContentCodec in both directions. decode picks the message class from the JSON cmd number
 * and fills fields by key, including nested objects and lists of objects. toJson on a request
 * writes its cmd and only the fields that were set.
 */
package app.chat.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.chat.service.protocol.attach.notify.SessionResponse;
import app.core.chat.protocol.request.SessionInitRequest;
import app.core.chat.protocol.robot.RobotSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentCodecTest {
    final ContentCodec codec = ContentCodec.getInstance();

    @Test
    public void readsFieldsNestedObjectsAndListsByTheirKeys() {
        SessionResponse response = (SessionResponse) codec.decode(
                "{\"cmd\":2,\"code\":\"203\",\"sessionid\":9,\"before\":2,\"extra\":{\"call\":1},\"unknown\":1}");
        assertEquals(203, response.getCode());
        assertEquals(9, response.getSessionId());
        assertEquals(2, response.getQueueCount());
        assertEquals(true, response.getExtra().isCallEnabled());
        RobotSettings settings = (RobotSettings) codec.decode(
                "{\"cmd\":34,\"entranceSetting\":[{\"label\":\"人工\",\"action\":\"a\",\"data\":\"d\"}]}");
        assertEquals("人工", settings.getEntranceSettings().get(0).getName());
    }

    @Test
    public void unknownTypesAndTextThatIsNotJsonGiveNothing() {
        // An unregistered cmd and unparsable text both decode to null instead of throwing.
        assertNull(codec.decode("{\"cmd\":99999}"));
        assertNull(codec.decode("not json"));
    }

    @Test
    public void writesTheTypeAndTheSetFields() throws Exception {
        SessionInitRequest request = new SessionInitRequest();
        request.setGroupId(3);
        request.setFromTitle("页");
        JSONObject json = new JSONObject(request.toJson(true));
        assertEquals(1, json.getInt("cmd"));
        assertEquals(3, json.getLong("groupid"));
        assertEquals("页", json.getString("fromTitle"));
        // fromPage was never set, so its key is left out entirely.
        assertEquals(false, json.has("fromPage"));
    }
}
