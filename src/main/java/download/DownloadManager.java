/*
 * Fetches a material file over HTTP and stores it for the material system. start wraps download in
 * a Runnable given to g_2.c. download ensures the folder, streams the body into a temporary file
 * while reporting percent changes, then lets unpackOrRename turn that file into the final file or
 * folder. The handler gets onSuccess with the result. Otherwise onFailure carries a code: 5 for
 * the folder, the HTTP status for a non-success response, or 20 for an I/O error.
 */
package download;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.Url;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.thread.g_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.download.DownloadResultHandler;
import app.render3.MaterialManager;
import app.util3.Logger2;
import request.DownloadRequest;

/**
 * Downloads a material's file into its folder (savePath, or the first material folder) through the
 * network kit, telling the handler the progress. The file is written to a temporary name first; a
 * zip is unpacked into a folder named after the file.
 */
public final class DownloadManager {
    /**
     * The rest client builds this call from the annotations: a GET to the full address passed in,
     * answered with the raw body.
     */
    public interface FileApi {
        @GET
        Submit<ResponseBody> get(@Url String url);
    }

    public static void start(final DownloadRequest request, final DownloadResultHandler handler) {
        g_2.c(new Runnable() {
            @Override
            public void run() {
                download(request, handler);
            }
        });
    }

    public static void download(DownloadRequest request, DownloadResultHandler handler) {
        String dir = request.savePath != null ? request.savePath : MaterialManager.firstMaterialDir;
        File folder = new File(dir);
        // A folder that can't be made ends with code 5 before any network work.
        if (!folder.exists() && !folder.mkdirs()) {
            handler.onFailure(new MaterialsException("cannot create " + dir, 5L));
            return;
        }
        String fileName = request.fileName != null ? request.fileName : request.id;
        // The temp name carries the id, so a.zip with id 42 becomes a.zip.tmp42, and a
        // half-written file never has the final name.
        File temp = new File(folder, fileName + ".tmp" + request.id);
        try {
            HttpClient client = new HttpClient.Builder().connectTimeout(15000).readTimeout(15000).build();
            FileApi api = new RestClient.Builder().httpClient(client).build().create(FileApi.class);
            Response<ResponseBody> response = api.get(request.url).execute();
            try {
                // A non-success status is reported as the error code and nothing is written; the
                // finally still closes the response.
                if (!response.isSuccessful()) {
                    handler.onFailure(new MaterialsException("download failed, http " + response.getCode(),
                        response.getCode()));
                    return;
                }
                ResponseBody body = response.getBody();
                long total = body.getContentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Integer percent: 3,000 of 8,192 bytes gives 36. When the length isn't
                        // positive, it stays 0. The handler hears only changes, not every 8 KB
                        // read.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.onProgress(percent);
                        }
                    }
                }
            } finally {
                // The response closes even when the copy throws, before the outer catch deletes
                // the temp file.
                response.close();
            }
            File result = unpackOrRename(temp, folder, fileName);
            handler.onSuccess(result);
        } catch (IOException e) {
            Logger2.error("download material failed", e);
            if (temp.exists() && !temp.delete()) {
                Logger2.warn("delete temp file failed");
            }
            // String.valueOf turns a null message into the text "null" instead of failing.
            handler.onFailure(new MaterialsException(String.valueOf(e.getMessage()), 20L));
        }
    }

    // A zip goes into <folder>/<fileName without .zip>/; anything else becomes <folder>/<fileName>.
    private static File unpackOrRename(File temp, File folder, String fileName) throws IOException {
        boolean zip;
        try (InputStream in = new FileInputStream(temp)) {
            // Only the first two bytes are checked, for the zip signature "PK"; an empty file
            // reads -1 and is not a zip.
            zip = in.read() == 'P' && in.read() == 'K';
        }
        if (!zip) {
            File target = new File(folder, fileName);
            // An existing file with the final name is deleted first. A failed delete or rename
            // throws, and the caller's catch then removes the temp file.
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
            return target;
        }
        // For example, skin.zip unpacks into skin/; a name without .zip is used as it is.
        String name = fileName.endsWith(".zip") ? fileName.substring(0, fileName.length() - 4) : fileName;
        File target = new File(folder, name);
        // The trailing separator keeps a sibling such as skin2 from passing the prefix test below.
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(temp)))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // An entry that resolves outside the target, such as ../x, stops the unpack with
                // an error.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are made here because a file entry may come before its directory entry.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        // The temp zip is removed only after a full unpack; if unpacking throws, the caller's
        // catch deletes it.
        if (!temp.delete()) {
            Logger2.warn("delete temp file failed");
        }
        return target;
    }
}
