package aimodel;

/**
 * The cloud AI service's info for one service name: its return code, name and version.
 */
public final class ServiceVersionInfo {
    public String retCode;
    public String serviceName;
    public String version;
}
