// Stands in for the video-editor kit's cloud service (material columns and contents, material query
// and download, usage authorization, AI model query, and the AI graphics service: service info,
// upload channels with signed headers, AI colorize/face reenact/AI smile tasks with their result and
// cancel): a small HTTP server on 127.0.0.1, started by the tests that need it. Every answer is
// computed from the request and from the files the server holds: a catalogue (catalogue.json:
// columns, contents, grants, models), the files under files/, and the uploads and task results it
// keeps (files/ai/). start() points the route service's base-URL setting (GrsClient.URL_SETTING) at it.
package com.huawei.hms.videoeditor.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CloudServer {
    public final File dataDir;
    public final List<String> requestLog = new CopyOnWriteArrayList<>();
    public final List<String> authorizations = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private int port;
    private final AiGraphics ai = new AiGraphics(this);

    public CloudServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        String baseUrl = baseUrl();
        System.setProperty(GrsClient.URL_SETTING, baseUrl);
        return baseUrl;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        System.clearProperty(GrsClient.URL_SETTING);
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private JsonObject catalogue() throws IOException {
        File file = new File(dataDir, "catalogue.json");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(AiGraphics.UPLOAD_PATH)) {
            requestLog.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            ai.upload(exchange, path.substring(AiGraphics.UPLOAD_PATH.length()));
            return;
        }
        String body = read(exchange.getRequestBody());
        requestLog.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        authorizations.add(auth == null ? "" : auth);
        try {
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/v1/videoeditor/graphics/")) {
                send(exchange, 200, ai.answer(path, exchange.getRequestURI().getQuery(), body).toString());
                return;
            }
            JsonObject data = dataOf(body);
            JsonObject answer;
            if (path.endsWith("/getCutColumnPage")) {
                answer = columnPage(data);
            } else if (path.endsWith("/getCutContentList")) {
                answer = contentList(data, exchange.getRequestHeaders().getFirst("X-Group-Id"));
            } else if (path.endsWith("/orderAuth/product/usage")) {
                answer = usage(data, auth);
            } else if (path.endsWith("/queryMaterials") || path.endsWith("/getMaterialsByIds")) {
                answer = materials(data);
            } else if (path.endsWith("/getDownloadUrl")) {
                answer = downloadUrl(data);
            } else if (path.endsWith("/v1/model/queryModel")) {
                if (auth == null || !auth.startsWith("Bearer ") || "Bearer null".equals(auth)) {
                    send(exchange, 401, error("8001", "access token required").toString());
                    return;
                }
                answer = modelQuery(data);
            } else {
                send(exchange, 404, "{\"code\":\"404\",\"token\":\"unknown path\"}");
                return;
            }
            send(exchange, 200, answer.toString());
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"code\":\"400\",\"token\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    // The body is {appInfo, deviceInfo, data} for the kit's JSON API, or the data itself.
    private static JsonObject dataOf(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        JsonElement data = root.get("data");
        if (data == null) {
            return root;
        }
        if (data.isJsonObject()) {
            JsonObject obj = data.getAsJsonObject();
            // JsonBuilder nests its members under "map" when it is serialised as a bean
            return obj.has("map") && obj.get("map").isJsonObject() ? obj.getAsJsonObject("map") : obj;
        }
        return new JsonObject();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        return answer;
    }

    private static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("token", message);
        return answer;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // Top columns: the columns named in idList, each with its child columns as its types.
    private JsonObject columnPage(JsonObject data) throws IOException {
        List<String> ids = strings(data.get("idList"));
        JsonArray columns = catalogue().getAsJsonArray("columns");
        JsonArray out = new JsonArray();
        for (JsonElement e : columns) {
            JsonObject column = e.getAsJsonObject();
            if (ids.isEmpty() ? str(column, "parentId") == null : ids.contains(str(column, "columnId"))) {
                JsonObject copy = column.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement c : columns) {
                    if (str(column, "columnId").equals(str(c.getAsJsonObject(), "parentId"))) {
                        children.add(c.getAsJsonObject());
                    }
                }
                copy.add("types", children);
                out.add(copy);
            }
        }
        JsonObject answer = ok();
        answer.add("cutColumnList", out);
        return answer;
    }

    // Contents of a column, one page from offset: its child columns, then its materials.
    private JsonObject contentList(JsonObject data, String groupId) throws IOException {
        String columnId = str(data, "columnId");
        int offset = data.has("offset") ? data.get("offset").getAsInt() : 0;
        int count = data.has("count") ? data.get("count").getAsInt() : 20;
        JsonObject catalogue = catalogue();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : catalogue.getAsJsonArray("columns")) {
            JsonObject column = c.getAsJsonObject();
            if (columnId != null && columnId.equals(str(column, "parentId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("contentId", str(column, "columnId"));
                item.addProperty("contentName", str(column, "columnName"));
                item.addProperty("type", 0);
                all.add(item);
            }
        }
        for (JsonElement c : catalogue.getAsJsonArray("contents")) {
            JsonObject content = c.getAsJsonObject();
            if (columnId != null && columnId.equals(str(content, "columnId"))
                && (groupId == null || groupId.isEmpty() || !content.has("groupId") || groupId.equals(str(content, "groupId")))) {
                all.add(content);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            page.add(all.get(i));
        }
        JsonObject answer = ok();
        answer.add("contentList", page);
        answer.addProperty("hasNextPage", offset + count < all.size() ? 1 : 0);
        return answer;
    }

    private JsonObject findContent(String id) throws IOException {
        for (JsonElement c : catalogue().getAsJsonArray("contents")) {
            if (c.getAsJsonObject().get("contentId").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    // Materials by id.
    private JsonObject materials(JsonObject data) throws IOException {
        JsonArray out = new JsonArray();
        for (String id : strings(data.has("ids") ? data.get("ids") : data.get("idList"))) {
            JsonObject content = findContent(id);
            if (content != null) {
                out.add(content);
            }
        }
        JsonObject answer = ok();
        answer.add("contentList", out);
        answer.addProperty("total", out.size());
        return answer;
    }

    // The download address of one material's file.
    private JsonObject downloadUrl(JsonObject data) throws IOException {
        String id = str(data, "contentId");
        JsonObject content = id == null ? null : findContent(id);
        if (content == null) {
            return error("104003", "material not found");
        }
        File file = new File(new File(dataDir, "files"), str(content, "fileName"));
        JsonObject answer = ok();
        answer.addProperty("downloadUrl", baseUrl() + "/files/" + str(content, "fileName"));
        answer.addProperty("fileSize", file.length());
        answer.addProperty("fileName", str(content, "fileName"));
        return answer;
    }

    // The models (catalogue "models": modelName, modelVersion, fileName) of the name asked for, each
    // with its file's address, size and SHA-256.
    private JsonObject modelQuery(JsonObject data) throws IOException {
        String name = str(data, "modelName");
        JsonArray out = new JsonArray();
        JsonArray models = catalogue().getAsJsonArray("models");
        if (models != null && name != null) {
            for (JsonElement e : models) {
                JsonObject model = e.getAsJsonObject();
                File file = new File(new File(dataDir, "files"), str(model, "fileName"));
                if (name.equalsIgnoreCase(str(model, "modelName")) && file.isFile()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("modelName", str(model, "modelName"));
                    item.addProperty("modelVersion", str(model, "modelVersion"));
                    item.addProperty("url", baseUrl() + "/files/" + str(model, "fileName"));
                    item.addProperty("fileSize", file.length());
                    item.addProperty("sha256", sha256(file));
                    out.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", "0");
        answer.add("modelList", out);
        return answer;
    }

    private static String sha256(File file) throws IOException {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath()));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    // A free material may be used by anyone; a paid one only by a signed-in user it was granted to.
    private JsonObject usage(JsonObject data, String auth) throws IOException {
        String materialId = str(data, "materialId");
        JsonObject content = materialId == null ? null : findContent(materialId);
        if (content == null) {
            return error("104003", "material not found");
        }
        boolean paid = content.has("paid") && content.get("paid").getAsBoolean();
        if (!paid) {
            return ok();
        }
        String token = auth == null || !auth.startsWith("Bearer ") ? "null" : auth.substring("Bearer ".length());
        if ("null".equals(token) || token.isEmpty()) {
            return error("401", "sign in required");
        }
        JsonArray grants = catalogue().getAsJsonArray("grants");
        if (grants != null) {
            for (JsonElement g : grants) {
                JsonObject grant = g.getAsJsonObject();
                if (token.equals(str(grant, "token")) && materialId.equals(str(grant, "materialId"))) {
                    return ok();
                }
            }
        }
        return error("403", "not purchased");
    }

    // A material file, whole or the byte range the Range header asks for.
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "files"), name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            start = Long.parseLong(parts[0]);
            if (parts.length > 1 && !parts[1].isEmpty()) {
                end = Math.min(end, Long.parseLong(parts[1]));
            }
            status = 206;
            exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        byte[] bytes = new byte[(int) (end - start + 1)];
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(start);
            raf.readFully(bytes);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String json(Object o) {
        return new Gson().toJson(o);
    }
}
