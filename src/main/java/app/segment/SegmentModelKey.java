/*
 * Identifies a downloadable model by name and supplies the handlers the converter base class asks
 * for, each created once in the constructor.
 */
package app.segment;

import android.text.TextUtils;

import app.detect.MessageConverter;

import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

import java.util.Locale;
import java.util.Objects;

public final class SegmentModelKey extends MessageConverter {
    public final String modelName;
    public final ModelUpdateTask outputOptions;
    public final ModelCacheKeys hashFunction;
    public final ModelDownloadTask downloadCallback;

    public SegmentModelKey(final String key) {
        this.downloadCallback = new ModelDownloadTask(1);
        outputOptions = new ModelUpdateTask(1);
        hashFunction = new ModelCacheKeys(1);
        this.modelName = key;
    }

    /**
     * Equality is by name only: a key with a null name equals no other key, though the same
     * instance still equals itself.
     */
    public boolean equals(final Object object) {
        return object == this || object instanceof SegmentModelKey && this.modelName != null
                && TextUtils.equals(this.modelName, ((SegmentModelKey)object).modelName);
    }

    @Override
    public com.google.common.primitives.b_2 getLocalModelHandler() {
        return outputOptions;
    }

    @Override
    public com.google.common.hash.b_2 getPathHandler() {
        return hashFunction;
    }

    /**
     * Hashes the name alone, matching equals; a null name hashes to 0.
     */
    public int hashCode() {
        return Objects.hashCode(this.modelName);
    }

    /**
     * Lowercases with Locale.ENGLISH, so InteractiveSeg-Kit gives interactiveseg-kit whatever the
     * device locale; a null name throws NullPointerException.
     */
    @Override
    public String getModelName() {
        return this.modelName.toLowerCase(Locale.ENGLISH);
    }

    @Override
    public com.google.common.primitives.b_2 getQueryHandler() {
        return this.downloadCallback;
    }
}
