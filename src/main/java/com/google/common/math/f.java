package com.google.common.math;

/**
 * The cache's file namer (LimitedAgeFileCache.keyNamer). The cache names its files by digest
 * itself, so nothing asks this one for a name.
 */
public final class f {
}
