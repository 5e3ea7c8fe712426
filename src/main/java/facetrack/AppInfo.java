/*
 * Identifies a model by name for the model-loading code and supplies one update checker, one
 * download callback and one cache key per instance. Equality and hashing go by modelName alone, so
 * two AppInfo objects with the same name are interchangeable as map keys even though each has its
 * own helper objects. getNormalizedName gives a locale-stable lower-case form of the name.
 */
package facetrack;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

import app.detect.MessageConverter;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

public final class AppInfo extends MessageConverter {

    public final String modelName;

    /**
     * Created once per AppInfo; the getters below return these same objects on every call.
     */
    public final ModelDownloadTask downloadCallback = new ModelDownloadTask(2);
    public final ModelUpdateTask updateChecker = new ModelUpdateTask(2);

    public final ModelCacheKeys cacheKey = new ModelCacheKeys(2);

    public AppInfo(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        String str = this.modelName;
        // A null modelName never matches another object, even another AppInfo with a null name;
        // only the identity check above makes such an object equal to itself.
        if (str != null) {
            return TextUtils.equals(str, appInfo.modelName);
        }
        return false;
    }

    @Override
    public final com.google.common.primitives.b_2 getLocalModelHandler() {
        return this.updateChecker;
    }

    @Override
    public final com.google.common.primitives.b_2 getQueryHandler() {
        return this.downloadCallback;
    }

    @Override
    public final com.google.common.hash.b_2 getPathHandler() {
        return this.cacheKey;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode returns 0 for a null name, which matches the name-only equality.
        return Objects.hashCode(this.modelName);
    }

    @Override
    public final String getModelName() {
        // Throws NullPointerException when modelName is null; "HumanTrack-App" becomes
        // "humantrack-app".
        return this.modelName.toLowerCase(Locale.ENGLISH);
    }
}
