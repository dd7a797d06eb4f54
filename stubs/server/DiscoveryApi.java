package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Discovery and customisation: the discovery classes (discovery_classifies in data.json; their
 * cards are found by ScoreApi's card query, in discovery_cards), the head cards of a class
 * (category_heads), the customisation tags in groups (custom_tags), a user's customisation and the
 * cards that suit it (the cards whose tag is one the user chose).
 */
class DiscoveryApi {

    private final StubServer server;

    DiscoveryApi(StubServer server) {
        this.server = server;
        server.route("/v1/card/classifies", request -> server.state.withUrls(server.state.seedArray("discovery_classifies"), "picture"));
        server.route("/v1/card/category_cards", request -> {
            server.state.user(request.param("userid"));
            String cateId = request.required("cate_id", "缺少分类");
            JsonArray heads = new JsonArray();
            for (JsonElement head : server.state.seedArray("category_heads")) {
                if (cateId.equals(head.getAsJsonObject().get("cate_id").getAsString())) {
                    heads.add(head);
                }
            }
            return server.state.withUrls(heads, "picture", "link_url");
        });
        server.route("/v1/custom/tags", request -> {
            server.state.user(request.param("userid"));
            return server.state.seedArray("custom_tags");
        });
        server.route("/v1/custom/submit", request -> {
            State.User user = server.state.session(request);
            List<String> wanted = Arrays.asList(request.required("tags", "请选择定制标签").split(","));
            List<String> chosen = new ArrayList<>();
            for (JsonObject tag : tags()) {
                if (wanted.contains(tag.get("id").getAsString())) {
                    chosen.add(tag.get("id").getAsString());
                }
            }
            if (chosen.size() != wanted.size()) {
                throw new StubServer.Failure("定制标签不存在");
            }
            server.state.customisations.put(user.userid, chosen);
            return null;
        });
        server.route("/v1/custom/cards", request -> {
            List<String> chosen = customisation(request);
            JsonArray cards = new JsonArray();
            for (JsonObject card : server.state.seedCards()) {
                JsonElement tag = card.get("tag");
                if (tag != null && chosen.contains(tag.getAsString())) {
                    cards.add(card);
                }
            }
            return server.state.withUrls(cards, "picture", "cover_picture", "link_url", "share_url");
        });
        server.route("/v1/custom/list", request -> {
            List<String> chosen = customisation(request);
            JsonArray customs = new JsonArray();
            for (JsonObject tag : tags()) {
                if (chosen.contains(tag.get("id").getAsString())) {
                    customs.add(tag);
                }
            }
            return customs;
        });
    }

    /** Every customisation tag, group by group. */
    private List<JsonObject> tags() {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement group : server.state.seedArray("custom_tags")) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                tags.add(tag.getAsJsonObject());
            }
        }
        return tags;
    }

    private List<String> customisation(StubServer.Request request) throws StubServer.Failure {
        List<String> chosen = server.state.customisations.get(server.state.user(request.param("userid")).userid);
        if (chosen == null) {
            throw new StubServer.Failure("您还没有私人定制");
        }
        return chosen;
    }
}
