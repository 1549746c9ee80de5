// Stands in for the app's web server: the four calls of my.name.facts.retrofit.ApiInterface on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers the paths that AppConfig encodes: the ad ids, the promo dialog and the custom ad card
 * from the data file (server-data.json beside this class), and facts composed from the request's
 * name, gender and "langauge". Any other path gets 404.
 */
public final class FactsServer {

    public static final int DEFAULT_PORT = 8765;

    public final JsonObject data;
    private HttpServer server;

    public FactsServer() throws IOException {
        this(loadData());
    }

    public FactsServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Reads server-data.json from the class path beside this class, else from stubs/server/.
     */
    public static JsonObject loadData() throws IOException {
        InputStream in = FactsServer.class.getResourceAsStream("server-data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "server", "server-data.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement body;
        switch (path) {
            case "/api/appid":
                body = data.get("apsid");
                break;
            case "/api/adsdialogue":
                body = data.get("adsdialogue");
                break;
            case "/api/myads":
                body = data.get("myads");
                break;
            case "/api/facts": {
                Map<String, String> params = readParams(exchange);
                JsonObject facts = new JsonObject();
                facts.addProperty("facts", composeFacts(params.get("name"), params.get("gender"), params.get("langauge")));
                body = facts;
                break;
            }
            default:
                body = null;
        }
        if (body == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
        } else {
            send(exchange, 200, body.toString());
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The query string and a form-encoded body, so the facts call may come as GET or POST.
     */
    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
        }
        parseForm(new String(buffer.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final String[] TRAITS = {
            "bold", "warm", "curious", "steady", "cheerful", "gentle", "creative", "loyal", "wise"
    };

    /**
     * A few sentences computed from the name's letters, the gender and the language.
     */
    public static String composeFacts(String name, String gender, String language) {
        name = name == null ? "" : name.trim();
        if (name.isEmpty()) {
            return "";
        }
        name = name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
        if (language == null || language.trim().isEmpty()) {
            language = "English";
        }
        String his = "MALE".equalsIgnoreCase(gender) ? "his" : "FEMALE".equalsIgnoreCase(gender) ? "her" : "their";

        int vowels = 0;
        int consonants = 0;
        int letterSum = 0;
        for (char c : name.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                letterSum += c - 'A' + 1;
                if ("AEIOU".indexOf(c) >= 0) {
                    vowels++;
                } else {
                    consonants++;
                }
            }
        }
        int lucky = letterSum == 0 ? 9 : (letterSum - 1) % 9 + 1;
        String sound = vowels > consonants ? "soft and melodic" : vowels == consonants ? "balanced" : "strong and clear";
        char first = name.charAt(0);
        char last = name.charAt(name.length() - 1);

        return name + " has " + name.length() + " letters, starting with " + first + " and ending with "
                + Character.toUpperCase(last) + ".\n"
                + "With " + vowels + (vowels == 1 ? " vowel and " : " vowels and ") + consonants
                + (consonants == 1 ? " consonant, " : " consonants, ") + his + " name sounds " + sound + ".\n"
                + "The letter " + first + " gives " + name + " a " + TRAITS[Math.floorMod(Character.toUpperCase(first) - 'A', TRAITS.length)] + " spirit.\n"
                + "The lucky number of " + name + " is " + lucky + ".\n"
                + "In " + language + ", " + name + " is a name people remember.";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new FactsServer().start(port);
        System.out.println("Server stand-in on http://127.0.0.1:" + port + "/");
    }
}
