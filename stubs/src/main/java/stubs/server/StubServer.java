/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine, at the port
 * that com.lanbefen.constants.ApiConfig.BASE_URL names. It decrypts each request's "Request" and "Keydata"
 * fields with the app's own AesCipher (the protocol's scheme), lets the endpoint that the path names do the
 * work on the State (seeded from stubs/seed.json), and answers the JSON of com.lanbefen.model.ApiResponse,
 * whose body is AES-encrypted JSON. Each part of the app registers its endpoints in a class of its own.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.crypto.AesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    /** One endpoint: does the work for a decrypted call and answers it. */
    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    private static StubServer running;

    public final State state = State.load();
    public final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    /** Starts the stand-in once per JVM and gives it a fresh state from the seed data. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            server.listen();
            running = server;
        }
        running.state.reset();
        return running;
    }

    private void listen() throws IOException {
        register();
        URI base = URI.create(ApiConfig.BASE_URL);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Every part's endpoints. */
    private void register() {
        LoginEndpoints.register(this);
        MoneyTransferEndpoints.register(this);
        MainEndpoints.register(this);
        BalanceEndpoints.register(this);
        AccountEndpoints.register(this);
        RechargeEndpoints.register(this);
        ReportEndpoints.register(this);
    }

    /** Paths are matched without regard to case, as the app writes some in other cases. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(Locale.ROOT), endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1).toLowerCase(Locale.ROOT);
        Endpoint endpoint = endpoints.get(path);
        Reply reply;
        int code = 200;
        try {
            Call call = new Call(exchange);
            if (endpoint == null) {
                code = 404;
                reply = Reply.failure("Not found: " + path);
            } else {
                synchronized (state) {
                    reply = endpoint.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = Reply.failure(String.valueOf(e));
        }
        byte[] out = reply.file != null ? reply.file : gson.toJson(reply.envelope(gson)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? reply.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static String encrypt(String text) {
        try {
            return new AesCipher().encrypt(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) {
        try {
            return new AesCipher().decrypt(text);
        } catch (Exception e) {
            throw new IllegalArgumentException("Request not readable", e);
        }
    }

    /** A request as the endpoint sees it: the decrypted fields, the signed-in user, the raw body. */
    public class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        /** The decrypted "Request" JSON (an empty object when none was sent). */
        public final JsonObject request;
        /** The decrypted "Keydata" JSON: UserID, Token, IpAddress, TransactionToken. */
        public final JsonObject key;

        Call(HttpExchange exchange) throws IOException {
            body = readAll(exchange.getRequestBody());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            parse(exchange.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            request = json(params.get("Request"));
            key = json(params.get("Keydata"));
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(name, value);
            }
        }

        private JsonObject json(String encrypted) {
            if (encrypted == null || encrypted.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(decrypt(encrypted));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** A field of the Request JSON as text ("" when absent). */
        public String get(String name) {
            JsonElement e = request.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public double amount(String name) {
            String v = get(name).trim();
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        /** The user that the Keydata's UserID and Token name, or null when they name no signed-in user. */
        public State.User user() {
            JsonElement id = key.get("UserID");
            JsonElement token = key.get("Token");
            if (id == null || token == null) {
                return null;
            }
            State.User user = state.user(id.getAsInt());
            return user != null && token.getAsString().equals(user.token) ? user : null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** What an endpoint answers: ApiResponse's status, Message and body (encrypted JSON), or a file. */
    public static class Reply {
        String status;
        String message;
        Object body;
        byte[] file;
        String type;

        public static Reply success(Object body) {
            Reply r = new Reply();
            r.status = "SUCCESS";
            r.body = body;
            return r;
        }

        public static Reply failure(String message) {
            Reply r = new Reply();
            r.status = "FAILURE";
            r.message = message;
            return r;
        }

        /** A reply whose status is the given text (ScreenRouter shows an unknown status as the message). */
        public static Reply status(String status, Object body) {
            Reply r = new Reply();
            r.status = status;
            r.body = body;
            return r;
        }

        /** A file served as it is (e.g. an uploaded picture that the app loads by its URL). */
        public static Reply file(byte[] data, String type) {
            Reply r = new Reply();
            r.file = data;
            r.type = type;
            return r;
        }

        public Reply message(String message) {
            this.message = message;
            return this;
        }

        JsonObject envelope(Gson gson) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            if (message != null) {
                o.addProperty("Message", message);
            }
            if (body != null) {
                String text = body instanceof String ? (String) body : gson.toJson(body);
                o.addProperty("body", encrypt(text));
            }
            return o;
        }
    }
}
