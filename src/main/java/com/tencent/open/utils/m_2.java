package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

/**
 * R8 outline helper under a library's package name (not the library's class): a text's UTF-8 bytes.
 */
public final class m_2 {
    public static byte[] j(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
