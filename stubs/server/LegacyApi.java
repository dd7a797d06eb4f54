package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The older screens' calls under /index.php/ (envelope {code, info, data}) over the same users,
 * identities, cards and authorisations as the current API: the bound card, the agencies' score
 * histories (score_history in data.json, by ID number), the password reset after a find-password
 * SMS, feedback, and the agencies' agreement pages. The older signed calls carry "sign": the MD5 of
 * their other parameters as "key=value" sorted by key and joined with '&'.
 */
class LegacyApi {

    /** The agencies of "my credit": the key the app reads to the protocol name the state keeps. */
    private static final String[][] HISTORY_AGENCIES = {
            {"kaola", "kaola"}, {"zhongzhichen", "zhongzhicheng"}, {"zhongchengxin", "zhongchengxin"}};

    private final StubServer server;

    LegacyApi(StubServer server) {
        this.server = server;
        server.route("/index.php/Rest/My/mybank", request -> {
            State.User user = server.state.session(request);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("bank_card_number", "");
            card.put("bankname", "");
            card.put("card_type", "");
            for (State.BankCard bound : server.state.identity(user.userid).cards) {
                card.put("bank_card_number", bound.bank_card_number);
                card.put("bankname", bound.bank_name);
                card.put("card_type", bound.card_type);
            }
            return card;
        });
        server.route("/index.php/Rest/My/mycredit", request -> {
            State.Identity identity = server.state.identity(server.state.session(request).userid);
            JsonObject records = server.state.records("score_history", identity.idNumber);
            JsonObject history = new JsonObject();
            for (String[] agency : HISTORY_AGENCIES) {
                boolean shown = records != null && records.has(agency[1]) && identity.agencyTokens.containsKey(agency[1]);
                history.add(agency[0], shown ? records.getAsJsonArray(agency[1]) : new JsonArray());
            }
            return history;
        });
        server.route("/index.php/Rest/Reg/retpwd", request -> {
            String phone = request.param("phone");
            State.User user = phone == null ? null : server.state.users.get(phone);
            if (user == null) {
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", 408);
                envelope.put("info", "手机号码错误");
                envelope.put("data", null);
                return new StubServer.Raw("application/json; charset=utf-8",
                        StubServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
            String password = request.required("password", "新密码不能为空");
            State.SmsCode sent = server.state.sentCode(phone, AccountApi.FINDPWD);
            if (sent == null || sent.expired()) {
                throw new StubServer.Failure("请先验证手机号");
            }
            server.state.smsCodes.remove(phone);
            user.passwordMd5 = password;
            return null;
        });
        server.route("/index.php/rest/My/suggest", request -> {
            checkSignature(request);
            State.User user = server.state.session(request);
            String content = request.required("content", "反馈内容不能为空");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userid", user.userid);
            feedback.addProperty("username", request.param("username"));
            feedback.addProperty("content", content);
            server.state.feedback.add(feedback);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", user.token);
            return data;
        });
        server.route("/index.php/Home/Agreement/", request -> {
            String[] parts = request.path.substring("/index.php/Home/Agreement/".length()).split("/");
            JsonObject protocol = null;
            for (JsonElement element : server.state.seedArray("protocols")) {
                if (element.getAsJsonObject().get("name").getAsString().startsWith(parts[0])) {
                    protocol = element.getAsJsonObject();
                }
            }
            State.User user = parts.length == 3 && "userid".equals(parts[1]) ? server.state.userById(parts[2]) : null;
            if (protocol == null || user == null) {
                return new StubServer.Raw("text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            String name = server.state.identity(user.userid).realName;
            String page = "<html><head><title>" + protocol.get("agreement").getAsString() + "</title></head><body><h3>"
                    + protocol.get("agreement").getAsString() + "</h3><p>授权人：" + (name == null ? user.phone : name)
                    + "</p><p>本人授权" + protocol.get("des_name").getAsString() + "查询、使用本人的信用信息。</p></body></html>";
            return new StubServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** When the request carries "sign", it must be the signature of its other parameters. */
    static void checkSignature(StubServer.Request request) throws StubServer.Failure {
        String sign = request.params.get("sign");
        if (sign == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> parameter : new TreeMap<>(request.params).entrySet()) {
            if (!"sign".equals(parameter.getKey())) {
                text.append(text.length() == 0 ? "" : "&").append(parameter.getKey()).append('=').append(parameter.getValue());
            }
        }
        if (!sign.equalsIgnoreCase(State.md5(text.toString()))) {
            throw new StubServer.Failure("签名错误");
        }
    }
}
