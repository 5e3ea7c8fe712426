package registry;

import download.DownloadConfig;

/**
 * The configuration one model manager shares between its path resolver, record store and query.
 */
public final class Registry extends DownloadConfig {
}
