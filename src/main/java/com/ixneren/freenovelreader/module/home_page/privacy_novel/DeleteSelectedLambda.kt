/*
 * Handles the answer to a delete prompt. When it is confirmed, it gathers every selected bookshelf
 * entry and starts one view-model task per entry to delete the file at its txtPath. A successful
 * task also calls delete on the entry itself, and a failed one is logged. Both outcomes count down
 * a shared atomic counter, so finishDeletion runs exactly once. A declined prompt does nothing.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import androidx.core.view.isInvisible
import com.ixneren.freenovelreader.data.bean.BookShelf
import fileutil.FileOps
import app.util3.Logger2
import prefs.ToastHelper
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class DeleteSelectedLambda(
    private val fragment: PrivacyNovelListFragment
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.getViewModel().showMessage("正在删除中,请稍后...")
            // The selected entries are copied into a list before any task starts, so each task's
            // index points into a list that stays fixed while the tasks run.
            val checkList = mutableListOf<BookShelf>()
            fragment.getViewModel().items.forEach {
                if (it.isSelect.get()) {
                    checkList.add(it)
                }
            }
            // Example: three selected entries start the counter at 3, and the third callback to
            // finish, whether success or error, brings it to 0.
            val remaining = AtomicInteger(checkList.size)
            for (i in checkList.indices) {
                with(fragment.getViewModel().execute {
                    FileOps.delete(
                        File(
                            checkList[i].txtPath
                        )
                    )
                }) {
                    onSuccess {
                        checkList[i].delete()
                        // Only the task that finishes last clears the selection, refreshes and
                        // toasts. With nothing selected, no task runs.
                        if (remaining.decrementAndGet() == 0) {
                            finishDeletion()
                        }
                    }
                    onError {
                        fragment.binding.videoSelectNum.isInvisible = true
                        Logger2.log(it.toString())
                        if (remaining.decrementAndGet() == 0) {
                            finishDeletion()
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the shared wrap-up for both callbacks. It hides the count, clears the selection,
     * reloads the list and shows the deleted toast, and it runs on the error path as well.
     */
    private fun finishDeletion() {
        fragment.binding.videoSelectNum.isInvisible = true
        fragment.getViewModel().clearSelection()
        fragment.getViewModel().refresh()
        ToastHelper.show(fragment, "文件已删除")
    }
}
