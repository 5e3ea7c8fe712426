/*
 * Identifies a model by a string key and supplies the equivalence and hash-funnel helpers that the
 * MessageConverter base asks for. Equality and hashing both use the raw key, while normalizedKey
 * gives a lowercased form.
 */
package imageedit3;

import android.text.TextUtils;

import app.detect.MessageConverter;
import model.download.ModelCacheKeys;
import model.download.ModelDownloadTask;
import model.download.ModelUpdateTask;

import java.util.Locale;
import java.util.Objects;

public final class ModelKey extends MessageConverter {
  public final String key;

  public final ModelDownloadTask bitmapMatcher = new ModelDownloadTask(0);
  public final ModelUpdateTask byteArrayMatcher = new ModelUpdateTask(0);
  public final ModelCacheKeys hashFunnel = new ModelCacheKeys(0);

  public ModelKey(String key) {
    this.key = key;
  }

  @Override
  public String getModelName() {
    // Locale.ENGLISH keeps lowercasing independent of the device locale, so the same key always
    // normalizes the same way.
    return key.toLowerCase(Locale.ENGLISH);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof ModelKey)) {
      return false;
    } else {
      ModelKey key1 = (ModelKey) obj;
      String key2 = key;
      // A key whose string is null is equal only to itself, through the identity check above.
      return key2 != null && TextUtils.equals(key2, key1.key);
    }
  }

  @Override
  public com.google.common.primitives.b_2 getLocalModelHandler() {
    return this.byteArrayMatcher;
  }

  @Override
  public com.google.common.primitives.b_2 getQueryHandler() {
    return this.bitmapMatcher;
  }

  @Override
  public com.google.common.hash.b_2 getPathHandler() {
    return this.hashFunnel;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(key);
  }
}
