/*
 * Collects a left message and sends it. onCreate asks the server for extra form fields and builds
 * one row for each. The photo grid holds picked media ahead of a trailing add cell. submit checks
 * the message, uploads the media one item at a time, then sends a ContactRequest with the field
 * values and media URLs. fields and values stay index-aligned. On success the screen returns
 * RESULT_OK carrying the message text.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.service.ChatService;
import app.chat.service.core.RequestManager;
import app.core.chat.DeviceInfo;
import app.core.chat.protocol.request.ContactRequest;
import app.core.chat.protocol.request.RequestEnvelope;
import app.im.sdk.RequestCallback;
import app.resources.drawable.LayoutIds;
import app.resources.drawable.StringResourceIds;
import app.resources.drawable.ViewIds;
import app.sdk.base.util.ToastUtils;
import lib.im.base.util.file.FileCopy;
import sdk.kit.app.event.PhotoListener;
import sdk.kit.app.media.MediaUtils;
import sdk.kit.app.media.internal.entity.MediaItem;
import sdk.kit.app.media.ui.MediaPickerActivity;
import sdk.kit.app.ui.adapter.PhotoAdapter;
import sdk.kit.app.ui.adapter.SelectableItemAdapter;

/**
 * The screen where the user leaves a message when no staff member is on duty: the server's tip,
 * the message, a phone number and an e-mail address, the form fields that the server asks for
 * (text, or a choice from a menu), and up to five pictures or videos. Submitting uploads the pictures
 * and sends the rest to the server as a ContactRequest, with their URLs; the screen then closes with
 * RESULT_OK.
 */
public class LeaveMessageActivity extends Activity implements PhotoListener {
    /** A field whose value is chosen from its options; other fields are typed. */
    private static final int FIELD_MENU = 1;

    /**
     * Picked media followed by one placeholder add cell, which onActivityResult keeps last; the
     * number of real items is size() - 1.
     */
    private final ArrayList<MediaItem> photos = new ArrayList<>();
    private PhotoAdapter adapter;
    /**
     * Starts empty and is replaced by showFields. send reads entry i for the i-th view in values,
     * so both must keep the same order.
     */
    private JSONArray fields = new JSONArray();
    private final List<TextView> values = new ArrayList<>();

    /**
     * Opens the screen for a chat's session, with the server's tip; its result comes back to the
     * chat screen under the request code.
     */
    public static void start(Fragment fragment, String account, String tip, long staffId, int requestCode) {
        // The account, tip and staffId extras are read back by onCreate, account() and send.
        Intent intent = new Intent(fragment.getActivity(), LeaveMessageActivity.class)
                .putExtra("account", account).putExtra("tip", tip).putExtra("staffId", staffId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ysf_activity_leave_message);
        setTitle(StringResourceIds.ysf_leave_msg_title);
        ((TextView) findViewById(ViewIds.ysf_leave_msg_tip)).setText(getIntent().getStringExtra("tip"));
        // The placeholder that the grid shows as its add cell; picked media are inserted before
        // it.
        photos.add(new MediaItem("EMPTY_TYPE_TAG", null));
        adapter = new PhotoAdapter(this, photos, this, null);
        ((GridView) findViewById(ViewIds.ysf_leave_msg_photos)).setAdapter(adapter);
        findViewById(ViewIds.ysf_leave_msg_submit).setOnClickListener(v -> submit());
        RequestEnvelope request = new RequestEnvelope();
        request.setType("leave_message_fields");
        // Fields load asynchronously. On any code other than 200, or a null result, the form keeps
        // only its fixed inputs.
        RequestManager.send(request, account(), false).setCallback(new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                if (code == 200 && result != null) {
                    showFields(result);
                }
            }
        });
    }

    private String account() {
        return getIntent().getStringExtra("account");
    }

    private void showFields(String result) {
        try {
            // A response without a "fields" array throws here before fields changes, and the catch
            // below shows an error toast.
            fields = new JSONObject(result).getJSONArray("fields");
            LinearLayout list = findViewById(ViewIds.ysf_leave_msg_fields);
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                LinearLayout row = new LinearLayout(this);
                TextView label = new TextView(this);
                label.setText(field.getString("name"));
                // A menu field gets a plain TextView filled from its option menu. Any other type,
                // including a missing one (optInt gives 0), gets an EditText.
                TextView value = field.optInt("type") == FIELD_MENU ? new TextView(this) : new EditText(this);
                row.addView(label);
                row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                list.addView(row);
                // values gets one view per field, in field order, which send uses to pair each
                // value with its field's id. Rows added before a JSONException stay on screen.
                values.add(value);
                if (field.optInt("type") == FIELD_MENU) {
                    View.OnClickListener open = v -> showMenu(field, value);
                    label.setOnClickListener(open);
                    value.setOnClickListener(open);
                }
            }
        } catch (JSONException e) {
            ToastUtils.show(StringResourceIds.ysf_some_error_happened);
        }
    }

    /**
     * The menu of a field's options: a tap on one that may be chosen (every option but 全部, in
     * mode 0, a single choice) shows it in the field; the one chosen is ticked.
     */
    private void showMenu(JSONObject field, TextView value) {
        List<String> options = new ArrayList<>();
        JSONArray array = field.optJSONArray("options");
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(array.optString(i));
        }
        String chosen = value.getText().toString();
        // One-element arrays let the click lambda reach the adapter and the dialog, which are
        // assigned only after the lambda is created. Clicks arrive only after show() has run, so
        // menu[0] is set by then.
        AlertDialog[] menu = new AlertDialog[1];
        SelectableItemAdapter[] items = new SelectableItemAdapter[1];
        items[0] = new SelectableItemAdapter(this, options, position -> {
            if (items[0].isSelectable(position)) {
                value.setText(options.get(position));
                menu[0].dismiss();
            }
        }, 0, chosen, new HashSet<>(options));
        menu[0] = new AlertDialog.Builder(this).setTitle(field.optString("name")).setAdapter(items[0], null).show();
        menu[0].getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The current text is ticked only if it matches one of the options exactly.
        if (options.contains(chosen)) {
            menu[0].getListView().setItemChecked(options.indexOf(chosen), true);
        }
    }

    @Override
    public void onDelete(int position) {
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && resultCode == RESULT_OK) {
            ArrayList<MediaItem> picked = data.getParcelableArrayListExtra(MediaPickerActivity.EXTRA_RESULT);
            // Inserting at size() - 1 keeps the add cell last: [a, add] plus [b, c] becomes [a, b,
            // c, add].
            photos.addAll(photos.size() - 1, picked);
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        String message = ((TextView) findViewById(ViewIds.ysf_leave_msg_content)).getText().toString().trim();
        // Only the message is required; the phone, e-mail and field values may be left empty.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(StringResourceIds.ysf_leave_msg_empty);
            return;
        }
        // Each submit starts from an empty URL list, so a retry after a failure uploads every item
        // again.
        upload(message, new JSONArray());
    }

    /** Uploads the photos one after another (the add cell is the last item), then sends the message with their URLs. */
    private void upload(String message, JSONArray urls) {
        // urls.length() doubles as the index of the next item. With [a, b, add], it uploads a at
        // 0, then b at 1, and sends when the length reaches 3 - 1 = 2. With no media it sends at
        // once.
        if (urls.length() == photos.size() - 1) {
            send(message, urls);
            return;
        }
        MediaItem item = photos.get(urls.length());
        // The copy goes into the cache directory, named after the content URI's last segment plus
        // .mp4 or .jpg by media type.
        File file = new File(getCacheDir(), item.uri.getLastPathSegment() + (MediaUtils.isVideo(item.type) ? ".mp4" : ".jpg"));
        try {
            // A negative count from FileCopy.copy becomes an IOException, so it shares the error
            // path with a source that cannot be opened. Either way, nothing is sent.
            if (FileCopy.copy(getContentResolver().openInputStream(item.uri), file.getPath()) < 0) {
                throw new IOException(file.getPath());
            }
        } catch (IOException e) {
            ToastUtils.show(StringResourceIds.ysf_some_error_happened);
            return;
        }
        ChatService.getInstance().upload(file).setCallback(new RequestCallback<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // Each success appends the URL and recurses for the next item. A failure shows a
                // toast and stops, so the message is not sent.
                if (code == 200) {
                    urls.put(url);
                    upload(message, urls);
                } else {
                    ToastUtils.show(StringResourceIds.ysf_some_error_happened);
                }
            }
        });
    }

    private void send(String message, JSONArray urls) {
        ContactRequest request = new ContactRequest();
        request.setMessage(message);
        request.setMobile(((TextView) findViewById(ViewIds.ysf_leave_msg_mobile)).getText().toString());
        request.setEmail(((TextView) findViewById(ViewIds.ysf_leave_msg_email)).getText().toString());
        // A missing staffId extra becomes "0".
        request.setBid(String.valueOf(getIntent().getLongExtra("staffId", 0)));
        request.setDeviceId(DeviceInfo.getDeviceId());
        JSONArray custom = new JSONArray();
        try {
            for (int i = 0; i < values.size(); i++) {
                // Each field's id is paired with the text of its view, as typed or as chosen from
                // the menu.
                custom.put(new JSONObject().put("id", fields.getJSONObject(i).get("id"))
                        .put("value", values.get(i).getText().toString()));
            }
            // the pictures and videos go as the attachments' field, by their URLs
            custom.put(new JSONObject().put("id", "annex").put("value", urls));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so no request goes out with partial fields.
            throw new IllegalStateException(e);
        }
        request.setCustomFields(custom);
        RequestManager.send(request, account(), false).setCallback(new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                if (code == 200) {
                    ToastUtils.show(StringResourceIds.ysf_leave_msg_success_str);
                    // The message text goes back to the caller's onActivityResult under the
                    // request code that was given to start.
                    setResult(RESULT_OK, new Intent().putExtra("message", message));
                    finish();
                } else {
                    // On failure the screen stays open with its input, so the user can submit
                    // again.
                    ToastUtils.show(StringResourceIds.ysf_some_error_happened);
                }
            }
        });
    }
}
