package com.huawei.hms.videoeditor.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ai.localmodel.LocalModelManager;
import app.auth.AuthManager;
import app.util3.AppPaths;
import core.AppContext;
import network.NetworkMonitor;

/**
 * Test data for the cloud replacement server: a catalogue of two top columns (one with a child
 * column), materials (one paid, granted to token "t-1") and their files; and what the on-device AI tests
 * share (the service framework installed, pictures of faces).
 */
public final class CloudFixture {
    /**
     * Puts the device on Wi-Fi, as the connectivity monitor sees it, and grants the network
     * permissions the requests check.
     */
    public static void online() {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.c_3 = app;
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE);
        ShadowStatFs.registerStats(app.getFilesDir(), 1000000, 1000000, 1000000);
        ShadowStatFs.registerStats(AppPaths.filesDirPath, 1000000, 1000000, 1000000);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        NetworkMonitor.instance = null;
    }

    /** Installs the service framework on the device, which the engines' availability check asks for. */
    public static void installServiceFramework() {
        install("com.huawei.android.hsf", ApplicationInfo.FLAG_SYSTEM);
        install("com.huawei.hwid", 0);
    }

    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(40002300);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A white picture in dir with a dark square for each box (left, top, right, bottom). */
    public static String picture(File dir, String name, int[]... faces) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int[] face : faces) {
            canvas.drawRect(face[0], face[1], face[2], face[3], paint);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Adds a model (name, version, file) to the catalogue the server in dir answers from, with its file. */
    public static void addModel(File dir, String name, String version, String fileName, byte[] bytes) throws IOException {
        String catalogue = new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()), StandardCharsets.UTF_8);
        catalogue = catalogue.substring(0, catalogue.length() - 1) + ",\"models\":[{\"modelName\":\"" + name
            + "\",\"modelVersion\":\"" + version + "\",\"fileName\":\"" + fileName + "\"}]}";
        Files.write(new File(dir, "catalogue.json").toPath(), catalogue.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(new File(dir, "files"), fileName).toPath(), bytes);
    }

    /**
     * Starts the server for the on-device AI tests, signed in as "t-1" under the app id the service
     * registered the app under (the manifest carries none), with no model manager left from an earlier test.
     */
    public static CloudServer startSignedIn(File dir) throws IOException {
        CloudServer server = start(dir);
        AuthManager.getInstance().token = "t-1";
        AppContext.getInstance().appInfo.appId = "10001";
        LocalModelManager.instance = null;
        return server;
    }

    /** Signs out and stops the server startSignedIn started. */
    public static void stop(CloudServer server) {
        AuthManager.getInstance().token = null;
        server.stop();
    }

    public static CloudServer start(File dir) throws IOException {
        online();
        String catalogue = "{\"columns\":["
            + "{\"columnId\":\"1\",\"columnName\":\"Stickers\"},"
            + "{\"columnId\":\"2\",\"columnName\":\"Filters\"},"
            + "{\"columnId\":\"11\",\"columnName\":\"Cute\",\"parentId\":\"1\"},"
            + "{\"columnId\":\"12\",\"columnName\":\"Retro\",\"parentId\":\"1\"}],"
            + "\"contents\":["
            + "{\"contentId\":\"c1\",\"contentName\":\"Cat\",\"columnId\":\"11\",\"fileName\":\"cat.zip\",\"type\":1},"
            + "{\"contentId\":\"c2\",\"contentName\":\"Dog\",\"columnId\":\"11\",\"fileName\":\"dog.bin\",\"type\":1,\"paid\":true},"
            + "{\"contentId\":\"c3\",\"contentName\":\"Sun\",\"columnId\":\"1\",\"fileName\":\"sun.bin\",\"type\":1}],"
            + "\"grants\":[{\"token\":\"t-1\",\"materialId\":\"c2\"}]}";
        Files.write(new File(dir, "catalogue.json").toPath(), catalogue.getBytes(StandardCharsets.UTF_8));
        File files = new File(dir, "files");
        files.mkdirs();
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        Files.write(new File(files, "dog.bin").toPath(), data);
        Files.write(new File(files, "sun.bin").toPath(), data);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(files, "cat.zip")))) {
            zip.putNextEntry(new ZipEntry("cat.json"));
            zip.write("{\"name\":\"cat\"}".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("img/cat.png"));
            zip.write(data, 0, 100);
            zip.closeEntry();
        }
        CloudServer server = new CloudServer(dir);
        server.start();
        return server;
    }
}
