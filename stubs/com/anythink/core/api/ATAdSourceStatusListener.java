/*
 * Stand-in for the AnyThink (TopOn) ad SDK's ad-source status listener. No ad source is ever loaded
 * here, so no status is reported.
 */
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
}
