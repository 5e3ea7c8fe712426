package app.render3

import android.media.MediaCodec
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import app.editor.util.EditorUtils
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.b_2.b_3
import com.huawei.hms.videoeditor.sdk.b_2.d
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.huawei.hms.videoeditor.ui.mediaexport.viewmodel.ExportViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File

/**
 * A timeline exported to MP4. The test plays the engine's part: the render thread draws each
 * frame the pipeline has decoded onto the encoder's input (here a buffer of the fake codec, as no
 * GL runs), and the editor stays in COMPILE.
 */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    private lateinit var output: File

    @Before
    fun setUp() {
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 3840, 2160))
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                profile = CodecProfileLevel.HEVCProfileMain10; level = CodecProfileLevel.HEVCMainTierLevel51
            }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatSurface))
            .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.hevc.encoder")
            .setIsEncoder(true).setCapabilities(caps).build())
        output = File(RuntimeEnvironment.getApplication().filesDir, "export/out.mp4")
    }

    @After
    fun tearDown() = ShadowMediaCodecList.reset()

    private fun listener(viewModel: ExportViewModel, durationMs: Long) = d().apply {
        a = b_3().apply {
            b = HuaweiVideoEditor().k
            c = viewModel
            e.c = 30
            g.add(0L)
            j = durationMs
        }
        b = 0
    }

    private fun recorder(listener: d, durationMs: Long) = ExportRecorder().apply {
        builder = ExportRecorder.Builder().apply {
            width = 1920
            height = 1080
            frameRate = 30
            encodeType = HVEVideoProperty.EncodeType.ENCODE_H_265
            colorMode = 1
            duration = durationMs * 1000
            outputPath = output.path
            callback = listener
            timeoutMs = 2000
        }
    }

    private fun editor(recorder: ExportRecorder, durationMs: Long) = HuaweiVideoEditor().apply {
        A = recorder
        g.a = HuaweiVideoEditor.j_2.COMPILE
        k.q = 0
        k.r = durationMs
    }

    /** The render thread's part: each decoded frame not yet drawn goes onto the encoder's input. */
    private fun drawDecodedFrames(pipeline: ExportPipeline, codec: MediaCodec) {
        while (pipeline.renderedFrames < pipeline.decodeTimes) {
            val index = codec.dequeueInputBuffer(10_000)
            if (index < 0) return
            // Counted as rendered before the encoder sees it, as the render thread draws before it swaps.
            pipeline.renderedFrames++
            codec.getInputBuffer(index)!!.put(ByteArray(FRAME_SIZE) { 7 })
            codec.queueInputBuffer(index, 0, FRAME_SIZE, 0, 0)
        }
    }

    private companion object {
        const val FRAME_SIZE = 64
    }

    @Test
    fun timelineIsEncodedIntoTheFileWithProgressThenEnds() {
        val durationMs = 200L
        val viewModel = ExportViewModel()
        val listener = listener(viewModel, durationMs)
        val recorder = recorder(listener, durationMs)
        val editor = editor(recorder, durationMs)

        recorder.prepare()

        // The encoder the code chose for an HDR HEVC export: bit rate, Main10, BT.2020 PQ.
        val format = recorder.videoCodec.codec.inputFormat
        assertEquals((1920 * 1080 * 30 * 0.2).toInt() * 3 / 5, format.getInteger(MediaFormat.KEY_BIT_RATE))
        assertEquals(CodecProfileLevel.HEVCProfileMain10, format.getInteger(MediaFormat.KEY_PROFILE))
        assertEquals(MediaFormat.COLOR_STANDARD_BT2020, format.getInteger(MediaFormat.KEY_COLOR_STANDARD))
        assertEquals(MediaFormat.COLOR_TRANSFER_ST2084, format.getInteger(MediaFormat.KEY_COLOR_TRANSFER))
        assertTrue(format.containsKey(MediaFormat.KEY_HDR_STATIC_INFO))
        assertEquals(0, recorder.audioTrack)

        val pipeline = ExportPipeline(editor, 0, durationMs, 30, 0, listener)
        assertSame(pipeline, (recorder.callback as ExportPipeline.RecorderCallback).pipeline)
        pipeline.start2()

        val codec = recorder.videoCodec.codec
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && pipeline.handlerThread != null) {
            drawDecodedFrames(pipeline, codec)
            Thread.sleep(2)
        }
        assertTrue(recorder.finishedLatch.await(10, java.util.concurrent.TimeUnit.SECONDS))

        // Video up to the end on the 30 fps grid, every rendered frame encoded; the audio decoded
        // in 40 ms steps; then the end action handed the part to the editor and released the thread.
        val frames = pipeline.encodedFrames
        assertEquals(pipeline.renderedFrames, frames)
        assertEquals(EditorUtils.quantizeTime(durationMs * 1000, 30) / 1000, pipeline.videoCurrentTimeMs)
        assertTrue(pipeline.exportAudioEnd && pipeline.exportVideoEnd)
        assertTrue(recorder.audioRecordEnded && recorder.audioRecorderEnded && recorder.eosSent)
        assertEquals(durationMs / 40 + 1, recorder.totalAudioBytes / 7056L)
        assertEquals(durationMs, editor.partEnd)
        assertEquals(30, editor.partFrameRate)
        assertNull(pipeline.handlerThread)
        assertEquals(0, listener.code)

        // Samples went to the muxer's file (the fake codec passes each frame through).
        assertTrue(output.length() >= frames * FRAME_SIZE.toLong())

        // Progress: the part's time on the frame grid, capped at 99 % with one part, posted to the screen.
        assertEquals(EditorUtils.quantizeTime(durationMs * 1000, 30), listener.a.g[0])
        assertTrue(listener.a.k >= 99)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listener.a.k, viewModel.progress.value)
    }

    @Test
    fun cancellingReleasesTheEncoderAndDeletesTheFile() {
        val durationMs = 10_000L
        val listener = listener(ExportViewModel(), durationMs)
        val recorder = recorder(listener, durationMs)
        val editor = editor(recorder, durationMs)
        recorder.prepare()
        val pipeline = ExportPipeline(editor, 0, durationMs, 30, 0, listener)
        pipeline.start2()
        val codec = recorder.videoCodec.codec
        val started = System.currentTimeMillis() + 10_000
        while (pipeline.encodedFrames < 3 && System.currentTimeMillis() < started) {
            drawDecodedFrames(pipeline, codec)
            Thread.sleep(2)
        }
        assertTrue("frames encoded: ${pipeline.encodedFrames}, rendered ${pipeline.renderedFrames}, decoded ${pipeline.decodeTimes}, code ${listener.code} ${listener.message}",
            pipeline.encodedFrames >= 3)
        assertTrue(output.exists())

        recorder.interrupt()

        // The video loop releases and deletes once it sees the stop.
        val deadline = System.currentTimeMillis() + 10_000
        while ((listener.code == 0 || output.exists()) && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals(1, listener.code)
        assertEquals("Interrupted By User", listener.message)
        assertNull(recorder.videoCodec)
        assertNull(recorder.muxer)
        assertFalse(output.exists())
        // A second interrupt does nothing.
        recorder.interrupt()
        assertTrue(recorder.forceStop)
        editor.g.a = HuaweiVideoEditor.j_2.IDLE
    }

    @Test
    fun anEncoderWithoutOutputFailsTheExportAndDeletesTheFile() {
        val durationMs = 1000L
        val listener = listener(ExportViewModel(), durationMs)
        val recorder = recorder(listener, durationMs).apply { builder.timeoutMs = 300 }
        val editor = editor(recorder, durationMs)
        recorder.prepare()
        ExportPipeline(editor, 0, durationMs, 30, 0, listener).start2()

        // No frame reaches the encoder: after timeoutMs without output, while the video is not done,
        // the recorder gives up.
        val deadline = System.currentTimeMillis() + 10_000
        while ((recorder.muxer != null || output.exists() || listener.code != 2) &&
            System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals(2, listener.code)
        assertEquals("Encoder wait timeout", listener.message)
        assertNull(recorder.videoCodec)
        assertNull(recorder.muxer)
        assertFalse(output.exists())
        editor.g.a = HuaweiVideoEditor.j_2.IDLE
    }
}
