package parser;

import app.util3.GsonUtils;
import model.MaterialData;

/**
 * Reads a material's JSON description; text that does not parse gives an empty MaterialData.
 */
public final class MaterialParser {
    public MaterialData parse(String json) {
        MaterialData data = (MaterialData) GsonUtils.fromJson(MaterialData.class, json);
        return data == null ? new MaterialData() : data;
    }
}
