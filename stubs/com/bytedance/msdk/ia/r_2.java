// Stand-in for the ad SDK's helper class com.bytedance.msdk.ia.r_2 (not served): dq renders a stack trace as text.
package com.bytedance.msdk.ia;

public final class r_2 {
    public static String dq(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : trace) {
            sb.append(element).append('\n');
        }
        return sb.toString();
    }
}
