package download;

/**
 * The model download's shared configuration, handed to the path resolver, the record store and
 * the cloud query of one model manager.
 */
public class DownloadConfig {
}
