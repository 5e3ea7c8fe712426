/*
 * Exposes a group of layer items to Lua scripts: each function applies the same change to every
 * LayerItem in group.a, read on every call through an unchecked cast to List<LayerItem>.
 * translate, rotate, scale and scaleXy change the current values relative to what they are, while
 * the set functions overwrite them. buildMetatable registers the functions under their Lua names
 * and points __index at the table itself, so method calls on the coerced value are looked up
 * there. Every function returns NONE, giving Lua no results.
 */
package lua.binding;

import java.util.List;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.ThreeArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;

import app.geometry.Vector3;
import app.render2.AnimatedLayerItem;
import app.render2.LayerItem;

public final class GroupLuaBinding implements LuaBinding {

    /**
     * The items come from its field a; an element that is not a LayerItem fails with
     * ClassCastException inside the loops.
     */
    public final com.huawei.hms.videoeditor.ai.base.b_2 group;

    public GroupLuaBinding(com.huawei.hms.videoeditor.ai.base.b_2 group) {
        this.group = group;
    }

    /**
     * Adds the offsets to each item: an item at (10, 5) given translate(3, -2) ends at (13, 3).
     */
    public final class TranslateFunction extends TwoArgFunction {
        @Override
        public LuaValue call(LuaValue xLua, LuaValue yLua) {
            float x = xLua.tofloat();
            float y = yLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                node.offsetX += x;
                node.offsetY += y;
            }
            return NONE;
        }
    }

    /**
     * Adds degrees to each item's rotation, so rotate(15) on an item at 30 leaves it at 45;
     * setRotation replaces the value instead.
     */
    public final class RotateFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue degreeLua) {
            float degree = degreeLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                node.rotation += degree;
            }
            return NONE;
        }
    }

    /**
     * Multiplies width and height by one factor, so calls compound: 100x50 scaled by 0.5 twice
     * becomes 25x12.5, and a factor of 0 cannot be undone by later scaling.
     */
    public final class ScaleFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue scaleLua) {
            float scale = scaleLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                node.width *= scale;
                node.height *= scale;
            }
            return NONE;
        }
    }

    /**
     * Like scale but with separate factors, so scaleXy(2, 1) doubles only the width.
     */
    public final class ScaleXyFunction extends TwoArgFunction {
        @Override
        public LuaValue call(LuaValue xLua, LuaValue yLua) {
            float scaleX = xLua.tofloat();
            float scaleY = yLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                node.width *= scaleX;
                node.height *= scaleY;
            }
            return NONE;
        }
    }

    public final class SetRotationFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue degreeLua) {
            float degree = degreeLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                node.rotation = degree;
            }
            return NONE;
        }
    }

    /**
     * Writes the same rotationAxis components as setRotationAxis, so the two Lua names behave
     * identically.
     */
    public final class SetRotationXyzFunction extends ThreeArgFunction {
        @Override
        public LuaValue call(LuaValue xLua, LuaValue yLua, LuaValue zLua) {
            float x = xLua.tofloat();
            float y = yLua.tofloat();
            float z = zLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                Vector3 axis = node.rotationAxis;
                axis.x = x;
                axis.y = y;
                axis.z = z;
            }
            return NONE;
        }
    }

    public final class SetRotationAxisFunction extends ThreeArgFunction {
        @Override
        public LuaValue call(LuaValue xLua, LuaValue yLua, LuaValue zLua) {
            float x = xLua.tofloat();
            float y = yLua.tofloat();
            float z = zLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                Vector3 axis = node.rotationAxis;
                axis.x = x;
                axis.y = y;
                axis.z = z;
            }
            return NONE;
        }
    }

    /**
     * Stores the opacity as given, with no clamping to a range.
     */
    public final class SetOpacityFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue opacityLua) {
            float opacity = opacityLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                node.opacity = opacity;
            }
            return NONE;
        }
    }

    /**
     * Only AnimatedLayerItem instances receive the value, as extraAlpha; the other items in the
     * group are skipped.
     */
    public final class SetSingProgressFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue progressLua) {
            float progress = progressLua.tofloat();
            for (LayerItem node : (List<LayerItem>) group.a) {
                if (node instanceof AnimatedLayerItem) {
                    ((AnimatedLayerItem) node).extraAlpha = progress;
                }
            }
            return NONE;
        }
    }

    @Override
    public LuaTable buildMetatable() {
        LuaTable metaTable = new LuaTable();
        metaTable.set("translate", new TranslateFunction());
        metaTable.set("rotate", new RotateFunction());
        metaTable.set("scale", new ScaleFunction());
        metaTable.set("scaleXy", new ScaleXyFunction());
        metaTable.set("setRotation", new SetRotationFunction());
        metaTable.set("setRotationXyz", new SetRotationXyzFunction());
        metaTable.set("setRotationAxis", new SetRotationAxisFunction());
        metaTable.set("setOpacity", new SetOpacityFunction());
        metaTable.set("setSingProgress", new SetSingProgressFunction());
        metaTable.set("__index", metaTable);
        return metaTable;
    }
}
