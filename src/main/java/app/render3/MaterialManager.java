/*
 * Builds the storage folders for downloaded materials and keeps a thread-safe map of each
 * material's local record, keyed by its id.
 */
package app.render3;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import analytics.AppContextHolder;
import config.PathConfig;
import material.MaterialInfo;

/**
 * Where downloaded materials live: five folders under the kit's files directory, one per kind,
 * and the local record of each material by id.
 */
public final class MaterialManager {
    public static final String firstMaterialDir = dir("1");
    public static final String secondMaterialDir = dir("2");
    public static final String thirdMaterialDir = dir("3");
    public static final String fourthMaterialDir = dir("4");
    public static final String fifthMaterialDir = dir("5");

    public final LocalStore localStore = new LocalStore();

    private static String dir(String kind) {
        Context context = AppContextHolder.appContext;
        // The paths are fixed at class load. If no app context exists at that point, they begin
        // with a bare separator.
        String base = context == null ? "" : context.getFilesDir().getAbsolutePath();
        // getRootPath is joined straight to "materials" with no separator of its own.
        return base + File.separator + PathConfig.getRootPath() + "materials" + File.separator + kind;
    }

    /**
     * Loading this nested class on first access creates the single shared instance.
     */
    public static final class Holder {
        public static final MaterialManager INSTANCE = new MaterialManager();
    }

    public static final class LocalStore {
        public final ConcurrentHashMap<String, MaterialInfo> materials = new ConcurrentHashMap<>();

        public void update(MaterialInfo info) {
            // A record with an id already present replaces the earlier one. ConcurrentHashMap
            // rejects a null id.
            materials.put(info.id, info);
        }
    }
}
