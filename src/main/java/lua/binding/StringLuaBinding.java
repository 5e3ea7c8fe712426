/*
 * Exposes a Java String to Lua, measuring and indexing it by Unicode code points rather than
 * UTF-16 chars: __len gives the code point count, getBytes returns the string as a Lua string, and
 * getCharAt returns a single code point.
 */
package lua.binding;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;

public final class StringLuaBinding implements LuaBinding {

    public final String string;

    public StringLuaBinding(String string) {
        this.string = string;
    }

    public final class LengthFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            // A string holding one supplementary character, such as "a😀", has length 2 here
            // although String.length() is 3.
            return valueOf(
                string.codePointCount(0, string.length())
            );
        }
    }

    public final class GetBytesFunction extends ZeroArgFunction {
        @Override
        public LuaValue call() {
            return valueOf(string);
        }
    }

    public final class GetCharAtFunction extends OneArgFunction {
        @Override
        public LuaValue call(LuaValue arg) {
            // The index is zero-based in code points: for "a😀b", 1 gives the emoji and 3 or more
            // gives the empty string; a negative index makes offsetByCodePoints throw
            // IndexOutOfBoundsException.
            int start = arg.toint();
            if (start >= string.codePointCount(0, string.length())) {
                return valueOf("");
            } else {
                int offset = string.offsetByCodePoints(0, start);
                int codePoint = string.codePointAt(offset);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.appendCodePoint(codePoint);
                return valueOf(stringBuilder.toString());
            }
        }
    }

    @Override
    public LuaTable buildMetatable() {
        LuaTable metaTable = new LuaTable();
        metaTable.set("__len", new LengthFunction());
        metaTable.set("getBytes", new GetBytesFunction());
        metaTable.set("getCharAt", new GetCharAtFunction());
        metaTable.set("__index", metaTable);
        return metaTable;
    }
}
