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

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ModelManager {
    public final Object fileLoader;
    public final Object fileLocator;
    public final Object modelFactory;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public Object modelInfoStore;

    public ModelManager(Context context) {
        // The context is held only weakly, so this manager does not keep it alive. One Registry is
        // shared by the resolver, store and query.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final Registry schemaProvider = new Registry();

        this.fileLoader = new Loader(contextRef);
        this.fileLocator = new ModelPathResolver(contextRef, schemaProvider);
        this.modelInfoStore = new ModelInfoStore(contextRef, schemaProvider);
        this.modelFactory = new ModelInfoQuery(contextRef, schemaProvider);
    }

    /**
     * Always returns true. Stored values go to the model's handler only when the model counts as
     * downloaded and a non-empty record exists.
     */
    public boolean notifyModelStatus(MessageConverter model, ModelInfoResponse modelInfo) throws AIException {
        if (!isModelDownloaded(model)) {
            Logger2.info(LogUtil.newBuilder("the model: ").append(model.getName()).append(" not download already").toString());
            return true;
        }

        HashMap<String, Object> recordOptional = ((ModelInfoStore) modelInfoStore).loadStoredValues(model);
        if (recordOptional != null && !recordOptional.isEmpty()) {
            ((ModelInfoStore) modelInfoStore).config.getClass();
            model.getHandler().applyResponse(modelInfo, recordOptional);
        }

        Logger2.info(LogUtil.newBuilder("The model: ").append(model.getName()).append(" not download already").toString());
        return true;
    }

    /**
     * Throws AIException with code 7 when no record is stored or the resolved path is empty.
     */
    public File getRecentModelFile(MessageConverter modelType) throws AIException {
        Lock readLock = lock.readLock();
        try {
            Logger2.debugLog("start getRecentModelFile: " + modelType.getName());
            readLock.lock();
            HashMap<String, Object> recordOptional = ((ModelInfoStore) modelInfoStore).loadStoredValues(modelType);

            if (recordOptional == null || recordOptional.isEmpty()) {
                Logger2.warn("The model: " + modelType.getName() + " not download already");
                throw new AIException("The model not download already", 7);
            } else {
                String path = ((ModelPathResolver) fileLocator).buildModelPath(modelType, recordOptional);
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
     * Returns false when no record is stored or the hash is null or empty. An empty path still
     * throws from getRecentModelFile.
     */
    public Boolean isModelDownloaded(MessageConverter model) throws AIException {
        Lock readLock = lock.readLock();
        try {
            Logger2.debugLog("start isModelDownloaded: " + model.getName());
            readLock.lock();

            HashMap<String, Object> recordOptional = ((ModelInfoStore) modelInfoStore).loadStoredValues(model);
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
                // The fresh hash is added to the record for the handler to compare. The result is
                // true only when the handler reports no change.
                recordOptional.put("currentHash", currentHash);
                Logger2.debugLog("finish isModelDownloaded: " + model.getName());
                ((ModelInfoStore) modelInfoStore).config.getClass();
                return !model.getHandler().hasChanged(model, recordOptional);
            }
        } finally {
            readLock.unlock();
        }
    }
}
