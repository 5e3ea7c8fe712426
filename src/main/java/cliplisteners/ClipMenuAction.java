package cliplisteners;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

import java.util.ArrayList;

import project.MediaItem2;

/**
 * What the drafts list's row menu does with the row's draft (position is the row that opened it):
 * delete goes through the list's own confirm dialog.
 */
public final class ClipMenuAction {
    public final ClipFragment fragment;
    public final int position;

    public ClipMenuAction(ClipFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void onDelete(MediaItem2 item) {
        ArrayList<MediaItem2> list = new ArrayList<>();
        list.add(item);
        fragment.showDeleteDialog(list);
    }
}
