/*
 * Runnable that performs one event's HTTP request on a worker thread and reports the outcome to
 * the dispatcher's ResultHandler. EventDispatcher.send builds it, registers it in runningTasks and
 * submits it to netPool or cachePool. run executes the HttpRequestExecutor and maps each kind of
 * failure to an error code. Its finally block logs timings, removes the task from runningTasks and
 * notifies the registered RequestHandler. The DelayTracker carries named marks from send through
 * run, and the static block defines the delays between them that logFinish prints.
 */
package dispatch;

import androidx.annotation.NonNull;

import app.editor.util.EditorUtils;
import app.handler.EventHolder;
import app.handler.HandlerRegistry;
import app.handler.RequestHandler;
import logutil.LogUtil;
import app.render3.DelayTracker;
import app.render3.HttpRequestExecutor;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.NetworkException;
import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.a_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLProtocolException;

public final class NetworkTask<E extends BaseEvent, R extends BaseResult> implements Runnable {
    /**
     * Processors minus one, clamped to 2..4: 8 cores give 4, 4 give 3 and 2 give 2.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    /**
     * With an unbounded queue, ThreadPoolExecutor adds threads beyond the core size only when the
     * queue refuses a task. This pool therefore runs at most POOL_SIZE threads and queues the
     * rest.
     */
    public static final ThreadPoolExecutor netPool = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE * 2, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(false));

    /**
     * Fixed-size pool that send uses for type 1001 events.
     */
    public static final ThreadPoolExecutor cachePool = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 0, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(true));

    /**
     * Keyed by eventId: send adds the task before submitting it, and run's finally removes it.
     */
    public static final ConcurrentHashMap<String, NetworkTask<?, ?>> runningTasks = new ConcurrentHashMap<>();

    static {
        // Each register names a delay from its first mark to its second. The first five chain
        // begn_send_poit (set in send) and pop_queu_poit (start of run) through to fin_cbk_poit
        // (finally). The last three split the receive phase into HTTP connect, send and receive.
        DelayTracker.register("wait_in_q_dely", "begn_send_poit", "pop_queu_poit");
        DelayTracker.register("req_cnvt_dely", "pop_queu_poit", "fin_req_cnvt_poit");
        DelayTracker.register("recv_dely", "fin_req_cnvt_poit", "recv_resp_poit");
        DelayTracker.register("msg_cnvt_dely", "recv_resp_poit", "fin_msg_cnvt");
        DelayTracker.register("cbk_proc_dely", "fin_msg_cnvt", "fin_cbk_poit");

        DelayTracker.register("http_conn_dely", "http_begn_conn_poit", "http_end_conn_poit");
        DelayTracker.register("http_send_dely", "http_end_conn_poit", "http_end_send_poit");
        DelayTracker.register("http_recv_dely", "http_end_send_poit", "recv_resp_poit");
    }

    public final E event;
    public final HttpRequestExecutor httpRequest;
    public final Dispatcher<E, R> listener;
    public final DelayTracker tracer;
    public int waitNum = -1;
    public long threadId;
    public int priority;
    public int poolId;

    @SuppressWarnings("unchecked")
    public NetworkTask(BaseEvent event, HttpRequestExecutor HttpRequestExecutor, EventDispatcher.ResultHandler listener) {
        this.event = (E) event;
        this.httpRequest = HttpRequestExecutor;
        this.listener = (Dispatcher<E, R>) listener;
        this.tracer = new DelayTracker(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        tracer.mark("pop_queu_poit");
        // Events of type 1001 set the current pool thread to foreground priority.
        if (event.type == 1001) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
        }
        EventHolder holder = new EventHolder();
        holder.event = event;
        Thread curThread = Thread.currentThread();
        // The priority and thread id are recorded before the request so logFinish can print them.
        this.priority = curThread.getPriority();
        this.threadId = curThread.getId();

        // The handler is looked up again for each callback below rather than reused.
        RequestHandler handler = HandlerRegistry.INSTANCE.getHandler(holder);
        if (handler != null) {
            handler.onStart();
        }
        final String eventId = event.eventId;
        // Lets code that holds the event reach this task's tracer.
        event.timeline = tracer;
        R r = null;
        int errorCode = 0;
        try {
            r = (R) httpRequest.execute(event);

            // An abort reported after execute returns is turned into a_2, so the result is
            // dropped: that catch calls onAbort and posts neither a completion nor an error.
            if (httpRequest.requestContext != null && httpRequest.requestContext.isAborted()) {
                throw new a_2();
            }
            // The status is copied before posting, so the callback can read the HTTP code from
            // extras.
            setHttpCodeToEvent();
            ((EventHandler) listener).postCompleted(event, r);
        } catch (NetworkException e) {
            Logger2.debug("NetworkException ");
            setHttpCodeToEvent();
            RequestHandler handlerException = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerException != null) {
                handlerException.onException();
            }
            // The exception's own code is posted; finally still runs after this return.
            errorCode = e.getCode();
            ((EventHandler) listener).postError(event, errorCode);
            return;
        } catch (a_2 e) {
            setHttpCodeToEvent();
            RequestHandler handlerAbort = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerAbort != null) {
                handlerAbort.onAbort();
            }
            Logger2.warn("Http-AbortRuntimeException " + eventId + " aborted.");
        } catch (SocketTimeoutException e) {
            Logger2.error("Http-TimeOutException " + eventId, e);
            setHttpCodeToEvent();
            final RequestHandler handlerTimeOut = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerTimeOut != null) {
                handlerTimeOut.onTimeout();
            }
            ((EventHandler) listener).postError(event, 900004);
        } catch (SSLProtocolException e) {
            // SSLProtocolException is an IOException subclass, so this catch must stay ahead of
            // the IOException one; both post 900000.
            Logger2.error("Https-SSLProtocolException " + eventId, e);
            setHttpCodeToEvent();
            final RequestHandler handlerSSLException = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerSSLException != null) {
                handlerSSLException.onSslException();
            }
            ((EventHandler) listener).postError(event, 900000);
        } catch (IOException e) {
            Logger2.error("Http-IOException " + eventId, e);
            setHttpCodeToEvent();
            final RequestHandler handlerThrowable = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerThrowable != null) {
                handlerThrowable.onIOException();
            }
            ((EventHandler) listener).postError(event, 900000);
        } catch (Exception e) {
            // Any other Exception, like any Throwable below, posts -2.
            Logger2.error("Http-Exception " + eventId, e);
            setHttpCodeToEvent();
            final RequestHandler handlerException = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerException != null) {
                handlerException.onException();
            }
            ((EventHandler) listener).postError(event, -2);
        } catch (Throwable tr) {
            Logger2.error("Http-Throwable " + eventId, tr);
            setHttpCodeToEvent();
            final RequestHandler handlerThrowable = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handlerThrowable != null) {
                handlerThrowable.onThrowable();
            }
            ((EventHandler) listener).postError(event, -2);
        } finally {
            // Runs on every path, including the return after NetworkException. The status copy
            // only rewrites the same key, then the timeline closes at fin_cbk_poit and is logged
            // before the task leaves runningTasks.
            setHttpCodeToEvent();
            tracer.mark("fin_cbk_poit");
            logFinish(r);
            runningTasks.remove(eventId);
            holder.event = event;
            RequestHandler handler2 = HandlerRegistry.INSTANCE.getHandler(holder);
            if (handler2 != null) {
                handler2.onFinish();
            }
        }

    }

    /**
     * Copies the Integer "HTTP Status-Code" attribute of the request context into event.extras as
     * text, so 404 becomes "HttpCode" = "404". A missing or non-Integer attribute writes nothing.
     */
    public final void setHttpCodeToEvent() {
        // Returns quietly when a part is missing; an exception here would escape the catch and
        // finally blocks that call it.
        if (event == null || httpRequest == null || httpRequest.requestContext == null) {
            Logger2.warn("setHttpCodeToEvent params error!");
            return;
        }
        String httpCodeValue = "";
        Integer httpCode = EditorUtils.castIfInstance(Integer.class, httpRequest.requestContext.attributes.get("HTTP Status-Code"));
        if (httpCode != null) {
            httpCodeValue = String.valueOf(httpCode);
        }
        if (httpCodeValue.length() != 0 && !"".equals(httpCodeValue.trim())) {
            if (event.extras == null) {
                event.extras = new HashMap<>();
            }
            event.extras.put("HttpCode", httpCodeValue);
        }
    }

    /**
     * Writes one summary line; with a null result, the size, result and code print as -1, false
     * and "-1".
     */
    public final void logFinish(R r) {
        long httpConnDelay, httpSendDelay, httpRecvDelay;
        StringBuilder sb = new StringBuilder("fin-if:");
        sb.append(event.getTag());

        sb.append(", id:");
        sb.append(tracer.id);

        sb.append(", size:");
        sb.append(r != null ? r.size : -1);

        sb.append(", from:");
        sb.append(event.type);

        sb.append(", group:default, result:");
        sb.append(r == null ? false : r.isSuccess());

        sb.append(", code:");
        sb.append(r == null ? "-1" : r.getCode());

        sb.append(", poolId:");
        sb.append(poolId);

        sb.append(", tid:");
        sb.append(threadId);

        sb.append(", tPry:");
        sb.append(priority);

        sb.append(", waitNum:");
        sb.append(waitNum);

        sb.append(", waitDelay:");
        sb.append(tracer.getDelay("wait_in_q_dely"));

        sb.append(", reqConvertDelay:");
        sb.append(tracer.getDelay("req_cnvt_dely"));

        sb.append(", recvDelay:");
        sb.append(tracer.getDelay("recv_dely"));

        // The three HTTP delays appear only when getDelay returns more than -1.
        httpConnDelay = tracer.getDelay("http_conn_dely");
        if (httpConnDelay > -1) {
            sb.append(", httpConnDelay:");
            sb.append(httpConnDelay);
        }

        httpSendDelay = tracer.getDelay("http_send_dely");
        if (httpSendDelay > -1) {
            sb.append(", httpSendDelay:");
            sb.append(httpSendDelay);
        }

        httpRecvDelay = tracer.getDelay("http_recv_dely");
        if (httpRecvDelay > -1) {
            sb.append(", httpRecvDelay:");
            sb.append(httpRecvDelay);
        }

        sb.append(", respConvertDelay:");
        sb.append(tracer.getDelay("msg_cnvt_dely"));

        sb.append(", callbackDelay:");
        sb.append(tracer.getDelay("cbk_proc_dely"));

        Logger2.info(sb.toString());
    }

    /**
     * 线程工厂
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        /**
         * Numbers threads from 1 within each factory, so the net and cache pools count separately.
         */
        public final AtomicInteger counter = new AtomicInteger(1);
        public final String prefix;

        @Override
        public final Thread newThread(@NonNull Runnable r) {
            StringBuilder builder = new StringBuilder().append(prefix);
            String name = androidx.activity.h_2.e(counter, builder);
            Thread t = new Thread(r, name);
            // A new thread inherits daemon status from the thread that creates it, so pool threads
            // are forced to non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setUncaughtExceptionHandler(new UncaughtHandler());
            return t;
        }

        /**
         * The prefix starts from "pa-" and adds "cache-" or "net-", depending on the pool.
         */
        public NamedThreadFactory(boolean fromCache) {
            prefix = LogUtil.newBuilder("pa-")
                    .append(fromCache ? "cache-" : "net-")
                    .toString();
        }
    }

    /**
     * 未捕获异常的处理类
     */
    public static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(Thread t, Throwable e) {
            // Logs the thread name and the throwable only.
            Logger2.error(LogUtil.newBuilder("ThreadPool found uncaught exception: ")
                    .append(t.getName())
                    .toString(), e);
        }
    }

}
