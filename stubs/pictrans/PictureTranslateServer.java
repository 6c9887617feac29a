/*
 * Echoes the request instead of translating it. Form fields come back as strings, the image part
 * as its file name and byte count, and the token as the access_token query value. A wrong path
 * gets 404, and a request that is not a multipart POST, or has no part named image, gets 400.
 */
package pictrans;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Stand-in for the picture-translation web API, which cannot be reached from here: a small server
 * on this machine (the JDK's HTTP server, OkHttp's multipart reader) that takes the multipart POST
 * and answers JSON made from what it received: the form fields, the image part's file name and
 * size, and the access token. A request it cannot take gets an HTTP error status.
 */
public class PictureTranslateServer {
    public static final String PATH = "/file/2.0/mt/pictrans/v1";
    private static final Pattern NAME = Pattern.compile("\\b(name|filename)=\"([^\"]*)\"");

    private final HttpServer server;

    public PictureTranslateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to set as the plugin's picture-translation address. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        MediaType type = MediaType.parse(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!exchange.getRequestURI().getPath().equals(PATH)) {
            reply(exchange, 404, "{\"error\":\"no such path\"}");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || type == null || type.parameter("boundary") == null) {
            reply(exchange, 400, "{\"error\":\"not a multipart POST\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", HttpUrl.get("http://localhost" + exchange.getRequestURI()).queryParameter("access_token"));
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), type.parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String name = null;
                String fileName = null;
                Matcher matcher = NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                while (matcher.find()) {
                    if (matcher.group(1).equals("name")) {
                        name = matcher.group(2);
                    } else {
                        fileName = matcher.group(2);
                    }
                }
                if (fileName == null) {
                    answer.addProperty(name, part.body().readUtf8());
                } else {
                    JsonObject image = new JsonObject();
                    image.addProperty("fileName", fileName);
                    image.addProperty("size", part.body().readAll(Okio.blackhole()));
                    answer.add(name, image);
                }
            }
        }
        if (!answer.has("image")) {
            reply(exchange, 400, "{\"error\":\"no image part\"}");
            return;
        }
        reply(exchange, 200, answer.toString());
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
