/*
 * Runs LuaJ scripts against NodeLuaBinding, GroupLuaBinding and StringLuaBinding and checks that
 * each script call lands on the Kotlin objects behind them. Each binding is exposed with
 * toLuaValue and set as a global, and the scripts run through load(...).call().
 */
package lua.binding

import app.render2.AnimatedLayerItem
import app.render2.LayerItem
import com.huawei.hms.videoeditor.ai.base.b_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.luaj.vm2.lib.jse.JsePlatform

class LuaBindingsTest {
    @Test
    fun scriptsMoveRotateScaleAndFadeLayersAndReadStrings() {
        val globals = JsePlatform.standardGlobals()
        // One layer: absolute position, size, rotation and opacity, read back by the script.
        val layer = LayerItem()
        globals.set("layer", NodeLuaBinding(layer).toLuaValue())
        val result = globals.load(
            """
            layer.setPosition(120, -40)
            layer.setSize(300, 150)
            layer.setRotation(30)
            layer.setRotationAxis(0, 1, 0)
            layer.setOpacity(0.25)
            layer.setTextureName("star")
            local p = layer.getPosition()
            return p.x + layer.getRotation() .. ":" .. layer.getTextureName()
            """.trimIndent()
        ).call()
        // The script adds x 120 to rotation 30, then joins the texture name, giving "150:star".
        assertEquals("150:star", result.tojstring())
        assertEquals(120f, layer.offsetX)
        assertEquals(-40f, layer.offsetY)
        assertEquals(300f, layer.width)
        assertEquals(1f, layer.rotationAxis.y)
        assertEquals(0.25f, layer.opacity)
        // The Lua names differ from the fields: setPosition is expected to write offsetX and
        // offsetY, and setTextureName to write atlasKey.
        assertEquals("star", layer.atlasKey)

        // A group: relative moves and turns, scaling about each item, one opacity, and the
        // animation progress only on animated items.
        val first = LayerItem().apply { offsetX = 3f; width = 10f; height = 4f; rotation = 5f }
        val second = AnimatedLayerItem().apply { offsetX = 7f; width = 2f; height = 2f }
        val group = b_2().apply { a = mutableListOf(first, second) }
        globals.set("group", GroupLuaBinding(group).toLuaValue())
        // Traced for first: offsetX 3 + 1 + 1 = 5, offsetY 0 + 2 = 2, rotation 5 + 10 = 15, and
        // scale(2) doubles width 10 to 20 and height 4 to 8. For second, offsetX 7 + 2 = 9.
        globals.load("group.translate(1, 2) group.translate(1, 0) group.rotate(10) group.scale(2) group.setOpacity(0.5) group.setSingProgress(0.75)").call()
        assertEquals(5f, first.offsetX)
        assertEquals(2f, first.offsetY)
        assertEquals(15f, first.rotation)
        assertEquals(20f, first.width)
        assertEquals(8f, first.height)
        assertEquals(9f, second.offsetX)
        assertEquals(0.5f, second.opacity)
        // Only second is an AnimatedLayerItem, and setSingProgress(0.75) is expected to show up in
        // its extraAlpha.
        assertEquals(0.75f, second.extraAlpha)

        // Strings count and index code points, not UTF-16 units or bytes.
        globals.set("text", StringLuaBinding("ab\uD83D\uDE00c").toLuaValue())
        // "ab", the surrogate pair and "c" make 4 code points. Index 2 is the emoji, so indices
        // start at 0, and index 9, past the end, adds nothing between the bars.
        assertEquals("4|\uD83D\uDE00|", globals.load("return #text .. '|' .. text.getCharAt(2) .. '|' .. text.getCharAt(9)").call().tojstring())
    }
}
