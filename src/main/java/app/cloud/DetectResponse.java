package app.cloud;

/**
 * The service's answer to a start, result or colorize request: its return code and message, the
 * task id, and for a result the task's status (0 running, 1 done, 2 failed), progress and the
 * address of the result file.
 */
public final class DetectResponse {
    public String retCode;
    public String retMsg;
    public String taskId;
    public int status;
    public int progress;
    public String resultUrl;
}
