/*
 * Keeps one process-wide manager that owns a ModelManager, built from the application context
 * after the GRS client is set up. Download and existence checks are wrapped as Callables, run on
 * the shared background executor and handed back as CompletableTask handles. The recent model file
 * is looked up synchronously on the caller's thread. Each model-taking method rejects a null model
 * at once, before any task exists.
 */
package ai.localmodel;

import android.content.Context;

import core.AppContext;

import app.detect.MessageConverter;
import app.grs.GrsUrlHelper;
import app.task2.CallableRunnable;
import app.task2.CompletableTask;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutor;

import com.huawei.hms.videoeditor.ai.common.AIException;

import config.ModelManager;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public final class LocalModelManager {
    /**
     * Used by ModelDownloadTask whenever a caller passes a null region.
     */
    public static final RegionConfig defaultRegion;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager.
     */
    public static volatile LocalModelManager instance;
    public final ModelManager modelManager;

    static {
        // loads the region code table before the default region is created
        Object regionCodes = RegionConfig.RegionCodes.codes;
        defaultRegion = new RegionConfig();
    }

    public LocalModelManager(AppContext appContext) {
        Context applicationContext = appContext.context;
        GrsUrlHelper.initGrsClient(applicationContext);
        modelManager = new ModelManager(applicationContext);
    }

    /**
     * 获取单例实例
     */
    public static LocalModelManager getInstance() {
        AppContext appContext = AppContext.getInstance();
        // The fast path skips the lock once an instance exists. The second check inside the lock
        // stops two racing first callers from building two managers.
        if (instance == null) {
            synchronized (LocalModelManager.class) {
                if (instance == null) {
                    instance = new LocalModelManager(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * 下载模型（指定区域）
     */
    public final CompletableTask downloadModel(MessageConverter model, RegionConfig region, ModelListener listener) {
        if (model == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        }

        ModelDownloadTask task = new ModelDownloadTask(this, model, region, listener);
        ThreadPoolExecutor executor = TaskExecutor.INSTANCE.backgroundExecutor;
        TaskCompletionSource source = new TaskCompletionSource<>();
        // If the executor refuses the runnable, the exception is recorded on the source instead of
        // thrown, so the caller sees it as a failed task.
        try {
            executor.execute(new CallableRunnable(source, task));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.task;
    }

    /**
     * 获取模型文件路径
     */
    public final File getRecentModelFile(MessageConverter model) throws AIException {
        if (model == null) {
            throw new IllegalArgumentException("AILocalModelManager::getRecentModelFile param is null");
        }

        // Runs on the caller's thread, and any AIException from ModelManager reaches the caller.
        return modelManager.getRecentModelFile(model);
    }

    /**
     * 判断模型是否存在
     */
    public final CompletableTask isModelExist(MessageConverter model) {
        if (model == null) {
            throw new IllegalArgumentException("AILocalModelManager::isModelExist param is null");
        }

        ModelExistCheckTask task = new ModelExistCheckTask(this, model);
        ThreadPoolExecutor executor = TaskExecutor.INSTANCE.backgroundExecutor;
        TaskCompletionSource source = new TaskCompletionSource<>();
        try {
            executor.execute(new CallableRunnable(source, task));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.task;
    }
}
