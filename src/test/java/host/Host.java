package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.javascript.AMapHelper;
import app.chat.service.model.CardDetail;
import app.chat.service.model.SessionSource;
import b.j.d.b.ChatApi;
import chatserver.ChatServer;
import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of the start: it launches AppActivity in Robolectric, takes one line at a time
 * (a bridge call, a screen action, or a line for a stand-in's other side) and returns what came
 * back: the JS that the engine stand-in evaluated, started activities, toasts, dialogs and the
 * visible texts of the screen in front.
 */
public class Host {
    final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Every activity intent that was started, in order. */
    public final List<Intent> started = new ArrayList<>();
    private int toasts;
    private int logs;
    private Dialog dialog;
    private String lastTexts = "";
    PrintStream out;

    public Host launch() {
        ChatServer.start();
        // a new device: the picture cache of an earlier run, whose gallery ids this one uses again, goes
        com.nostra13.universalimageloader.core.ImageLoader images = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (images.isInited()) images.destroy();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // the user touches the screen, so lists select no row
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        microphone(0);
        try {
            install(RuntimeEnvironment.getApplication().getPackageManager().getPermissionControllerPackageName()
                    + "/.GrantPermissionsActivity android.content.pm.action.REQUEST_PERMISSIONS");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Gallery.install();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.addPrimaryClipChangedListener(() -> out.println("CLIPBOARD: " + clipboard.getPrimaryClip().getItemAt(0).getText()));
        screens.push(Robolectric.buildActivity(AppActivity.class).setup());
        return this;
    }

    public Activity front() {
        return screens.peek().get();
    }

    /** Runs one line and returns all that it printed. */
    public String exec(String line) {
        PrintStream old = System.out;
        PrintStream oldErr = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        out = new PrintStream(buf, true);
        System.setOut(out);
        System.setErr(new PrintStream(err, true));
        try {
            run(line.trim());
            settle();
            report();
        } catch (Exception e) {
            Throwable t = e.getCause() != null ? e.getCause() : e;
            out.println("ERROR: " + t);
        } finally {
            System.setOut(old);
            System.setErr(oldErr);
        }
        for (String l : err.toString().split("\n")) {
            if (!l.startsWith("\tat ") && !l.startsWith("\t...") && !l.startsWith("Intent = ") && !l.isEmpty()) out.println("ERR: " + l);
        }
        StringBuilder text = new StringBuilder();
        for (String l : buf.toString().split("\n")) {
            if (!l.startsWith("Intent = ") && !l.isEmpty()) text.append(l).append('\n');
        }
        return text.toString();
    }

    /** Lets background work run until the condition holds (10 s at most). */
    public void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) exec("wait 100");
    }

    /** Runs one line, then lets background work run until what was printed holds want (10 s at most). */
    public String exec(String line, String want) {
        StringBuilder all = new StringBuilder(exec(line));
        for (int i = 0; i < 100 && !all.toString().contains(want); i++) all.append(exec("wait 100"));
        return all.toString();
    }

    void run(String line) throws Exception {
        String[] w = line.split(" ", 2);
        String rest = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "call": call(rest); break;
            case "battery": battery(rest); break;
            case "install": install(rest); break;
            case "wechat": weChat(rest); break;
            case "click": click(find(rest)); break;
            case "press": press(find(rest)); break;
            case "pull": pull(find(rest)); break;
            case "type": type(rest); break;
            case "back": back(); break;
            case "serve": serve(rest); break;
            case "mic": microphone(Double.parseDouble(rest.trim())); break;
            case "location": location(rest.trim()); break;
            case "camera": camera(rest.trim()); break;
            case "wait":
                Thread.sleep(Long.parseLong(rest));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(rest)));
                break;
            case "chat": chat(rest); break;
            case "permission": permission(rest.trim()); break;
            case "pick": pick(rest.trim()); break;
            case "push": push(rest.trim()); break;
            case "media": Gallery.add(rest.trim()); break;
            case "shot": shot(rest.trim()); break;
            case "cell": cell(rest.trim()); break;
            case "swipe": swipe(rest.trim()); break;
            case "drag": case "doubletap": touch(w[0], rest.trim()); break;
            case "staff": case "server": ChatServer.get().console(line); break;
            case "": case "#": break;
            default: out.println("unknown line: " + line);
        }
    }

    /** call [Class.]method [json args]: a static of org.cocos2dx.javascript, AppActivity by default. */
    void call(String rest) throws Exception {
        String[] w = rest.split(" ", 2);
        String name = w[0];
        String cls = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : "AppActivity";
        name = name.substring(name.lastIndexOf('.') + 1);
        JSONArray args = new JSONArray(w.length > 1 ? w[1] : "[]");
        for (Method m : Class.forName("org.cocos2dx.javascript." + cls).getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length()) {
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = types[i] == int.class ? args.getInt(i)
                            : types[i] == double.class ? args.getDouble(i)
                            : types[i] == boolean.class ? args.getBoolean(i)
                            : args.isNull(i) ? null : args.getString(i);
                }
                Object result = m.invoke(null, values);
                if (m.getReturnType() != void.class) out.println("RETURN: " + result);
                return;
            }
        }
        out.println("no static " + cls + "." + name + " with " + args.length() + " arguments");
    }

    void battery(String rest) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(rest.trim()));
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
    }

    /** install package/class [action [type|scheme:]]: another app with an activity for that action (by default its launcher), MIME type or URI scheme. */
    void install(String rest) throws Exception {
        String[] w = rest.trim().split(" ");
        ComponentName c = ComponentName.unflattenFromString(w[0]);
        IntentFilter filter = new IntentFilter(w.length > 1 ? w[1] : Intent.ACTION_MAIN);
        filter.addCategory(w.length > 1 ? Intent.CATEGORY_DEFAULT : Intent.CATEGORY_LAUNCHER);
        if (w.length > 2 && w[2].endsWith(":")) filter.addDataScheme(w[2].substring(0, w[2].length() - 1));
        else if (w.length > 2) filter.addDataType(w[2]);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    /** serve folder [port]: an HTTP server on 127.0.0.1 that serves the folder's files and answers a post with its body. */
    void serve(String rest) throws IOException {
        String[] w = rest.trim().split(" ");
        File folder = new File(w[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", w.length > 1 ? Integer.parseInt(w[1]) : 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            File file = new File(folder, ex.getRequestURI().getPath());
            if (ex.getRequestMethod().equals("POST")) System.out.println("POSTED: " + new String(body, StandardCharsets.UTF_8));
            else body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        out.println("SERVING: http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** mic hz: the microphone hears a tone of that pitch (0: silence), in real time. */
    static void microphone(double hz) {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long n;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int rate = record.getSampleRate();
                for (int i = 0; i < size; i++, n++) data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * n / rate));
                try {
                    Thread.sleep(size * 1000L / rate);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** location lat lon [country,province,city,district,street,number]: a GPS fix and the geocoder's address there; location off: GPS turned off. */
    void location(String rest) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        String[] w = rest.split(" ", 3);
        if (w[0].equals("off")) {
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            return;
        }
        if (w.length > 2 && AMapHelper.mLocationClient != null) {
            String[] p = w[2].split(",");
            Address a = new Address(Locale.getDefault());
            a.setCountryName(p[0]);
            a.setAdminArea(p[1]);
            a.setLocality(p[2]);
            a.setSubLocality(p[3]);
            a.setThoroughfare(p[4]);
            a.setSubThoroughfare(p[5]);
            shadowOf(AMapHelper.mLocationClient.geocoder).setFromLocation(List.of(a));
        } else if (AMapHelper.mLocationClient != null) {
            // no address given: the geocoder finds none
            shadowOf(AMapHelper.mLocationClient.geocoder).setFromLocation(List.of());
        }
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(Double.parseDouble(w[0]));
        l.setLongitude(Double.parseDouble(w[1]));
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(l);
    }

    /** camera ok|cancel: the camera app returns; with ok it first writes a photo to the output it was given. */
    void camera(String rest) throws IOException {
        Intent capture = null;
        for (Intent i : started) if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) capture = i;
        if (rest.equals("ok")) {
            try (OutputStream o = front().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        }
        shadowOf(front()).receiveResult(capture, rest.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /**
     * WeChat's side, played here: wechat install | reply <code> (to the last share request) |
     * login <code> [auth code] | pay <code> [message] | show <extInfo>. WeChat's answers reach the
     * app's WXEntryActivity through the SDK's own message channel, as WeChat sends them.
     */
    void weChat(String rest) throws Exception {
        String[] w = rest.trim().split(" ", 3);
        Context app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        if (w[0].equals("install")) {
            PackageInfo info = new PackageInfo();
            info.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.metaData = new Bundle();
            info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
            shadowOf(app.getPackageManager()).installPackage(info);
            install(MMessageActV2.MM_ENTRY_PACKAGE_NAME + "/" + MMessageActV2.MM_MSG_ENTRY_CLASS_NAME);
            return;
        } else if (w[0].equals("show")) {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
            WXAppExtendObject extend = new WXAppExtendObject();
            extend.extInfo = rest.trim().substring(4).trim();
            req.message = new WXMediaMessage(extend);
            req.toBundle(bundle);
        } else {
            BaseResp resp = w[0].equals("login") ? new SendAuth.Resp() : w[0].equals("pay") ? new PayResp() : new SendMessageToWX.Resp();
            if (resp instanceof SendMessageToWX.Resp) {
                Intent last = null;
                for (Intent i : started) if (i.getComponent() != null && i.getComponent().getPackageName().equals(MMessageActV2.MM_ENTRY_PACKAGE_NAME)) last = i;
                if (last == null) {
                    out.println("no request sent to WeChat");
                    return;
                }
                resp.transaction = new SendMessageToWX.Req(last.getExtras()).transaction;
            }
            resp.errCode = Integer.parseInt(w[1]);
            if (resp instanceof SendAuth.Resp) ((SendAuth.Resp) resp).code = w.length > 2 ? w[2] : null;
            else resp.errStr = w.length > 2 ? w[2] : null;
            resp.toBundle(bundle);
        }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
    }

    /** permission allow|deny: the user answers the system's latest permission request. */
    void permission(String answer) {
        Intent ask = null;
        for (Intent i : started) if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) ask = i;
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        if (answer.equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        shadowOf(front()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /**
     * pick file [ms [WxH]]: the other app that was started last (a gallery, a file chooser, a
     * recorder) hands back that file; the device's media framework reports the duration and frame
     * size given for the media that it opens next.
     */
    void pick(String rest) {
        String[] w = rest.split(" ");
        if (w.length > 1) {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.parseInt(w[1]), 0));
            String[] size = (w.length > 2 ? w[2] : "0x0").split("x");
            ShadowMediaPlayer.setCreateListener((player, shadow) -> {
                ReflectionHelpers.setField(shadow, "videoWidth", Integer.parseInt(size[0]));
                ReflectionHelpers.setField(shadow, "videoHeight", Integer.parseInt(size[1]));
            });
        }
        Intent other = null;
        for (Intent i : started) if (i.getComponent() == null) other = i;
        shadowOf(front()).receiveResult(other, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(w[0]))));
    }

    /** push file: the file is copied onto the device's shared storage. */
    void push(String file) throws IOException {
        File from = new File(file);
        Files.copy(from.toPath(), new File(Environment.getExternalStorageDirectory(), from.getName()).toPath());
    }

    /** Back closes a dialog in front, else goes to the front screen, which decides. */
    void back() {
        Dialog d = shownDialog();
        if (d != null) {
            d.onBackPressed();
            return;
        }
        Activity screen = front();
        screen.onBackPressed();
        // Robolectric's Activity.onBackPressed only finishes; Android's first closes a page laid over the screen
        if (screen.isFinishing() && screen.getFragmentManager().getBackStackEntryCount() > 0) {
            shadowOf(screen).resetIsFinishing();
            screen.getFragmentManager().popBackStackImmediate();
        }
    }

    void type(String rest) {
        String[] w = rest.split(" ", 2);
        ((EditText) find(w[0])).setText(w.length > 1 ? w[1] : "");
    }

    /** A view with no listener clicks its row inside a list, or the view around it that takes clicks; a disabled one is not clicked. */
    void click(View v) {
        for (View p = v, row = v; !v.hasOnClickListeners() && p.getParent() instanceof View; row = p, p = (View) p.getParent()) {
            if (p instanceof AdapterView) {
                int i = ((AdapterView<?>) p).getPositionForView(row);
                if (enabled(row)) ((AdapterView<?>) p).performItemClick(row, i, i);
                return;
            }
            if (p.hasOnClickListeners()) {
                if (enabled(p)) p.performClick();
                return;
            }
        }
        if (enabled(v)) v.performClick();
    }

    boolean enabled(View v) {
        if (!v.isEnabled()) out.println("DISABLED: " + (idName(v) != null ? idName(v) : v.getClass().getSimpleName()) + " is not clicked");
        return v.isEnabled();
    }

    /** cell ID N: clicks the n-th shown view with that id name (from 1), as in a grid or a list. */
    void cell(String rest) {
        String[] w = rest.split(" ");
        List<View> all = new ArrayList<>();
        collect(window(), all);
        int n = Integer.parseInt(w[1]);
        for (View v : all) {
            if (v.getId() > 0 && v.isShown() && w[0].equals(idName(v)) && --n == 0) {
                click(v);
                return;
            }
        }
        throw new IllegalArgumentException("no view " + rest);
    }

    /** swipe ID left|right: the pager with that id name turns to its next or previous page. */
    void swipe(String rest) {
        String[] w = rest.split(" ");
        ViewPager pager = (ViewPager) find(w[0]);
        pager.setCurrentItem(pager.getCurrentItem() + (w[1].equals("left") ? 1 : -1));
    }

    /** drag ID DX DY: a finger moves over the view from its middle by that much; doubletap ID: two quick taps in its middle. */
    void touch(String kind, String rest) {
        String[] w = rest.split(" ");
        View v = find(w[0]);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        if (kind.equals("doubletap")) {
            for (int i = 0; i < 2; i++) {
                events.add(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, x, y, 0));
                events.add(MotionEvent.obtain(t, t + 100 * i + 20, MotionEvent.ACTION_UP, x, y, 0));
            }
        } else {
            float dx = Float.parseFloat(w[1]), dy = Float.parseFloat(w[2]);
            events.add(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) events.add(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            events.add(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        }
        for (MotionEvent e : events) v.dispatchTouchEvent(e);
    }

    /** A long press: on the row of a list that holds the view, or else on the view. */
    void press(View v) {
        for (View p = v, row = v; p.getParent() instanceof View; row = p, p = (View) p.getParent()) {
            if (p instanceof AdapterView && ((AdapterView<?>) p).getOnItemLongClickListener() != null) {
                int i = ((AdapterView<?>) p).getPositionForView(row);
                ((AdapterView<?>) p).getOnItemLongClickListener().onItemLongClick((AdapterView<?>) p, row, i, i);
                return;
            }
        }
        v.performLongClick();
    }

    /** chat {json}: the app opens the chat with a source whose fields the JSON sets. */
    void chat(String rest) throws Exception {
        JSONObject json = new JSONObject(rest.isEmpty() ? "{}" : rest);
        SessionSource source = new SessionSource(json.optString("sourceLink", null), json.optString("sourceTitle", null),
                json.optString("sourceExtra", null));
        fill(source, json);
        if (json.has("productDetail")) {
            source.productDetail = fill(new CardDetail(), json.getJSONObject("productDetail"));
            source.productDetail.setSendByUser(json.getJSONObject("productDetail").optBoolean("sendByUser"));
        }
        ChatApi.openChat(AppActivity.ccActivity, json.optString("title", "客服"), source);
    }

    static <T> T fill(T object, JSONObject json) throws Exception {
        for (Field f : object.getClass().getFields()) {
            if (!json.has(f.getName())) continue;
            Class<?> t = f.getType();
            f.set(object, t == long.class ? json.getLong(f.getName()) : t == int.class ? json.getInt(f.getName())
                    : t == boolean.class ? json.getBoolean(f.getName()) : t == String.class ? json.getString(f.getName())
                    : f.get(object));
        }
        return object;
    }

    /** pull <id name>: the finger drags the view's lists to their end, then pulls up by 300 pixels. */
    void pull(View v) throws InterruptedException {
        List<View> all = new ArrayList<>();
        collect(v, all);
        for (View l : all) if (l instanceof AbsListView) ((AbsListView) l).setSelection(((AbsListView) l).getCount() - 1);
        settle();
        long t = System.currentTimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The window in front: a showing popup or dialog, or else the front activity. */
    View window() {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(front().getWindowManager())).getViews()) {
            if (v.getClass().getName().contains("PopupDecorView") && v.isShown()) return v;
        }
        Dialog d = shownDialog();
        if (d != null) return d.getWindow().getDecorView();
        return front().getWindow().getDecorView();
    }

    /** The dialog in front: the latest that still shows (one beneath comes back when that over it closes). */
    static Dialog shownDialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return null;
    }

    /** shot FILE.png: the front screen as it looks, with its dialogs and popups over it, as a PNG. */
    void shot(String file) throws IOException {
        View screen = front().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(front().getWindowManager())).getViews();
        for (View v : views.subList(views.indexOf(screen) + 1, views.size())) {
            if (!v.isShown() || !(v.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) v.getLayoutParams();
            if ((at.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (at.dimAmount * 255), 0, 0, 0));
            Rect place = new Rect();
            Gravity.apply(at.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, picture.getWidth(), picture.getHeight()), at.x, at.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            v.draw(canvas);
            canvas.restore();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out.println("SHOT: " + file);
    }

    /** A view of the front window, by its id's name or by its text; name#n is the n-th child of one. */
    public View find(String key) {
        int hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("\\d+")) {
            // name#n: the n-th child of that view, such as a score icon
            return ((ViewGroup) find(key.substring(0, hash))).getChildAt(Integer.parseInt(key.substring(hash + 1)));
        }
        List<View> all = new ArrayList<>();
        collect(window(), all);
        for (View v : all) {
            if (v.getId() > 0 && v.isShown() && key.equals(idName(v))) return v;
        }
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && key.equals(((TextView) v).getText().toString())) return v;
        }
        for (View v : all) {
            // an icon by its drawable's name
            if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null
                    && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() > 0
                    && key.equals(resourceName(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId()))) {
                return v;
            }
        }
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) v).getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    if (key.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                        return new SpanView(v, span);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    /** A link inside a text: clicking it clicks the link. */
    static final class SpanView extends View {
        final View text;
        final ClickableSpan span;

        SpanView(View text, ClickableSpan span) {
            super(text.getContext());
            this.text = text;
            this.span = span;
        }

        @Override
        public boolean performClick() {
            span.onClick(text);
            return true;
        }
    }

    static String idName(View v) {
        return resourceName(v.getId());
    }

    static String resourceName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return null;
        }
    }

    static void collect(View v, List<View> all) {
        all.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), all);
        }
    }

    /** Lets the main looper and the work that threads post to it run. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void report() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Robolectric's PendingIntent would keep the extras of earlier ones (WeChat's channel uses them)
        ShadowPendingIntent.reset();
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(intent);
            out.println("STARTED: " + intent.toUri(0));
            ComponentName c = intent.getComponent();
            if (c != null && c.getPackageName().equals(app.getPackageName())) open(c.getClassName(), intent);
        }
        while (!screens.isEmpty() && front().isFinishing()) {
            ActivityController<? extends Activity> done = screens.pop().pause();
            if (!screens.isEmpty()) {
                try {
                    shadowOf(front()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                } catch (RuntimeException e) {
                    // it was not started for a result
                }
                screens.peek().restart().resume();
            }
            done.stop().destroy();
        }
        List<ShadowLog.LogItem> log = ShadowLog.getLogs();
        for (; logs < log.size(); logs++) {
            if (log.get(logs).type >= Log.ERROR) out.println("LOG: " + log.get(logs).tag + ": " + log.get(logs).msg);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d != dialog && d.isShowing()) {
            dialog = d;
            out.println("DIALOG: " + d.getClass().getSimpleName());
        }
        if (screens.isEmpty()) return;
        List<View> all = new ArrayList<>();
        collect(window(), all);
        StringBuilder texts = new StringBuilder();
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.append(" [").append(((TextView) v).getText()).append(']');
            }
        }
        String now = front().getClass().getSimpleName() + ":" + texts;
        if (!now.equals(lastTexts)) out.println("SCREEN: " + now);
        lastTexts = now;
    }

    /** An activity of this app that was started comes to the front. */
    void open(String className, Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
            for (ActivityController<? extends Activity> c : screens) {
                if (cls.isInstance(c.get()) && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                    screens.remove(c);
                    screens.push(c);
                    c.newIntent(intent);
                    return;
                }
            }
            if (!screens.isEmpty()) screens.peek().pause();
            screens.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            out.println("no activity " + className);
        }
    }
}
