// The server stand-in's robot. It serves a customer whose staff request asks for it (the session
// source puts the robot first, or names one of its groups), and answers each message from the
// knowledge file robot.json beside it: one answer, the questions that the text may mean, a
// multiple choice, or a bot card of cards.json. It keeps the ratings and remarks that its answers get. A request for a person
// (human service) leaves it to the staff roster and queue of ChatServer.
package chatserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Robot {
    final String name;
    private final ChatServer server;
    private final JSONObject data;
    /** The knowledge entry of each answer that can be rated, by the answer's message id. */
    private final Map<String, JSONObject> answers = new HashMap<>();
    final Map<String, Integer> ratings = new HashMap<>();
    final Map<String, String> remarks = new HashMap<>();

    Robot(ChatServer server) {
        this.server = server;
        data = ChatServer.read("robot.json");
        name = data.optString("name");
        server.request(62, (c, r, reply) -> {
            JSONObject entry = answers.get(r.optString("msgid"));
            if (entry == null) {
                reply.done(404, null);
                return;
            }
            ratings.put(r.getString("msgid"), r.getInt("evaluation"));
            ChatServer.print(c.label() + " rates the answer to " + entry.getString("question") + ": "
                    + (r.getInt("evaluation") == 2 ? "useful" : "useless"));
            reply.done(200, null);
        });
        server.request(63, (c, r, reply) -> {
            JSONObject entry = answers.get(r.optString("msgid"));
            if (entry == null) {
                reply.done(404, null);
                return;
            }
            remarks.put(r.getString("msgid"), r.optString("content"));
            ChatServer.print(c.label() + " remarks on the answer to " + entry.getString("question") + ": "
                    + r.optString("content"));
            reply.done(200, null);
        });
        server.request(67, (c, r, reply) -> {
            JSONObject choice = find("choices", r.optLong("id"));
            reply.done(choice == null ? 404 : 200, null);
            if (choice != null) {
                ChatServer.print(name + " <- " + c.label() + " picks " + choice.getString("text"));
                answer(c, new JSONObject().put("id", choice.getLong("id")).put("question", choice.getString("text"))
                        .put("answer", choice.getString("answer")));
            }
        });
    }

    /**
     * Takes a staff request that asks for the robot, or that comes from a customer whom it serves
     * and who does not ask for a person; false leaves the request to the staff.
     */
    boolean serves(ChatServer.Customer c, JSONObject request) throws JSONException {
        if (request.optInt("transferRgType") == 1) {
            return false;
        }
        if (!c.robot) {
            boolean group = false;
            JSONArray groups = data.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                group |= groups.getLong(i) == request.optLong("groupid");
            }
            if (request.optInt("robotShuntSwitch") != 1 && !group) {
                return false;
            }
            c.robot = true;
            c.sessionId = ChatServer.nextSession++;
            ChatServer.print(name + " takes the session of " + c.label());
        }
        server.push(c, new JSONObject().put("cmd", 2).put("code", 200).put("sessionid", c.sessionId)
                .put("staffname", name).put("stafftype", 1).put("message", data.getString("welcome")));
        server.push(c, new JSONObject().put("cmd", 34)
                .put("navButtonSetting", new JSONObject().put("items", data.getJSONArray("entrances"))));
        server.push(c, new JSONObject().put("cmd", 211).put("bot", data.getJSONArray("quickEntries")));
        return true;
    }

    /**
     * A customer's message: a question that an answer listed, by its id, or a text. A text that is
     * a question, or names the keyword of just one entry, gets that entry; one that names several
     * gets the list of their questions.
     */
    void hear(ChatServer.Customer c, JSONObject message) throws JSONException {
        JSONObject attach = message.optJSONObject("attach");
        if (attach != null && attach.optInt("cmd") == 61) {
            JSONObject entry = find("knowledge", attach.optLong("id"));
            if (entry != null) {
                answer(c, entry);
                return;
            }
        }
        String text = message.optString("content").trim();
        List<JSONObject> hits = new ArrayList<>();
        JSONArray knowledge = data.getJSONArray("knowledge");
        for (int i = 0; i < knowledge.length(); i++) {
            JSONObject entry = knowledge.getJSONObject(i);
            String question = entry.getString("question");
            if (question.equals(text)) {
                hits.clear();
                hits.add(entry);
                break;
            }
            boolean hit = !text.isEmpty() && question.contains(text);
            JSONArray keywords = entry.getJSONArray("keywords");
            for (int k = 0; k < keywords.length(); k++) {
                hit |= text.contains(keywords.getString(k));
            }
            if (hit) {
                hits.add(entry);
            }
        }
        if (hits.size() == 1) {
            answer(c, hits.get(0));
            return;
        }
        JSONArray list = new JSONArray();
        for (JSONObject entry : hits) {
            list.put(new JSONObject().put("id", entry.getLong("id")).put("question", entry.getString("question")));
        }
        server.push(c, new JSONObject().put("cmd", 60).put("uuid", UUID.randomUUID().toString())
                .put("sessionid", c.sessionId).put("answer_list", list)
                .put("answer_label", data.getString(hits.isEmpty() ? "unknown" : "related")));
    }

    /** One entry's answer, which the user may rate; or its multiple choice, or its card. */
    private void answer(ChatServer.Customer c, JSONObject entry) throws JSONException {
        String uuid = UUID.randomUUID().toString();
        if (entry.has("card")) {
            // the robot's id, as the client knows it, is its session's
            server.push(c, new JSONObject().put("uuid", uuid).put("msgType", "custom").put("attach", new JSONObject().put("cmd", 121)
                    .put("template", server.cards.getJSONObject("cards").getJSONObject(entry.getString("card"))))
                    .put("from", String.valueOf(c.sessionId)).put("fromName", name).put("time", System.currentTimeMillis()));
            return;
        }
        if (entry.has("choices")) {
            JSONArray choices = new JSONArray();
            for (int i = 0; i < entry.getJSONArray("choices").length(); i++) {
                JSONObject choice = entry.getJSONArray("choices").getJSONObject(i);
                choices.put(new JSONObject().put("id", choice.getLong("id")).put("text", choice.getString("text")));
            }
            server.push(c, new JSONObject().put("cmd", 64).put("uuid", uuid).put("title", entry.getString("question"))
                    .put("choices", choices));
            return;
        }
        answers.put(uuid, entry);
        server.push(c, new JSONObject().put("cmd", 60).put("uuid", uuid).put("sessionid", c.sessionId)
                .put("answer_list", new JSONArray().put(new JSONObject().put("id", entry.getLong("id"))
                        .put("question", entry.getString("question")).put("answer", entry.getString("answer"))))
                .put("operator_hint_desc", data.getString("footer")).put("evaluation", 1)
                .put("evaluation_reason", 1).put("evaluation_guide", data.getString("guide")));
    }

    /** The entry of the knowledge, or the choice of one, with that id. */
    private JSONObject find(String kind, long id) throws JSONException {
        JSONArray knowledge = data.getJSONArray("knowledge");
        for (int i = 0; i < knowledge.length(); i++) {
            JSONArray entries = kind.equals("knowledge") ? knowledge : knowledge.getJSONObject(i).optJSONArray(kind);
            for (int j = 0; entries != null && j < entries.length(); j++) {
                if (entries.getJSONObject(j).getLong("id") == id) {
                    return entries.getJSONObject(j);
                }
            }
        }
        return null;
    }
}
