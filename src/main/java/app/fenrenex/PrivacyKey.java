/*
 * Identifies a model by a string key, and pairs that key with comparator and hash-funnel objects
 * that the MessageConverter base asks for. Key equality and hashing follow the string alone, and
 * the model name is the lower-cased key.
 */
package app.fenrenex;

import android.text.TextUtils;

import app.detect.MessageConverter;

import java.util.Locale;
import java.util.Objects;

import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

public final class PrivacyKey extends MessageConverter {
    public final ModelDownloadTask primaryComparator = new ModelDownloadTask(0);
    public final ModelUpdateTask secondaryComparator = new ModelUpdateTask(0);
    public final ModelCacheKeys hashFunnel = new ModelCacheKeys(0);
    public final String key;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivacyKey)) {
            return false;
        }
        PrivacyKey privacyKey = (PrivacyKey) obj;
        String str = this.key;
        if (str != null) {
            return TextUtils.equals(str, privacyKey.key);
        }
        return false;
    }

    public PrivacyKey(String str) {
        this.key = str;
    }

    @Override
    public final com.google.common.primitives.b_2 getQueryHandler() {
        return this.primaryComparator;
    }

    @Override
    public final com.google.common.primitives.b_2 getLocalModelHandler() {
        return this.secondaryComparator;
    }

    @Override
    public final com.google.common.hash.b_2 getPathHandler() {
        return this.hashFunnel;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.key);
    }

    @Override
    public final String getModelName() {
        return this.key.toLowerCase(Locale.ENGLISH);
    }
}
