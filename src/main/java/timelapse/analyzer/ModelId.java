/*
 * Identifies a downloadable model by name and supplies three handlers to the model manager.
 * Equality and hashing use only the name, so two instances made from the same string are
 * interchangeable as keys.
 */
package timelapse.analyzer;

import android.text.TextUtils;

import app.detect.MessageConverter;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

import java.util.Locale;
import java.util.Objects;

public final class ModelId extends MessageConverter {
    public final ModelDownloadTask sizeCache;
    public final ModelUpdateTask scoreCache;
    public final ModelCacheKeys hashCache;
    public final String name;

    /**
     * Each handler is built once with argument 1, and the getters below return the same instances
     * on every call.
     */
    public ModelId(String str) {
        sizeCache = new ModelDownloadTask(1);
        scoreCache = new ModelUpdateTask(1);
        hashCache = new ModelCacheKeys(1);
        this.name = str;
    }

    @Override
    public final com.google.common.primitives.b_2 getLocalModelHandler() {
        return scoreCache;
    }

    @Override
    public final com.google.common.primitives.b_2 getQueryHandler() {
        return sizeCache;
    }

    @Override
    public final com.google.common.hash.b_2 getPathHandler() {
        return hashCache;
    }

    @Override
    public final String getModelName() {
        // A fixed English locale keeps the lowercase name the same whatever the device language
        // is.
        return name.toLowerCase(Locale.ENGLISH);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelId)) {
            return false;
        }
        ModelId modelId = (ModelId) obj;
        String str = this.name;
        if (str != null) {
            return TextUtils.equals(str, modelId.name);
        }
        // A null name equals only the same instance, while hashCode gives it 0.
        return false;
    }
}
