package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    @Test
    fun pickedMediaOpenTheEditorWithTheSelection() {
        val picker = Robolectric.buildActivity(MediaPickActivity::class.java).setup().get()
        val picked = arrayListOf<Parcelable>(Uri.parse("content://media/video/1"))
        picker.Y = picked
        picker.K = 1001
        picker.M = true

        ActionClickListener(picker, 1).onClick(View(picker))

        val started = shadowOf(picker).nextStartedActivity
        assertEquals(VideoClipsActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("clipsViewType", 0))
        assertTrue(started.getBooleanExtra("extra_from_self_mode", false))
        assertEquals(picked, started.getParcelableArrayListExtra<Parcelable>("select_result"))
        assertTrue(picker.isFinishing)
        val editor = Robolectric.buildActivity(VideoClipsActivity::class.java, started).setup().get()
        val shown = (editor.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as TextView
        assertTrue(shown.text.contains("clipsViewType: 1"))
    }
}
