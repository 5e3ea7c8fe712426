/*
 * Holds a static table of region codes keyed by integers, plus a lazily created shared region
 * instance.
 */
package ai.localmodel;

import java.util.HashMap;

public final class RegionConfig {
    // 区域编码常量定义
    public static final class RegionCodes {
        // 静态代码块内部初始化的HashMap
        public static final HashMap<Integer, String> codes;

        static {
            // Filled once during class initialization with four entries, keyed 1002 to 1005.
            codes = new HashMap<>();
            codes.put(1002, "CN");
            codes.put(1003, "SG");
            codes.put(1004, "DE");
            codes.put(1005, "RU");
        }
    }

    /** The shared default region. */
    public static final class Holder {
        public static final RegionConfig INSTANCE = new RegionConfig();
    }
}
