package app.render3

import com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles::class])
class ColorShaderTest {
    @Before
    fun setUp() = RecordingGles.reset()

    @Test
    fun sdrAndHdrShadersAreBuiltFromTheirSnippets() {
        // SDR BT.709 in and out: the header, the data, the 2D sample and the output only.
        val sdr = ScriptableProcessor(ToneParams())
        val sdrShader = sdr.shaderBuilder.tag
        assertTrue(sdrShader.startsWith("#version 300 es\n"))
        assertTrue(sdrShader.endsWith("void main(void) {\nrgba = texture(tex, vTextureCoord);\nfragColor = rgba;\n}\n"))
        assertEquals(mapOf("tex" to a_2.SAMPLER_2D), sdr.shader.uniformFunctions)
        assertNull(sdr.extraNode)

        // HDR (BT.2020 PQ) from an OES texture to SDR: PQ decode, Hable tone map, gamut, gamma.
        val hdr = ToneParams().apply { mode = 1; colorStandard = 6; colorTransfer = 6 }
        val hdrShader = ScriptableProcessor(hdr).shaderBuilder.tag
        val main = hdrShader.substringAfter("void main(void) {\n")
        val order = listOf("texture(oesTex", "PQForward3(", "HableTonemapping(", "fragColor = rgba")
        assertEquals(order.sorted { main.indexOf(it) }, order)
        assertTrue(hdrShader.contains("uniform samplerExternalOES oesTex;"))
        assertTrue(hdrShader.contains("uniform float luminPeak;"))
        // The shared PQ header is emitted once even though two PQ nodes are chained.
        assertEquals(1, Regex("#version 300 es").findAll(hdrShader).count())

        // SDR to HDR adds the LUT snippet, the BT.709 to BT.2020 matrix and the LUT buffers.
        val up = ScriptableProcessor(ToneParams().apply { lowBand = 6; highBand = 7 })
        assertTrue(up.shaderBuilder.tag.contains("Sdr2HdrLutMappingForward(curve, curveSize, rgba)"))
        assertTrue(up.shaderBuilder.tag.contains("rgba.rgb = Bt709ToBt2020(rgba.rgb);"))
        assertNotNull(up.extraNode)
        assertEquals(256, up.extraNode.vertexHolder.textureSize)

        // The pipeline keeps one processor per conversion and feeds the snippets' uniforms.
        ColorPipeline.initCache()
        ColorPipeline.drawFrame(hdr, 7, 1920, 1080, 3, 1280, 720)
        assertSame(ColorPipeline.processorFor(hdr.copy()), ColorPipeline.processorFor(hdr))
        assertEquals(4000.0f, RecordingGles.uniforms["luminPeak"])
        assertEquals(100.0f, RecordingGles.uniforms["luminTarget"])
        assertEquals(0, RecordingGles.uniforms["oesTex"])
        assertEquals(1, RecordingGles.draws)
        ColorPipeline.release()
    }

    private fun List<String>.sorted(key: (String) -> Int) = sortedBy(key)
}
