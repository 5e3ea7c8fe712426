/*
 * Handles the answer to a restore prompt. When it is confirmed, it gathers every selected
 * bookshelf entry and starts one view-model task per entry that copies the file at txtPath to the
 * location in txtUrl. Each copy whose result equals true triggers a media-scanner broadcast for
 * the destination file. Successes and errors both count down an atomic counter shared by the
 * tasks, so finishRestore runs once, after the last task ends. A declined prompt does nothing.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.content.Intent
import android.net.Uri
import androidx.core.view.isInvisible
import com.ixneren.freenovelreader.data.bean.BookShelf
import fileutil.FileOps
import app.util3.Logger2
import prefs.ToastHelper
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class RestoreSelectedLambda(private val fragment: PrivacyNovelListFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.getViewModel().showMessage("正在恢复中,请稍后...")
            // The selected entries are copied into a list first, so the index captured by each
            // task refers to a list that does not change.
            val checkList = mutableListOf<BookShelf>()
            fragment.getViewModel().items.forEach {
                if (it.isSelect.get()) {
                    checkList.add(it)
                }
            }
            // Example: two selections start the counter at 2. If one copy fails and the other
            // succeeds, whichever callback runs second reaches 0.
            val remaining = AtomicInteger(checkList.size)
            for (i in checkList.indices) {
                with(fragment.getViewModel().execute {
                    // The task's result is whatever copyFile returns, and it is checked against
                    // true in onSuccess. The empty lambda is passed as copyFile's third argument.
                    FileOps.copyFile(
                        File(
                            checkList[i].txtPath
                        ),
                        File(checkList[i].txtUrl),
                        {}
                    )
                }) {
                    onSuccess {
                        // A result of false or null skips the scan, but the task still counts
                        // toward the finish.
                        if (it == true) {
                            val s = checkList[i].txtUrl
                            //这条语句，可以及时刷新媒体库
                            fragment.requireContext().sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(
                                        File(
                                            s
                                        )
                                    )
                                )
                            )
                        }
                        // Only the task that finishes last resets the selection, refreshes the
                        // list and shows the toast.
                        if (remaining.decrementAndGet() == 0) {
                            finishRestore()
                        }
                    }
                    // A failed copy hides the count and logs; it still counts as finished.
                    onError {
                        fragment.binding.videoSelectNum.isInvisible = true
                        Logger2.log(it.toString())
                        if (remaining.decrementAndGet() == 0) {
                            finishRestore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by both callbacks, this hides the count, clears the selection, reloads the list and
     * shows the restored toast.
     */
    private fun finishRestore() {
        fragment.binding.videoSelectNum.isInvisible = true
        fragment.getViewModel().clearSelection()
        fragment.getViewModel().refresh()
        ToastHelper.show(fragment, "文件已恢复")
    }
}
