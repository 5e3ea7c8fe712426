/*
 * Checks an audio lane loaded from draft data. It covers splitting an asset while sharing its
 * fades between the parts, saving the lane to a draft and loading that draft into a new lane,
 * preparing the assets, and rejecting a path that does not exist. Each test builds its lane around
 * a new editor and an empty timeline callback; the song files are empty temporary files.
 */
package com.huawei.hms.videoeditor.sdk.lane

import com.huawei.hms.videoeditor.sdk.`HVETimeLine$a`
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.a_2 as AudioAsset
import draft.AssetData
import draft.LaneData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AudioLaneTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val editor = HuaweiVideoEditor()
    private val lane = a_2(object : `HVETimeLine$a` {}, WeakReference(editor))

    /**
     * Builds a draft entry of type 101 with the given path and span; callers add any fades
     * themselves.
     */
    private fun audio(path: String, start: Long, end: Long) = AssetData().apply {
        type = 101
        this.path = path
        startTime = start
        endTime = end
    }

    @Test
    fun splitSharesTheFadesOutAndTheDraftRoundTrips() {
        val song = folder.newFile("song.mp3").path
        // This file is never created, so the draft holds one playable entry and one entry whose
        // file is missing. After loading, the two collections checked next are each expected to
        // hold one of them.
        val missing = folder.root.path + "/gone.mp3"
        val draft = LaneData().apply {
            startTime = 0L
            endTime = 10000L
            assets = CopyOnWriteArrayList(listOf(
                audio(song, 0, 10000).apply { fadeIn = 2000; fadeOut = 3000 },
                audio(missing, 12000, 15000)))
        }
        lane.s(draft)
        assertEquals(1, lane.r.size)
        assertEquals(1, lane.u.size)

        // Split between the fades: the first part keeps the fade-in, the second the fade-out.
        assertTrue(lane.q(0, 4000))
        val first = lane.r[0] as AudioAsset
        val second = lane.r[1] as AudioAsset
        assertEquals(0L, first.n); assertEquals(4000L, first.o)
        assertEquals(4000L, second.n); assertEquals(10000L, second.o)
        assertEquals(2000, first.R); assertEquals(0, first.S)
        assertEquals(0, second.R); assertEquals(3000, second.S)
        assertEquals(listOf(0, 1), lane.r.map { it.r })
        assertEquals(10000L, lane.o)

        // Split inside the fade-in: the first part fades in over the whole of its length.
        assertTrue(lane.q(0, 1000))
        val head = lane.r[0] as AudioAsset
        assertEquals(1000, head.R); assertEquals(1000, head.fadeInApplied)
        // Index 5 does not exist among three parts, so the split is refused.
        assertFalse(lane.q(5, 100))

        // The saved draft holds the live parts and the missing entry, which a new lane keeps.
        val saved = lane.h() as LaneData
        // Three live parts plus the missing entry make four draft entries, with the missing one
        // last. On reload only the three parts come back, starting at 0, 1000 and 4000.
        assertEquals(4, saved.assets.size)
        assertEquals(missing, saved.assets[3].path)
        val reloaded = a_2(object : `HVETimeLine$a` {}, WeakReference(editor))
        reloaded.s(saved)
        assertEquals(3, reloaded.r.size)
        assertEquals(listOf(0L, 1000L, 4000L), reloaded.r.map { it.n })

        // Prepare readies every asset.
        reloaded.t()
        assertTrue(reloaded.r.all { (it as AudioAsset).isReady })
    }

    @Test
    fun splitInsideTheFadeOutGivesTheSecondPartWhatIsLeft() {
        val song = folder.newFile("tail.mp3").path
        lane.s(LaneData().apply {
            startTime = 0L
            endTime = 10000L
            assets = CopyOnWriteArrayList(listOf(audio(song, 0, 10000).apply { fadeIn = 2000; fadeOut = 3000 }))
        })
        // The 3000 fade-out starts at 7000, so a cut at 8000 falls inside it. The second part,
        // 8000–10000, is 2000 long, so its fade-out shrinks to 2000 and the first part keeps only
        // the fade-in.
        assertTrue(lane.q(0, 8000))
        val first = lane.r[0] as AudioAsset
        val second = lane.r[1] as AudioAsset
        assertEquals(2000, first.R); assertEquals(0, first.S)
        assertEquals(0, second.R); assertEquals(2000, second.S)
        assertEquals(2000, second.fadeOutApplied)
    }

    @Test
    fun aBadPathIsReported() {
        // The file was never created, so the call is expected to return false.
        assertFalse(lane.r(folder.root.path + "/none.mp3"))
    }
}
