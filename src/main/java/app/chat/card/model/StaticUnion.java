/*
 * A card model tagged as static_union, made of a list of parts that each have a type and a detail
 * JSON object. Each part's is methods read the type, and for links also the type key inside
 * detail. getText, getUrl, getAction and getParams read the keys label, url, target and params
 * from detail.
 */
package app.chat.card.model;

import android.text.TextUtils;

import app.core.chat.protocol.Parsable;
import app.core.chat.protocol.annotation.JsonField;
import app.chat.annotation.ModelType;
import app.task.message.custom.BaseCustomMessage;
import app.core.common.json.JsonUtils;

import java.util.List;

import org.json.JSONObject;

@ModelType(value = "static_union")
public class StaticUnion extends BaseCustomMessage {

    @JsonField(value = "unions")
    private List<StaticUnionItem> unions;

    public final List<StaticUnionItem> getUnions() {
        return unions;
    }

    public static final class StaticUnionItem implements Parsable {

        @JsonField(value = "type")
        private String type;

        @JsonField(value = "detail")
        private transient JSONObject detail;

        public final boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        /**
         * Needs both checks: type link and detail type url. A link whose detail type is block or
         * tel returns false here.
         */
        public final boolean isUrlLink() {
            return TextUtils.equals(type, "link") &&
                    TextUtils.equals(JsonUtils.getString(detail, "type"), "url");
        }

        public final boolean isBlockLink() {
            return TextUtils.equals(type, "link") &&
                    TextUtils.equals(JsonUtils.getString(detail, "type"), "block");
        }

        public final boolean isTelLink() {
            return TextUtils.equals(type, "link") &&
                    TextUtils.equals(JsonUtils.getString(detail, "type"), "tel");
        }

        /** A block link goes to the service, so it needs the session. */
        public final boolean isAuthRequired() {
            return isBlockLink();
        }

        /**
         * Counts only url and tel links. A block link is left out here; it is the one case
         * isAuthRequired reports.
         */
        public final boolean isLink() {
            return isUrlLink() || isTelLink();
        }

        public final boolean isButton() {
            return TextUtils.equals(type, "button");
        }

        public final boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        public final String getText() {
            return JsonUtils.getString(detail, "label");
        }

        public final String getUrl() {
            return JsonUtils.getString(detail, "url");
        }

        /**
         * Returns detail's target key, exposed here under the name action.
         */
        public final String getAction() {
            return JsonUtils.getString(detail, "target");
        }

        public final String getParams() {
            return JsonUtils.getString(detail, "params");
        }

    }

}
