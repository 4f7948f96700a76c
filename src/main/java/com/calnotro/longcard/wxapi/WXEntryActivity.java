/*
 * Activity that receives WeChat SDK callbacks and forwards them to the Cocos2d-x game. Each launch
 * or new intent is handed to the WeChat API, which calls onReq or onResp, and the activity then
 * finishes without showing anything. Share results and failed logins become JavaScript events
 * through dispatchToJs and JsEventTask on the GL thread. Payment results go to
 * AppActivity.payFinished as JSON, and a successful login code goes to saveTextAndRun for
 * background handling. A message opened from WeChat has its extInfo copied to the clipboard and
 * brings the game's launcher activity forward.
 */
package com.calnotro.longcard.wxapi;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    /**
     * Builds a MAIN/LAUNCHER intent aimed at a launcher activity of the given package, or returns
     * null when that package has none. REORDER_TO_FRONT brings an existing instance forward
     * instead of stacking a new one.
     */
    public static Intent findLauncherIntent(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        String mainActPackageName = null;
        // Only the first matching entry is used, so if the package has several launcher activities
        // the order returned by queryIntentActivities decides which one.
        for (int i = 0; i < list.size(); ++i) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.packageName.equals(packageName)) {
                mainActPackageName = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(mainActPackageName))
            return null;
        intent.setComponent(new ComponentName(packageName, mainActPackageName));
        return intent;
    }

    @Override
    public void onReq(BaseReq req) {
        String result = "onReq:" + req.getType();
        // Type 4 is treated as a ShowMessageFromWX request whose media object is a
        // WXAppExtendObject; both casts throw if the request carries anything else.
        if (req.getType() == 4) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            WXAppExtendObject message = (WXAppExtendObject) showReq.message.mediaObject;
            // The extInfo is wrapped in square brackets before copying, e.g. abc becomes [abc].
            copyToClipboard("[" + message.extInfo + "]");
            Intent intent = findLauncherIntent(this, AppActivity.getPackageNameString());
            startActivity(intent);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        String js_para;
        String js_eventname;
        String message;
        // Share responses are recognised by class name. Only errCode 0 reports {errCode:0}; every
        // other code, cancel and refusal included, reports {errCode:1}. For example, -2 maps to
        // Cancel and then to {errCode:1}.
        if ("com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp".equals(resp.getClass().getCanonicalName())) {
            js_eventname = "WX_SHARE_SUCCESS";

            String status;
            switch (resp.errCode) {
                case 0:
                    status = "Success";
                    break;
                case -2:
                    status = "Cancel";
                    break;
                case -4:
                    status = "refuse";
                    break;
                default:
                    status = "back";
                    break;
            }
            if (status.equals("Success")) {
                message = "{errCode:0}";
            } else {
                message = "{errCode:1}";
            }

        } else if (resp.getType() == 5) {
            // Type 5 is handled as a payment result, and this branch always returns before
            // dispatchToJs.
            try {
                // result is 0 for success, 1 for cancel and 2 for any other code. Only in that
                // last case is errStr URL-encoded into msg, so msg stays empty otherwise.
                int result = 2;
                String msg = "";
                if (resp.errCode == 0) {// 支付成功
                    result = 0;
                } else if (resp.errCode == -2) {
                    // 支付取消
                    result = 1;
                } else {
                    if (resp.errStr != null) {
                        msg = URLEncoder.encode(resp.errStr, "utf-8");
                    }
                }

                JSONObject object = new JSONObject();
                object.put("result", result);
                // platform is always 1 for payments reported from this handler.
                object.put("platform", 1);
                object.put("msg", msg);

                String json = object.toString();
                AppActivity.payFinished(json);
                return;
            } catch (Exception e) {
                // If building the JSON or encoding fails, the error is only logged and shown as a
                // toast, and payFinished is not called.
                e.printStackTrace();
                Toast.makeText(AppActivity.ccActivity, "Wechat finish callback failed",
                        Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            // Any other response type is treated as a login result. On success it is cast to
            // SendAuth.Resp and its code is handed off, so no JavaScript event is sent here.
            if (resp.errCode == 0) {
                String code = ((SendAuth.Resp) resp).code;
                saveTextAndRun(code);
                return;
            } else {

                // The error code is quoted as a string, e.g. -4 yields {errCode:"-4"}, unlike the
                // numeric codes sent for shares.
                message = "{errCode:" + "\"" + resp.errCode + "\"}";
                js_eventname = "WX_USER_LOGIN";
            }
        }
        dispatchToJs(js_eventname, message);
    }

    /**
     * Puts the text on the system clipboard as plain text; failures are only logged.
     */
    public void copyToClipboard(String string) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("JSdoCopyToPasteBoard", string);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a custom event to the JS side on the GL thread.
     *
     * @param js_eventname eventname
     * @param js_para      para
     */
    public void dispatchToJs(String js_eventname, String js_para) {

        // The task is queued on the Cocos2d-x GL thread, where the JavaScript engine runs, rather
        // than being evaluated on the calling thread.
        JsEventTask task = new JsEventTask(this);
        task.withArgs(js_eventname, js_para);
        Cocos2dxHelper.runOnGLThread(task);
    }

    public void saveTextAndRun(String content) {
        // Runs the SaveTextTask with the given text on an AsyncTask background thread, keeping its
        // work off the main thread.
        SaveTextTask task = new SaveTextTask(this);
        task.setText(content);
        new BackgroundRunTask(task).execute();
    }

    /**
     * AsyncTask adapter that runs any Runnable in doInBackground and produces no result.
     */
    private class BackgroundRunTask extends AsyncTask<Object, Object, Object> {

        Runnable runnable = null;

        public BackgroundRunTask(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        protected Object doInBackground(Object... params) {
            runnable.run();
            return null;
        }
    }

    public class TextFileWriter {
        /**
         * Writes the content as UTF-8 to a .txt file in the writable path.
         *
         * @param content text to write
         * @param name of the text file
         */
        public void writeText(final String content, final String name) {
            // The .txt suffix is added here, so name must not include it. An existing file is
            // overwritten, and any exception is ignored; the streams are closed either way.
            try (FileOutputStream fileOutputStream = new FileOutputStream(Cocos2dxHelper.getCocos2dxWritablePath() + "/" + name + ".txt");
                 DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(fileOutputStream))) {
                stream.write(content.getBytes("UTF-8"));
                stream.flush();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API object is kept in a field so onNewIntent can reuse it for later intents.
        wxApi = WXAPIFactory.createWXAPI(this, AppActivity.AppID, false);

        // handleIntent passes the WeChat payload in the intent to onReq or onResp on this object.
        wxApi.handleIntent(getIntent(), this);

        // Finishing right away keeps this activity invisible; it exists only to receive the
        // callback.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent instead of the one that first created
        // the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);

        finish();
    }
}
