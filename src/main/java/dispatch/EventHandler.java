/*
 * Android Handler bound to the main looper that routes completions and errors to onCompleted and
 * onError. postCompleted wraps the event and result in an EventResponse under what 0. postError
 * sends the event itself, with the error code as what. When needSync is false, both methods call
 * handleMessage directly on the caller's thread.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class EventHandler<Event extends BaseEvent, Response extends BaseResult>
        extends Handler implements Dispatcher<Event, Response> {
    private static final int MSG_COMPLETED = 0;
    public boolean needSync = true;

    /*************************** 重载Handler 开始 *****************************/
    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message msg) {
        // An error code of 0 also lands in this case, but its obj is an event, so it falls through
        // to onError below.
        switch (msg.what) {
            case MSG_COMPLETED:
                if (msg.obj instanceof EventResponse) {
                    EventResponse res = (EventResponse) msg.obj;
                    onCompleted((Event) res.event, (Response) res.response);// 真正触发请求回调的地方
                    return;
                }
                break;
            default:
                break;
        }
        if (msg.obj instanceof BaseEvent) {//异常调用
            onError((Event) msg.obj, msg.what);
        }
    }
    /*************************** 重载Handler 结束 *****************************/

    public EventHandler() {
        // Binding to the main looper makes sendMessage deliver every callback on the UI thread.
        super(Looper.getMainLooper());
    }

    /*************************** 推送 开始 *****************************/
    public final void postError(Object o, int errorCode) {
        // Throws ClassCastException unless o is a BaseEvent.
        BaseEvent evt = (BaseEvent) o;
        Message msg = new Message();
        msg.what = errorCode;
        msg.obj = evt;

        if (needSync) {
            sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    public abstract void onError(Event event, int errorCode);

    public abstract void onCompleted(Event event, Response response);

    public final void postCompleted(BaseEvent event, BaseResult response) {
        Message msg = new Message();
        msg.what = MSG_COMPLETED;
        msg.obj = new EventResponse<>(event, response);

        if (needSync) {
            sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    /**
     * Pairs an event with its result so that one Message can carry both.
     */
    public static final class EventResponse<Event extends BaseEvent, Response extends BaseResult> {
        public final Event event;
        public final Response response;

        public EventResponse(Event event, Response response) {
            this.event = event;
            this.response = response;
        }
    }
    /*************************** 推送 结束 *****************************/

}
