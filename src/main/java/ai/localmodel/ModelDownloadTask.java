/*
 * Background job behind LocalModelManager.downloadModel. It first refuses a model whose name
 * already has a running download. Then, holding the ModelManager's write lock, it queries the
 * cloud for the model's information, reports the query through the model's own callback, hands the
 * response to ModelManager and checks whether the model is now downloaded. Success yields null,
 * and failure yields an AIException with code 8 or 7.
 */
package ai.localmodel;

import app.util3.Logger2;
import app.detect.MessageConverter;
import logutil.LogUtil;

import com.huawei.hms.videoeditor.ai.common.AIException;

import config.ModelManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReadWriteLock;

import response.ModelInfoResponse;
import model.download2.ModelInfoQuery;
import model.progress.DownloadProgress;

public final class ModelDownloadTask implements Callable<File> {
    public final LocalModelManager manager;
    public final MessageConverter model;
    public final RegionConfig region;

    public ModelDownloadTask(LocalModelManager manager, MessageConverter model, RegionConfig region, ModelListener listener) {
        this.manager = manager;
        this.model = model;
        this.region = region;
    }

    @Override
    public File call() throws AIException {
        ModelManager modelManager = manager.modelManager;
        RegionConfig regionConfig = region;
        if (regionConfig == null) {
            regionConfig = LocalModelManager.defaultRegion;
        }

        ReadWriteLock lock = modelManager.lock;
        StringBuilder builder = LogUtil.newBuilder("start download: ");
        MessageConverter currentModel = model;
        Logger2.info(builder.append(currentModel.getModelName()).toString());
        Object infoQuery = modelManager.modelFactory;
        ModelInfoQuery query = (ModelInfoQuery) infoQuery;
        String modelName = currentModel.getModelName();

        // look up a running download for this model, ignoring case
        Iterator iterator = query.downloadingTasks.entrySet().iterator();
        DownloadProgress progress;
        while (true) {
            if (!iterator.hasNext()) {
                progress = null;
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            if (key != null && key.equalsIgnoreCase(modelName)) {
                progress = (DownloadProgress) entry.getValue();
                break;
            }
        }

        // a matching entry is reported as a running download
        boolean inProgress = progress != null;
        // Thrown before the try block, so the finally clause never unlocks a write lock this task
        // does not hold.
        if (inProgress) {
            Logger2.warn(LogUtil.newBuilder("The Model: ").append(currentModel.getModelName()).append(" already in the download progress").toString());
            throw new AIException("The model is already in the download process", 8);
        }

        // Everything from here runs under the write lock. The finally clause releases it on every
        // exit, including the AIException below and any exception from the query or the callbacks.
        try {
            lock.writeLock().lock();
            HashMap<Integer, String> regionCodes = RegionConfig.RegionCodes.codes;
            if (regionCodes.containsKey(1001)) {
                String regionCode = regionCodes.get(1001);
            }
            ModelInfoResponse response = query.queryModelInfo(currentModel);
            // A non-null response whose code is not 200 triggers onQueryFailed first.
            // onQueryFinished follows in every case, including a null response, and the model must
            // supply a non-null callback.
            if (response != null && response.code != 200) {
                Logger2.error("Failed to query model information from the cloud");
                currentModel.getCallback().onQueryFailed(response);
            }
            currentModel.getCallback().onQueryFinished(response);
            Logger2.warn("download getHaField failed, use default value");
            // ModelManager receives the response even when it is null or failed. The outcome is
            // decided only by the downloaded check that follows.
            modelManager.applyModelInfo(currentModel, response);
            new CountDownLatch(1);
            // A model the cloud named and that now passes its hash check completes the task (with no
            // value: callers read the file with getRecentModelFile); otherwise onModelNotFound and
            // AIException code 7.
            if (modelManager.isModelDownloaded(currentModel)) {
                return null;
            }
            currentModel.getCallback().onModelNotFound(response);
            Logger2.error("The model does not exist");
            throw new AIException("The model does not exist", 7);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
