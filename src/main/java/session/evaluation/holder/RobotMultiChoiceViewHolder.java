/*
 * Shows a robot's multi-choice answer as a clickable list, and also pops the same choices up in a
 * dialog when the app's popupMode is above 0. A pick from a row or from the dialog reaches
 * submitChoice, which marks the answer selected, updates the message and submits the choice
 * through the session manager. When isSelectable is false, rows draw disabled and submitChoice
 * returns at once.
 */
package session.evaluation.holder;

import android.view.Gravity;
import android.widget.TextView;

import app.chat.entity.ChoiceItem;
import app.chat.entity.EvaluationSubmit;
import app.chat.robot.MultiChoiceAnswer;
import app.chat.service.model.ChatConfig;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.resources.drawable.AppConfig;
import app.session.model.MessageView;
import com.qiyukf.unicorn.widget.dialog.ChoiceDialog;

import java.util.List;

public class RobotMultiChoiceViewHolder extends ClickableListViewHolder {

    @Override
    protected final String getHeaderText() {
        MultiChoiceAnswer multiChoice = (MultiChoiceAnswer) message.getAttachment();
        return multiChoice.getTitle();
    }

    @Override
    protected final String getFooterText() {
        return null;
    }

    @Override
    protected final List<ChoiceItem> getItems() {
        MultiChoiceAnswer multiChoice = (MultiChoiceAnswer) message.getAttachment();
        return multiChoice.getChoices();
    }

    @Override
    protected final void bindItemText(TextView itemView, Object item) {
        ChoiceItem choice = (ChoiceItem) item;
        itemView.setText(choice.text);
    }

    @Override
    protected final void onItemClick(Object item) {
        ChoiceItem choice = (ChoiceItem) item;
        submitChoice(message, choice);
    }

    @Override
    protected void refreshView() {
        super.refreshView();

        ChatConfig prefs = AppConfig.getOptions();
        if (prefs.popupMode > 0) {
            MultiChoiceAnswer multiChoice = (MultiChoiceAnswer) message.getAttachment();
            // The popup opens only for an answer that is selectable and not yet submitted.
            // markShown changes the content, and the message update passes that change on.
            if (multiChoice.isSelectable() && !multiChoice.isShown()) {
                List choices = multiChoice.getChoices();
                // Labels are copied in list order, which ChoiceItemClickListener relies on to map
                // a tapped index back to its item.
                String[] options = new String[choices.size()];
                for (int i = 0; i < choices.size(); i++) {
                    ChoiceItem choice = (ChoiceItem) choices.get(i);
                    options[i] = choice.text;
                }
                // popupMode 1 centers the dialog; any other positive value places it at the
                // bottom.
                int gravity = prefs.popupMode == 1 ? Gravity.CENTER : Gravity.BOTTOM;
                ChoiceDialog dialog = new ChoiceDialog(context, gravity);
                dialog.setTitle(multiChoice.getTitle());
                dialog.setItems(options);
                dialog.setOnItemClickListener(new ChoiceItemClickListener(this, message, choices));
                dialog.show();
                multiChoice.markShown();
                ServiceRegistry.getService(MessageService.class).updateMessage(message, true);
            }
        }
    }

    @Override
    protected final boolean isItemSelectable() {
        MultiChoiceAnswer multiChoice = (MultiChoiceAnswer) message.getAttachment();
        return multiChoice.isSelectable();
    }

    /**
     * Static so the dialog's listener can call it with only a message and a choice. An answer that
     * is not selectable makes the call do nothing. A null choice is still submitted, with choice
     * id 0.
     */
    static void submitChoice(MessageView message, ChoiceItem choice) {
        MultiChoiceAnswer multiChoice = (MultiChoiceAnswer) message.getAttachment();
        if (!multiChoice.isSelectable()) {
            return;
        }
        multiChoice.markSelected();
        ServiceRegistry.getService(MessageService.class).updateMessage(message, true);
        EvaluationSubmit submit = new EvaluationSubmit(message.getSessionId());
        submit.setMultiple(true);
        submit.setChoice(choice);
        submit.setChoiceId(choice == null ? 0 : choice.id);
        AppConfig.getSessionManager().submit(submit);
    }
}
