/*
 * Turns protocol JSON into MessageContent objects and back by reflection. decode reads the "cmd"
 * number, looks its class up in the types map that the constructor fills, builds it through its
 * no-argument constructor, copies each @JsonField key into its field and then calls afterRead;
 * write walks the same fields the other way and adds "cmd". Nested Parsable objects and typed
 * lists recurse through read and write, and plain values pass through fromJson's conversions. The
 * one shared instance holds the types map, which register can extend at any time.
 */
package app.chat.content;

import app.chat.service.protocol.attach.notify.CustomRequest;
import app.chat.service.protocol.attach.notify.PanelMessage;
import app.chat.service.protocol.attach.notify.SessionResponse;
import app.chat.service.protocol.attach.notify.StaffResult;
import app.chat.service.protocol.attach.notify.StaffStatus;
import app.chat.service.protocol.attach.notify.WithdrawMessage;
import app.chat.robot.MultiChoiceAnswer;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.core.chat.protocol.request.QuitSessionMessage;
import app.core.chat.protocol.robot.BotList;
import app.core.chat.protocol.robot.EvaluateResult;
import app.core.chat.protocol.robot.RobotAnswer;
import app.core.chat.protocol.robot.RobotSettings;
import app.core.chat.protocol.robot.SessionSwitch;
import app.sdk.chat.model.bot.CardPayload;
import app.sdk.chat.message.notice.QueueItem;
import app.sdk.chat.message.event.EvaluationRequest;
import app.sdk.chat.message.notice.RobotEvaluation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON codec of the protocol: the @JsonField fields of a MessageContent (and of the Parsable
 * objects and lists inside it) are its keys, and "cmd" holds the @JsonClass type. Contents that
 * the server sends are registered here by type.
 */
public final class ContentCodec {
    public static final String TYPE_KEY = "cmd";

    private static final ContentCodec INSTANCE = new ContentCodec();

    private final Map<Integer, Class<? extends MessageContent>> types = new HashMap<>();

    private ContentCodec() {
        register(SessionResponse.class, EvaluateResult.class, StaffResult.class, PanelMessage.class,
                WithdrawMessage.class, RobotSettings.class, StaffStatus.class, BotList.class, SessionSwitch.class,
                QuitSessionMessage.class, CardPayload.class, RobotAnswer.class, MultiChoiceAnswer.class,
                QueueItem.class, CustomRequest.class,
                EvaluationRequest.class, RobotEvaluation.class);
    }

    public static ContentCodec getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void register(Class<? extends MessageContent>... classes) {
        for (Class<? extends MessageContent> c : classes) {
            // Each class given here must carry @JsonClass, because its annotation is read without
            // a null check.
            types.put(c.getAnnotation(JsonClass.class).type(), c);
        }
    }

    /**
     * The content of a JSON text, or null when it is not JSON or its type is unknown.
     */
    public Object decode(String json) {
        try {
            // Parse errors and a NullPointerException on the way both yield null; an
            // IllegalStateException from create still propagates.
            return decode(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public MessageContent decode(JSONObject json) {
        // A missing or non-numeric "cmd" reads as -1; for example {"cmd":64} finds
        // MultiChoiceAnswer, while an unregistered number returns null.
        Class<? extends MessageContent> type = types.get(json.optInt(TYPE_KEY, -1));
        if (type == null) {
            return null;
        }
        MessageContent content = (MessageContent) create(type);
        // Fields are filled first so that afterRead already sees them along with the raw JSON.
        read(content, json);
        content.afterRead(json);
        return content;
    }

    public JSONObject write(Object object) {
        JSONObject json = new JSONObject();
        try {
            // A type of 0 leaves "cmd" out.
            if (object instanceof MessageContent && ((MessageContent) object).getType() != 0) {
                json.put(TYPE_KEY, ((MessageContent) object).getType());
            }
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                // Null fields are left out, while primitive fields are always written, so an unset
                // int goes out as 0.
                if (value != null) {
                    json.put(field.getAnnotation(JsonField.class).value(), toJson(value));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            // JSONObject.put rejects NaN and infinite doubles; that error and an access failure
            // surface as unchecked exceptions.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public void read(Object object, JSONObject json) {
        for (Field field : fields(object.getClass())) {
            String key = field.getAnnotation(JsonField.class).value();
            // An absent key or JSON null keeps the field's initial value, for example ProductTab's
            // empty products list.
            if (!json.has(key) || json.isNull(key)) {
                continue;
            }
            try {
                // For example "abc" for an int field throws NumberFormatException inside fromJson,
                // which the catch below swallows.
                field.set(object, fromJson(json.get(key), field.getType(), field.getGenericType()));
            } catch (JSONException | IllegalAccessException | RuntimeException e) {
                // a value of another type leaves the field as it was
            }
        }
    }

    private Object toJson(Object value) {
        // Parsable values become nested objects and lists become arrays element by element; any
        // other value, such as a String or number, is put as it is.
        if (value instanceof Parsable) {
            return write(value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }

    private Object fromJson(Object value, Class<?> type, Type generic) throws JSONException {
        if (type == String.class) {
            // Any JSON value becomes its text, so 12 reads as "12".
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are truncated, so 3.9 reads as 3; text is parsed, so "42" reads as 42.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        }
        if (type == double.class || type == Double.class) {
            // Only JSON numbers convert here; a string throws ClassCastException, which read
            // ignores.
            return ((Number) value).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            // True for a JSON true, for "true" in any case, and for 1 or "1"; anything else, 0
            // included, is false.
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString()) || "1".equals(value.toString());
        }
        if (type == JSONObject.class) {
            return value instanceof JSONObject ? value : new JSONObject(value.toString());
        }
        if (type == JSONArray.class) {
            return value instanceof JSONArray ? value : new JSONArray(value.toString());
        }
        // Nested objects are read recursively without afterRead, and the value must be a
        // JSONObject.
        if (Parsable.class.isAssignableFrom(type)) {
            Object object = create(type);
            read(object, (JSONObject) value);
            return object;
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
            // The element class comes from the field's generic type: List<ChoiceItem> yields
            // ChoiceItem objects, while a raw List keeps the JSON values as they are.
            Type item = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> itemClass = item instanceof Class ? (Class<?>) item
                    : item instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) item).getRawType() : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(itemClass == Object.class ? array.get(i) : fromJson(array.get(i), itemClass, item));
            }
            return list;
        }
        // Other types are returned unchanged, and field.set then fails unless the value already
        // fits.
        return value;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come before superclass ones, so in write a superclass field with the
        // same key overwrites the subclass value.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(JsonField.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object create(Class<?> type) {
        try {
            // Needs a no-argument constructor, private ones included; EvaluationSubmit, whose only
            // constructor takes a session id, cannot be built here.
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName(), e);
        }
    }
}
