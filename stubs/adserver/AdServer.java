/*
 * Stand-in for the maker's ad-configuration server, which the app asks for its ad setup.
 *
 * Run from the repository root:  java stubs/adserver/AdServer.java [port]   (default 8080)
 *
 *   GET /api/advertise           the ad configuration: stubs/adserver/config.json
 *   GET /api/view?view_id=ID     {"status":"1","view_posts":[<stubs/adserver/views/ID.json>]}
 *                                or {"status":"0","view_posts":[]} when there is no such view
 *
 * The files are read at every request, so edits show up without a restart. They are looked up
 * in stubs/adserver under the working directory, or in the working directory itself.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {

    private static final String NO_VIEW = "{\"status\":\"0\",\"view_posts\":[]}";

    static Path dir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        dir = Paths.get("stubs", "adserver");
        if (!Files.isRegularFile(dir.resolve("config.json"))) {
            dir = Paths.get("");
        }

        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api/advertise", ex -> {
            try {
                send(ex, 200, Files.readString(dir.resolve("config.json")));
            } catch (IOException e) {
                send(ex, 500, "{\"status\":\"0\",\"error\":\"" + e + "\"}");
            }
        });
        server.createContext("/api/view", ex -> send(ex, 200, view(param(ex, "view_id"))));
        server.start();
        System.out.println("Ad server on http://localhost:" + port + "/ serving " + dir.toAbsolutePath());
    }

    /**
     * The view posts for one view id; ids are names of files in views/, so only plain ids match.
     */
    static String view(String viewId) throws IOException {
        if (viewId == null || !viewId.matches("[A-Za-z0-9_-]+")) {
            return NO_VIEW;
        }
        Path file = dir.resolve("views").resolve(viewId + ".json");
        if (!Files.isRegularFile(file)) {
            return NO_VIEW;
        }
        return "{\"status\":\"1\",\"view_posts\":[" + Files.readString(file).trim() + "]}";
    }

    static String param(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
    }
}
