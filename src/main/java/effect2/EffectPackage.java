/*
 * Reads an effect package's config.json, found under the given root directory, into an
 * EffectConfig while the instance is being built. The getters then answer the first resource's
 * type and full path from that config. Parsing happens once, in the constructor. A missing,
 * malformed or resource-less config leaves config null, and both getters then return an empty
 * string.
 */
package effect2;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.k_2;

import app.util3.Logger2;

import effectconfig.EffectConfig;
import effectconfig.EffectResource;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the config.json in the root directory of an effect package.
 */
public final class EffectPackage {

    public final String rootPath;
    public final EffectConfig config;

    public EffectPackage(String path) {
        rootPath = path;
        config = parsePackage();
    }

    public static EffectPackage create(String zipPath) {
        // A null or empty path returns null; any other path is parsed at once through the
        // constructor, so the result may still carry a null config.
        if (TextUtils.isEmpty(zipPath)) {
            return null;
        }
        return new EffectPackage(zipPath);
    }

    private EffectConfig parsePackage() {
        String content = "";
        EffectConfig result = null;
        // An empty rootPath skips parsing entirely and leaves result null.
        if (!TextUtils.isEmpty(rootPath)) {
            String configPath = new StringBuilder(rootPath)
                    .append(File.separator)
                    .append("config.json")
                    .toString();
            // The text returned for configPath becomes the JSON source, and any syntax error in it
            // drops to the catch below.
            content = k_2.A(configPath);
            try {
                JSONObject rootJson = new JSONObject(content);
                result = new EffectConfig();
                {
                    int versiownInner = rootJson.optInt("version");
                    String effectNameInner = rootJson.optString("effectName");
                    String effectTypeInner = rootJson.optString("effectType");
                    // getJSONArray throws JSONException when "resourceConfigs" is missing or is
                    // not an array, so such a file yields a null config rather than an empty one.
                    JSONArray resourceArr = rootJson.getJSONArray("resourceConfigs");
                    ArrayList<EffectResource> l = new ArrayList<EffectResource>();
                    if (resourceArr != null) {
                        for (int i = 0; i < resourceArr.length(); i++) {
                            JSONObject resourceJson = resourceArr.getJSONObject(i);
                            if (resourceJson != null) {
                                String resourceNameInner = resourceJson.optString("name");
                                String resourceTypeInner = resourceJson.optString("type");
                                String resourcePathInner = resourceJson.optString("path");
                                // Each entry keeps only its type and path; an entry that is not an
                                // object throws and fails the whole parse.
                                l.add(new EffectResource(resourceTypeInner, resourcePathInner));
                            }
                        }
                    }
                    if (l.size() > 0) {
                        result.resources = l;
                    }
                    // A config without resources is discarded, so any non-null config always has
                    // an element at index 0 for the getters.
                    if (result.resources.size() > 0) {
                    } else {
                        result = null;
                    }
                }
            } catch (JSONException e) {
                result = null;
                Logger2.logInfo("parse json error, wrong format");
            }
        }
        return result;
    }

    public String getType() {
        if (config == null) {
            return "";
        }
        // Only the first resource is consulted; index 0 exists because parsePackage never keeps an
        // empty resource list.
        return config.resources.get(0).getType();
    }

    public final String getResourcePath() {
        if (config == null) {
            return "";
        }
        // The configured path is taken as relative to rootPath: with a "/" separator, root "/a"
        // and path "b.png" give "/a/b.png".
        String configPath = new StringBuilder()
                .append(rootPath)
                .append(File.separator)
                .append(config.resources.get(0).path)
                .toString();
        return configPath;
    }
}
