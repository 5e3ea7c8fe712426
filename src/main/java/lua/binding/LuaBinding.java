/*
 * Lets a Java object appear in Lua: toLuaValue coerces it and attaches the table from
 * buildMetatable, and release does nothing by default.
 */
package lua.binding;

import app.render2.Releasable;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

public interface LuaBinding extends Releasable {

    LuaTable buildMetatable();

    default LuaValue toLuaValue() {
        LuaValue value = CoerceJavaToLua.coerce(this);
        value.setmetatable(buildMetatable());
        return value;
    }

    @Override
    default void release() {

    }
}
