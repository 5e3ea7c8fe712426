/*
 * Turns an event into a NetworkTask, submits it to a thread pool and reports the outcome through
 * the inner ResultHandler. send checks connectivity (skipped for type 1001), registers the task in
 * NetworkTask.runningTasks under the event id, picks a pool and submits it. Failures before the
 * task runs are posted to the handler as error codes. The concrete subclass must also be a
 * NetworkRequestTask, because send and ResultHandler cast this to it to build the request and to
 * reach notifyError and the outer listener.
 */
package dispatch;

import strings.StringUtils;
import app.render3.DelayTracker;
import app.render3.HttpRequestExecutor;
import app.util3.Logger2;
import http2.NetworkRequestTask;
import netcenter.NetworkCenter;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 事件调度器(事件派送机制)
 * @param <Event> 事件
 * @param <Response> 事件处理结果
 */
public abstract class EventDispatcher<Event extends BaseEvent, Response extends BaseResult> {

    public abstract String getTag();

    public final void send(Event event) {
        // 1. 判断
        if (event == null) {
            getTag();
            Logger2.warn("event is null.");
            return;
        }

        // Throws ClassCastException if the subclass is not a NetworkRequestTask.
        final NetworkRequestTask dispatcher = (NetworkRequestTask) this;
        ResultHandler handler = new ResultHandler();
        // BaseEvent's constructor always sets valid to true, so results go through the main looper
        // rather than inline.
        handler.needSync = event.valid;

        // 2. 创建请求Task
        NetworkTask<Event, Response> task = new NetworkTask<>(event, new HttpRequestExecutor(dispatcher.createRequest(event)), handler);

        // 3. 检测网络，缓存获取任务可以不检测网络
        boolean connected = NetworkCenter.getInstance().getNetworkMonitor().isConnected();
        // An offline event of any type but 1001 fails with -4 and returns before it is registered
        // or queued.
        if (!connected && event.type != 1001) {
            Logger2.warn("net work is not conn!");
            handler.postError(event, -4);
            return;
        }

        // 4. 记录下来
        NetworkTask.runningTasks.put(event.eventId, task);

        String tag = event.getTag();
        DelayTracker tracer = task.tracer;
        Logger2.info("syn-if:" + tag + ", id:" + tracer.id + ", from:" + event.type);
        // This mark starts the wait_in_q_dely interval, which ends when run marks pop_queu_poit.
        tracer.mark("begn_send_poit");

        // 5. 提交
        ThreadPoolExecutor pool;
        if (event.type == 1001) {
            pool = NetworkTask.cachePool;
        } else if (!StringUtils.isBlank(null)) {
            pool = com.huawei.hms.videoeditor.sdk.thread.g_2.a();
        } else {
            pool = NetworkTask.netPool;
        }
        // logFinish prints poolId and waitNum; waitNum is the queue length just before this
        // submit.
        task.poolId = pool.hashCode();
        task.waitNum = pool.getQueue().size();
        try {
            if (pool.submit(task).isCancelled()) {
                Logger2.warn("submit task,  Future is cancelled");
            }
        } catch (RejectedExecutionException e) {
            // A rejected task never runs, so the error -2 is posted here instead of from run.
            Logger2.debug("gotoSubmit Rejected!");
            ((EventHandler) task.listener).postError(event, -2);
        }
    }

    public final class ResultHandler extends EventHandler<Event, Response> {

        @Override
        public final void onError(Event event, int errorCode) {
            EventDispatcher.this.getTag();
            Logger2.warn("doError,errorCode is :" + errorCode);
            ((NetworkRequestTask) EventDispatcher.this).notifyError(event, errorCode, "");
        }

        @Override
        public final void onCompleted(Event event, Response result) {
            EventDispatcher.this.getTag();
            Logger2.info("doCompleted with response");
            NetworkRequestTask dispatcher = (NetworkRequestTask) EventDispatcher.this;
            // Stays -2 when Long.parseLong rejects the code text, null included; for example "404"
            // gives 404 and "E1" gives -2.
            long code = -2L;
            if (result == null) {
                dispatcher.notifyError(event, -2L, "innerResponse is null");
            } else if (result.isSuccess()) {
                ResponseListener listener = dispatcher.listener;
                dispatcher.getTag();
                // A successful result with no outer listener is only logged and then dropped.
                if (listener == null) {
                    Logger2.warn("doCompletedWithResponse,outListener is null");
                } else {
                    Logger2.info("doCompletedWithResponse success");
                    dispatcher.listener.onResult(event, result);
                }
            } else {
                String codeText = result.getCode();
                try {
                    code = Long.parseLong(codeText);
                } catch (Exception ignored) {
                }
                dispatcher.notifyError(event, code, result.getMessage());
            }
        }
    }

}
