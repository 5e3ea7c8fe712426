/*
 * Stand-in for the AnyThink (TopOn) ad SDK's posted task (com.anythink.core.common.q.a.j_2, not served):
 * r runs it; no ad SDK runs here, so it has no work.
 */
package com.anythink.core.common.q.a;

public class j_2 {
    public static void r(j_2 task) {
    }
}
