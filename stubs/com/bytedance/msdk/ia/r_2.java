// Stand-in for the ad SDK's helper class com.bytedance.msdk.ia.r_2 (not served): dq (and d, the same under its other name) renders a stack trace as text.
package com.bytedance.msdk.ia;

public final class r_2 {
    public static String dq(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : trace) {
            sb.append(element).append('\n');
        }
        return sb.toString();
    }

    public static String d(StackTraceElement[] trace) {
        return dq(trace);
    }
}
