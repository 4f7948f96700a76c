/*
 * Shows the text returned by the speech-to-text request for one audio message. The message comes
 * in as the serialized "msg" argument; onCreate takes its audio attachment, onCreateView binds the
 * cancel button, text and progress bar, and onActivityCreated starts the request with
 * TranslateCallback. The cancel button's visibility tracks whether the request is still pending:
 * while it shows, a click on it goes back and onDestroyView aborts the request, and once
 * hideProgress hides it, a click on the root view goes back.
 */
package app.chat.session;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.drawable.DrawableIds;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.chat.message.Message;
import app.chat.message.attachment.AudioAttachment;
import app.sdk.base.util.DensityUtils;
import app.im.sdk.AbortableFuture;
import app.im.sdk.RequestCallback;
import app.im.sdk.ServiceRegistry;
import app.im.sdk.msg.MessageService;
import app.session.model.MessageView;
import app.uikit.common.fragment.BaseFragment;

/**
 * 语音转文字子页面
 */
public class TranslateFragment extends BaseFragment {
    /**
     * Audio attachment of the message; stays null when there are no arguments or no "msg".
     */
    private AudioAttachment message;
    /**
     * Pending translation request; aborted in onDestroyView only while the cancel button is
     * visible.
     */
    private AbortableFuture<String> request;

    Button cancelButton;
    TextView translatedText;
    ProgressBar progressBar;

    private RequestCallback<String> callback = new TranslateCallback(this);

    public static TranslateFragment newInstance(MessageView msg) {
        TranslateFragment fragment = new TranslateFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("msg", msg);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * After this, BackIfHiddenClickListener clicks go back and onDestroyView() no longer aborts.
     */
    static void hideProgress(TranslateFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Shows a 24dp failure icon left of the text with 6dp padding, the failure string, and text
     * size 15 in place of the 22 used on success.
     */
    static void showFailure(TranslateFragment fragment) {
        Drawable d = ContextCompat.getDrawable(fragment.getContext(), DrawableIds.ysf_ic_failed);
        int iconSize = DensityUtils.dp(24.0F);
        d.setBounds(0, 0, iconSize, iconSize);
        fragment.translatedText.setCompoundDrawables(d, null, null, null);
        fragment.translatedText.setCompoundDrawablePadding(DensityUtils.dp(6.0F));
        fragment.translatedText.setText(fragment.getString(StringResourceIds.ysf_audio_translate_failed));
        fragment.translatedText.setTextSize(15.0F);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast requires the stored value to be a MessageView.
            Message msg = (MessageView) getArguments().getSerializable("msg");
            if (msg == null) {
                return;
            }

            // The cast requires the attachment to be an AudioAttachment.
            message = (AudioAttachment) msg.getAttachment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.ysf_fragment_translate, container, false);
        cancelButton = (Button) rootView.findViewById(ViewIds.ysf_translate_cancel_button);
        translatedText = (TextView) rootView.findViewById(ViewIds.ysf_translated_text);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.ysf_message_item_progress);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Click listeners are set only while an activity is attached, since both of them call
        // getActivity().onBackPressed().
        if (getActivity() != null) {
            cancelButton.setOnClickListener(new BackClickListener(this));
            if (getView() != null) {
                getView().setOnClickListener(new BackIfHiddenClickListener(this));
            }
        }

        // Requires message from onCreate(). Without a "msg" argument it is null and this call throws.
        request = ServiceRegistry.getService(MessageService.class).translateAudio(message.getUrl(), message.getPath(), message.getDuration());// 请求服务
        request.setCallback(callback);
    }

    @Override
    public void onDestroyView() {
        // A visible cancel button means no reply has come yet, so the request is aborted; after
        // hideProgress nothing is aborted.
        if (cancelButton.getVisibility() == View.VISIBLE) {
            if (request != null) {
                request.abort();
            }
        }
        super.onDestroyView();
    }
}
