/*
 * Handles the answer to an import prompt. When it is confirmed, a view-model task resolves the
 * picked Uri to a file path off the main thread, and on success it deletes that file if it still
 * exists. The selection is cleared whether or not the prompt was confirmed, right after the task
 * is started rather than after it ends.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.net.Uri
import fileutil.FileOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImportConfirmLambda(
    private val fragment: PrivacyNovelListFragment,
    private val uri: Uri
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            with(fragment.getViewModel().execute {
                val model = fragment.getViewModel()
                val context = fragment.requireContext()
                val path = uri.toString()
                // resolves the picked file on the IO dispatcher and yields its path
                withContext(Dispatchers.IO) {
                    MediaPathResolver.resolve(context, path)
                }
            }) {
                onSuccess {
                    val file = File(it)
                    if (file.exists()) {
                        FileOps.delete(file)
                    }
                }
            }
        }
        fragment.getViewModel().clearSelection()
    }
}
