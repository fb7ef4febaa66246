/*
 * Stand-in for the game's servers (update check, APK download and login), not the servers themselves:
 * a small HTTP server on 127.0.0.1 that answers what the app asks. The remote version and the APK it
 * offers are given to it when it is started.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class GameServer {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String address;

    public GameServer(String version, File apk) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/sdk.php/UcSdkfu/version", exchange -> {
            Map<String, String> update = new HashMap<String, String>();
            update.put("version", version);
            update.put("url", address + "/" + apk.getName());
            send(exchange, "application/json", gson.toJson(update).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/" + apk.getName(), exchange ->
                send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath())));
        server.createContext("/index.php/sdk/ucfu/login.json", exchange -> {
            JsonObject login = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            JsonElement sid = login == null ? null : login.get("sid");
            JsonObject result = new JsonObject();
            if (sid != null && !sid.isJsonNull() && !sid.getAsString().isEmpty()) {
                JsonObject data = new JsonObject();
                data.addProperty("url", address + "/game/index.html?sid=" + sid.getAsString());
                result.addProperty("code", 0);
                result.add("data", data);
            } else {
                result.addProperty("code", 1);
            }
            send(exchange, "application/json", result.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** The server's own address, such as http://127.0.0.1:PORT. */
    public String getAddress() {
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
