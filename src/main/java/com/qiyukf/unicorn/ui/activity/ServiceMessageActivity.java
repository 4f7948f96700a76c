package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import app.chat.service.model.SessionSource;
import app.chat.session.SessionFragment;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.ViewIds;

/**
 * The chat screen: the title the app gives it, the staff member's avatar, and the chat.
 */
public class ServiceMessageActivity extends FragmentActivity {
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
        fragment = new SessionFragment();
        fragment.initSession(title, (SessionSource) getIntent().getSerializableExtra("source"), null);
        i().a().a(ViewIds.ysf_message_fragment_container, fragment).b();
    }

    /** Shows the staff member's avatar. */
    public void a(Bitmap avatar) {
        ImageView view = findViewById(ViewIds.ysf_message_staff_avatar);
        view.setImageBitmap(avatar);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (!fragment.showQueueDialog()) {
            super.onBackPressed();
        }
    }
}
