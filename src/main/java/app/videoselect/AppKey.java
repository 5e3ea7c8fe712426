/*
 * Identifies a model by name for the local model manager. Through the MessageConverter accessors
 * it exposes one download handler, one update handler and one cache-key handler, each built with
 * argument 2. Equality and hashing depend on the name alone, and getModelName lowercases it with
 * the English locale.
 */
package app.videoselect;

import android.text.TextUtils;
import app.detect.MessageConverter;
import java.util.Locale;
import java.util.Objects;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

public final class AppKey extends MessageConverter {
    public final ModelDownloadTask segmentCache = new ModelDownloadTask(2);
    public final ModelUpdateTask pathCache = new ModelUpdateTask(2);
    public final ModelCacheKeys hashCache = new ModelCacheKeys(2);

    public final String name;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppKey)) {
            return false;
        }
        AppKey other = (AppKey) obj;
        // A null name equals nothing but the same instance, not even another key with a null name,
        // although both hash to 0.
        return this.name != null && TextUtils.equals(this.name, other.name);
    }

    public AppKey(String name) {
        this.name = name;
    }

    @Override
    public com.google.common.primitives.b_2 getLocalModelHandler() {
        return this.pathCache;
    }

    @Override
    public com.google.common.primitives.b_2 getQueryHandler() {
        return this.segmentCache;
    }

    @Override
    public com.google.common.hash.b_2 getPathHandler() {
        return this.hashCache;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String getModelName() {
        // The English locale keeps the result independent of the device's default locale; the name
        // must be non-null.
        return name.toLowerCase(Locale.ENGLISH);
    }
}
