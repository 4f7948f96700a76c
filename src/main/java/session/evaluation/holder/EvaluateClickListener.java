package session.evaluation.holder;

import android.view.View;

import app.sdk.base.util.ToastUtils;
import app.resources.drawable.AppConfig;
import app.sdk.chat.RobotChatManager;
import app.resources.drawable.StringResourceIds;
import app.sdk.chat.api.evaluation.EvaluationDispatcher;
import app.sdk.chat.api.evaluation.entry.EvaluationItem;
import app.sdk.chat.message.setting.EvaluationConfig;

/**
 * Evaluate button handler. It stops after the time limit, does nothing while a robot request is
 * pending, and otherwise goes to a registered listener or to the evaluation service.
 */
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
        // The time limit is in minutes, and createTime 0 disables the check. A limit of 60 gives
        // 3,600,000 ms after creation.
        if (createTime != 0 &&  System.currentTimeMillis() >= createTime + config.getTimeLimit() * 60L * 1000L) {
            ToastUtils.show(StringResourceIds.ysf_evaluation_time_out);
            return;
        }
        if (RobotChatManager.getInstance().getPendingRequest() != null) {
            RobotChatManager.getInstance();
            return;
        }
        if (EvaluationDispatcher.getInstance().getListener() != null) {
            EvaluationDispatcher.Listener listener = EvaluationDispatcher.getInstance().getListener();
            // Reads the holder's current request config; this local shadows the constructor's
            // config.
            EvaluationConfig config = owner.request.getConfig();
            EvaluationItem item = new EvaluationItem();
            item.setChoices(config.getOptions());
            item.setSession(owner.message.getSessionId());
            item.setRequestId(owner.request.getRequestId());
            item.setTime(owner.request.getTime());
            item.setId(owner.request.getId());
            item.setTitle(config.getTitle());
            item.setScoreType(config.getScoreType());
            item.setSolveMode(config.getSolveMode());
            item.setInputMode(config.getInputMode());
            listener.onEvaluate(item, owner.context);
        } else {
            AppConfig.getServices().getEvaluationService()
                    .requestEvaluation(owner.context, owner.message);
        }
    }
}
