package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen and scores: the user's scores from the agencies the user authorised (agencies
 * and agency_scores, by ID number, in data.json), the authorisation tokens by agency, the cards
 * by use and page location (every seed list named cards or ..._cards), the app notice of a
 * version (app_notices) and the small-loan switch (small_loan).
 */
class ScoreApi {

    /** The agencies a credit_name code names: 0 中智诚, 1 中诚信, 2 考拉, 3 中智诚+中诚信 (4: all agencies). */
    private static final String[][] AGENCY_CODES = {{"zhongzhicheng"}, {"zhongchengxin"}, {"kaola"},
            {"zhongzhicheng", "zhongchengxin"}};

    private final StubServer server;

    ScoreApi(StubServer server) {
        this.server = server;
        server.route("/v1/credit/query_score", request -> {
            State.User user = server.state.user(request.param("userid"));
            State.Identity identity = server.state.identity(user.userid);
            JsonObject agencies = server.state.seed.getAsJsonObject("agencies");
            JsonObject records = server.state.records("agency_scores", identity.idNumber);
            List<JsonObject> scores = new ArrayList<>();
            for (String mechanism : identity.agencyTokens.keySet()) {
                JsonObject agency = agencies.getAsJsonObject(mechanism);
                if (agency == null) {
                    continue;
                }
                JsonObject record = records == null ? null : records.getAsJsonObject(mechanism);
                JsonObject score = agency.deepCopy();
                score.addProperty("mechanism", mechanism);
                score.addProperty("score_id", user.userid + "_" + mechanism);
                score.addProperty("score", record == null ? 0 : record.get("score").getAsInt());
                score.addProperty("level", record == null ? "0" : record.get("level").getAsString());
                score.addProperty("desc", record == null ? "" : record.get("desc").getAsString());
                score.addProperty("assessment_time", record == null ? "" : record.get("assessment_time").getAsString());
                score.addProperty("is_auth", 1);
                score.addProperty("is_expire", 1);
                score.addProperty("is_update", 0);
                score.addProperty("is_new", 2);
                score.addProperty("display", "1");
                scores.add(score);
            }
            return scores;
        });
        server.route("/v1/user/get_credit_token", request -> {
            State.Identity identity = server.state.identity(server.state.user(request.param("userid")).userid);
            String name = request.required("credit_name", "缺少征信机构");
            List<String> mechanisms = new ArrayList<>();
            if (name.matches("[0-3]")) {
                for (String mechanism : AGENCY_CODES[Integer.parseInt(name)]) {
                    mechanisms.add(mechanism);
                }
            } else if ("4".equals(name)) {
                mechanisms.addAll(server.state.seed.getAsJsonObject("agencies").keySet());
            } else {
                for (String mechanism : name.split(",")) {
                    mechanisms.add(mechanism.trim());
                }
            }
            List<Map<String, String>> tokens = new ArrayList<>();
            for (String mechanism : mechanisms) {
                Map<String, String> token = new LinkedHashMap<>();
                token.put("credit_name", mechanism);
                token.put("token", identity.agencyTokens.containsKey(mechanism) ? identity.agencyTokens.get(mechanism) : "");
                tokens.add(token);
            }
            return tokens;
        });
        server.route("/v1/card/query", request -> {
            server.state.user(request.param("userid"));
            JsonArray cards = new JsonArray();
            for (JsonObject card : server.state.seedCards()) {
                if (matches(card, "card_use", request.param("card_use")) && matches(card, "page_location", request.param("page_location"))
                        && matches(card, "cate_id", request.param("cate_id")) && matches(card, "tag", request.param("tag"))
                        && matches(card, "is_top", request.param("is_top"))) {
                    cards.add(card);
                }
            }
            return server.state.withUrls(cards, "picture", "cover_picture", "link_url", "share_url");
        });
        server.route("/v1/app/notice", request -> {
            String version = request.param("version");
            for (JsonElement element : server.state.seedArray("app_notices")) {
                JsonObject notice = element.getAsJsonObject();
                String wanted = notice.get("version").getAsString();
                if (wanted.isEmpty() || wanted.equals(version)) {
                    JsonArray one = new JsonArray();
                    one.add(notice);
                    return server.state.withUrls(one, "url").get(0);
                }
            }
            return null;
        });
        server.route("/v1/app/small_loan_flag", request -> {
            server.state.user(request.param("userid"));
            return String.valueOf(server.state.seed.getAsJsonObject("small_loan").get("enable").getAsBoolean());
        });
    }

    private static boolean matches(JsonObject card, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || (card.has(field) && wanted.equals(card.get(field).getAsString()));
    }
}
