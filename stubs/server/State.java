package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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

    State(StubServer server) {
        this.server = server;
        this.seed = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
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
}
