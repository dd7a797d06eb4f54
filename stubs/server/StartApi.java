package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The calls of the app's start: the start report, the adverts and the start pictures.
 */
class StartApi {

    StartApi(StubServer server) {
        server.route("/v1/app/launch", request -> {
            JsonObject report = new JsonObject();
            for (String field : new String[]{"device_id", "version", "channel", "userid"}) {
                report.addProperty(field, request.param(field));
            }
            server.state.startReports.add(report);
            return null;
        });
        server.route("/v1/card/list", request -> {
            String use = request.required("card_use", "缺少卡片用途");
            JsonArray cards = new JsonArray();
            for (JsonElement card : server.state.seedArray("cards")) {
                if (use.equals(card.getAsJsonObject().get("card_use").getAsString())) {
                    cards.add(card);
                }
            }
            return server.state.withUrls(cards, "picture", "cover_picture", "link_url");
        });
        server.route("/v1/app/start_pictures", request -> server.state.withUrls(server.state.seedArray("start_pictures"), "picture"));
    }
}
