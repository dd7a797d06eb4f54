package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts: SMS codes, registration, login, the inviter switch and the password reset.
 * An SMS code is random, written to the log, valid for five minutes and used once.
 */
class AccountApi {

    static final String REGISTER = "register";
    static final String FINDPWD = "findpwd";
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final StubServer server;

    AccountApi(StubServer server) {
        this.server = server;
        server.route("/v1/user/get_sms_code", request -> {
            String phone = phone(request);
            String type = request.required("sms_type", "缺少验证码类型");
            boolean registered = server.state.users.containsKey(phone);
            if (REGISTER.equals(type) && registered) {
                throw new StubServer.Failure("该手机号已注册");
            } else if (FINDPWD.equals(type) && !registered) {
                throw new StubServer.Failure("该手机号未注册");
            } else if (!REGISTER.equals(type) && !FINDPWD.equals(type)) {
                throw new StubServer.Failure("验证码类型错误");
            }
            server.state.sendSmsCode(phone, type);
            return null;
        });
        server.route("/v1/user/register", request -> {
            String phone = phone(request);
            String password = request.required("password", "密码不能为空");
            if (server.state.users.containsKey(phone)) {
                throw new StubServer.Failure("该手机号已注册");
            }
            String inviter = request.param("inviter");
            if (inviter != null && !inviter.isEmpty() && !server.state.users.containsKey(inviter)) {
                throw new StubServer.Failure("邀请人不存在");
            }
            server.state.checkSmsCode(phone, REGISTER, request.required("code", "验证码不能为空"));
            State.User user = server.state.addUser(phone, password);
            user.inviter = inviter == null || inviter.isEmpty() ? null : inviter;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("access_token", user.token);
            info.put("phone", user.phone);
            info.put("userid", user.userid);
            return info;
        });
        server.route("/v1/user/login", request -> {
            State.User user = server.state.users.get(phone(request));
            String password = request.required("password", "密码不能为空");
            if (user == null) {
                throw new StubServer.Failure("该手机号未注册");
            } else if (!user.passwordIs(password)) {
                throw new StubServer.Failure("密码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userid", user.userid);
            data.put("access_token", user.token);
            data.put("phone", user.phone);
            data.put("isbank", user.isbank);
            data.put("isbinding", user.isbinding);
            return data;
        });
        server.route("/v1/user/inviter_info", request -> server.state.seed.get("inviter"));
        server.route("/v1/user/reset_password", request -> {
            String phone = phone(request);
            String password = request.required("password", "新密码不能为空");
            State.User user = server.state.users.get(phone);
            if (user == null) {
                throw new StubServer.Failure("该手机号未注册");
            }
            server.state.checkSmsCode(phone, FINDPWD, request.required("code", "验证码不能为空"));
            user.setPassword(password);
            return null;
        });
    }

    private static String phone(StubServer.Request request) throws StubServer.Failure {
        String phone = request.required("phone", "手机号不能为空");
        if (!phone.matches("1[0-9]{10}")) {
            throw new StubServer.Failure("手机号格式错误");
        }
        return phone;
    }
}
