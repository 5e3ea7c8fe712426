// Stands in for the video-editor kit's cloud AI graphics service (part of CloudServer): service info,
// upload channels whose PUT must carry the signed headers it handed out (HMAC-SHA256 over the file's
// SHA-256, date and host), AI colorize (video and image), face reenact and AI smile tasks that work
// on the uploaded file one step per result poll, and cancel. Results are written under files/ai/.
package com.huawei.hms.videoeditor.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class AiGraphics {
    static final String UPLOAD_PATH = "/aiupload/";
    static final long MAX_UPLOAD = 20L * 1024 * 1024;
    static final int MAX_RUNNING = 3;
    static final int STEP_BYTES = 4096;
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "bmp", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "mov", "3gp", "mkv");

    private final CloudServer server;
    private final byte[] secret = new byte[32];
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    final Map<String, Task> tasks = new ConcurrentHashMap<>();

    static final class Upload {
        String fileId;
        String sha256;
        long size;
        String suffix;
        String date;
        byte[] data;
    }

    static final class Task {
        String taskId;
        String service;
        Upload upload;
        int steps;
        int done;
        boolean cancelled;
        String resultName;
        String failure;
    }

    AiGraphics(CloudServer server) {
        this.server = server;
        new SecureRandom().nextBytes(secret);
    }

    JsonObject answer(String path, String query, String body) throws IOException {
        JsonObject data = body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.endsWith("/service/info")) {
            return serviceInfo(param(query, "serviceName"));
        }
        if (path.endsWith("/wisecontent/uploadinfo")) {
            return uploadInfo(data);
        }
        if (path.endsWith("/image/colorize")) {
            return colorizeImage(data);
        }
        String service = serviceOf(path);
        if (service == null) {
            return code("404", "unknown path");
        }
        if (path.endsWith("/start")) {
            return start(service, data);
        }
        if (path.endsWith("/result")) {
            return result(param(query, "taskId"));
        }
        if (path.endsWith("/cancel")) {
            return cancel(param(query, "taskId"));
        }
        return code("404", "unknown path");
    }

    private static String serviceOf(String path) {
        if (path.contains("/video/aicolorize/")) {
            return "ai-colorize";
        } else if (path.contains("/image/facereenact/")) {
            return "face-reenact";
        } else if (path.contains("/image/aismile/")) {
            return "ai-smile";
        }
        return null;
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject code(String retCode, String retMsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", retCode);
        answer.addProperty("retMsg", retMsg);
        return answer;
    }

    // The services it runs, each with its version.
    private JsonObject serviceInfo(String serviceName) {
        if (!"ai-colorize".equals(serviceName) && !"face-reenact".equals(serviceName) && !"ai-smile".equals(serviceName)) {
            return code("2001", "unknown service " + serviceName);
        }
        JsonObject answer = code("0", "success");
        answer.addProperty("serviceName", serviceName);
        answer.addProperty("version", "1.0." + Math.abs(serviceName.hashCode() % 100));
        return answer;
    }

    // An upload channel for one file: its id, and the address and signed headers its PUT must use.
    private JsonObject uploadInfo(JsonObject data) {
        String sha = str(data, "fileSha256");
        String suffix = str(data, "fileSuffix");
        long size;
        try {
            size = Long.parseLong(str(data, "fileSize"));
        } catch (RuntimeException e) {
            return code("2001", "bad file size");
        }
        if (sha == null || sha.length() != 64 || suffix == null) {
            return code("2001", "bad file description");
        }
        suffix = suffix.toLowerCase(Locale.ROOT);
        if (!IMAGES.contains(suffix) && !VIDEOS.contains(suffix)) {
            return code("2001", "unsupported file type " + suffix);
        }
        if (size <= 0 || size > MAX_UPLOAD) {
            return code("2016", "file size " + size + " out of range");
        }
        Upload upload = new Upload();
        upload.fileId = UUID.randomUUID().toString().replace("-", "");
        upload.sha256 = sha;
        upload.size = size;
        upload.suffix = suffix;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        upload.date = format.format(new Date());
        uploads.put(upload.fileId, upload);
        String host = server.baseUrl().substring("http://".length());
        JsonObject headers = new JsonObject();
        headers.addProperty("x-amz-content-sha256", sha);
        headers.addProperty("x-amz-date", upload.date);
        headers.addProperty("Host", host);
        headers.addProperty("Content-Type", contentType(suffix));
        headers.addProperty("Authorization", authorization(upload, host));
        JsonObject info = new JsonObject();
        info.addProperty("url", server.baseUrl() + UPLOAD_PATH + upload.fileId);
        info.add("headers", headers);
        JsonObject out = new JsonObject();
        out.addProperty("fileId", upload.fileId);
        out.add("uploadInfo", info);
        JsonObject answer = code("0", "success");
        answer.add("data", out);
        return answer;
    }

    private static String contentType(String suffix) {
        if (VIDEOS.contains(suffix)) {
            return "video/" + ("mov".equals(suffix) ? "quicktime" : suffix);
        }
        return "image/" + ("jpg".equals(suffix) ? "jpeg" : suffix);
    }

    private String authorization(Upload upload, String host) {
        String toSign = "PUT\n" + UPLOAD_PATH + upload.fileId + "\n" + host + "\n" + upload.sha256 + "\n" + upload.date;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return "HMAC-SHA256 Credential=videoeditor-ai/" + upload.date.substring(0, 8)
                + ", SignedHeaders=host;x-amz-content-sha256;x-amz-date, Signature="
                + hex(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // The PUT of an upload: accepted only with the headers signed for it and a body of the
    // announced size and SHA-256.
    void upload(HttpExchange exchange, String fileId) throws IOException {
        Upload upload = uploads.get(fileId);
        byte[] bytes = readBytes(exchange.getRequestBody());
        if (upload == null || !"PUT".equals(exchange.getRequestMethod())) {
            CloudServer.send(exchange, 404, "");
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (!upload.date.equals(exchange.getRequestHeaders().getFirst("x-amz-date"))
            || !upload.sha256.equals(exchange.getRequestHeaders().getFirst("x-amz-content-sha256"))
            || host == null || !authorization(upload, host).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            CloudServer.send(exchange, 403, "");
            return;
        }
        if (bytes.length != upload.size || !upload.sha256.equals(sha256(bytes))) {
            CloudServer.send(exchange, 400, "");
            return;
        }
        upload.data = bytes;
        CloudServer.send(exchange, 200, "");
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha256(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // A task on an uploaded file: 2002 when the file was not uploaded, 2005 when the service does
    // not take its kind of media, 2018 while MAX_RUNNING tasks are running.
    private Task newTask(String service, JsonObject data, JsonObject[] refusal) {
        Upload upload = uploads.get(String.valueOf(str(data, "fileId")));
        if (upload == null || upload.data == null) {
            refusal[0] = code("2002", "file not uploaded");
            return null;
        }
        boolean video = VIDEOS.contains(upload.suffix);
        if (video != "ai-colorize".equals(service)) {
            refusal[0] = code("2005", service + " does not take ." + upload.suffix);
            return null;
        }
        int running = 0;
        for (Task t : tasks.values()) {
            if (!t.cancelled && t.resultName == null && t.failure == null) {
                running++;
            }
        }
        if (running >= MAX_RUNNING) {
            refusal[0] = code("2018", "too many running tasks");
            return null;
        }
        Task task = new Task();
        task.taskId = UUID.randomUUID().toString().replace("-", "");
        task.service = service;
        task.upload = upload;
        task.steps = Math.max(2, Math.min(10, upload.data.length / STEP_BYTES + 1));
        tasks.put(task.taskId, task);
        return task;
    }

    private JsonObject start(String service, JsonObject data) {
        JsonObject[] refusal = new JsonObject[1];
        Task task = newTask(service, data, refusal);
        if (task == null) {
            return refusal[0];
        }
        JsonObject answer = code("0", "success");
        answer.addProperty("taskId", task.taskId);
        return answer;
    }

    // Image colorize answers at once, with the result.
    private JsonObject colorizeImage(JsonObject data) throws IOException {
        JsonObject[] refusal = new JsonObject[1];
        Task task = newTask("ai-colorize-image", data, refusal);
        if (task == null) {
            return refusal[0];
        }
        task.done = task.steps;
        finish(task);
        if (task.failure != null) {
            return code("2001", task.failure);
        }
        JsonObject answer = code("0", "success");
        answer.addProperty("taskId", task.taskId);
        answer.addProperty("resultUrl", server.baseUrl() + "/files/ai/" + task.resultName);
        return answer;
    }

    // Each poll does one more step of a running task's work; the last step writes its result.
    private synchronized JsonObject result(String taskId) throws IOException {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task == null) {
            return code("3001", "task not found");
        }
        JsonObject answer = code("0", "success");
        answer.addProperty("taskId", task.taskId);
        if (task.cancelled) {
            answer.addProperty("status", 2);
            answer.addProperty("retMsg", "task cancelled");
            return answer;
        }
        if (task.resultName == null && task.failure == null) {
            task.done++;
            if (task.done >= task.steps) {
                finish(task);
            }
        }
        if (task.failure != null) {
            answer.addProperty("status", 2);
            answer.addProperty("retMsg", task.failure);
        } else if (task.resultName != null) {
            answer.addProperty("status", 1);
            answer.addProperty("progress", 100);
            answer.addProperty("resultUrl", server.baseUrl() + "/files/ai/" + task.resultName);
        } else {
            answer.addProperty("status", 0);
            answer.addProperty("progress", task.done * 100 / task.steps);
        }
        return answer;
    }

    private JsonObject cancel(String taskId) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task == null) {
            return code("3001", "task not found");
        }
        task.cancelled = true;
        return code("0", "success");
    }

    // The work: a video is passed through as uploaded; an image is colorized (its grey levels
    // mapped onto a warm palette), brightened for a smile, or mirrored for a reenactment.
    private void finish(Task task) throws IOException {
        File dir = new File(new File(server.dataDir, "files"), "ai");
        dir.mkdirs();
        byte[] input = task.upload.data;
        if (VIDEOS.contains(task.upload.suffix)) {
            task.resultName = task.taskId + "." + task.upload.suffix;
            Files.write(new File(dir, task.resultName).toPath(), input);
            return;
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(input));
        if (image == null) {
            task.failure = "no image content";
            return;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB("face-reenact".equals(task.service) ? w - 1 - x : x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                if ("ai-smile".equals(task.service)) {
                    r = Math.min(255, r + 24);
                    g = Math.min(255, g + 24);
                    b = Math.min(255, b + 24);
                } else if (!"face-reenact".equals(task.service)) {
                    int l = (r * 299 + g * 587 + b * 114) / 1000;
                    r = Math.min(255, l * 110 / 100 + 20);
                    g = Math.min(255, l * 95 / 100 + 10);
                    b = l * 70 / 100;
                }
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        task.resultName = task.taskId + ".png";
        ImageIO.write(out, "png", new File(dir, task.resultName));
    }
}
