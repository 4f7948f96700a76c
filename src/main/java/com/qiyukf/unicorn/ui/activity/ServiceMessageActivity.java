package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.chat.action2.Action;
import app.chat.action2.ActionConfig;
import app.chat.service.model.SessionSource;
import app.chat.session.SessionFragment;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

/**
 * The chat screen: the title the app gives it, the staff member's avatar, the title bar's
 * actions, and the chat. When the app gives no action of its own, leaving while queued closes the
 * screen.
 */
public class ServiceMessageActivity extends FragmentActivity implements Action {
    private SessionFragment fragment;

    public static void start(Context context, String title, SessionSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra("title", title)
                .putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ysf_message_activity);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        SessionSource source = (SessionSource) getIntent().getSerializableExtra("source");
        if (source != null && source.actionConfig == null) {
            source.actionConfig = new ActionConfig().setAction(this);
        }
        fragment = new SessionFragment();
        fragment.initSession(title, source, (ViewGroup) findViewById(ViewIds.ysf_title_bar_actions_layout));
        getSupportFragmentManager().beginTransaction().add(ViewIds.ysf_message_fragment_container, fragment).commit();
    }

    /** Shows the staff member's avatar. */
    public void showAvatar(Bitmap avatar) {
        ImageView view = findViewById(ViewIds.ysf_message_staff_avatar);
        view.setImageBitmap(avatar);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void run() {
    }

    /** The user left the queue: the chat shows its session's state again. */
    @Override
    public void onQueueQuit() {
        SessionFragment.refreshView(fragment);
    }

    @Override
    public void onLeave() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!fragment.showQueueDialog()) {
            super.onBackPressed();
        }
    }
}
