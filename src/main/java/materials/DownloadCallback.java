/*
 * Declares callbacks taking an int code, an Exception or a result string. downloadById delivers
 * its own failures through onException.
 */
package materials;

public interface DownloadCallback {

    void onErrorCode(int code);

    void onException(Exception exception);

    void onSuccess(String result);
}
