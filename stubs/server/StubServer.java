package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stub server: a small working replacement of the app's back end on 127.0.0.1, with its state in
 * memory, seeded from data.json beside it. Paths under /v1/ answer with the envelope
 * {errno, errmsg, time, data}; paths under /index.php/ with the older {code, info, data}.
 * Run alone: {@code java -cp <classes and gson> server.StubServer 8080}.
 */
public class StubServer {

    /** One call of the API: answers the data of the envelope, or throws Failure. */
    public interface Route {
        Object answer(Request request) throws Failure;
    }

    /** The envelope's failure, with the message the app shows. */
    public static class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    /** A raw answer (a page, an image) sent as it is, without the envelope. */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? null : value.trim();
        }

        /** The parameter, or the failure {@code message} when it is missing or empty. */
        public String required(String name, String message) throws Failure {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(message);
            }
            return value;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The state; reset() starts it again from the data file. */
    public volatile State state;

    public StubServer(int port) throws IOException {
        state = new State(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        new StartApi(this);
        new Pages(this);
        // account and gesture
        new AccountApi(this);
        new GestureApi(this);
        new ScoreApi(this); // main screen and scores
        new AnalysisApi(this); // analysis and basic information
        new DiscoveryApi(this); // discovery and customisation
        new IdentityApi(this); // identity, bank cards, authorisation, my info
        new WebApi(this); new HelpApi(this); // settings, help centre, web view
        new LegacyApi(this); // older screens (/index.php/)
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        log("listening on " + server.url());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** The address the app's setting {@code smallcredit.server} takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void reset() {
        state = new State(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    static void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(path);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType, request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        Route route = findRoute(path);
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = new Raw("text/plain; charset=utf-8", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            boolean legacy = path.startsWith("/index.php/");
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data = route.answer(request);
                if (data instanceof Raw) {
                    answer = data;
                } else {
                    envelope.put(legacy ? "code" : "errno", 200);
                    envelope.put(legacy ? "info" : "errmsg", "成功");
                    envelope.put("data", data);
                    answer = envelope;
                }
            } catch (Failure | RuntimeException failure) {
                envelope.put(legacy ? "code" : "errno", 400);
                envelope.put(legacy ? "info" : "errmsg", failure instanceof Failure ? failure.getMessage() : "参数错误");
                envelope.put("data", null);
                answer = envelope;
            }
            if (!legacy && answer == envelope) {
                envelope.put("time", System.currentTimeMillis() / 1000);
            }
        }
        log(exchange.getRequestMethod() + " " + path + " " + request.params.keySet());
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        exchange.sendResponseHeaders(status, raw.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.body);
        }
    }

    /** The route of that path, or of its longest registered prefix ending in '/'. */
    private Route findRoute(String path) {
        Route route = routes.get(path);
        for (int i = path.lastIndexOf('/'); route == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            route = routes.get(path.substring(0, i + 1));
        }
        return route;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                // a malformed pair is left out
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
