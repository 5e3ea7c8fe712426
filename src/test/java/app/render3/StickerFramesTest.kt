/*
 * Builds a two-frame animated PNG byte by byte in a temporary folder and checks the sticker
 * decoders against it. The checks cover one frame served as a standalone PNG, frames picked by
 * time over a looping cycle, an engine shared by path and released with its last user, and a
 * folder of PNGs played in name order. Decoding runs on other threads, so the tests wait on a
 * latch or poll under the decoder's lock before reading frames.
 */
package app.render3

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import java.util.zip.Deflater

@RunWith(RobolectricTestRunner::class)
class StickerFramesTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A PNG chunk: the length counts only the data, and the CRC32 covers type plus data.
     */
    private fun chunk(out: DataOutputStream, type: String, data: ByteArray) {
        out.writeInt(data.size)
        val body = type.toByteArray() + data
        out.write(body)
        out.writeInt(CRC32().apply { update(body) }.value.toInt())
    }

    /**
     * 26-byte fcTL body: sequence number, 2x2 frame, zero offsets, the delay as numerator over
     * denominator seconds, then dispose and blend op 0; 1/20 s is 50 ms and 1/10 s is 100 ms.
     */
    private fun fctl(seq: Int, delayNum: Int, delayDen: Int): ByteArray =
        ByteBuffer.allocate(26).putInt(seq).putInt(2).putInt(2).putInt(0).putInt(0)
            .putShort(delayNum.toShort()).putShort(delayDen.toShort()).put(0).put(0).array()

    private fun pixels(value: Int): ByteArray {
        // Two rows of 2 RGBA pixels, each a filter-type byte 0 and 8 samples equal to value: 2 * 9
        // = 18 bytes.
        val raw = ByteArray(2 * 9) { if (it % 9 == 0) 0 else value.toByte() }
        val deflater = Deflater().apply { setInput(raw); finish() }
        val buffer = ByteArray(256)
        return buffer.copyOf(deflater.deflate(buffer))
    }

    /** Two 2x2 RGBA frames: the default image for 50 ms, then an fdAT frame for 100 ms. */
    private fun apng(frame0: ByteArray, frame1: ByteArray): File {
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        out.write(PngStream.PNG_SIGNATURE)
        // Width 2, height 2, bit depth 8, colour type 6 (RGBA), then compression, filter and
        // interlace 0.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(2).putInt(2).put(8).put(6).put(0).put(0).put(0).array())
        // Two frames; 0 plays means loop forever.
        chunk(out, "acTL", ByteBuffer.allocate(8).putInt(2).putInt(0).array())
        chunk(out, "fcTL", fctl(0, 1, 20))
        chunk(out, "IDAT", frame0)
        chunk(out, "fcTL", fctl(1, 1, 10))
        // fdAT data starts with its own sequence number, 2 after fcTL 0 and fcTL 1.
        chunk(out, "fdAT", ByteBuffer.allocate(4 + frame1.size).putInt(2).put(frame1).array())
        chunk(out, "IEND", ByteArray(0))
        return folder.newFile("sticker.png").apply { writeBytes(bytes.toByteArray()) }
    }

    @Test
    fun stickerFramesByTimeAndApngFrameAsStandalonePng() {
        val frame0 = pixels(0x40)
        val frame1 = pixels(0x80)
        val file = apng(frame0, frame1)

        // The second frame served as a PNG of its own: IHDR, the fdAT turned into IDAT, IEND,
        // every chunk with a CRC that matches its bytes.
        val decoder = ApngDecoder(file.path, StickerDecoder(file.path, "apng"))
        decoder.reset()
        assertEquals(2, decoder.frameCount)
        val png = ByteBuffer.wrap(decoder.openFrame(1).readBytes())
        val signature = ByteArray(8).also { png.get(it) }
        assertArrayEquals(PngStream.PNG_SIGNATURE, signature)
        val types = mutableListOf<String>()
        while (png.hasRemaining()) {
            val length = png.int
            val body = ByteArray(4 + length).also { png.get(it) }
            val type = String(body, 0, 4)
            types += type
            // Each chunk's CRC, stored after it, must match the bytes of type plus data.
            assertEquals(type, CRC32().apply { update(body) }.value.toInt(), png.int)
            // With its 4-byte sequence number gone, the fdAT data must reach the IDAT unchanged.
            if (type == "IDAT") assertArrayEquals(frame1, body.copyOfRange(4, body.size))
            if (type == "IHDR") assertEquals(2, ByteBuffer.wrap(body, 4, 4).int)
        }
        assertEquals(listOf("IHDR", "IDAT", "IEND"), types)
        // Read in small pieces the rewritten chunk comes out the same, CRC included.
        val pieces = ByteArrayOutputStream()
        val stream = decoder.openFrame(1)
        // Three-byte reads can split the length, type and CRC fields as well as the data.
        val buffer = ByteArray(3)
        while (true) {
            val n = stream.read(buffer, 0, buffer.size)
            if (n < 0) break
            pieces.write(buffer, 0, n)
        }
        assertArrayEquals(png.array(), pieces.toByteArray())

        // An APNG sticker: 50 ms then 100 ms, looping.
        val apngSticker = StickerEngineCache.Holder.INSTANCE.acquireEngine(file.path, "apng") as StickerDecoder
        apngSticker.prepare()
        apngSticker.mDecoderLatch.await(5, TimeUnit.SECONDS)
        val frames = apngSticker.frames
        assertEquals(listOf(50, 100), frames.map { (it as BitmapHolder).duration })
        // Over the 150 ms cycle, 120 is past the first frame's 50 ms; 180 wraps to 30, within the
        // first.
        assertSame((frames[1] as BitmapHolder).bitmap, apngSticker.getFrame(120))
        assertSame((frames[0] as BitmapHolder).bitmap, apngSticker.getFrame(150 + 30))
        // The engine is shared by path and released with its last user.
        assertSame(apngSticker, StickerEngineCache.Holder.INSTANCE.acquireEngine(file.path, "apng"))
        StickerEngineCache.Holder.INSTANCE.releaseEngine(file.path)
        // Two acquires, so two releases are needed before the cache holds no engine.
        StickerEngineCache.Holder.INSTANCE.releaseEngine(file.path)
        assertEquals(0, StickerEngineCache.Holder.INSTANCE.engines.size)

        // A PNG sequence: files in name order, 40 ms each.
        val dir = folder.newFolder("pngs")
        // Written out of name order, so the decoder must sort them itself; all three hold the same
        // frame.
        for (name in listOf("b.png", "a.png", "c.png")) {
            File(dir, name).writeBytes(decoder.openFrame(0).readBytes())
        }
        val sequence = StickerDecoder(dir.path, "pngs")
        sequence.prepare()
        sequence.mDecoderLatch.await(5, TimeUnit.SECONDS)
        assertEquals(3, sequence.frames.size)
        // 40 ms each: 90 falls in 80..120, the third frame.
        assertSame((sequence.frames[2] as BitmapHolder).bitmap, sequence.getFrame(90))
    }

    @Test
    fun animatedStickerDecodesItsFramesAndPicksOneForATime() {
        val file = apng(pixels(0x40), pixels(0x80))
        val sticker = AnimatedStickerDecoder(file.path, "apng")
        sticker.setDataSource()
        assertEquals(2, sticker.displayWidth)
        // The frames arrive from the "decodeFrames" task.
        val deadline = System.currentTimeMillis() + 5000
        // frames may still be null before decoding begins, and is read under the decoder's lock.
        while (synchronized(sticker) { sticker.frames?.size ?: 0 } < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        val frames = synchronized(sticker) { sticker.frames.toList() }
        assertEquals(listOf(50, 100), frames.map { it.duration })
        // 50 ms then 100 ms, looping: 120 falls in the second frame, 150 + 30 in the first.
        assertSame(frames[1].bitmap, sticker.getFrame(120).bitmap)
        assertSame(frames[0].bitmap, sticker.getFrame(150 + 30).bitmap)
        assertEquals(2, sticker.getFrame(150 + 30).width)
    }
}
