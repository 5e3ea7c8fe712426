// Stand-in for the video-editing UI kit's face-blocking panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingFragment, not served by any registry): the
// panel is not rebuilt; only the members the app calls. stickerItems: the sticker list, newest first;
// resetSelectionOnInsert / clearSelectionOnInsert: drop the selection at the next insert. It opens with the
// arguments it is handed ("operate_id").
package com.huawei.hms.videoeditor.ui.mediaeditor.blockface;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import material.MaterialInfo;
import stickers.StickerItem;

public class FaceBlockingFragment extends Fragment {
    /** Makes the material of a picture picked as a sticker. */
    public static class ItemFactory {
        public MaterialInfo createItem(String id, String path) {
            return new MaterialInfo(id, null, path, 0, null);
        }
    }

    public static int REQUEST_CODE = 1001;
    public final List<StickerItem> stickerItems = new ArrayList<>();
    public final ItemFactory itemFactory = new ItemFactory();
    public FaceStickerListAdapter stickerAdapter;
    public boolean resetSelectionOnInsert;
    public boolean clearSelectionOnInsert;

    /** The paths of the stickers in the list. */
    public ArrayList<String> getStickerIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (StickerItem item : stickerItems) {
            ids.add(item.path);
        }
        return ids;
    }

    public int getStickerCount() {
        return stickerItems.size();
    }
}
