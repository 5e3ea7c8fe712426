package aicallback;

/**
 * What an AI model's download tells the clip screen: had, or failed with its code.
 */
public interface ClipViewHolder {
    void onSuccess();

    void onError(int code, String message);
}
