/*
 * Runs Downloader.process against a local CloudServer serving files/dog.bin and checks that ranged
 * slices land in the target file with the right bytes. The first test downloads one slice covering
 * bytes 1000 to 1499 through a temp file named from the target and the request id, which must be
 * gone afterwards. The second splits the same range into two slices processed end first, and the
 * target must not exist until both are done.
 */
package app.download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.download3.DownloadResult;
import app.download4.GetRequest;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rangedDownloadGoesThroughItsTempFile() throws Exception {
        // The server serves from this folder, and the test later reads dog.bin from the same place
        // to compare bytes.
        File data = tmp.newFolder();
        CloudServer server = CloudFixture.start(data);
        try {
            File target = new File(tmp.newFolder(), "part.bin");
            GetRequest.Builder builder = new GetRequest.Builder();
            builder.url = server.baseUrl() + "/files/dog.bin";
            builder.requestId = 42;
            builder.offset = 1000;
            builder.fileSize = 500;
            builder.path = target.getPath();
            GetRequest request = new GetRequest(builder);
            // The bounds 1000 and 1499 are inclusive, giving 500 bytes: the same as fileSize and
            // as the copyOfRange(1000, 1500) comparison below.
            DownloadTask task = new DownloadTask(request, 1000, 1499, target.getPath(), 1);
            // The temp path is the target path followed by ".tmp" and request id 42.
            assertEquals(target.getPath() + ".tmp42", task.getTempFilePath());

            DownloadResult result = new Downloader(new GlobalRequestConfig(), new HttpClient.Builder().build()).process(task);

            assertEquals(Constants.ErrorCode.SUCCESS, result.code);
            assertTrue(task.m);
            // Expected to be 500, the byte count of the inclusive range 1000 to 1499.
            assertEquals(500, task.o);
            assertFalse(new File(task.getTempFilePath()).exists());
            byte[] whole = Files.readAllBytes(new File(data, "files/dog.bin").toPath());
            assertArrayEquals(Arrays.copyOfRange(whole, 1000, 1500), Files.readAllBytes(target.toPath()));
            // The server logs each request line, and the first entry must be the GET for the file.
            assertEquals("GET /files/dog.bin", server.requestLog.get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFileIsFinishedOnlyOnceEverySliceIsWritten() throws Exception {
        File data = tmp.newFolder();
        CloudServer server = CloudFixture.start(data);
        try {
            File target = new File(tmp.newFolder(), "part.bin");
            GetRequest.Builder builder = new GetRequest.Builder();
            builder.url = server.baseUrl() + "/files/dog.bin";
            builder.requestId = 43;
            builder.offset = 1000;
            builder.fileSize = 500;
            GetRequest request = new GetRequest(builder);
            Downloader downloader = new Downloader(new GlobalRequestConfig(), new HttpClient.Builder().build());

            // The slice at the file's end finishes first.
            downloader.process(new DownloadTask(request, 1250, 1499, target.getPath(), 1));
            // After only the end slice, the target path must not exist yet.
            assertFalse(target.exists());
            downloader.process(new DownloadTask(request, 1000, 1249, target.getPath(), 1));

            byte[] whole = Files.readAllBytes(new File(data, "files/dog.bin").toPath());
            assertArrayEquals(Arrays.copyOfRange(whole, 1000, 1500), Files.readAllBytes(target.toPath()));
        } finally {
            server.stop();
        }
    }
}
