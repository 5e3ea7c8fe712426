package material;

import java.util.HashMap;

import materials.LaneData;
import materials.MaterialItem;

/**
 * One entry of a column's content list as the cloud answers it: a material (or a child column),
 * with where its file is and, once downloaded, where it was put.
 */
public final class MaterialsCutContent implements LaneData, MaterialItem {
    public String contentId;
    public String contentName;
    public String columnId;
    public int type;
    public String fileName;
    public String downloadUrl;
    public String checksum;
    public String thumbnailUrl;
    public String previewUrl;
    public String savePath;
    public String category;
    public MaterialResource resource;
    public HashMap<String, String> languageMap;

    public int getType() {
        return type;
    }
}
