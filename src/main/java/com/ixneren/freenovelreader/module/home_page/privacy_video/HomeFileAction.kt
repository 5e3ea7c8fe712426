/*
 * Runs one video import for the vault list. It registers a multi-item picker for video content,
 * and the callback copies each picked item into dir and builds a PrivacyVideo for it inside the
 * list view model's execute. The rows are saved and the list reloaded only in onSuccess.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.provider.OpenableColumns
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import java.io.File

/**
 * Imports videos into the vault: picks them, copies each into dir, records each as a PrivacyVideo row
 * (with the path it came from, for the restore) and reloads the list.
 */
class HomeFileAction(private val fragment: PrivacyVideoListFragment, private val dir: File?) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        lateinit var launcher: ActivityResultLauncher<String>
        // The launcher is registered under a fixed key and unregisters as the first step of its
        // callback, so each invoke needs a fresh registration. lateinit lets the callback refer to
        // its own launcher.
        launcher = activity.activityResultRegistry.register("HomeFileAction", ActivityResultContracts.GetMultipleContents()) { uris ->
            launcher.unregister()
            // An empty pick, or no target directory, ends the import with nothing written.
            if (uris.isEmpty() || dir == null) return@register
            val resolver = activity.contentResolver
            fragment.getViewModel().execute {
                // The name comes from the provider's first row, then from the URI's last segment;
                // with neither, mapNotNull drops the item.
                uris.mapNotNull { uri ->
                    val name = resolver.query(uri, null, null, null, null)?.use {
                        if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
                    } ?: uri.lastPathSegment ?: return@mapNotNull null
                    var target = File(dir, File(name).name)
                    var n = 1
                    // A clash gets a counter prefix: if clip.mp4 exists, 1_clip.mp4 is tried, then
                    // 2_clip.mp4, until one is free.
                    while (target.exists()) target = File(dir, "${n++}_" + File(name).name)
                    resolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
                    PrivacyVideo().apply {
                        imgName = target.name
                        imgUrl = target.absolutePath
                        imgInitialUrl = resolveMediaPath(activity, uri.toString()) ?: ""
                    }
                }
            }.onSuccess { videos ->
                videos.forEach { it.save() }
                fragment.getViewModel().refresh()
            }
        }
        launcher.launch("video/*")
    }
}
