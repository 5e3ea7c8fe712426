/*
 * On each timer tick one job is handed to TaskExecutor, and that job reads and rewrites the shared
 * DetectStats instance's record lists and counters. The steps run in order. Stale detect records
 * go through onExpired and are removed, and pending reports are saved to the domainRelation.model
 * store and cleared. Expired connect records are then counted, cut off and summarised in one
 * analytics event, after which the real-request counters restart from zero.
 */
package app.detect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

/**
 * Drops expired detect records and reports the accuracy of the connect records that have expired.
 */
public final class DetectReportTask extends TimerTask {
    public final DetectStats statsHolder;

    public DetectReportTask(DetectStats statsHolder) {
        this.statsHolder = statsHolder;
    }

    @Override
    public void run() {
        TaskExecutor.instance.execute(new Runnable() {
            @Override
            public void run() {
                RecordStore recordStore;
                recordStore = ConfigProvider.Holder.INSTANCE.getRecordStore("domainRelation.model");
                long currentTimeMillis = System.currentTimeMillis();
                int index = statsHolder.detectRecords.size();
                // Walk backwards so removing an entry does not shift the ones still to visit
                while (true) {
                    index -= 1;
                    if (index < 0) {
                        break;
                    }
                    DetectStats detectStats = statsHolder;
                    // A record expires only when its age is strictly greater than expireTime, and
                    // onExpired sees it before it is removed.
                    if (currentTimeMillis - detectStats.detectRecords.get(index).timestamp > detectStats.expireTime) {
                        DetectStats detectStats2 = statsHolder;
                        detectStats2.onExpired(detectStats2.detectRecords.get(index));
                        statsHolder.detectRecords.remove(index);
                    }
                }
                // Saved once per tick and cleared right after, so the next tick does not save the
                // same reports again.
                recordStore.save(statsHolder.pendingReports);
                statsHolder.pendingReports.clear();
                if (!statsHolder.connectRecords.isEmpty()) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Iterator<ConnectRecord> it = statsHolder.connectRecords.iterator();
                    int accurateCount = 0;
                    int expiredCount = 0;
                    while (it.hasNext()) {
                        ConnectRecord next = it.next();
                        if (currentTimeMillis2 - next.timestamp > statsHolder.expireTime) {
                            expiredCount++;
                            if (next.success) {
                                accurateCount++;
                            }
                        }
                    }
                    // With nothing expired the job stops here, leaving connectRecords and the
                    // real-request counters untouched for the next tick.
                    if (expiredCount == 0) {
                        return;
                    }
                    // Expired records are dropped from the head of the list
                    List<ConnectRecord> list = statsHolder.connectRecords;
                    statsHolder.connectRecords = new ArrayList<ConnectRecord>(list.subList(expiredCount, list.size()));
                    HashMap params = androidx.compose.animation.e.f("model_type", "domainRelation.model");
                    // The percentage is rounded and then divided by 100, giving a two-decimal
                    // fraction: 3 successes out of 4 expired give 75.0, which rounds to 75 and is
                    // reported as 0.75.
                    float accuracy = ((float) accurateCount / expiredCount) * 100.0f;
                    params.put("request_accuracy", String.valueOf(Math.round(accuracy) / 100.0f));
                    params.put("connect_count", String.valueOf(expiredCount));
                    params.put("dns_accuracy", String.valueOf(Math.round(accuracy) / 100.0f));
                    params.put("dns_count", String.valueOf(expiredCount));
                    DetectStats detectStats3 = statsHolder;
                    int realTotal = detectStats3.realRequestTotal;
                    // A zero total reports the string 0 instead of dividing by zero; otherwise the
                    // same rounding applies, e.g. 1 of 3 gives 33.33, round 33, reported as 0.33.
                    params.put("real_request_accuracy", realTotal == 0 ? "0" : String.valueOf(Math.round(((float) detectStats3.realRequestSuccess / realTotal) * 100.0f) / 100.0f));
                    Analytics.instance.report(params);
                    // Both counters restart after each event, so the next report covers only
                    // requests made since this one.
                    statsHolder.realRequestSuccess = 0;
                    statsHolder.realRequestTotal = 0;
                }
            }
        });
    }
}
