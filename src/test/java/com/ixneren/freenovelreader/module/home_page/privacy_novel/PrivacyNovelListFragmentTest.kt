package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.compose.PrivacyNovelActivity
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.DialogHintLayoutBinding
import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBinding
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.rainy.dialog.CommonBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrivacyNovelListFragmentTest {

    /** A media provider: each picked file has a display name, an id and its real path (DATA); its content is registered per test. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val file = File(uri.path!!)
            return MatrixCursor(arrayOf(MediaStore.Images.Media._ID, OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.DATA))
                .apply { addRow(arrayOf<Any>(1L, file.name, file.path)) }
        }
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val novelDir get() = app.getExternalFilesDir("NOVEL")!!
    private val sharedDir get() = File(app.cacheDir, "Download").apply { mkdirs() }

    /** From the launcher to the vault's home page, whose first entry opens the list in FragmentContainActivity. */
    private fun openList(): Pair<Activity, PrivacyNovelListFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.contentLayout) as HomePageFragment
        (home.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<PrivacyNovelListFragment>().single()
    }

    private fun idle() {
        // The clock moves on too: the bound buttons ignore a second tap within 500 ms.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the background work (the IO dispatcher) has handed back what done() waits for. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
        }
        throw AssertionError("timed out")
    }

    private fun scanned() = shadowOf(app).broadcastIntents
        .filter { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.map { it.data!!.path!! }

    private fun names(fragment: PrivacyNovelListFragment) = fragment.getViewModel().items.map { it.txtName }

    private fun row(fragment: PrivacyNovelListFragment, position: Int): View {
        fragment.binding.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        fragment.binding.recyclerView.layout(0, 0, 1080, 1920)
        return fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private inline fun <reified B : ViewDataBinding> dialog(activity: Activity): B {
        return (activity as FragmentContainActivity).supportFragmentManager.fragments
            .filterIsInstance<CommonBindDialog<*>>().filter { it.dialog?.isShowing == true }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it.requireView()) as? B }.last()
    }

    private fun seed(vararg names: String) = names.forEach { name ->
        val file = File(novelDir, name).apply { writeText("第1章 $name") }
        BookShelf(txtUrl = File(sharedDir, name).path, txtPath = file.path, txtName = name).save()
    }

    @Test
    fun importsPickedTxtFilesIntoNovelFolderAndOffersToDeleteSource() {
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir(File(app.cacheDir, "sdcard").path)
        // All-files access granted, so the import goes straight to the picker.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val (activity, fragment) = openList()
        for (name in listOf("三体", "围城")) {
            val source = File(sharedDir, "$name.txt").apply { writeText("第1章 $name\n正文") }
            clickImport(fragment)
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            assertEquals("text/plain", pick.intent.type)
            val picked = Uri.parse("content://picked" + source.path)
            shadowOf(app.contentResolver).registerInputStream(picked, source.inputStream())
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
            idle()
            assertEquals("第1章 $name\n正文", File(novelDir, name).readText())
            val hint = dialog<DialogHintLayoutBinding>(activity)
            assertEquals("删除文件", hint.dialogNotarize.text.toString())
            if (name == "三体") hint.dialogNotarize.performClick() else hint.dialogClose.performClick()
            waitUntil { source.exists() == (name == "围城") }
        }
        assertEquals(listOf("三体", "围城"), names(fragment))
        assertEquals(File(sharedDir, "围城.txt").path, fragment.getViewModel().items[1].txtUrl)
        assertEquals(2, fragment.binding.recyclerView.adapter!!.itemCount)
    }

    private fun clickImport(fragment: PrivacyNovelListFragment) {
        // The import bar: the LinearLayout above the bottom action bar.
        val bottom = fragment.binding.ivExport.parent as View
        val parent = bottom.parent as android.view.ViewGroup
        parent.getChildAt(parent.indexOfChild(bottom) - 1).performClick()
        idle()
    }

    @Test
    fun selectsRenamesRestoresAndDeletes() {
        seed("甲", "乙", "丙")
        val (activity, fragment) = openList()
        val model = fragment.getViewModel()
        assertEquals(listOf("甲", "乙", "丙"), names(fragment))

        // Edit: selection mode with the first novel selected; a tap on another adds it.
        fragment.binding.editText.performClick()
        idle()
        assertTrue(model.selectStatus.value!!)
        assertEquals("全选", fragment.binding.editText.text.toString())
        row(fragment, 1).performClick()
        assertEquals(2, model.mSelectNum.value)
        idle()
        // Each row's mark shows in selection mode and is checked for a selected book.
        val marks = (0..2).map { (row(fragment, it) as android.view.ViewGroup).getChildAt(2) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), marks.map { it.visibility })
        assertEquals(listOf(true, true, false), marks.map { it.isSelected })
        assertFalse(model.fileCount.value!!)
        row(fragment, 1).performClick()
        assertEquals(1, model.mSelectNum.value)
        assertTrue(model.fileCount.value!!)

        // Rename the selected novel: a taken name is refused, a free one renames file and row.
        fragment.binding.ivRename.performClick()
        idle()
        val rename = dialog<DialogRenameLayoutBinding>(activity)
        rename.content.setText("乙")
        rename.dialogNotarize.performClick()
        idle()
        assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast())
        assertTrue(File(novelDir, "甲").exists())
        rename.content.setText("丁")
        rename.dialogNotarize.performClick()
        waitUntil { names(fragment)[0] == "丁" }
        assertFalse(File(novelDir, "甲").exists())
        assertEquals("第1章 甲", File(novelDir, "丁").readText())
        assertEquals(listOf("丁", "乙", "丙"), LitePal.findAll(BookShelf::class.java).map { it.txtName })
        assertEquals(listOf("丁", "乙", "丙"), names(fragment))
        assertEquals("丁", ((row(fragment, 0) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())

        // Select all, then restore: each is copied back to where it came from (丁 under its new
        // name).
        fragment.binding.editText.performClick()
        idle()
        fragment.binding.editText.performClick()
        idle()
        assertEquals(3, model.mSelectNum.value)
        fragment.binding.ivExport.performClick()
        idle()
        dialog<DialogHintLayoutBinding>(activity).dialogNotarize.performClick()
        waitUntil { scanned().size == 3 && !model.selectStatus.value!! }
        for ((name, text) in listOf("丁" to "甲", "乙" to "乙", "丙" to "丙")) {
            assertEquals("第1章 $text", File(sharedDir, name).readText())
        }
        assertEquals(listOf("丁", "乙", "丙").map { File(sharedDir, it).path }.sorted(), scanned().sorted())
        assertFalse(model.selectStatus.value!!)

        // Select the first and delete it after confirming.
        fragment.binding.editText.performClick()
        idle()
        fragment.binding.ivDelete.performClick()
        idle()
        dialog<DialogHintLayoutBinding>(activity).dialogNotarize.performClick()
        waitUntil { !model.selectStatus.value!! }
        assertEquals(listOf("乙", "丙"), names(fragment))
        assertFalse(File(novelDir, "丁").exists())
        assertFalse(model.selectStatus.value!!)
    }

    @Test
    fun selectAllChoosesEveryNovel() {
        seed("甲", "乙", "丙", "丁")
        val (_, fragment) = openList()
        fragment.binding.editText.performClick()
        idle()
        fragment.binding.editText.performClick()
        idle()
        assertEquals(4, fragment.getViewModel().mSelectNum.value)
    }

    @Test
    fun tapOpensReaderWithThatNovel() {
        seed("甲", "乙")
        LitePal.findAll(BookShelf::class.java)[1].apply { firstVisibleItemIndex = 42 }.save()
        val (activity, fragment) = openList()
        row(fragment, 1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyNovelActivity::class.java.name, intent.component!!.className)
        assertEquals(File(novelDir, "乙").path, intent.getStringExtra("path"))
        assertEquals("乙", intent.getStringExtra("name"))
        assertEquals(42, intent.getIntExtra("firstVisibleItemIndex", -1))
    }
}
