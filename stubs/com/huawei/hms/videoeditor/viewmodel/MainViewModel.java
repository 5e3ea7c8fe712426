// Stand-in for the video-editing UI kit's home view model (com.huawei.hms.videoeditor.viewmodel.MainViewModel,
// not served by any registry): the saved drafts, one folder each under files/videoeditor/drafts/, named by
// project id; listed into recordData and deleted with their folders.
package com.huawei.hms.videoeditor.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import project.MediaItem2;

public class MainViewModel extends AndroidViewModel {
    public final MutableLiveData<List<MediaItem2>> recordData = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }

    public File draftsDir() {
        return new File(getApplication().getFilesDir(), "videoeditor/drafts");
    }

    /** The drafts, newest first. */
    public List<MediaItem2> queryRecords() {
        List<MediaItem2> records = new ArrayList<>();
        File[] folders = draftsDir().listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            for (File folder : folders) {
                records.add(new MediaItem2(folder.getName()));
            }
        }
        return records;
    }

    public void deleteRecords(List<MediaItem2> records) {
        for (MediaItem2 record : records) {
            deleteTree(new File(draftsDir(), record.projectId));
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
