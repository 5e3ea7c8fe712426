package stickers;

import material.MaterialInfo;

/**
 * A row of the face-blocking sticker list: its type ("0" for a picture the user picked), the picture's
 * path, whether it was added while the list was empty, and the material made for it.
 */
public final class StickerItem {
    public String type;
    public String path;
    public boolean first;
    public MaterialInfo effectItem;
}
