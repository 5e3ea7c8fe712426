package dispatch;

/**
 * Callback pair for one request: onResult receives a successful result, onError receives a numeric
 * code and message.
 */
public interface ResponseListener<E extends BaseEvent, R extends BaseResult> {
    void onResult(E event, R result);

    void onError(E event, long errorCode, String errorMsg);
}
