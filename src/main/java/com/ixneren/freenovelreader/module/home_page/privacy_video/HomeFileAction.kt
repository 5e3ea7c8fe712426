package com.ixneren.freenovelreader.module.home_page.privacy_video

import androidx.activity.result.contract.ActivityResultContracts
import android.provider.OpenableColumns
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import java.io.File

/**
 * Imports a video into the vault: picks one, copies it into dir, records it as a PrivacyVideo row
 * and reloads the list.
 */
class HomeFileAction(private val fragment: PrivacyVideoListFragment, private val dir: File?) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        activity.activityResultRegistry.register("HomeFileAction", ActivityResultContracts.GetContent()) { uri ->
            if (uri == null || dir == null) return@register
            val resolver = activity.contentResolver
            val name = resolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
            } ?: uri.lastPathSegment ?: return@register
            val target = File(dir, File(name).name)
            resolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
            PrivacyVideo().apply {
                imgName = target.name
                imgUrl = target.absolutePath
                imgInitialUrl = uri.path ?: ""
            }.save()
            fragment.getViewModel().refresh()
        }.launch("video/*")
    }
}
