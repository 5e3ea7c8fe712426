/*
 * Identifies a local model by its name for the model manager. The manager reads the name and three
 * handler objects through the overridden accessors.
 */
package beauty;

import android.text.TextUtils;

import app.detect.MessageConverter;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

import java.util.Locale;
import java.util.Objects;

public final class ModelDescriptor extends MessageConverter {
    public final String name;
    public final ModelDownloadTask landmarkFilter = new ModelDownloadTask(0);
    public final ModelUpdateTask smoothFilter = new ModelUpdateTask(0);
    public final ModelCacheKeys rangeFilter = new ModelCacheKeys(0);

    public ModelDescriptor(String str) {
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelDescriptor)) {
            return false;
        }
        ModelDescriptor modelDescriptor = (ModelDescriptor) obj;
        String str = this.name;
        // A null name never equals another descriptor, although the identity check above still
        // makes an instance equal to itself.
        return str != null && TextUtils.equals(str, modelDescriptor.name);
    }

    @Override
    public final com.google.common.primitives.b_2 getLocalModelHandler() {
        return this.smoothFilter;
    }

    @Override
    public final com.google.common.primitives.b_2 getQueryHandler() {
        return this.landmarkFilter;
    }

    @Override
    public final com.google.common.hash.b_2 getPathHandler() {
        return this.rangeFilter;
    }

    @Override
    public final int hashCode() {
        // Hashes the name alone, giving 0 for a null name, which matches equals.
        return Objects.hashCode(this.name);
    }

    @Override
    public final String getModelName() {
        // A fixed locale keeps the lower-cased name the same whatever the device locale. A null
        // name throws NullPointerException here.
        return this.name.toLowerCase(Locale.ENGLISH);
    }
}
