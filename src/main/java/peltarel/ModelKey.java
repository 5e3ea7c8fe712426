/*
 * Identifies a downloadable model by name for the model manager, exposing three handler objects
 * created once per key and returned by the overridden getters. Keys compare and hash by name
 * alone.
 */
package peltarel;

import android.text.TextUtils;

import app.detect.MessageConverter;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

import java.util.Locale;
import java.util.Objects;

public final class ModelKey extends MessageConverter {
    public final ModelDownloadTask bytesCache = new ModelDownloadTask(1);
    public final ModelUpdateTask intCache = new ModelUpdateTask(1);
    public final ModelCacheKeys hashCache = new ModelCacheKeys(1);
    public final String name;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ModelKey)) {
            return false;
        } else {
            ModelKey modelKey = (ModelKey)object;
            // A key with a null name equals only itself, because the identity check above runs
            // first.
            return this.name != null ? TextUtils.equals(this.name, modelKey.name) : false;
        }
    }

    public ModelKey(String name) {
        this.name = name;
    }

    @Override
    public final com.google.common.primitives.b_2 getLocalModelHandler() {
        return this.intCache;
    }

    @Override
    public final com.google.common.primitives.b_2 getQueryHandler() {
        return this.bytesCache;
    }

    @Override
    public final com.google.common.hash.b_2 getPathHandler() {
        return this.hashCache;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.name);
    }

    @Override
    public final String getModelName() {
        return this.name.toLowerCase(Locale.ENGLISH);
    }
}
