/*
 * Declares the Lua interface of a texture: getWidth, getHeight, and four lookups by time or by
 * progress, two of them taking a reuse count. Each function converts its arguments before use, the
 * time with tolong and the reuse count with toint. buildMetatable maps these names to the inner
 * function classes and points __index at the table itself, so calls on the coerced value find
 * them.
 */
package lua.binding;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;

public final class TextureLuaBinding implements LuaBinding, app.render2.Releasable {

    public TextureLuaBinding() {
        throw null;
    }

    public final class HeightFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            throw null;
        }
    }

    public final class WidthFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            throw null;
        }
    }

    public final class TextureTimeFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue timeLua) {
            long time = timeLua.tolong();
            throw null;
        }
    }

    public final class TextureTimeReuseFunction extends TwoArgFunction {
        @Override
        public LuaValue call(LuaValue timeLua, LuaValue reuseTimeLua) {
            long time = timeLua.tolong();
            int reuseTime = reuseTimeLua.toint();
            throw null;
        }
    }

    public final class TextureProgressFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue progressLua) {
            long progress = progressLua.tolong();
            throw null;
        }
    }

    public final class TextureProgressReuseFunction extends TwoArgFunction {
        @Override
        public LuaValue call(LuaValue progressLua, LuaValue reuseTimeLua) {
            float progress = progressLua.tofloat();
            int reuseTime = reuseTimeLua.toint();
            if (reuseTime <= 0) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public void release() {
        throw null;
    }

    /**
     * A new table and new function instances are made on every call, each bound to this binding.
     */
    @Override
    public LuaTable buildMetatable() {
        LuaTable meta = new LuaTable();
        meta.set("getWidth", new TextureLuaBinding.WidthFunction());
        meta.set("getHeight", new TextureLuaBinding.HeightFunction());
        meta.set("getTextureAtTime", new TextureLuaBinding.TextureTimeFunction());
        meta.set("getTextureAtTimeReuse", new TextureLuaBinding.TextureTimeReuseFunction());
        meta.set("getTextureAtProgress", new TextureLuaBinding.TextureProgressFunction());
        meta.set("getTextureAtProgressReuse", new TextureLuaBinding.TextureProgressReuseFunction());
        meta.set("__index", meta);
        return meta;
    }
}
