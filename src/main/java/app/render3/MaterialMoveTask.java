/*
 * Copies a material's folder, named fileName, to a sibling folder named by the material's id,
 * under each of the five MaterialManager roots that has it. Only when the fifth root has the
 * folder does the task go further. There it deletes the copied fileName.json and replaces fileName
 * with the id in the asset paths and language map of the material's cut content. It then saves the
 * material through the local store.
 */
package app.render3;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.editor.util.EditorUtils;
import logutil.LogUtil;
import material.AssetData;
import material.MaterialInfo;
import material.MaterialResource;
import material.MaterialsCutContent;
import app.util3.Logger2;

public final class MaterialMoveTask implements Runnable {
    /**
     * The existing folder's name, which is also the text replaced by the id in stored paths.
     */
    public final String fileName;

    public final MaterialInfo materialInfo;

    public MaterialMoveTask(String fileName, MaterialInfo materialInfo) {
        this.fileName = fileName;
        this.materialInfo = materialInfo;
    }

    @Override
    public final void run() {
        // 将各素材目录下的素材文件夹，移动到以素材id命名的文件夹。
        if (EditorUtils.isDirectoryExists(MaterialManager.firstMaterialDir + File.separator + fileName)) {
            String sourcePath = MaterialManager.firstMaterialDir + File.separator + fileName;
            String targetPath = MaterialManager.firstMaterialDir + File.separator + materialInfo.id;
            EditorUtils.copyFolder(sourcePath, targetPath);
        }
        if (EditorUtils.isDirectoryExists(MaterialManager.secondMaterialDir + File.separator + fileName)) {
            String sourcePath = MaterialManager.secondMaterialDir + File.separator + fileName;
            String targetPath = MaterialManager.secondMaterialDir + File.separator + materialInfo.id;
            EditorUtils.copyFolder(sourcePath, targetPath);
        }
        if (EditorUtils.isDirectoryExists(MaterialManager.thirdMaterialDir + File.separator + fileName)) {
            String sourcePath = MaterialManager.thirdMaterialDir + File.separator + fileName;
            String targetPath = MaterialManager.thirdMaterialDir + File.separator + materialInfo.id;
            EditorUtils.copyFolder(sourcePath, targetPath);
        }
        if (EditorUtils.isDirectoryExists(MaterialManager.fourthMaterialDir + File.separator + fileName)) {
            String sourcePath = MaterialManager.fourthMaterialDir + File.separator + fileName;
            String targetPath = MaterialManager.fourthMaterialDir + File.separator + materialInfo.id;
            EditorUtils.copyFolder(sourcePath, targetPath);
        }
        if (EditorUtils.isDirectoryExists(MaterialManager.fifthMaterialDir + File.separator + fileName)) {
            String sourcePath = MaterialManager.fifthMaterialDir + File.separator + fileName;
            String targetPath = MaterialManager.fifthMaterialDir + File.separator + materialInfo.id;
            EditorUtils.copyFolder(sourcePath, targetPath);
            // 删除该目录下的JSON文件
            String deletePath =
                LogUtil.concat(
                    new StringBuilder(MaterialManager.fifthMaterialDir + File.separator + materialInfo.id
                        + File.separator), fileName, ".json");
            // The JSON file is looked for inside the new id folder, so it must have been copied
            // there. A missing file is skipped, and a failed delete is only logged.
            if (!TextUtils.isEmpty(deletePath)) {
                File file = new File(deletePath);
                if (file.exists() && !file.delete()) {
                            Logger2.warn("delete file failed");
                }
            }
            // 替换素材内容中的素材id
            MaterialsCutContent materialsCutContent = materialInfo.cutContent;
            // Without cut content the method returns before the store update, so the material is
            // not saved.
            if (materialsCutContent == null) {
                return;
            }
            MaterialResource resource = materialsCutContent.resource;
            if (resource != null) {
                CopyOnWriteArrayList<AssetData> assetsPath = resource.assetsPaths;
                // An empty asset list has no paths to rewrite; the language paths and the store
                // are still handled below.
                if (!EditorUtils.isListEmpty(assetsPath)) {
                    for (AssetData assetsPathFileStruct : assetsPath) {
                        String path = assetsPathFileStruct.path;
                        if (path != null && path.contains(fileName)) {
                            // String.replace swaps every occurrence, not just the folder segment:
                            // with fileName "abc" and id "42", "/m/abc/abc.png" becomes
                            // "/m/42/42.png".
                            path = path.replace(fileName, materialInfo.id);
                            assetsPathFileStruct.path = path;
                        }
                    }
                }
            }
            HashMap<String, String> primaryLanguageMap = materialsCutContent.languageMap;
            // With no language paths, the rewritten asset paths are still saved before returning.
            if (primaryLanguageMap == null || primaryLanguageMap.isEmpty()) {
                MaterialManager.Holder.INSTANCE.localStore.update(materialInfo);
                return;
            }
            for (Map.Entry<String, String> primaryEntry : primaryLanguageMap.entrySet()) {
                String primaryPath = primaryEntry.getValue();
                if (primaryPath == null) {
                    continue;
                }
                primaryPath = primaryPath.replace(fileName, materialInfo.id);
                // Replacing the value of a key that is already present does not change the map's
                // structure, so the HashMap iterator does not throw
                // ConcurrentModificationException.
                primaryLanguageMap.put(primaryEntry.getKey(), primaryPath);
            }
            // The update stores the whole MaterialInfo, whose cut content was changed in place
            // above.
            MaterialManager.Holder.INSTANCE.localStore.update(materialInfo);
        }
    }
}
