package download;

/**
 * What a finished file download reports: its request id and its last status.
 */
public final class ReportInfo {
    public String requestId;
    public int status;
}
