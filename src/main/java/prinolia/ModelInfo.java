/*
 * Identifies a model by name for the local model manager, exposing three helpers, each built with
 * 0, through the handler getters it overrides.
 */
package prinolia;

import android.text.TextUtils;

import app.detect.MessageConverter;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

import java.util.Locale;
import java.util.Objects;

/**
 * Model identifier, compared by its name.
 */
public final class ModelInfo extends MessageConverter {
    public final String modelName;

    public final ModelDownloadTask bufferCodec = new ModelDownloadTask(0);

    public final ModelUpdateTask listCodec = new ModelUpdateTask(0);

    public final ModelCacheKeys mapCodec = new ModelCacheKeys(0);

    public ModelInfo(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public final com.google.common.primitives.b_2 getLocalModelHandler() {
        // The local model handler maps to the update task; the query handler below maps to the
        // download task.
        return listCodec;
    }

    @Override
    public final com.google.common.primitives.b_2 getQueryHandler() {
        return bufferCodec;
    }

    @Override
    public final com.google.common.hash.b_2 getPathHandler() {
        return mapCodec;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(modelName);
    }

    @Override
    public final String getModelName() {
        // Lower-cased with a fixed locale so the device locale cannot change it. equals and
        // hashCode use the name as given, so "Prinolia-Kit" and "prinolia-kit" share this name yet
        // are not equal.
        return modelName.toLowerCase(Locale.ENGLISH);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ModelInfo)) {
            return false;
        }
        ModelInfo that = (ModelInfo) obj;
        String modelName = this.modelName;
        if (modelName != null) {
            return TextUtils.equals(modelName, that.modelName);
        }
        // An instance with a null name is equal only to itself.
        return false;
    }
}
