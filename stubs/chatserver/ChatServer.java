// Stand-in for the customer-service server, which cannot be had. It runs in-process: the chat
// client (app.chat.service.ChatService) connects to it and sends requests and messages as JSON in
// the protocol's wire format ("cmd" is the content type), and the server pushes messages and
// events back. It keeps a staff roster and a queue; its data (the service account, the service
// status, the roster with each staff member's group, duty, how many sessions each can hold and
// avatar) is staff.json beside it; the bot cards that staff can send, and the replies to the
// users' actions on them, are cards.json; the product lists that staff can send, whose tabs go out a
// page at a time, are products.json; and the evaluation settings that each new session gets are
// evaluation.json. Its staff console is lines of the start: see console().
// Files that the users upload, and those that staff send, are kept in a temporary folder and
// served over HTTP on 127.0.0.1, and so are the pictures beside this class that cards.json names.
// Later features add a request type with request(type, handler) and a console line with
// command(name, handler), in the constructor.
package chatserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatServer {
    /** The chat client's side: it hears the server's pushes for a session account. */
    public interface Client {
        void onPush(String account, String json);

        /** The server went down (false), which ends the client's login, or came up again (true). */
        void onConnection(boolean up);
    }

    /** The answer to a request or a message: a code (200 on success) and a JSON body or null. */
    public interface Reply {
        void done(int code, String json);
    }

    interface Request {
        void handle(Customer from, JSONObject request, Reply reply) throws JSONException;
    }

    interface Command {
        void run(List<String> words) throws JSONException;
    }

    static final class Staff {
        long id;
        String name;
        long group;
        boolean onDuty;
        int capacity;
        String avatar;
        final List<Customer> sessions = new ArrayList<>();
    }

    static final class Customer {
        final String id;
        Client client;
        Staff staff;
        long sessionId;
        long wantStaff;
        long wantGroup;
        long entry;
        String foreignId;
        boolean robot;
        String lastSaid;
        /** How many products of each tab, and of each card that goes out in batches, the customer has been sent. */
        final Map<String, Integer> shown = new HashMap<>();

        Customer(String id) {
            this.id = id;
        }

        String label() {
            return foreignId != null ? foreignId : id;
        }
    }

    /** The evaluation of a session: its settings, when it closed (0 while open), what was stored. */
    static final class Evaluation {
        JSONObject settings;
        long closed;
        final JSONArray stored = new JSONArray();
    }

    private static ChatServer server;

    final JSONObject data;
    final JSONObject cards;
    final JSONObject products;
    final String account;
    int serviceStatus;
    boolean down;
    /** Whether the queue answers put the customers in the alternate queue. */
    boolean alternate;
    final List<Staff> roster = new ArrayList<>();
    final List<Customer> queue = new ArrayList<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    static long nextSession = 1; // ids never repeat, not even across restarts
    final Robot robot;
    /** The messages that customers left, as they came. */
    final List<JSONObject> leftMessages = new ArrayList<>();
    final JSONObject evaluationSettings;
    final Map<Long, Evaluation> evaluations = new HashMap<>();
    private final Map<Integer, Request> requests = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private File files;
    private HttpServer fileServer;

    /** A fresh server, as the start starts it. */
    public static ChatServer start() {
        server = new ChatServer();
        return server;
    }

    public static ChatServer get() {
        return server != null ? server : start();
    }

    private ChatServer() {
        data = read("staff.json");
        evaluationSettings = read("evaluation.json");
        try {
            account = data.getString("account");
            serviceStatus = data.getInt("serviceStatus");
            JSONArray staff = data.getJSONArray("staff");
            for (int i = 0; i < staff.length(); i++) {
                JSONObject o = staff.getJSONObject(i);
                Staff s = new Staff();
                s.id = o.getLong("id");
                s.name = o.getString("name");
                s.group = o.getLong("group");
                s.onDuty = o.getBoolean("onDuty");
                s.capacity = o.getInt("capacity");
                if (o.has("avatar")) {
                    s.avatar = "file://" + new java.io.File(ChatServer.class.getResource(o.getString("avatar")).toURI()).getPath();
                }
                roster.add(s);
            }
            // the uploaded files, else the pictures beside this class, that cards.json names as {files}NAME
            files = Files.createTempDirectory("chatserver").toFile();
            fileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fileServer.createContext("/", ex -> {
                String name = new File(ex.getRequestURI().getPath()).getName();
                File file = new File(files, name);
                byte[] body = null;
                try (InputStream in = file.isFile() ? Files.newInputStream(file.toPath()) : ChatServer.class.getResourceAsStream(name)) {
                    body = in == null ? null : in.readAllBytes();
                }
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) ex.getResponseBody().write(body);
                ex.close();
            });
            fileServer.start();
            cards = new JSONObject(read("cards.json").toString().replace("{files}", url("")));
            products = read("products.json");
        } catch (Exception e) {
            throw new IllegalStateException("staff.json", e);
        }
        request(1, this::requestStaff);
        request(26, this::quit);
        request(52, (c, r, reply) -> {
            c.foreignId = r.optString("foreignid", null);
            print("user " + c.label() + " info " + r.optString("userinfo"));
            reply.done(200, null);
        });
        request(135, (c, r, reply) -> reply.done(200, null));
        request(50, this::evaluate);
        request(65, (c, r, reply) -> {
            print((c.staff != null ? c.staff.name : "(no staff)") + " <- " + c.label() + ": " + r);
            reply.done(200, null);
            product(c, r);
        });
        robot = new Robot(this);
        // the next page of a list: of a bot card, the page that cards.json keeps under the card's query
        // and key; of a product list's tab, the customer's next page of it in products.json
        request(66, (c, r, reply) -> {
            JSONObject page = cards.getJSONObject("pages").optJSONObject(r.optString("query"));
            page = page == null ? null : page.optJSONObject(r.optString("pageid"));
            JSONArray tabs = products.getJSONArray("tabs");
            for (int i = 0; page == null && i < tabs.length(); i++) {
                if (tabs.getJSONObject(i).getString("id").equals(r.optString("pageid"))) {
                    page = new JSONObject().put("id", r.optString("query")).put("tab_id", r.optString("pageid"))
                            .put("tabList", new JSONArray().put(page(c, tabs.getJSONObject(i), true)));
                }
            }
            reply.done(page == null ? 404 : 200, null);
            if (page != null) {
                push(c, new JSONObject().put("cmd", 121).put("template", page));
            }
        });
        request(4000, (c, r, reply) -> reply.done("leave_message_fields".equals(r.optString("type")) ? 200 : 400,
                read("leave.json").toString()));
        request(83, this::leaveMessage);
        command("staff", this::staffCommand);
        command("server", this::serverCommand);
    }

    /** A JSON data file beside this class. */
    static JSONObject read(String name) {
        try (InputStream in = ChatServer.class.getResourceAsStream(name)) {
            return new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }

    void request(int type, Request handler) {
        requests.put(type, handler);
    }

    void command(String name, Command handler) {
        commands.put(name, handler);
    }

    // ---- the client's side

    /** A device connects; the answer is the account of the service that it chats with. */
    public String connect(String deviceId, Client client) {
        customer(deviceId).client = client;
        return account;
    }

    public void request(String deviceId, String json, Reply reply) {
        try {
            JSONObject request = new JSONObject(json);
            Request handler = requests.get(request.optInt("cmd"));
            if (down) {
                reply.done(503, null);
            } else if (handler == null) {
                reply.done(400, null);
            } else {
                handler.handle(customer(deviceId), request, reply);
            }
        } catch (JSONException e) {
            reply.done(400, null);
        }
    }

    /** A user's message reaches the staff member in session with the user, or waits for one. */
    public void message(String deviceId, String json, Reply reply) {
        if (down) {
            reply.done(503, null);
            return;
        }
        try {
            JSONObject message = new JSONObject(json);
            Customer c = customer(deviceId);
            JSONObject attach = message.optJSONObject("attach");
            boolean action = attach != null && attach.optInt("cmd") == 122;
            String text = action ? "[" + attach.optString("label") + "] " + attach.optString("target") + " " + attach.optString("params")
                    + (attach.has("template") && attach.getJSONObject("template").has("text") ? " " + attach.getJSONObject("template").getString("text") : "")
                    : attach != null ? attach.toString() : message.optString("content");
            print((c.staff != null ? c.staff.name : c.robot ? robot.name : "(no staff)") + " <- " + c.label() + ": " + text);
            reply.done(200, null);
            if (attach != null && attach.optInt("cmd") == 65) {
                product(c, attach);
            }
            if (c.robot) {
                robot.hear(c, message);
            }
            String answer = action ? cards.getJSONObject("replies").optString(attach.optString("target"), null) : null;
            if (answer != null && c.staff != null) {
                staffCommand(Arrays.asList("staff", c.staff.name, cards.getJSONObject("cards").has(answer) ? "card" : "say", answer));
            }
        } catch (JSONException e) {
            reply.done(400, null);
        }
    }

    /** A user uploads a file: the server keeps it, and the answer is the URL that serves it. */
    public void upload(String deviceId, String name, byte[] data, Reply reply) {
        if (down) {
            reply.done(503, null);
            return;
        }
        try {
            String url = keep(name, data);
            print(customer(deviceId).label() + " uploads " + name + " (" + data.length + " bytes): " + url);
            reply.done(200, url);
        } catch (IOException e) {
            reply.done(500, null);
        }
    }

    /** The URL under which the server's HTTP serves a file. */
    String url(String name) {
        return "http://127.0.0.1:" + fileServer.getAddress().getPort() + "/" + name;
    }

    /** The server keeps a file and serves it over HTTP on 127.0.0.1: the answer is its URL. */
    String keep(String name, byte[] data) throws IOException {
        String stored = UUID.randomUUID() + "-" + URLEncoder.encode(name, "UTF-8");
        Files.write(new File(files, stored).toPath(), data);
        return url(stored);
    }

    /** Voice to text: the answer is the text that the server makes of an uploaded audio file. */
    public void translate(String deviceId, String url, Reply reply) {
        File file = files == null || url == null ? null : new File(files, url.substring(url.lastIndexOf('/') + 1));
        if (down) {
            reply.done(503, null);
        } else if (file == null || !file.isFile()) {
            reply.done(404, null);
        } else {
            try {
                String text = Transcriber.transcribe(file);
                print(customer(deviceId).label() + " voice to text: " + text);
                reply.done(200, text);
            } catch (Exception e) {
                reply.done(415, null);
            }
        }
    }

    // ---- staff requests, sessions and the queue

    private void requestStaff(Customer c, JSONObject request, Reply reply) throws JSONException {
        reply.done(200, null);
        long entry = request.optLong("entryid");
        if ((c.staff != null || queue.contains(c)) && entry != c.entry) {
            if (request.optInt("forceChangeEntrance") != 1) {
                // a session or a place in the queue at another entry: the user chooses
                push(c, (c.staff != null ? sessionResponse(200, c) : queueResponse(c)).put("conflict", 1));
                return;
            }
            print(c.label() + " leaves the other entry");
            leave(c);
        }
        c.entry = entry;
        if (c.staff != null) {
            push(c, sessionResponse(200, c));
            return;
        }
        if (robot.serves(c, request)) {
            return;
        }
        c.wantStaff = request.optLong("staffid");
        c.wantGroup = request.optLong("groupid");
        // a group that the roster doesn't have asks for no group in particular
        boolean knownGroup = false;
        for (Staff s : roster) {
            knownGroup |= s.group == c.wantGroup;
        }
        if (!knownGroup) {
            c.wantGroup = 0;
        }
        List<Staff> candidates = new ArrayList<>();
        for (Staff s : roster) {
            if ((c.wantStaff <= 0 || s.id == c.wantStaff) && (c.wantGroup <= 0 || s.group == c.wantGroup)) {
                candidates.add(s);
            }
        }
        if (candidates.isEmpty()) {
            push(c, new JSONObject().put("cmd", 2).put("code", 205).put("message", "您要找的客服不存在"));
            return;
        }
        Staff free = null;
        boolean onDuty = false;
        for (Staff s : candidates) {
            onDuty |= s.onDuty;
            if (s.onDuty && s.sessions.size() < s.capacity && (free == null || s.sessions.size() < free.sessions.size())) {
                free = s;
            }
        }
        if (free != null) {
            assign(c, free);
        } else if (!onDuty) {
            print("no staff on duty for " + c.label());
            push(c, new JSONObject().put("cmd", 2).put("code", 201).put("serviceStatus", serviceStatus)
                    .put("message", data.getString("offline")));
        } else {
            c.robot = false;
            if (!queue.contains(c)) {
                queue.add(c);
            }
            c.sessionId = nextSession++;
            print(c.label() + " queued at " + queue.size());
            push(c, queueResponse(c));
            pushPlace(c);
        }
    }

    private JSONObject queueResponse(Customer c) throws JSONException {
        return new JSONObject().put("cmd", 2).put("code", 203).put("sessionid", c.sessionId)
                .put("before", queue.indexOf(c) + 1).put("alternate", alternate);
    }

    /** A product card that names no product of products.json: the product is no longer valid (204). */
    private void product(Customer c, JSONObject card) throws JSONException {
        JSONArray tabs = products.getJSONArray("tabs");
        for (int i = 0; i < tabs.length(); i++) {
            JSONArray list = tabs.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < list.length(); j++) {
                if (list.getJSONObject(j).getString("title").equals(card.optString("title"))) {
                    return;
                }
            }
        }
        print(card.optString("title") + " is no product of the server");
        push(c, new JSONObject().put("cmd", 2).put("code", 204).put("sessionid", c.sessionId));
    }

    /** The queue bubble: the customer's place in the queue. */
    private void pushPlace(Customer c) throws JSONException {
        push(c, new JSONObject().put("cmd", 22).put("queueing", true)
                .put("message", "排队中，您是第" + (queue.indexOf(c) + 1) + "位"));
    }

    /** Each waiting customer hears their new place. */
    private void queueMoved() throws JSONException {
        for (Customer waiting : queue) {
            pushPlace(waiting);
        }
    }

    /** The customer leaves the queue, or ends their session. */
    private void leave(Customer c) throws JSONException {
        if (queue.remove(c)) {
            queueMoved();
        } else if (c.staff != null) {
            end(c);
        }
    }

    private void assign(Customer c, Staff s) throws JSONException {
        queue.remove(c);
        c.robot = false;
        c.staff = s;
        c.sessionId = nextSession++;
        s.sessions.add(c);
        // the session's evaluation settings: the current ones, with the options of their score type
        Evaluation e = new Evaluation();
        e.settings = new JSONObject(evaluationSettings.toString());
        e.settings.put("options", evaluationSettings.getJSONObject("options").getJSONArray(e.settings.getString("type")));
        evaluations.put(c.sessionId, e);
        print(s.name + " takes the session of " + c.label());
        push(c, sessionResponse(200, c));
    }

    private JSONObject sessionResponse(int code, Customer c) throws JSONException {
        return new JSONObject().put("cmd", 2).put("code", code).put("sessionid", c.sessionId)
                .put("staffid", String.valueOf(c.staff.id)).put("staffname", c.staff.name)
                .put("groupid", c.staff.group).put("iconurl", c.staff.avatar).put("stafftype", 0).put("message", "客服" + c.staff.name + "为您服务")
                .put("evaluation", evaluations.get(c.sessionId).settings);
    }

    private void quit(Customer c, JSONObject request, Reply reply) throws JSONException {
        long sessionId = c.sessionId;
        boolean inSession = c.staff != null || c.robot;
        print(c.label() + (queue.contains(c) ? " left the queue" : inSession ? " quit the session with "
                + (c.robot ? robot.name : c.staff.name) : " quit"));
        leave(c);
        c.robot = false;
        reply.done(200, null);
        if (inSession) {
            // closed by the user (reason 1)
            push(c, new JSONObject().put("cmd", 6).put("sessionid", sessionId).put("close_reason", 1));
        }
    }

    /** Ends a customer's session; its staff member takes the first waiting customer who may have them. */
    private void end(Customer c) throws JSONException {
        Staff s = c.staff;
        s.sessions.remove(c);
        evaluations.get(c.sessionId).closed = System.currentTimeMillis();
        c.staff = null;
        int waiting = queue.size();
        for (Customer next : new ArrayList<>(queue)) {
            if (s.onDuty && s.sessions.size() < s.capacity && (next.wantStaff <= 0 || next.wantStaff == s.id)
                    && (next.wantGroup <= 0 || next.wantGroup == s.group)) {
                assign(next, s);
            }
        }
        if (queue.size() < waiting) {
            queueMoved();
        }
    }

    /** A message left while no staff member was on duty: kept, and shown on the console. */
    private void leaveMessage(Customer c, JSONObject r, Reply reply) throws JSONException {
        leftMessages.add(r);
        JSONObject names = new JSONObject();
        JSONArray form = read("leave.json").getJSONArray("fields");
        for (int i = 0; i < form.length(); i++) {
            names.put(form.getJSONObject(i).optString("id"), form.getJSONObject(i).getString("name"));
        }
        StringBuilder fields = new StringBuilder();
        JSONArray custom = r.optJSONArray("customFields");
        for (int i = 0; custom != null && i < custom.length(); i++) {
            JSONObject f = custom.getJSONObject(i);
            fields.append(" | ").append(names.optString(f.optString("id"), f.optString("id"))).append(": ").append(f.opt("value"));
        }
        print("message left by " + c.label() + ": " + r.optString("message") + " | mobile: " + r.optString("mobile")
                + " | email: " + r.optString("email") + fields);
        reply.done(200, null);
    }

    /** Stores an evaluation of a session, unless its time limit after the close has passed. */
    private void evaluate(Customer c, JSONObject r, Reply reply) throws JSONException {
        long id = r.optLong("sessionid");
        Evaluation e = evaluations.get(id);
        if (e == null || e.closed > 0 && System.currentTimeMillis() > e.closed + e.settings.getLong("timeout") * 60000) {
            print("refuses the evaluation of session " + id);
            reply.done(403, null);
            return;
        }
        e.stored.put(r);
        print("evaluation of session " + id + ": score " + r.optInt("score") + ", tags " + r.optJSONArray("tags")
                + ", remark " + r.optString("remark") + ", resolved " + r.optInt("resolved"));
        reply.done(200, null);
    }

    // ---- the console

    /**
     * Runs a console line, or returns false when it is none:
     * staff NAME say TEXT, staff NAME card ID (a bot card of cards.json), staff NAME file PATH (that
     * file, served over HTTP), staff NAME products [TAB...]
     * (a product list of products.json), staff NAME on|off, staff NAME close (ends the staff member's latest
     * session), staff NAME withdraw (their last message), staff NAME transfer OTHER, staff NAME
     * status, server customer ID (another customer asks for staff), server down|up, server
     * status N (the service status that a no-staff answer carries), server group (the device's
     * request waits for a group), server elsewhere (the device's user asks for staff at another
     * entry), staff NAME invite|form [readonly] (an invitation to evaluate, or the evaluation form,
     * in the chat of the latest session), server evaluation JSON (settings for the sessions to come, such
     * as {"type":2,"timeout":0}), server alternate on|off (queue answers for the alternate queue),
     * server result CODE [MESSAGE] (the word on the device's staff request after its answer).
     */
    public boolean console(String line) {
        List<String> words = new ArrayList<>(Arrays.asList(line.trim().split(" +", 4)));
        Command command = commands.get(words.get(0));
        if (command == null) {
            return false;
        }
        try {
            command.run(words);
        } catch (RuntimeException | JSONException e) {
            print("bad line: " + line);
        }
        return true;
    }

    private void staffCommand(List<String> w) throws JSONException {
        Staff s = staff(w.get(1));
        Customer c = s.sessions.isEmpty() ? null : s.sessions.get(s.sessions.size() - 1);
        switch (w.get(2)) {
            case "say":
                c.lastSaid = UUID.randomUUID().toString();
                push(c, new JSONObject().put("uuid", c.lastSaid).put("msgType", "text")
                        .put("content", w.get(3)).put("from", String.valueOf(s.id)).put("fromName", s.name)
                        .put("fromAvatar", s.avatar).put("time", System.currentTimeMillis()));
                break;
            case "card":
                card(c, s, batch(c, w.get(3)));
                break;
            case "file":
                File file = new File(w.get(3));
                String url;
                try {
                    url = keep(file.getName(), Files.readAllBytes(file.toPath()));
                } catch (IOException ex) {
                    throw new java.io.UncheckedIOException(ex);
                }
                print(s.name + " sends " + c.label() + " the file " + file.getName() + ": " + url);
                push(c, new JSONObject().put("uuid", UUID.randomUUID().toString()).put("msgType", "custom")
                        .put("attach", new JSONObject().put("name", file.getName()).put("url", url).put("size", file.length()))
                        .put("from", String.valueOf(s.id)).put("fromName", s.name).put("fromAvatar", s.avatar)
                        .put("time", System.currentTimeMillis()));
                break;
            case "products":
                // the first tab goes with its first page, the others empty, to be asked for
                c.shown.clear();
                JSONArray all = products.getJSONArray("tabs");
                JSONArray tabs = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (w.size() < 4 || Arrays.asList(w.get(3).split(" ")).contains(all.getJSONObject(i).getString("id"))) {
                        tabs.put(page(c, all.getJSONObject(i), tabs.length() == 0));
                    }
                }
                card(c, s, new JSONObject(products.getJSONObject("card").toString()).put("id", "drawer_list")
                        .put("tab_id", tabs.length() > 0 ? tabs.getJSONObject(0).getString("id") : "").put("tabList", tabs));
                break;
            case "invite":
                Evaluation e = evaluations.get(c.sessionId);
                int count = e.stored.length();
                boolean modifiable = e.settings.optBoolean("modifiable") && count > 0;
                long now = System.currentTimeMillis();
                print(s.name + " invites " + c.label() + " to evaluate");
                push(c, new JSONObject().put("cmd", 56).put("id", now).put("sessionid", c.sessionId).put("time", now)
                        .put("message", "客服" + s.name + "邀请您对本次服务进行评价").put("evaluation", e.settings)
                        .put("count", count).put("modifiable", modifiable).put("locked", modifiable));
                break;
            case "form":
                print(s.name + " sends " + c.label() + " the evaluation form");
                push(c, new JSONObject().put("cmd", 57).put("id", System.currentTimeMillis()).put("readonly", w.size() > 3 && w.get(3).equals("readonly")));
                break;
            case "on":
            case "off":
                s.onDuty = w.get(2).equals("on");
                print(s.name + (s.onDuty ? " is on duty" : " is off duty"));
                break;
            case "close":
                print(s.name + " closes the session of " + c.label());
                long sessionId = c.sessionId;
                end(c);
                push(c, new JSONObject().put("cmd", 6).put("sessionid", sessionId).put("close_reason", 0)
                        .put("message", "客服" + s.name + "结束了会话"));
                break;
            case "withdraw":
                print(s.name + " withdraws their last message to " + c.label());
                push(c, new JSONObject().put("cmd", 28).put("msgId", c.lastSaid));
                break;
            case "transfer":
                Staff to = staff(w.get(3));
                s.sessions.remove(c);
                c.staff = to;
                to.sessions.add(c);
                print(s.name + " transfers the session of " + c.label() + " to " + to.name);
                push(c, sessionResponse(200, c));
                break;
            case "status":
                push(c, new JSONObject().put("cmd", 59).put("sessionid", c.sessionId));
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void serverCommand(List<String> w) throws JSONException {
        switch (w.get(1)) {
            case "customer":
                requestStaff(customer(w.get(2)), new JSONObject(), (code, json) -> { });
                break;
            case "down":
            case "up":
                down = w.get(1).equals("down");
                print(down ? "down" : "up");
                for (Customer each : customers.values()) {
                    if (each.client != null) {
                        each.client.onConnection(!down);
                    }
                }
                break;
            case "alternate":
                alternate = w.get(2).equals("on");
                break;
            case "result":
                // the server's word on the device's staff request after its answer, which ends its wait
                Customer device = device();
                if (queue.remove(device)) {
                    queueMoved();
                }
                push(device, new JSONObject().put("cmd", 15).put("code", Integer.parseInt(w.get(2)))
                        .put("message", w.size() > 3 ? w.get(3) : null));
                break;
            case "status":
                serviceStatus = Integer.parseInt(w.get(2));
                break;
            case "group":
                push(device(), new JSONObject().put("cmd", 90).put("message", "请发送消息，为您分配客服分组"));
                break;
            case "elsewhere":
                // the user asks for staff at another entry, of which this client hears nothing
                Customer c = device();
                Client client = c.client;
                c.client = null;
                requestStaff(c, new JSONObject().put("entryid", -1), (code, json) -> { });
                c.client = client;
                break;
            case "evaluation":
                JSONObject settings = new JSONObject(String.join(" ", w.subList(2, w.size())));
                for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    evaluationSettings.put(key, settings.get(key));
                }
                print("evaluation settings " + settings);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    private Staff staff(String name) {
        for (Staff s : roster) {
            if (s.name.equals(name)) {
                return s;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The customer of the device that runs the app. */
    private Customer device() {
        Customer device = null;
        for (Customer c : customers.values()) {
            if (c.client != null) {
                device = c;
            }
        }
        return device;
    }

    private void card(Customer c, Staff s, JSONObject template) throws JSONException {
        push(c, new JSONObject().put("uuid", UUID.randomUUID().toString()).put("msgType", "custom")
                .put("attach", new JSONObject().put("cmd", 121).put("template", template))
                .put("from", String.valueOf(s.id)).put("fromName", s.name).put("time", System.currentTimeMillis()));
    }

    /** A card of cards.json; one with a batchSize holds the customer's next batch of its list, from its start again after its end. */
    private JSONObject batch(Customer c, String name) throws JSONException {
        JSONObject card = cards.getJSONObject("cards").getJSONObject(name);
        if (!card.has("batchSize")) {
            return card;
        }
        JSONArray list = card.getJSONArray("list");
        JSONArray batch = new JSONArray();
        int from = c.shown.getOrDefault(name, 0) % list.length();
        for (int i = from; i < Math.min(list.length(), from + card.getInt("batchSize")); i++) {
            batch.put(list.get(i));
        }
        c.shown.put(name, from + batch.length());
        return new JSONObject(card.toString()).put("list", batch);
    }

    /** The tab with the customer's next page of its products, or with none. */
    private JSONObject page(Customer c, JSONObject tab, boolean next) throws JSONException {
        JSONArray list = tab.getJSONArray("list");
        JSONArray page = new JSONArray();
        int from = c.shown.getOrDefault(tab.getString("id"), 0);
        for (int i = from; next && i < Math.min(list.length(), from + products.getInt("pageSize")); i++) {
            page.put(list.get(i));
        }
        c.shown.put(tab.getString("id"), from + page.length());
        return new JSONObject().put("id", tab.getString("id")).put("title", tab.getString("title")).put("list", page);
    }

    Customer customer(String id) {
        return customers.computeIfAbsent(id, Customer::new);
    }

    void push(Customer c, JSONObject json) {
        if (c.client != null) {
            c.client.onPush(account, json.toString());
        }
    }

    static void print(String line) {
        System.out.println("SERVER: " + line);
    }
}
