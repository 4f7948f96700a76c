/*
 * Shows a robot answer as a clickable list bubble, with a useful/useless rating strip and an
 * optional remark line below it. getHeaderText and getItems share one rule: a lone question with
 * an answer and no label becomes the header, and no list is shown. refreshView shows the rating
 * strip only for an answer with a positive evaluation value that the current session may still
 * evaluate. selectEvaluation sends a chosen status and updates the remark line. showRemarkDialog
 * opens a dialog whose callback is EvaluationSubmitListener. initView must add the strip before
 * refreshView uses its views.
 */
package session.evaluation.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.chat.message.MessageStatus;
import app.chat.request.ChoiceRequest;
import app.chat.request.EvaluationStatusRequest;
import app.chat.service.core.RequestManager;
import app.core.chat.model.ChatQuestion;
import app.core.chat.protocol.robot.RobotAnswer;
import app.resources.drawable.AppConfig;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.UiColors;
import app.resources.drawable.ViewIds;
import app.sdk.base.util.ToastUtils;
import app.session.model.MessageView;
import app.theme.SelectorFactory;
import app.theme.ThemeManager;
import com.qiyukf.unicorn.widget.dialog.RobotEvaluationDialog;

import lib.im.core.msg.builder.MessageBuilder;

import java.util.List;

public class RobotEvaluationViewHolder extends ClickableListViewHolder {

    // Evaluation status values of a robot answer.
    private static final int STATUS_USEFUL = 2;
    private static final int STATUS_USELESS = 3;

    private View container;
    /**
     * Package-private so the listener classes can reach them; EvaluationSubmitListener writes to
     * contentText directly.
     */
    View usefulButton, uselessButton;
    TextView contentText;
    private TextView usefulText, uselessText;

    /**
     * Example: with an empty label and a single question whose answer is non-empty, that answer
     * becomes the header. A non-empty label is used otherwise. With neither, null hides the
     * header.
     */
    @Override
    protected final String getHeaderText() {
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        List<ChatQuestion> options = evaluation.getQuestions();
        if (TextUtils.isEmpty(evaluation.getLabel())
                && options != null && options.size() == 1
                && !TextUtils.isEmpty(options.get(0).answer)) {
            return options.get(0).answer;
        } else if (!TextUtils.isEmpty(evaluation.getLabel())) {
            return evaluation.getLabel();
        } else {
            return null;
        }
    }

    @Override
    protected final String getFooterText() {
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        return evaluation.getOperatorHintDesc();
    }

    @Override
    protected final boolean isTextRich() {
        message.getContent();
        return true;
    }

    @Override
    protected final boolean isFooterRich() {
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        return evaluation.isRichHint();
    }

    /**
     * Returns null exactly when getHeaderText used the lone answer, so that question is not listed
     * a second time as a row. Otherwise it returns the questions as they are, null included.
     */
    @Override
    protected final List<ChatQuestion> getItems() {
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        List<ChatQuestion> options = evaluation.getQuestions();
        if (TextUtils.isEmpty(evaluation.getLabel())
                && options != null && options.size() == 1
                && !TextUtils.isEmpty(options.get(0).answer)) {
            return null;
        }
        return options;
    }

    @Override
    protected final void bindItemText(TextView itemView, Object item) {
        ChatQuestion option = (ChatQuestion) item;
        itemView.setText(option.question);
    }

    /**
     * Refused with a toast when isEnabledItem says the message can no longer act. In evaluate
     * state 1 the pick goes out as a custom message carrying the option's id, text and the message
     * name. In any other state it goes out as a plain text message of the question, already marked
     * success.
     */
    @Override
    protected final void onItemClick(Object item) {
        ChatQuestion option = (ChatQuestion) item;

        if (!isEnabledItem()) {
            ToastUtils.show(StringResourceIds.ysf_robot_msg_invalid);
            return;
        }

        final MessageView result;
        if (AppConfig.getSessionManager().getEvaluateState(message.getSessionId()) == 1) {
            ChoiceRequest request = new ChoiceRequest();
            request.setId(option.id);
            request.setText(option.question);
            request.setName(message.getName());
            result = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSession(), request);
        } else {
            result = MessageBuilder.createTextMessage(message.getSessionId(), message.getSession(), option.question);
            result.setStatus(MessageStatus.success);
        }
        getSessionHelper().getMessageListener().sendMessage(result);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        // The strip shows only for a positive evaluation value whose session id passes
        // isEvaluable. Anything else hides it, so a reused holder does not keep a previous
        // message's strip.
        if (evaluation.getEvaluation() > 0 && isEvaluable(evaluation)) {
            container.setVisibility(View.VISIBLE);
            usefulButton.setSelected(evaluation.getEvaluation() == STATUS_USEFUL);
            uselessButton.setSelected(evaluation.getEvaluation() == STATUS_USELESS);
            updateEvaluation(evaluation.getEvaluation());

            // With the theme on, both labels and their left drawables are rebuilt from the theme
            // color, with the 666666 grey as the second color.
            if (ThemeManager.getInstance().isEnabled()) {
                usefulText.setTextColor(SelectorFactory.createColorStateList(ThemeManager.getInstance().getConfig().getColor(),
                        contentLayout.getResources().getColor(UiColors.ysf_grey_666666)));
                usefulText.setCompoundDrawables(SelectorFactory.createRobotSelector(context, ThemeManager.getInstance().getConfig().getColor(), true),null,null,null);
                uselessText.setTextColor(SelectorFactory.createColorStateList(ThemeManager.getInstance().getConfig().getColor(),
                        contentLayout.getResources().getColor(UiColors.ysf_grey_666666)));
                uselessText.setCompoundDrawables(SelectorFactory.createRobotSelector(context, ThemeManager.getInstance().getConfig().getColor(), false), null, null, null);
            }

            // Listeners are recreated on each bind so they hold the current answer rather than one
            // from an earlier message.
            usefulButton.setOnClickListener(new UsefulClickListener(this, evaluation));
            uselessButton.setOnClickListener(new UselessClickListener(this, evaluation));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the button selection at once, without waiting for a reply. It then sends the new
     * status with an EvaluationResultCallback that holds both the answer and the status, and
     * updates the remark line. Choosing the useless status also scrolls the list to the bottom.
     */
    void selectEvaluation(int status) {
        usefulButton.setSelected(status == STATUS_USEFUL);
        uselessButton.setSelected(status == STATUS_USELESS);
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        EvaluationStatusRequest request = new EvaluationStatusRequest();
        request.setName(message.getName());
        request.setStatus(status);
        RequestManager.send(request, message.getSessionId(), false).setCallback(new EvaluationResultCallback(this, evaluation, status));
        updateEvaluation(status);
        if (status == STATUS_USELESS) {
            getSessionHelper().getMessageListener().scrollToBottom();
        }
    }

    /**
     * An answer session id of 0 is never evaluable. Otherwise the id must equal either of the two
     * robot ids the session manager returns for this session. Example: an id of 5 passes if either
     * lookup returns 5.
     */
    boolean isEvaluable(RobotAnswer evaluation) {
        if (evaluation.getSessionId() == 0) {
            return false;
        }
        String sessionId = message.getSessionId();
        return evaluation.getSessionId() == AppConfig.getSessionManager().getRobotId(sessionId) ||
                evaluation.getSessionId() == AppConfig.getSessionManager().getSessionRobotId(sessionId);
    }

    /**
     * The remark line appears only for the useless status and only when isEvaluationReasonOne
     * holds. It shows the saved content, uses the guide as a hint when that content is empty, and
     * gets a RemarkClickListener. Any other status hides it.
     */
    final void updateEvaluation(int status) {
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        if (status == STATUS_USELESS && evaluation.isEvaluationReasonOne()) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(evaluation.getEvaluationContent());
            contentText.setHint(contentText.length() == 0 ? evaluation.getEvaluationGuide(context) : null);
            contentText.setOnClickListener(new RemarkClickListener(this, evaluation));
        } else {
            contentText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on each call, prefilled with the saved content and the guide;
     * EvaluationSubmitListener does the sending.
     */
    void showRemarkDialog() {
        RobotAnswer evaluation = (RobotAnswer) message.getAttachment();
        RobotEvaluationDialog dialog = new RobotEvaluationDialog(context);
        dialog.setContent(evaluation.getEvaluationContent(), evaluation.getEvaluationGuide(context));
        dialog.setCallback(new EvaluationSubmitListener(this, evaluation));
        dialog.show();
    }

    /**
     * The parent lookup runs first so that contentLayout exists. The strip is then inflated
     * without attaching (false) and appended to the bubble layout.
     */
    @Override
    protected void initView() {
        super.initView();
        container = LayoutInflater.from(context).inflate(LayoutIds.ysf_message_item_robot_evaluation, contentLayout, false);
        usefulButton = container.findViewById(ViewIds.ysf_robot_evaluate_useful);
        usefulText = container.findViewById(ViewIds.ysf_robot_evaluate_useful_text);
        uselessText = container.findViewById(ViewIds.ysf_robot_evaluate_useless_text);
        uselessButton = container.findViewById(ViewIds.ysf_robot_evaluate_useless);
        contentText = container.findViewById(ViewIds.ysf_robot_evaluation_content);
        contentLayout.addView(container);
    }


}
