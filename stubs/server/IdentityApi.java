package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Identity, bank cards, authorisation and my info: the user's details, the real-name check (ID
 * number format, birth date and check digit), the card lookup by BIN (bank_bins in data.json), the
 * binding SMS and its confirmation, the bound cards and unbinding, the agencies' protocols
 * (protocols in data.json) and authorising them, and the head picture upload, served back under
 * /Uploads/.
 */
class IdentityApi {

    static final String BIND_CARD = "bind_card";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_DIGITS = "10X98765432";

    private final SecureRandom random = new SecureRandom();
    private final StubServer server;

    IdentityApi(StubServer server) {
        this.server = server;
        server.route("/v1/user/info", request -> userInfo(server.state.session(request)));
        server.route("/v1/sinapay/validate_name", request -> {
            State.User user = user(request);
            String name = request.required("real_name", "请输入真实姓名");
            String idNumber = request.required("cert_no", "请输入身份证号").toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                throw new StubServer.Failure("姓名格式不正确");
            }
            checkIdNumber(idNumber);
            State.Identity identity = server.state.identity(user.userid);
            if (identity.idNumber != null) {
                if (identity.idNumber.equals(idNumber) && identity.realName.equals(name)) {
                    return userInfo(user);
                }
                throw new StubServer.Failure("您已完成实名认证");
            }
            for (Map.Entry<String, State.Identity> other : server.state.identities.entrySet()) {
                if (idNumber.equals(other.getValue().idNumber)) {
                    throw new StubServer.Failure("该身份证号已被认证");
                }
            }
            identity.realName = name;
            identity.idNumber = idNumber;
            return userInfo(user);
        });
        server.route("/v1/user/bank_info", request -> {
            String number = request.required("card_bin", "银行卡号不能为空");
            if (!number.matches("[0-9]{16,19}")) {
                throw new StubServer.Failure("银行卡号有误");
            }
            JsonObject bin = bin(number);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("card_type", bin.get("card_type").getAsString());
            info.put("bank_name", bin.get("bank_name").getAsString());
            info.put("bank_no", bin.get("bank_no").getAsString());
            return info;
        });
        server.route("/v1/sinapay/bind_card", request -> {
            State.User user = userByToken(request);
            State.Identity identity = verifiedIdentity(user, request);
            String number = request.required("bank_account_no", "银行卡号不能为空");
            if (!number.matches("[0-9]{16,19}") || !luhn(number)) {
                throw new StubServer.Failure("银行卡号有误");
            }
            JsonObject bin = bin(number);
            if (!"借记卡".equals(bin.get("card_type").getAsString())) {
                throw new StubServer.Failure("不支持该信用卡");
            }
            if (!bin.get("bank_no").getAsString().equals(request.param("bank_code"))) {
                throw new StubServer.Failure("不合法或与银行绑定不符");
            }
            String mobile = request.required("mobile", "预留手机号不能为空");
            if (!mobile.matches("1[0-9]{10}")) {
                throw new StubServer.Failure("手机号不正确");
            }
            for (State.BankCard card : identity.cards) {
                if (card.bank_card_number.equals(number)) {
                    throw new StubServer.Failure("该银行卡已绑定");
                }
            }
            State.BankCard card = new State.BankCard();
            card.bank_card_number = number;
            card.card_type = bin.get("card_type").getAsString();
            card.bank_shortname = bin.get("bank_shortname").getAsString();
            card.bank_name = bin.get("bank_name").getAsString();
            card.phone_no = mobile;
            card.auth_platform = request.param("auth_platform");
            State.PendingBind pending = new State.PendingBind();
            pending.userid = user.userid;
            pending.tradeNo = "T" + System.currentTimeMillis() + random.nextInt(1000);
            pending.mobile = mobile;
            pending.card = card;
            String ticket = UUID.randomUUID().toString().replace("-", "");
            server.state.pendingBinds.put(ticket, pending);
            server.state.sendSmsCode(mobile, BIND_CARD);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("ticket", ticket);
            info.put("trade_no", pending.tradeNo);
            info.put("auth_platform", card.auth_platform);
            return info;
        });
        server.route("/v1/sinapay/bind_card_advance", request -> {
            State.User user = userByToken(request);
            State.Identity identity = verifiedIdentity(user, request);
            State.PendingBind pending = server.state.pendingBinds.get(request.param("ticket"));
            if (pending == null || !pending.userid.equals(user.userid) || !pending.tradeNo.equals(request.param("trade_no"))) {
                throw new StubServer.Failure("请先获取验证码");
            }
            if (!pending.card.bank_card_number.equals(request.param("bank_account_no"))) {
                throw new StubServer.Failure("卡号不符");
            }
            if (!pending.mobile.equals(request.param("mobile"))) {
                throw new StubServer.Failure("手机号不正确");
            }
            server.state.checkSmsCode(pending.mobile, BIND_CARD, request.required("valid_code", "验证码不能为空"));
            server.state.pendingBinds.remove(request.param("ticket"));
            pending.card.card_id = pending.tradeNo;
            identity.cards.add(pending.card);
            user.isbinding = "1";
            return null;
        });
        server.route("/v1/user/bank_cards", request -> server.state.identity(server.state.session(request).userid).cards);
        server.route("/v1/user/unbind_card", request -> {
            State.User user = server.state.session(request);
            String cardId = request.required("card_id", "请选择要解绑的银行卡");
            List<State.BankCard> cards = server.state.identity(user.userid).cards;
            for (State.BankCard card : new ArrayList<>(cards)) {
                if (card.card_id.equals(cardId)) {
                    cards.remove(card);
                    user.isbinding = cards.isEmpty() ? "0" : "1";
                    return null;
                }
            }
            throw new StubServer.Failure("该银行卡未绑定");
        });
        server.route("/v1/user/protocols", request -> {
            server.state.user(request.required("userid", "请先登录"));
            return server.state.withUrls(server.state.seedArray("protocols"), "url");
        });
        server.route("/v1/user/credit_auth", request -> {
            LegacyApi.checkSignature(request);
            State.User user = user(request);
            State.Identity identity = server.state.identity(user.userid);
            if (identity.idNumber == null) {
                throw new StubServer.Failure("请先完成实名认证");
            }
            List<Map<String, Object>> authorised = new ArrayList<>();
            String[] names = request.required("credit_name", "请选择授权机构").split(",");
            for (String name : names) {
                if (protocol(name.trim()) == null) {
                    throw new StubServer.Failure("未知的征信机构：" + name);
                }
            }
            for (String name : names) {
                String token = identity.agencyTokens.get(name.trim());
                if (token == null) {
                    token = UUID.randomUUID().toString().replace("-", "");
                    identity.agencyTokens.put(name.trim(), token);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("credit_name", name.trim());
                entry.put("token", token);
                authorised.add(entry);
            }
            user.isbank = "1";
            return authorised;
        });
        server.route("/v1/user/upload_head", request -> {
            State.User user = server.state.session(request);
            byte[] picture = request.files.get("data");
            if (picture == null || picture.length == 0) {
                throw new StubServer.Failure("请选择头像图片");
            }
            State.Identity identity = server.state.identity(user.userid);
            identity.headimg = "head/" + user.userid + "_" + System.currentTimeMillis() + ".jpg";
            identity.headImage = picture;
            return userInfo(user);
        });
        server.route("/Uploads/", request -> {
            String path = request.path.substring("/Uploads/".length());
            for (State.Identity identity : server.state.identities.values()) {
                if (path.equals(identity.headimg)) {
                    return new StubServer.Raw("image/jpeg", identity.headImage);
                }
            }
            throw new StubServer.Failure("图片不存在");
        });
    }

    /** The user named by the request's userid, whose token, when sent, must be theirs. */
    private State.User user(StubServer.Request request) throws StubServer.Failure {
        State.User user = server.state.user(request.param("userid"));
        String token = request.param("token");
        if (token != null && !token.equals(user.token)) {
            throw new StubServer.Failure("登录已过期，请重新登录");
        }
        return user;
    }

    private State.User userByToken(StubServer.Request request) throws StubServer.Failure {
        State.User user = server.state.userByToken(request.param("token"));
        if (user == null) {
            throw new StubServer.Failure("登录已过期，请重新登录");
        }
        return user;
    }

    /** The user's identity, which the request's name and ID number must match. */
    private State.Identity verifiedIdentity(State.User user, StubServer.Request request) throws StubServer.Failure {
        State.Identity identity = server.state.identity(user.userid);
        if (identity.idNumber == null) {
            throw new StubServer.Failure("请先完成实名认证");
        }
        String idNumber = request.param("cert_no");
        if (!identity.realName.equals(request.param("real_name")) || idNumber == null
                || !identity.idNumber.equals(idNumber.toUpperCase())) {
            throw new StubServer.Failure("持卡人信息与实名认证不符");
        }
        return identity;
    }

    private Map<String, Object> userInfo(State.User user) {
        State.Identity identity = server.state.identity(user.userid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("headimg", identity.headimg);
        info.put("idnumber", identity.idNumber);
        info.put("name", identity.realName);
        info.put("phone", user.phone);
        return info;
    }

    /** 18 characters: region, birth date, sequence, and the check digit of GB 11643. */
    static void checkIdNumber(String idNumber) throws StubServer.Failure {
        if (!idNumber.matches("[1-9][0-9]{16}[0-9X]")) {
            throw new StubServer.Failure("身份证号格式不正确");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(idNumber.substring(6, 14));
            if (birth.after(new Date()) || birth.before(format.parse("19000101"))) {
                throw new StubServer.Failure("身份证号格式不正确");
            }
        } catch (ParseException e) {
            throw new StubServer.Failure("身份证号格式不正确");
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK_DIGITS.charAt(sum % 11) != idNumber.charAt(17)) {
            throw new StubServer.Failure("身份证号校验失败");
        }
    }

    /** The Luhn check bank card numbers carry in their last digit. */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = number.charAt(i) - '0';
            if (n % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The seed of the card number's BIN (its longest matching prefix). */
    private JsonObject bin(String number) throws StubServer.Failure {
        JsonObject found = null;
        for (JsonElement element : server.state.seedArray("bank_bins")) {
            JsonObject bin = element.getAsJsonObject();
            String prefix = bin.get("bin").getAsString();
            if (number.startsWith(prefix) && (found == null || prefix.length() > found.get("bin").getAsString().length())) {
                found = bin;
            }
        }
        if (found == null) {
            throw new StubServer.Failure("暂不支持该银行");
        }
        return found;
    }

    private JsonObject protocol(String name) {
        for (JsonElement element : server.state.seedArray("protocols")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
