/*
 * Binds one LayerItem to Lua through getter and setter pairs that read or overwrite its texture
 * key, opacity, rotation, rotation axis, offset and size. Setters change the node directly and
 * absolutely, unlike the relative group functions. Getters of vector values return new Vector2 or
 * Vector3 copies, so changing the returned object in Lua leaves the node untouched, and a setter
 * must be called instead. buildMetatable registers every pair and points __index at the table
 * itself.
 */
package lua.binding;

import app.geometry.Vector2;
import app.geometry.Vector3;
import app.render2.LayerItem;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.ThreeArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

public final class NodeLuaBinding implements LuaBinding {

    /**
     * Shared by all inner function instances, which read and write it at call time instead of
     * caching values.
     */
    public final LayerItem node;

    public NodeLuaBinding(LayerItem node) {
        this.node = node;
    }

    public final class GetTextureNameFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            return valueOf(node.atlasKey);
        }
    }

    public final class SetTextureNameFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue path) {
            // Stores the argument converted with tojstring, so a Lua number is kept as its text
            // form.
            node.atlasKey = path.tojstring();
            return NONE;
        }
    }

    public final class GetOpacityFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            return valueOf(node.opacity);
        }
    }

    public final class SetOpacityFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue opacity) {
            node.opacity = opacity.tofloat();
            return NONE;
        }
    }

    public final class GetRotationAxisFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            Vector3 axis = node.rotationAxis;
            return CoerceJavaToLua.coerce(new Vector3(axis.x, axis.y, axis.z));
        }
    }

    public final class SetRotationAxisFunction extends ThreeArgFunction {
        @Override
        public LuaValue call(LuaValue x, LuaValue y, LuaValue z) {
            float xv = x.tofloat();
            float yv = y.tofloat();
            float zv = z.tofloat();
            // Mutates the existing Vector3 in place instead of replacing it, so any other holder
            // of that axis object sees the new values.
            Vector3 axis = node.rotationAxis;
            axis.x = xv;
            axis.y = yv;
            axis.z = zv;
            return NONE;
        }
    }

    /**
     * Reads the same rotationAxis as getRotationAxis, so the Xyz and Axis pairs are
     * interchangeable.
     */
    public final class GetRotationXyzFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            Vector3 axis = node.rotationAxis;
            return CoerceJavaToLua.coerce(new Vector3(axis.x, axis.y, axis.z));
        }
    }

    public final class SetRotationXyzFunction extends ThreeArgFunction {
        @Override
        public LuaValue call(LuaValue x, LuaValue y, LuaValue z) {
            float xv = x.tofloat();
            float yv = y.tofloat();
            float zv = z.tofloat();
            Vector3 axis = node.rotationAxis;
            axis.x = xv;
            axis.y = yv;
            axis.z = zv;
            return NONE;
        }
    }

    public final class GetRotationFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            return valueOf(node.rotation);
        }
    }

    public final class SetRotationFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue degree) {
            // The degree is stored unchanged, with no wrapping into 0 to 360.
            node.rotation = degree.tofloat();
            return NONE;
        }
    }

    public final class GetPositionFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            // Position is the pair offsetX, offsetY: setPosition(4, 8) followed by getPosition()
            // yields a Vector2 of (4, 8).
            return CoerceJavaToLua.coerce(new Vector2(node.offsetX, node.offsetY));
        }
    }

    public final class SetPositionFunction extends TwoArgFunction {
        @Override
        public LuaValue call(LuaValue x, LuaValue y) {
            float xv = x.tofloat();
            float yv = y.tofloat();
            node.offsetX = xv;
            node.offsetY = yv;
            return NONE;
        }
    }

    public final class GetSizeFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            return CoerceJavaToLua.coerce(new Vector2(node.width, node.height));
        }
    }

    /**
     * Overwrites width and height as given, so setSize(100, 50) resets the item to 100x50 after
     * any number of group scale calls.
     */
    public final class SetSizeFunction extends TwoArgFunction {
        @Override
        public LuaValue call(LuaValue width, LuaValue height) {
            float w = width.tofloat();
            float h = height.tofloat();
            node.width = w;
            node.height = h;
            return NONE;
        }
    }

    /**
     * Each call builds a fresh table with fresh function objects bound to this binding.
     */
    @Override
    public LuaTable buildMetatable() {
        LuaTable meta = new LuaTable();
        meta.set("setSize", new SetSizeFunction());
        meta.set("getSize", new GetSizeFunction());
        meta.set("setPosition", new SetPositionFunction());
        meta.set("getPosition", new GetPositionFunction());
        meta.set("setRotation", new SetRotationFunction());
        meta.set("getRotation", new GetRotationFunction());
        meta.set("setRotationXyz", new SetRotationXyzFunction());
        meta.set("getRotationXyz", new GetRotationXyzFunction());
        meta.set("setRotationAxis", new SetRotationAxisFunction());
        meta.set("getRotationAxis", new GetRotationAxisFunction());

        meta.set("setOpacity", new SetOpacityFunction());
        meta.set("getOpacity", new GetOpacityFunction());

        meta.set("setTextureName", new SetTextureNameFunction());
        meta.set("getTextureName", new GetTextureNameFunction());

        meta.set("__index", meta);
        return meta;
    }
}
