/*
 * Draws a ChoiceRequest message as a text bubble holding the request's text; any other content
 * type makes the cast fail.
 */
package session.evaluation.holder;

import android.widget.TextView;

import app.chat.request.ChoiceRequest;
import com.qiyukf.nim.uikit.session.viewholder.MessageTextViewHolder;

public class RobotRichTextViewHolder extends MessageTextViewHolder {
    @Override
    protected final void bindText(TextView textView) {
        ChoiceRequest request = (ChoiceRequest) message.getAttachment();
        textView.setText(request.getText());
    }
}
