package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Settings and help centre: the update check (the latest version of the app, as its operator
 * publishes it), the FAQ classes and the FAQs, all or of one class; the FAQ links are pages of
 * this server.
 */
class HelpApi {

    HelpApi(StubServer server) {
        server.route("/v1/app/update", request -> {
            JsonObject update = server.state.appUpdate();
            String packageName = request.required("package", "缺少包名");
            request.required("version", "缺少版本号");
            if (!packageName.equals(update.get("package").getAsString())) {
                throw new StubServer.Failure("未知的应用");
            }
            JsonObject answer = update.deepCopy();
            answer.remove("package");
            return answer;
        });
        server.route("/v1/help/faq_classifies", request -> server.state.seedArray("faq_classifies"));
        server.route("/v1/help/faqs", request -> {
            String cateId = request.param("cate_id");
            JsonArray faqs = server.state.withUrls(server.state.seedArray("faqs"), "link");
            if (cateId == null || cateId.isEmpty()) {
                return faqs;
            }
            if (!hasClassify(server.state.seedArray("faq_classifies"), cateId)) {
                throw new StubServer.Failure("没有这个分类");
            }
            JsonArray ofClass = new JsonArray();
            for (JsonElement faq : faqs) {
                if (cateId.equals(faq.getAsJsonObject().get("cate_id").getAsString())) {
                    ofClass.add(faq);
                }
            }
            return ofClass;
        });
    }

    private static boolean hasClassify(JsonArray classifies, String cateId) {
        for (JsonElement classify : classifies) {
            if (cateId.equals(classify.getAsJsonObject().get("cate_id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
