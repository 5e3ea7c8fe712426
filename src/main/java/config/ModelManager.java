/*
 * Tracks locally stored models and fetches new ones. A per-model record map from the info store is
 * turned into a file path, that file or directory is hashed, and the model's own handler judges
 * the record against the hash. The helpers built in the constructor share one Registry and hold
 * the context only weakly. getRecentModelFile and isModelDownloaded read under the read side of
 * one read-write lock. applyModelInfo blocks its caller until the download reports success or
 * failure, and saves the record only after success.
 */
package config;

import android.content.Context;

import app.detect.MessageConverter;

import hash.FileHasher;

import loader.Loader;

import app.util3.Logger2;
import com.huawei.hms.videoeditor.ai.common.AIException;

import registry.Registry;

import response.ModelInfoResponse;

import logutil.LogUtil;

import model.download2.ModelInfoQuery;
import model.download2.ModelInfoStore;
import model.download2.ModelPathResolver;

import app.download4.GetRequest;

import com.google.gson.Gson;
import com.huawei.hms.network.file.download.api.DownloadManager;

import download.DownloadCallback;

import modelinfo.ModelInfo;

import modelload.DownloadListener;
import modelload.DownloadTask;

import modelquery.ModelQueryResponse;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ModelManager {
    /**
     * Held as Object and cast back to the concrete helper type (Loader, ModelPathResolver,
     * ModelInfoQuery) at each use.
     */
    public final Object fileLoader;
    public final Object fileLocator;
    public final Object modelFactory;
    /**
     * Only the read side is taken in this class; the read lock lets one thread acquire it again,
     * as isModelDownloaded does when it calls getRecentModelFile.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public Object modelInfoStore;

    public ModelManager(Context context) {
        // The weak reference lets each helper reach the context without keeping it alive; the one
        // Registry below is passed to the resolver, the store and the query, so they share a
        // single instance.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final Registry schemaProvider = new Registry();

        this.fileLoader = new Loader(contextRef);
        this.fileLocator = new ModelPathResolver(contextRef, schemaProvider);
        this.modelInfoStore = new ModelInfoStore(contextRef, schemaProvider);
        this.modelFactory = new ModelInfoQuery(contextRef, schemaProvider);
    }

    /**
     * Returns true whenever it returns normally. When the model passes isModelDownloaded and a
     * non-empty record is stored, the response and that record go to the model handler's k.
     * Exceptions from isModelDownloaded, such as one for an empty path, propagate to the caller.
     */
    public boolean notifyModelStatus(MessageConverter model, ModelInfoResponse modelInfo) throws AIException {
        if (!isModelDownloaded(model)) {
            Logger2.info(LogUtil.newBuilder("the model: ").append(model.getName()).append(" not download already").toString());
            return true;
        }

        HashMap<String, Object> recordOptional = ((ModelInfoStore) modelInfoStore).getStoredModelInfo(model);
        if (recordOptional != null && !recordOptional.isEmpty()) {
            ((ModelInfoStore) modelInfoStore).config.getClass();
            model.getHandler().k(modelInfo, (HashMap) recordOptional);
        }

        Logger2.info(LogUtil.newBuilder("The model: ").append(model.getName()).append(" not download already").toString());
        return true;
    }

    /**
     * Resolves the stored record to a path and throws AIException code 7 when there is no record
     * or the path is empty, so callers get a File only for a known location; whether the file
     * exists is not checked here.
     */
    public File getRecentModelFile(MessageConverter modelType) throws AIException {
        Lock readLock = lock.readLock();
        try {
            Logger2.debugLog("start getRecentModelFile: " + modelType.getName());
            readLock.lock();
            HashMap<String, Object> recordOptional = ((ModelInfoStore) modelInfoStore).getStoredModelInfo(modelType);

            if (recordOptional == null || recordOptional.isEmpty()) {
                Logger2.warn("The model: " + modelType.getName() + " not download already");
                throw new AIException("The model not download already", 7);
            } else {
                String path = ((ModelPathResolver) fileLocator).getModelPath(modelType, recordOptional);
                if (path.isEmpty()) {
                    Logger2.warn("The model: " + modelType.getName() + " not download already");
                    throw new AIException("The model not download already", 7);
                } else {
                    Logger2.debugLog("finish getRecentModelFile: " + modelType.getName());
                    return new File(path);
                }
            }
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns false when no record is stored or the hash comes back null or empty. Otherwise the
     * model handler's j judges the record, and a true result from j means the model counts as not
     * downloaded.
     */
    public Boolean isModelDownloaded(MessageConverter model) throws AIException {
        Lock readLock = lock.readLock();
        try {
            Logger2.debugLog("start isModelDownloaded: " + model.getName());
            readLock.lock();

            HashMap<String, Object> recordOptional = ((ModelInfoStore) modelInfoStore).getStoredModelInfo(model);
            if (recordOptional == null || recordOptional.isEmpty()) {
                Logger2.warn("The model: " + model.getName() + " not download already");
                return false;
            }
            // Hash either the whole model directory or the single model file
            File path = this.getRecentModelFile(model);
            ((ModelPathResolver) this.fileLocator).getClass();
            String currentHash;
            if (path.isDirectory()) {
                currentHash = FileHasher.hashDirectory(path);
            } else {
                currentHash = FileHasher.hashFile(path);
            }

            if (currentHash == null || currentHash.isEmpty()) {
                Logger2.warn("The model: " + model.getName() + " not download already");
                return false;
            } else {
                // The fresh hash goes into the record map itself under the key currentHash, so j
                // reads it beside the stored fields.
                recordOptional.put("currentHash", currentHash);
                Logger2.debugLog("finish isModelDownloaded: " + model.getName());
                ((ModelInfoStore) modelInfoStore).config.getClass();
                return !model.getHandler().j(model, (HashMap) recordOptional);
            }
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Counter for the whole process; incrementAndGet gives each download request a distinct id,
     * starting at 1.
     */
    private static final AtomicLong requestIds = new AtomicLong();

    /**
     * Fetches the model the cloud's answer names into the model's path through the file manager,
     * progress going to the model's callback; the file is installed after its hash check and the
     * model's record (address, version, hash) is stored. A missing or failed answer, or a model the
     * answer lacks, changes nothing; a model already stored as answered and intact is not fetched
     * again. A failed download goes to the model's callback and leaves the record as it was.
     */
    public void applyModelInfo(MessageConverter model, ModelInfoResponse response) throws AIException {
        // Only a response with code 200 goes further; a null response or any other code returns
        // silently.
        if (response == null || response.code != 200) {
            return;
        }
        // The query handler sees the raw response before its body is parsed.
        model.getQueryHandler().e(response);
        // The body is cast to String and read by Gson; a null answer, or no item for
        // getModelName(), ends the call.
        ModelQueryResponse answer = new Gson().fromJson((String) response.body, ModelQueryResponse.class);
        ModelQueryResponse.ModelItem item = answer == null ? null : answer.find(model.getModelName());
        if (item == null || item.url == null) {
            return;
        }
        List<String> keys = model.getLocalModelHandler().d(model);
        // Values pair with the local handler's keys by position, and the loop stops at the shorter
        // list. For example, with keys [a, b] the record holds a=url and b=modelVersion, and
        // sha256 is dropped.
        String[] values = {item.url, item.modelVersion, item.sha256};
        HashMap<String, Object> record = new HashMap<>();
        for (int i = 0; i < keys.size() && i < values.length; i++) {
            record.put(keys.get(i), values[i]);
        }
        // HashMap.equals compares entries and is false against a null stored record, so a first
        // download always proceeds.
        if (record.equals(((ModelInfoStore) modelInfoStore).getStoredModelInfo(model)) && isModelDownloaded(model)) {
            return;
        }
        // The new record, not the stored one, decides the path; its parent directory serves as
        // both the download directory and the final directory.
        File target = new File(((ModelPathResolver) fileLocator).getModelPath(model, record));
        String dir = target.getParent();
        final MessageConverter.Callback callback = model.getCallback();
        // The latch lets the listener, called back by the download manager, wake this thread. The
        // one-element array carries the outcome out of the anonymous class, because the locals it
        // captures must be effectively final.
        final CountDownLatch finished = new CountDownLatch(1);
        final boolean[] installed = new boolean[1];
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                installed[0] = true;
                callback.onSuccess(file);
                finished.countDown();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
                finished.countDown();
            }
        };
        // Carries the target file name, version and sha256 into the download task.
        ModelInfo modelInfo = new ModelInfo(target.getName(), item.modelVersion, item.sha256);
        DownloadTask task = new DownloadTask(listener, modelInfo, dir, ".download", dir, "");
        GetRequest.Builder builder = new GetRequest.Builder();
        builder.url = item.url;
        // The request writes to the name plus the task's download suffix inside dir, the same name
        // that is handed to DownloadCallback.
        builder.filePath = new File(dir, modelInfo.name + task.downloadSuffix).getPath();
        builder.requestId = requestIds.incrementAndGet();
        builder.fileSize = item.fileSize;
        GetRequest request = new GetRequest(builder);
        new DownloadManager().start(request,
            new DownloadCallback(String.valueOf(request.requestId), task, dir, modelInfo.name + task.downloadSuffix));
        try {
            // Blocks until onSuccess or onError counts the latch down.
            finished.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before reporting code 8, so callers higher up still see
            // the interruption.
            Thread.currentThread().interrupt();
            throw new AIException("The model download was interrupted", 8);
        }
        // installed is set only by onSuccess, before the count-down, so the latch makes that write
        // visible here.
        if (installed[0]) {
            ((ModelInfoStore) modelInfoStore).saveModelInfo(model, record);
        }
    }
}
