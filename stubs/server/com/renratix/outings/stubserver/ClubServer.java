// Part of the replacement of the club's REST server (stubs/server, run in-process): the HTTP server and its routes.
package com.renratix.outings.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

/**
 * Stands in for the club's REST server that the app reaches through interfaces/GoClubAPI
 * (Retrofit, base URL from R.string.base_url, e.g. http://localhost:8089/).
 *
 * Routes are "METHOD path" with the path exactly as GoClubAPI spells it ("settings/setting").
 * A handler gets the Store and the parsed Request and returns what is sent back as JSON;
 * it throws HttpError for a non-2xx reply with the body {"message": ..., "error": ...}
 * (Utils.getErrorResponse reads "message", most screens read "error").
 *
 * Each area registers its routes in one class (SettingsEndpoints, MemberEndpoints, ...);
 * a new area adds its class and one line in the constructor. The live-update (Pusher)
 * channel is not part of this class.
 *
 * The same routes also answer over TLS on CLUB_TLS_PORT, where a club's own address
 * ("https://" + subdomain + Constants.CLUBDOMAIN) reaches them; and StripeEndpoints' routes answer
 * over TLS on STRIPE_PORT, as Stripe's servers (api.stripe.com). The names resolve to this machine
 * and the TLS key is trusted through the JVM settings that scripts/local-tls.sh prepares (the
 * javax.net.ssl key store is the servers' key).
 *
 * Tests call start(8089) (idempotent: one running instance is shared), store() to read or
 * change the data and store().reset() to go back to seed.json. main() runs it alone.
 */
public class ClubServer {

    public static final int DEFAULT_PORT = 8089;
    public static final int CLUB_TLS_PORT = 8443;
    public static final int STRIPE_PORT = 443;

    /** Computes one endpoint's reply. */
    public interface Handler {
        Object handle(Store store, Request request) throws HttpError;
    }

    /** A reply with a non-2xx status and a message (or the body given). */
    public static class HttpError extends Exception {
        final int status;
        final JsonObject body;

        public HttpError(int status, String message) {
            this(status, message, null);
        }

        HttpError(int status, String message, JsonObject body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    /**
     * One call: query parameters, and the body as a JsonObject (a JSON body as sent, or form
     * and multipart fields as strings; a multipart file part gives its file name, and its bytes
     * in files).
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final Headers headers;
        public final Map<String, byte[]> files;

        Request(String method, String path, Map<String, String> query, JsonObject body, Headers headers,
                Map<String, byte[]> files) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.files = files;
        }

        /** A field of the body, else of the query; null when absent or JSON null. */
        public String param(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        public Integer intParam(String name) {
            String value = param(name);
            try {
                return value == null ? null : Integer.valueOf(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static ClubServer running;

    private final List<HttpServer> listeners = new ArrayList<>();
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> stripeRoutes = new HashMap<>();

    private ClubServer(int port) throws IOException {
        // The seed's art: images/<name> beside the seeds, sent as PNG (serve sends a byte[] reply as is).
        route("GET", "images/{name}", (store, request) -> {
            try (InputStream in = ClubServer.class.getResourceAsStream("images/" + request.param("name"))) {
                if (in == null) {
                    throw new HttpError(404, "No image " + request.param("name"));
                }
                return readAll(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // What members uploaded (Store.keepUpload), sent as kept.
        route("GET", "uploads/{name}", (store, request) -> {
            byte[] upload = store.upload(request.param("name"));
            if (upload == null) {
                throw new HttpError(404, "No upload " + request.param("name"));
            }
            return upload;
        });
        SettingsEndpoints.register(this);
        MemberEndpoints.register(this);
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        HandicapEndpoints.register(this);
        TeeTimeEndpoints.register(this);
        BookingEndpoints.register(this);
        CourseEndpoints.register(this);
        InfoEndpoints.register(this);
        FoodFormsGalleryEndpoints.register(this);
        PartnerEndpoints.register(this);
        KonnectEndpoints.register(this);
        ScoringEndpoints.register(this);
        AuctionEndpoints.register(this);
        RegistrationEndpoints.register(this);
        OutingEndpoints.register(this);
        BillingEndpoints.register(this);
        StripeEndpoints.register(this);

        try {
            listen(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), routes);
            listen(tls(CLUB_TLS_PORT), routes);
            listen(tls(STRIPE_PORT), stripeRoutes);
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    private static HttpsServer tls(int port) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        return server;
    }

    /** Starts the listener at once: stop frees the port only of a started HttpServer. */
    private void listen(HttpServer server, Map<String, Handler> routes) {
        server.createContext("/", exchange -> serve(exchange, routes));
        listeners.add(server);
        server.start();
    }

    private void close() {
        for (HttpServer server : listeners) {
            server.stop(0);
        }
    }

    /** Starts the server on this port, or returns the one already running. */
    public static synchronized ClubServer start(int port) {
        if (running == null) {
            // Another test run on this machine may hold the port for a while: wait for it.
            long deadline = System.currentTimeMillis() + 300000;
            while (running == null) {
                try {
                    running = new ClubServer(port);
                } catch (IOException e) {
                    if (System.currentTimeMillis() > deadline) {
                        throw new IllegalStateException("Club server could not start on port " + port, e);
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interrupted) {
                        throw new IllegalStateException(interrupted);
                    }
                }
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The running server's data; null when it is not running. */
    public static synchronized Store store() {
        return running != null ? running.store : null;
    }

    /** The address the app uses for this server, e.g. "http://localhost:8089/". */
    public String baseUrl() {
        return "http://localhost:" + listeners.get(0).getAddress().getPort() + "/";
    }

    /** Keeps an uploaded file (Store.keepUpload) and returns the address that serves it. */
    String keepUpload(String file, byte[] bytes) {
        return baseUrl() + "uploads/" + store.keepUpload(file, bytes);
    }

    /** Loads an area's seed file (beside Store) into the store. */
    public void seed(String file) {
        store.addSeed(file);
    }

    /** Adds an endpoint: method "GET"/"POST"/"DELETE", path as in GoClubAPI. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Adds an endpoint of Stripe's servers: path as Stripe's SDK calls it ("v1/tokens"). */
    void stripeRoute(String method, String path, Handler handler) {
        stripeRoutes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange exchange, Map<String, Handler> routes) throws IOException {
        int status = 200;
        Object reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Handler handler = routes.get(method + " " + path);
            if (handler == null) {
                handler = templateRoute(routes, method + " " + path, query);
            }
            if (handler == null) {
                System.err.println("ClubServer: no route for " + method + " " + path);
                throw new HttpError(404, "No route for " + method + " " + path);
            }
            Map<String, byte[]> files = new HashMap<>();
            Request request = new Request(method, path, query,
                    parseBody(exchange.getRequestHeaders().getFirst("Content-Type"),
                            readAll(exchange.getRequestBody()), files), exchange.getRequestHeaders(), files);
            synchronized (store) {
                reply = handler.handle(store, request);
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("error", e.getMessage());
            reply = e.body != null ? e.body : error;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", "Server error: " + e);
            error.addProperty("error", "Server error: " + e);
            reply = error;
        }
        boolean image = reply instanceof byte[];
        byte[] bytes = image ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * The route whose path has {name} segments where this call has values (KonnectAPI's
     * "konnect/bookings/{confirmationId}"); the values join the query under those names.
     */
    private static Handler templateRoute(Map<String, Handler> routes, String call, Map<String, String> query) {
        String[] parts = call.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] template = route.getKey().split("/");
            Map<String, String> values = new HashMap<>();
            int i = 0;
            while (i < parts.length && template.length == parts.length
                    && (template[i].equals(parts[i]) || template[i].startsWith("{"))) {
                if (template[i].startsWith("{")) {
                    values.put(template[i].substring(1, template[i].length() - 1), parts[i]);
                }
                i++;
            }
            if (i == parts.length && !values.isEmpty()) {
                query.putAll(values);
                return route.getValue();
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static JsonObject parseBody(String contentType, byte[] bytes, Map<String, byte[]> files) throws IOException, HttpError {
        JsonObject body = new JsonObject();
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (bytes.length == 0 || contentType == null) {
            return body;
        }
        if (contentType.startsWith("application/json")) {
            try {
                JsonElement json = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
                return json.isJsonObject() ? json.getAsJsonObject() : body;
            } catch (RuntimeException e) {
                throw new HttpError(400, "Malformed JSON body");
            }
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> field : parseForm(text).entrySet()) {
                body.addProperty(field.getKey(), field.getValue());
            }
        } else if (contentType.startsWith("multipart/")) {
            Matcher boundary = BOUNDARY.matcher(contentType);
            if (!boundary.find()) {
                throw new HttpError(400, "Multipart body without boundary");
            }
            for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                Matcher name = PART_NAME.matcher(headers);
                if (!name.find()) {
                    continue;
                }
                Matcher file = FILE_NAME.matcher(headers);
                byte[] content = part.substring(split + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
                boolean isFile = file.find();
                if (isFile) {
                    files.put(name.group(1), content);
                }
                body.addProperty(name.group(1), isFile ? file.group(1) : new String(content, StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    public static void main(String[] args) {
        ClubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Club server running at " + server.baseUrl());
    }
}
