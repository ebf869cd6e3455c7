// Stand-in for the app's server, not the real one. Run from anywhere: java stubs/server/AppServer.java PORT
// Listens on 127.0.0.1 only, under /m/ (what ApiConfig.baseUrl points at):
//   POST /m/api/queryConfigByKey  form field key -> its JSON line in config.properties, or code 0 for an unknown key
//   GET  /m/content/<path>        a file from content/ beside this file, 404 when missing
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AppServer {
    static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg", "mp3", "audio/mpeg");

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(AppServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        Path content = dir.resolve("content").normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> {
            String key = null;
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && URLDecoder.decode(field[0], UTF_8).equals("key")) {
                    key = URLDecoder.decode(field[1], UTF_8);
                }
            }
            Properties config = new Properties();
            try (Reader in = Files.newBufferedReader(dir.resolve("config.properties"), UTF_8)) {
                config.load(in);
            }
            String answer = key == null ? null : config.getProperty(key);
            send(exchange, 200, "application/json; charset=utf-8",
                    (answer != null ? answer : "{\"code\":0,\"msg\":\"unknown key\"}").getBytes(UTF_8));
        });
        server.createContext("/m/content/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/m/content/".length());
            Path file = content.resolve(name).normalize();
            if (!file.startsWith(content) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(UTF_8));
                return;
            }
            String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
            send(exchange, 200, type, Files.readAllBytes(file));
        });
        server.start();
        System.out.println("AppServer: http://127.0.0.1:" + args[0] + "/m/");
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
