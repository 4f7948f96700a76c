/*
 * Handles a tap on an evaluation-request bubble's action button. It first refuses taps once the
 * configured time limit has passed, and ignores them while the robot chat manager has a pending
 * request. Otherwise it either gives a custom evaluation listener an entry built from the holder's
 * request and config, or asks the session manager's evaluation service to open the evaluation for
 * the message. The holder, the parsed creation time and the config are captured when
 * EvaluateEventViewHolder refreshes.
 */
package session.evaluation.holder;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.AppConfig;
import app.sdk.chat.RobotChatManager;
import app.resources.drawable.StringResourceIds;
import app.api.evaluation.EvaluationManager;
import app.api.evaluation.model.EvaluationEntry;
import app.sdk.chat.message.setting.EvaluationConfig;

final class EvaluateClickListener implements View.OnClickListener{

    final EvaluateEventViewHolder owner;

    final long createTime;

    final EvaluationConfig config;

    EvaluateClickListener(EvaluateEventViewHolder owner, long createTime, EvaluationConfig config) {
        this.owner = owner;
        this.createTime = createTime;
        this.config = config;
    }

    @Override
    public final void onClick(View v) {
        // A creation time of 0 means no time could be parsed, so the limit is skipped. The limit
        // is in minutes: with a limit of 30, a request created at T is refused from T + 1,800,000
        // ms onward.
        if (createTime != 0 &&  System.currentTimeMillis() >= createTime + config.getTimeLimit() * 60L * 1000L) {
            ToastUtils.show(StringResourceIds.ysf_evaluation_time_out);
            return;
        }
        if (RobotChatManager.getInstance().getPendingRequest() != null) {
            RobotChatManager.getInstance();
            return;
        }
        // A registered custom evaluation listener takes precedence over the built-in evaluation
        // flow.
        if (EvaluationManager.getInstance().getCustomEvaluation() != null) {
            EvaluationManager.CustomEvaluation listener = EvaluationManager.getInstance().getCustomEvaluation();
            EvaluationConfig config = owner.request.getConfig();
            // The entry takes the options, title, score type and solve and input modes from the
            // config, and takes ids and time from the request and the message.
            EvaluationEntry item = new EvaluationEntry();
            item.setOptions(config.getOptions());
            item.setExchange(owner.message.getSessionId());
            item.setSessionId(owner.request.getRequestId());
            item.setTime(owner.request.getTime());
            item.setId(owner.request.getId());
            item.setTitle(config.getTitle());
            item.setType(config.getScoreType());
            item.setResolvedSetting(config.getSolveMode());
            item.setRemarkSetting(config.getInputMode());
            listener.onEvaluationClick(item, owner.context);
        } else {
            AppConfig.getSessionManager().getEvaluationService()
                    .requestEvaluation(owner.context, owner.message);
        }
    }
}
