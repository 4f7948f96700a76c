package app.widget.input;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.action.AudioAction;
import app.chat.action.CameraAction;
import app.chat.action.ConsultAction;
import app.chat.action.EvaluateAction;
import app.chat.action.FilePickAction;
import app.chat.action.LinkAction;
import app.chat.action.LocationAction;
import app.chat.action.MessageAction;
import app.chat.action.PhotoAction;
import app.chat.action.VideoAction;
import app.chat.service.model.SessionSource;
import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.session.chat.ChatContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The input's "+" panel: the "+" button shows or hides the actions (pictures, the camera, audio,
 * video, files, the page that the user came from, evaluating the session, ending the consultation). Each action gets the
 * chat's context, and its place in the list as its request prefix, so that the result of a screen
 * that it started comes back to it.
 */
public class ActionsPanel implements View.OnClickListener {
    final List<MessageAction> actions = new ArrayList<>();
    private final ViewGroup layout;

    public ActionsPanel(ChatContext container, View rootView) {
        layout = rootView.findViewById(ViewIds.ysf_message_actions_layout);
        rootView.findViewById(ViewIds.ysf_message_input_plus).setOnClickListener(this);
        actions.add(new PhotoAction(DrawableIds.ysf_ic_action_album, "图片"));
        actions.add(new CameraAction(DrawableIds.ysf_ic_action_camera, layout.getContext().getString(StringResourceIds.ysf_input_panel_take)));
        actions.add(new AudioAction(DrawableIds.ysf_ic_action_select_video, "音频"));
        actions.add(new VideoAction(DrawableIds.ysf_ic_action_take_video, "录像"));
        actions.add(new LocationAction(DrawableIds.ysf_ic_action_pick_file, "文件"));
        actions.add(new FilePickAction());
        SessionSource source = container.fragment.getArguments() == null ? null
                : (SessionSource) container.fragment.getArguments().getSerializable("source");
        if (source != null && !TextUtils.isEmpty(source.sourceLink)) {
            LinkAction link = new LinkAction("link", TextUtils.isEmpty(source.sourceTitle) ? source.sourceLink : source.sourceTitle);
            link.setUrl(source.sourceLink);
            actions.add(link);
        }
        actions.add(new EvaluateAction(DrawableIds.ysf_ic_action_evaluation, "评价"));
        actions.add(new ConsultAction(DrawableIds.ysf_ic_action_quit, "结束咨询"));
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (int i = 0; i < actions.size(); i++) {
            final MessageAction action = actions.get(i);
            action.setContext(container);
            action.setRequestPrefix(i);
            TextView item = (TextView) inflater.inflate(LayoutIds.ysf_actions_item_layout, layout, false);
            item.setText(action.getText() != null ? action.getText() : layout.getContext().getString(action.getCode()));
            item.setTextColor(action.getColor());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getKind(), 0, 0);
            item.setOnClickListener(v -> action.execute());
            layout.addView(item);
        }
    }

    /** The "+" button shows or hides the actions. */
    @Override
    public void onClick(View v) {
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Hands a result to the action whose prefix its request code carries, with the action's own code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 255, resultCode, data);
        }
    }
}
