/*
 * Stand-in for the AnyThink (TopOn) ad SDK's ATAdInfo: what a loaded ad reports. No ad SDK runs here.
 */
package com.anythink.core.api;

public class ATAdInfo {
}
