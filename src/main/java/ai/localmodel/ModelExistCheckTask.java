/*
 * Background job behind LocalModelManager.isModelExist that answers, through the shared
 * ModelManager, whether the model counts as downloaded.
 */
package ai.localmodel;

import app.detect.MessageConverter;

import com.huawei.hms.videoeditor.ai.common.AIException;

import java.util.concurrent.Callable;

public final class ModelExistCheckTask implements Callable<Boolean> {
    public final LocalModelManager manager;
    public final MessageConverter model;

    public ModelExistCheckTask(LocalModelManager manager, MessageConverter model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public Boolean call() throws AIException {
        // Makes no cloud query and takes no lock in this class.
        return manager.modelManager.isModelDownloaded(model);
    }
}
