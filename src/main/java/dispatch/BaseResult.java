/*
 * Base response: subclasses supply the status code, the message and the success test, which
 * EventDispatcher and NetworkTask read.
 */
package dispatch;

/**
 * 响应结果体基类
 */
public abstract class BaseResult {

    public boolean ok = false;

    /***
     * 数据量大小
     */
    public long size;

    /***
     * 状态码
     */
    public abstract String getCode();

    /***
     * 状态详细描述
     */
    public abstract String getMessage();

    /***
     * 返回成功
     */
    public abstract boolean isSuccess();

}
