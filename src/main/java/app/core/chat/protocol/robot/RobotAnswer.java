/*
 * Robot answer content of protocol type 60 that turns a label, a list of candidate questions and
 * an operator hint into display text. parseJson reads the session id from the body and rebuilds
 * the question list from the answerList string. buildContent joins label, questions and hint, then
 * converts emoji codes, and getSummary reuses it. The evaluation fields hold a rating of the
 * answer and can also be changed locally through setters.
 */
package app.core.chat.protocol.robot;

import android.content.Context;
import android.text.TextUtils;

import app.resources.drawable.StringResourceIds;
import app.core.chat.model.ChatQuestion;
import app.core.chat.protocol.MessageContent;
import app.core.chat.protocol.TextProvider;
import app.core.chat.protocol.annotation.JsonClass;
import app.core.chat.protocol.annotation.JsonField;
import app.media.UrlBuilder;
import app.core.common.json.JsonUtils;

import com.qiyukf.nim.uikit.session.emoji.EmojiConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonClass(type = 60)
public class RobotAnswer extends MessageContent implements TextProvider {

    @JsonField(value = "answer_label")
    private String label;

    @JsonField(value = "operator_hint_desc")
    private String operatorHintDesc;

    /**
     * Holds a JSON array as text, not as a parsed array; parseJson turns it into questions.
     */
    @JsonField(value = "answer_list")
    private String answerList;

    /**
     * 机器人评价
     */
    @JsonField(value = "evaluation")
    private int evaluation;

    @JsonField(value = "evaluation_content")
    private String evaluationContent;

    @JsonField(value = "evaluation_reason")
    private int evaluationReason;

    // 评价指南文案
    @JsonField(value = "evaluation_guide")
    private String evaluationGuide;

    /**
     * Carries no JSON key annotation; parseJson and toJsonObject read and write it by hand under
     * the key sessionid.
     */
    private long sessionId;

    @JsonField(value = "answer_flag")
    private int flag;

    /**
     * Filled only by parseJson, and null when answerList does not yield an array.
     */
    private List<ChatQuestion> questions;

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Only "\n" is replaced with a space, so each "\r\n" separator from buildContent ends up as
     * "\r" followed by a space.
     */
    @Override
    public String getSummary(Context context) {
        String content = buildContent(context);
        return content.replace("\n", " ");
    }

    /**
     * Reads the answerList field, so it yields questions only if that field already holds text
     * when this runs. Each array element gets its id, question, answer and answer_flag copied into
     * a new ChatQuestion.
     */
    @Override
    protected void parseJson(JSONObject jsonBody) {
        sessionId = JsonUtils.getLong(jsonBody, "sessionid");
        JSONArray array = JsonUtils.getArray(answerList);
        if (array != null) {
            questions = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = JsonUtils.getObject(array, i);
                ChatQuestion question = new ChatQuestion();
                question.id = JsonUtils.getLong(object, "id");
                question.question = JsonUtils.getString(object, "question");
                question.answer = JsonUtils.getString(object, "answer");
                question.flag = JsonUtils.getInt(object, "answer_flag");
                questions.add(question);
            }
        }
    }

    /**
     * Adds sessionid only when serverJson is false; the form built for the server leaves it out.
     */
    @Override
    protected JSONObject toJsonObject(boolean serverJson) {
        JSONObject object = super.toJsonObject(serverJson);
        if (!serverJson) {
            JsonUtils.putLong(object, "sessionid", sessionId);
        }

        return object;
    }

    /**
     * With no label and exactly one question, only that question's answer is shown. Otherwise the
     * label, if any, comes first and each question's text follows after "\r\n", so label "Pick
     * one" with two questions gives "Pick one\r\nQ1\r\nQ2". The hint is appended last, with a line
     * break only when text comes before it.
     */
    @Override
    public final String buildContent(Context context) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(label) && questions != null && questions.size() == 1) {
            builder.append(UrlBuilder.format(questions.get(0).answer));
        } else {
            if (!TextUtils.isEmpty(label)) {
                builder.append(UrlBuilder.format(label));
            }

            if (questions != null) {
                for (ChatQuestion question : questions) {
                    builder.append("\r\n").append(question.question);
                }
            }
        }

        if (!TextUtils.isEmpty(operatorHintDesc)) {
            if (builder.length() > 0) {
                builder.append("\r\n");
            }

            String hint = operatorHintDesc;
            // The hint goes through URL formatting only when flag bit 0x2 is set.
            if (isRichHint()) {
                hint = UrlBuilder.format(hint);
            }

            builder.append(hint);
        }
        // Emoji codes are converted last, so the conversion covers the label, questions and hint
        // alike.
        CharSequence emotion = EmojiConverter.convert(context, builder.toString(), null);
        return emotion.toString();
    }

    /**
     * Tests bit 0x2 of answer_flag: flag 6 gives 6 & 2 = 2, so true; flag 5 gives 5 & 2 = 0, so
     * false.
     */
    public final boolean isRichHint() {
        return (flag & 0x2) == 0x2;
    }

    public final String getLabel() {
        return label;
    }

    public final String getOperatorHintDesc() {
        return operatorHintDesc;
    }

    public final List<ChatQuestion> getQuestions() {
        return questions;
    }

    public final int getEvaluation() {
        return evaluation;
    }

    public final String getEvaluationContent() {
        return evaluationContent;
    }

    public final void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final boolean isEvaluationReasonOne() {
        return evaluationReason == 1;
    }

    /**
     * Falls back to the default string resource when the guide text is null or empty.
     */
    public final String getEvaluationGuide(final Context context) {
        if (TextUtils.isEmpty(evaluationGuide)) {
            return context.getString(StringResourceIds.ysf_message_robot_evaluation_guide);
        }
        return evaluationGuide;
    }
}
