package sdk;

/**
 * The AI SDK's version, logged with a finished model download.
 */
public final class SdkInfo {
    public final String version = "1.9.0.300";

    @Override
    public String toString() {
        return "SdkInfo{version='" + version + "'}";
    }
}
