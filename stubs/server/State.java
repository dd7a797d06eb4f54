package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state, in memory. What operators or third parties provide comes from data.json;
 * the rest grows from the requests.
 */
public class State {

    private final StubServer server;

    /** The seed data, as data.json holds it. */
    final JsonObject seed;

    /** Starts the app reported (device id, version, channel, user id). */
    public final JsonArray startReports = new JsonArray();

    /** Emergency contacts uploaded from the loan pages: {name1, phone1, ..., phone3}, oldest first. */
    public final JsonArray contactUploads = new JsonArray();

    /** ID card pictures by user id: part (cert_front, cert_reverse, cert_hand) to the picture's bytes. */
    public final java.util.Map<String, java.util.Map<String, byte[]>> certPictures = new java.util.HashMap<>();

    State(StubServer server) {
        this.server = server;
        this.seed = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The latest version of the app as its operator publishes it (HelpApi); a test may change it. */
    public JsonObject appUpdate() {
        return seed.getAsJsonObject("app_update");
    }

    /** A copy of the seed objects, with each field named in {@code urlFields} made an absolute URL on this server. */
    JsonArray withUrls(JsonArray items, String... urlFields) {
        JsonArray copy = new JsonArray();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject().deepCopy();
            for (String field : urlFields) {
                if (object.has(field) && object.get(field).getAsString().startsWith("/")) {
                    object.addProperty(field, server.url() + object.get(field).getAsString());
                }
            }
            copy.add(object);
        }
        return copy;
    }

    // ---- account (AccountApi) ----

    /** A registered user. isbank "1": credit authorised; isbinding "1": bank card bound. */
    public static class User {
        public String phone;
        /** The password as its MD5 (hex): the older screens send it so. */
        public String passwordMd5;

        public void setPassword(String password) {
            passwordMd5 = md5(password);
        }

        public boolean passwordIs(String password) {
            return md5(password).equals(passwordMd5);
        }
        public String userid;
        public String token;
        public String isbank = "0";
        public String isbinding = "0";
        /** The inviter's phone given at registration, or null. */
        public String inviter;
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registered users by phone number. */
    public final Map<String, User> users = new LinkedHashMap<>();

    /** An SMS code: the code, its type (the app's sms_type) and when it was sent (ms). */
    public static class SmsCode {
        public String code;
        public String type;
        public long sentAt;

        /** Older than the five minutes a code is valid. */
        public boolean expired() {
            return System.currentTimeMillis() - sentAt > AccountApi.CODE_LIFETIME_MS;
        }
    }

    /** The last SMS code sent to each phone number. */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();

    /** The last SMS code sent to {@code phone}, or null. */
    public String smsCode(String phone) {
        SmsCode sent = smsCodes.get(phone);
        return sent == null ? null : sent.code;
    }

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    /** Sends {@code phone} a random code for that use (the app's sms_type), written to the log. */
    SmsCode sendSmsCode(String phone, String type) {
        SmsCode sent = new SmsCode();
        sent.code = String.format("%06d", RANDOM.nextInt(1000000));
        sent.type = type;
        sent.sentAt = System.currentTimeMillis();
        smsCodes.put(phone, sent);
        StubServer.log("SMS to " + phone + " (" + type + "): " + sent.code);
        return sent;
    }

    /** The last SMS code sent to {@code phone} if it was for that use, or null. */
    SmsCode sentCode(String phone, String type) {
        SmsCode sent = smsCodes.get(phone);
        return sent != null && sent.type.equals(type) ? sent : null;
    }

    /** Passes when {@code code} is the last one sent to that phone for that use and still valid; it is used up then. */
    void checkSmsCode(String phone, String type, String code) throws StubServer.Failure {
        SmsCode sent = sentCode(phone, type);
        if (sent == null || !sent.code.equals(code)) {
            throw new StubServer.Failure("验证码错误");
        }
        if (sent.expired()) {
            throw new StubServer.Failure("验证码已过期，请重新获取");
        }
        smsCodes.remove(phone);
    }

    /** Registers a user, as the registration call does. */
    public User addUser(String phone, String password) {
        User user = new User();
        user.phone = phone;
        user.setPassword(password);
        user.userid = String.valueOf(10001 + users.size());
        user.token = UUID.randomUUID().toString().replace("-", "");
        users.put(phone, user);
        return user;
    }

    /** The user with that id, or null. */
    public User userById(String userid) {
        for (User user : users.values()) {
            if (user.userid.equals(userid)) {
                return user;
            }
        }
        return null;
    }

    /** The user with that id; the failure "用户不存在" when there is none. */
    User user(String userid) throws StubServer.Failure {
        User user = userById(userid);
        if (user == null) {
            throw new StubServer.Failure("用户不存在");
        }
        return user;
    }

    /** The user named by the request's userid, whose token the request must send. */
    User session(StubServer.Request request) throws StubServer.Failure {
        User user = user(request.param("userid"));
        if (!user.token.equals(request.param("token"))) {
            throw new StubServer.Failure("登录已过期，请重新登录");
        }
        return user;
    }

    // ---- main screen and scores (ScoreApi) ----

    /** The seed data of that name (the main screen's offers and switches); a test may change it. */
    public com.google.gson.JsonElement seedData(String name) {
        return seed.get(name);
    }

    /** Every card of the seed lists named cards or ..._cards, list by list. */
    java.util.List<JsonObject> seedCards() {
        java.util.List<JsonObject> cards = new java.util.ArrayList<>();
        for (Map.Entry<String, JsonElement> list : seed.entrySet()) {
            if (list.getKey().equals("cards") || list.getKey().endsWith("_cards")) {
                for (JsonElement card : list.getValue().getAsJsonArray()) {
                    cards.add(card.getAsJsonObject());
                }
            }
        }
        return cards;
    }

    /** The seed {@code name}'s records (by agency) of that ID number, or null. */
    JsonObject records(String name, String idNumber) {
        return idNumber == null ? null : seed.getAsJsonObject(name).getAsJsonObject(idNumber);
    }

    // ---- discovery and customisation (DiscoveryApi) ----

    /** Each user's customisation, by user id: the ids of the tags chosen, in the order of the tags. */
    public final Map<String, java.util.List<String>> customisations = new HashMap<>();

    // ---- older screens (LegacyApi) ----

    /** Feedback sent from the older feedback screen: {userid, username, content}, oldest first. */
    public final JsonArray feedback = new JsonArray();

    // ---- identity, bank cards, authorisation, my info (IdentityApi) ----

    /** A bank card bound by a user, with the fields the app reads (model/UserBankInfo). */
    public static class BankCard {
        public String bank_card_number;
        public String card_type;
        public String bank_shortname;
        public String safe_card = "0";
        public String phone_no;
        public String bank_name;
        public String auth_platform;
        public String card_id;
        public String bind_status = "1";
    }

    /** What a user has had verified, bound and authorised, and their head picture. */
    public static class Identity {
        /** The verified real name and ID number, or null before verification. */
        public String realName;
        public String idNumber;
        /** The head picture's path under /Uploads/, or null; its bytes. */
        public String headimg;
        public byte[] headImage;
        public final java.util.List<BankCard> cards = new java.util.ArrayList<>();
        /** The agencies the user authorised (protocol names, e.g. "kaola") to their tokens. */
        public final Map<String, String> agencyTokens = new LinkedHashMap<>();
    }

    /** Identities by user id; identity(userid) makes an empty one on first use. */
    public final Map<String, Identity> identities = new HashMap<>();

    public Identity identity(String userid) {
        Identity identity = identities.get(userid);
        if (identity == null) {
            identity = new Identity();
            identities.put(userid, identity);
        }
        return identity;
    }

    /** A binding started by the SMS call, waiting for its code: by ticket. */
    public static class PendingBind {
        public String userid;
        public String tradeNo;
        public String mobile;
        public BankCard card;
    }

    public final Map<String, PendingBind> pendingBinds = new HashMap<>();

    // ---- analysis and basic information (AnalysisApi) ----

    /** The last basic-information report of each user, by user id: the answers as the app sent them. */
    public final Map<String, JsonObject> reports = new HashMap<>();

    /** The user holding that login token, or null. */
    public User userByToken(String token) {
        for (User user : users.values()) {
            if (user.token.equals(token)) {
                return user;
            }
        }
        return null;
    }
}
