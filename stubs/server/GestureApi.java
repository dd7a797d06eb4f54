package server;

/**
 * Account safety: changing the login password of a logged-in user, who gives the old one.
 */
class GestureApi {

    GestureApi(StubServer server) {
        server.route("/v1/user/change_password", request -> {
            request.required("userid", "请先登录");
            State.User user = server.state.session(request);
            String password = request.required("password", "新密码不能为空");
            if (!user.passwordIs(request.required("old_password", "原密码不能为空"))) {
                throw new StubServer.Failure("原密码错误");
            }
            if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                throw new StubServer.Failure("密码须为8-16位的数字和字母");
            }
            user.setPassword(password);
            return null;
        });
    }
}
