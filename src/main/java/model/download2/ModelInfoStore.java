/*
 * Reads and writes model records in one private SharedPreferences file that both methods share.
 * getStoredModelInfo asks a handler from the MessageConverter for the keys it wants and returns
 * those whose stored values are non-empty. saveModelInfo writes each entry of a record as a
 * string. Both stop early when the weakly held context has been cleared.
 */
package model.download2;

import android.content.Context;
import android.content.SharedPreferences;

import app.detect.MessageConverter;

import app.util3.Logger2;
import download.DownloadConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class ModelInfoStore {
    public final WeakReference<Context> contextRef;
    public final DownloadConfig config;

    public ModelInfoStore(WeakReference<Context> weakReference, DownloadConfig downloadConfig) {
        this.contextRef = weakReference;
        this.config = downloadConfig;
    }

    /**
     * Returns null when the context is gone but an empty map when no key has a value, so callers
     * can tell the two cases apart.
     */
    public final HashMap getStoredModelInfo(MessageConverter modelDownloader) {
        this.config.getClass();
        com.google.common.primitives.b_2 modelHandler = modelDownloader.getLocalModelHandler();
        modelHandler.c();
        // The handler is called and the keys are fetched before the context check, so these calls
        // run even when the method then returns null.
        List<String> iterParam = modelHandler.d(modelDownloader);
        Context context = this.contextRef.get();
        if (context == null) {
            Logger2.error("isModelExist context is invaild");
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.huawei.hms.videoeditor.ai.download.videoeditorkit", Context.MODE_PRIVATE);
        HashMap hashMap = new HashMap();
        for (String str : iterParam) {
            // A missing key defaults to "", which the check treats like an empty stored value and
            // skips.
            String string = sharedPreferences.getString(str, "");
            if (string != null && !string.isEmpty()) {
                hashMap.put(str, string);
            }
        }
        return hashMap;
    }

    /**
     * Stores a downloaded model's record under the keys its handler lists (the same store
     * getStoredModelInfo reads).
     */
    public final void saveModelInfo(MessageConverter modelDownloader, HashMap<String, Object> record) {
        Context context = this.contextRef.get();
        if (context == null) {
            Logger2.error("saveModelInfo context is invaild");
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("com.huawei.hms.videoeditor.ai.download.videoeditorkit", Context.MODE_PRIVATE).edit();
        for (Object key : record.keySet()) {
            // String.valueOf turns a null value into the text "null", so that entry is stored
            // rather than skipped.
            editor.putString((String) key, String.valueOf(record.get(key)));
        }
        // commit writes synchronously, so the values are on disk by the time this method returns.
        editor.commit();
    }
}
