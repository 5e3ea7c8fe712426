package materials;

import java.util.List;

import material.MaterialsCutContent;

/**
 * The materials a query found, and how many.
 */
public final class MaterialsCloudData {
    public List<MaterialsCutContent> contentList;
    public int total;
}
