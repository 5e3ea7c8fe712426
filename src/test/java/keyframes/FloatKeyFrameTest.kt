package keyframes

import keyframedata.KeyFrameData
import org.junit.Assert.assertEquals
import org.junit.Test

class FloatKeyFrameTest {
    @Test
    fun floatKeyFramesCopyInterpolateAndSave() {
        val start = FloatKeyFrame(1000).apply { value = 0.2f }
        val end = FloatKeyFrame(3000).apply { value = 1.0f }

        // Interpolated between its neighbours by time; with one neighbour its value is held.
        val middle = FloatKeyFrame(1500)
        middle.e(start, end)
        assertEquals(0.4f, middle.value, 1e-6f)
        val tail = FloatKeyFrame(4000)
        tail.e(end, null)
        assertEquals(1.0f, tail.value)

        // Copy takes time and value.
        val copy = FloatKeyFrame(0)
        copy.d(middle)
        assertEquals(1500L, copy.n)
        assertEquals(0.4f, copy.value, 1e-6f)

        // Saved as a float frame (type 1003) with its time and value.
        val data = KeyFrameData()
        middle.f(data)
        assertEquals(1500L, data.time)
        assertEquals(1003, data.type)
        assertEquals(0.4f, data.floatValue, 1e-6f)
    }
}
