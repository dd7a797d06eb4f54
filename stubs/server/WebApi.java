package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The uploads of the in-app web view's loan pages: the emergency contacts and the ID card pictures.
 */
class WebApi {

    private static final String[] CERT_PARTS = {"cert_front", "cert_reverse", "cert_hand"};

    WebApi(StubServer server) {
        server.route("/v1/loan/contacts", request -> {
            JsonObject contacts = new JsonObject();
            boolean any = false;
            for (int i = 1; i <= 3; i++) {
                String name = request.param("name" + i);
                String phone = request.param("phone" + i);
                boolean hasName = name != null && !name.isEmpty();
                boolean hasPhone = phone != null && !phone.isEmpty();
                if (hasName != hasPhone) {
                    throw new StubServer.Failure("联系人" + i + "的姓名和电话须一起填写");
                }
                if (hasPhone && !phone.replaceAll("[\\s-]", "").matches("\\+?\\d{3,20}")) {
                    throw new StubServer.Failure("联系人" + i + "的电话不正确");
                }
                any |= hasName;
                contacts.addProperty("name" + i, hasName ? name : "");
                contacts.addProperty("phone" + i, hasPhone ? phone : "");
            }
            if (!any) {
                throw new StubServer.Failure("没有联系人");
            }
            server.state.contactUploads.add(contacts);
            return null;
        });
        server.route("/v1/loan/cert_pictures", request -> {
            String uid = request.required("uid", "请先登录");
            server.state.user(uid);
            request.required("type", "缺少类型");
            JsonObject named;
            try {
                String json = new String(Base64.getMimeDecoder().decode(request.required("data", "缺少照片信息")),
                        StandardCharsets.UTF_8);
                named = JsonParser.parseString(json).getAsJsonObject();
            } catch (IllegalArgumentException | IllegalStateException | com.google.gson.JsonParseException e) {
                throw new StubServer.Failure("照片信息有误");
            }
            Map<String, byte[]> kept = server.state.certPictures.computeIfAbsent(uid, k -> new HashMap<>());
            JsonObject answer = new JsonObject();
            for (String part : CERT_PARTS) {
                JsonElement entry = named.get(part);
                if (entry == null || !entry.isJsonObject() || !entry.getAsJsonObject().has("fname")) {
                    continue;
                }
                String fname = entry.getAsJsonObject().get("fname").getAsString();
                byte[] picture = request.files.get(fname);
                boolean jpeg = picture != null && picture.length > 2
                        && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8;
                if (jpeg) {
                    kept.put(part, picture);
                }
                JsonObject status = new JsonObject();
                status.addProperty("fname", fname);
                status.addProperty("status", jpeg);
                answer.add(part, status);
            }
            if (answer.size() == 0) {
                throw new StubServer.Failure("没有照片");
            }
            return answer;
        });
    }
}
