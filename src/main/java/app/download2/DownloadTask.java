/*
 * Describes one byte range of a download: the request, inclusive start and end offsets, the target
 * file name, a path value q, and a PerformanceInfo that samples free RAM and CPU frequency while
 * the range is read. The constructors differ in whether they take a request (copying its fileSize
 * into n), a DownloadResult and a finished size. o() clones a task and keeps the same
 * PerformanceInfo object along with fields l and j, and a() gives the range length. The temporary
 * file path is the file name followed by ".tmp" and the request id.
 */
package app.download2;

import app.download3.DownloadResult;
import app.download4.GetRequest;
import logutil.LogUtil;
import util.bits.SystemMonitor;
import util.bits.SystemMonitorConfig;

public final class DownloadTask extends com.huawei.hms.network.file.core.f.d<GetRequest> {
    /**
     * Copies made by o() share this same object, so a sample taken through either task is visible
     * through both.
     */
    public PerformanceInfo performanceInfo = new PerformanceInfo();
    public String fileName;
    /**
     * Inclusive end offset; a() counts both endpoints.
     */
    public long endPos;
    public long startPos;

    public DownloadTask(long finishedSize, long startPos, long endPos, long performanceCollectDelayInMills, String fileName) {
        super(null, finishedSize, performanceCollectDelayInMills);
        // This constructor takes no request, so q is fixed at 1 and n is not assigned here.
        this.q = 1;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
    }

    public DownloadTask(GetRequest baseRequest, long startPos, long endPos, String fileName, int path) {
        // Starts with zero finished bytes and takes the sampling delay from SystemMonitorConfig.
        super(baseRequest, 0L, SystemMonitorConfig.getPerformanceCollectDelay());
        this.q = path;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
        // baseRequest must be non-null for this constructor, since its fileSize is read without a
        // check.
        this.n = baseRequest.fileSize;
    }

    public DownloadTask(GetRequest baseRequest, DownloadResult iResponse,
                        long finishedSize, long startPos, long endPos, String fileName, int path, long performanceCollectDelayInMills) {
        super(baseRequest, finishedSize, performanceCollectDelayInMills);
        this.q = path;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
        if (baseRequest != null) {
            this.n = baseRequest.fileSize;
        }

        // Only this constructor stores a result, and o() calls it so a copy keeps the same result.
        this.d_3 = iResponse;
    }

    public DownloadTask(GetRequest baseRequest,
                        long finishedSize, long startPos, long endPos,
                        String fileName, int path, long performanceCollectDelayInMills) {
        super(baseRequest, finishedSize, performanceCollectDelayInMills);
        this.q = path;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
        if (baseRequest != null) {
            this.n = baseRequest.fileSize;
        }
    }

    @Override
    public final com.huawei.hms.network.file.core.f.d o() {
        // The copy is built from the current a, d_3, o and b, passed as the constructor's request,
        // result, finished-size and delay arguments.
        DownloadTask copy = new DownloadTask(a, (DownloadResult) this.d_3,
                o, this.startPos, this.endPos, this.fileName, this.q, b);
        copy.performanceInfo = performanceInfo;
        copy.l = l;
        copy.j = j;
        return copy;
    }

    // Samples free RAM and CPU frequency once at the start and once past the halfway point.
    public final void recordPerformance(long finishedSize, long totalSize, int readLength) {
        PerformanceInfo performanceInfo = this.performanceInfo;
        // The start sample is taken on the first call only, because the flag is set right after
        // the readings.
        if (!performanceInfo.hasStartData) {
            performanceInfo.availableRamStart = SystemMonitor.getAvailableRam(com.huawei.hms.network.file.api.b_2.e_3);
            performanceInfo.cpuFreqStart = SystemMonitor.getCpuFreq();
            performanceInfo.hasStartData = true;
            LogUtil.logMessage("PerformanceInfoCollect",
                    "first data collect:"
                            + "availableRamStart_" + performanceInfo.availableRamStart
                            + ";cpuFreqStart_" + performanceInfo.cpuFreqStart);
        }
        // The threshold uses integer division: with totalSize 1000 the mid sample is taken on the
        // first call where finishedSize + readLength reaches 500, such as 480 + 32. With totalSize
        // 0 or 1 the threshold is 0, so both samples are taken on the first call.
        if (finishedSize + readLength >= totalSize / 2 && !performanceInfo.hasMidData) {
            performanceInfo.availableRamMid = SystemMonitor.getAvailableRam(com.huawei.hms.network.file.api.b_2.e_3);
            performanceInfo.cpuFreqMid = SystemMonitor.getCpuFreq();
            performanceInfo.hasMidData = true;
            LogUtil.logMessage("PerformanceInfoCollect",
                    "middle data collect："
                            + "availableRamMid_" + performanceInfo.availableRamMid
                            + ";cpuFreqMid_" + performanceInfo.cpuFreqMid);
        }
    }

    public final long getEndPos() {
        return this.endPos;
    }

    @Override
    public final long a() {
        // Both ends are inclusive: startPos 0 and endPos 1023 give 1024.
        return (this.endPos - this.startPos) + 1;
    }

    public final long getStartPos() {
        return this.startPos;
    }

    @Override
    public final PerformanceInfo l() {
        return this.performanceInfo;
    }

    @Override
    public final com.huawei.hms.network.file.core.f.e.b_2 d() {
        return com.huawei.hms.network.file.core.f.e.b_2.DOWNLOAD;
    }

    public final String getTempFilePath() {
        return buildTempPath(this.a.requestId, this.fileName);
    }

    /**
     * Example: filePath "video.mp4" with requestId 42 gives "video.mp4.tmp42".
     */
    public final static String buildTempPath(long requestId, String filePath) {
        return filePath + ".tmp" + requestId;
    }

    /**
     * Changes only the bounds; a() then reports the length of the new range, and the finished size
     * is left as it was.
     */
    public final void setRange(long start, long end) {
        this.startPos = start;
        this.endPos = end;
    }

    @Override
    public final String toString() {
        return "DownloadTask{startPos=" + this.startPos
                + ", endPos=" + this.endPos
                + ", finishedSize=" + this.o
                + super.toString()
                + '}';
    }
}
