/*
 * Turns a BaseEvent into an HTTP request through the converter, answers some requests from the
 * local cache, and otherwise sends them through the network kit's REST client, converting the
 * response text back into a BaseResult. Type 1001 requests read the cache and return early if it
 * yields a result. Type 1002 requests with a cached file may get a synthetic result when the
 * stored update time is ahead of the current time. Otherwise the URL gets the query string
 * appended, form params become the POST body, and the request is sent with at most one retry.
 * Status and timing go into the executor's single request context. Successful cacheable responses
 * are handed to a save task and to the in-memory response cache when storage allows.
 */
package app.render3;

import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.NetworkException;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import analytics.AppContextHolder;
import charset.Utf8Charset;
import app.detect.RequestConverter;
import streams.StreamUtils;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.HttpRequestContext;
import dispatch.HttpLogger;
import app.editor.util.EditorUtils;
import app.media.extract.HwMediaExtractor;
import logutil.LogUtil;
import http.HttpRequest;
import http.RequestState;
import memcache.ResponseCache;
import params.ParamMap;
import prefs.PreferenceReader;
import app.util3.AppPaths;
import app.util3.DateFormatUtils;
import app.util3.JsonBuilder;
import app.util3.Logger2;

/**
 * Request executor
 */
public final class HttpRequestExecutor {

    /**
     * There is one context per executor, used as the exec state of every call, so status-code and
     * response-time attributes from one call stay until a later call puts them again.
     */
    public final HttpRequestContext requestContext;

    public final boolean controlRedirects;

    public final RequestConverter messageConverter;

    public HttpRequestExecutor(RequestConverter messageConverter) {
        super();
        requestContext = new HttpRequestContext();
        this.messageConverter = messageConverter;
        controlRedirects = true;
    }


    /**
     * parseUpdateTime
     *
     * @param requestUrl requestUrl
     */
    public static void parseUpdateTime(String requestUrl) {
        // An empty URL selects "-1" without reading preferences; otherwise the stored
        // "MaterialsUpdateTime" is read, with "-1" used for a missing or empty value.
        String updateTimeString;
        if (TextUtils.isEmpty(requestUrl)) {
            updateTimeString = String.valueOf(-1L);
        } else {
            updateTimeString = PreferenceReader.getString(null, "MaterialsUpdateTime", String.valueOf(-1L));
            if (TextUtils.isEmpty(updateTimeString)) {
                updateTimeString = String.valueOf(-1L);
            }
        }
        if (updateTimeString != null) {
            DateFormat dateFormat = DateFormatUtils.getFormatter("yyyyMMddHHmmss", Locale.US);
            try {
                dateFormat.parse(updateTimeString).getTime();
            } catch (ParseException e) {
                // an unparsable update time is ignored
            }
        }
    }

    /**
     * Execute the request
     *
     * @param request the request to be executed
     * @return BaseResult
     * @throws IOException in case of unexpected exception
     */
    public final BaseResult execute(BaseEvent request) throws IOException, NetworkException {
        // Without a converter nothing can be built or parsed, so the call fails before any request
        // work.
        if (messageConverter == null) {
            throw new IOException("No message converter!");
        }
        // Marks on this store and on traceContext both go to request.timeline, since
        // requestTemp.body is set to it before the trace store is built.
        DelegatingStore context = new DelegatingStore();
        context.delegate = request.timeline;
        HttpRequest requestTemp = messageConverter.toHttpRequest(request);
        context.mark("fin_req_cnvt_poit");
        BaseResult tempResult;
        // The request's userAgent field serves as the cache key throughout, both for the
        // cached-file check and for the response save.
        String requestUrl = requestTemp.userAgent;
        // For a cache read the request must be marked verbose, and any read failure becomes an
        // IOException. A non-null result returns early with ok false, while a null result falls
        // through to the network path.
        if (request.type == 1001) {
            parseUpdateTime(requestUrl);
            if (!requestTemp.verbose) {
                throw new IOException("This request is not a cached request! " + request.getTag());
            }
            try {
                HwMediaExtractor cacheMgr = new HwMediaExtractor(requestTemp, request.timeline);
                tempResult = cacheMgr.readAndConvert(messageConverter);
            } catch (Exception e) {
                throw new IOException("read cache exception!");
            }
            if (tempResult != null) {
                tempResult.ok = false;
                return tempResult;
            }
        }
        // When a cached file is present and the stored update time sorts after the current time
        // string, the call returns at once with a result built from retCode 900007 and size 0. The
        // comparison is on strings, so the default "-1" sorts before any digit string and never
        // triggers it.
        if (request.type == 1002) {
            if (requestUrl != null) {
                if (CacheHolder.INSTANCE.cache.getFile(requestUrl).exists()) {
                    String updateTimeStamp;
                    if (!TextUtils.isEmpty(requestUrl)) {
                        updateTimeStamp = PreferenceReader.getString(null, "MaterialsUpdateTime",
                            String.valueOf(-1L));
                        if (TextUtils.isEmpty(updateTimeStamp)) {
                            updateTimeStamp = String.valueOf(-1L);
                        }
                    } else {
                        updateTimeStamp = String.valueOf(-1L);
                    }
                    parseUpdateTime(requestUrl);
                    long currentTime = System.currentTimeMillis();
                    String currentTimeString =
                        DateFormatUtils.getFormatter("yyyyMMddHHmmss", Locale.US)
                            .format(currentTime);
                    if (updateTimeStamp != null && currentTimeString != null
                        && updateTimeStamp.compareTo(currentTimeString) > 0) {
                        String messageBody = String.valueOf(900007);
                        context.mark("recv_resp_poit");
                        JsonBuilder sb = new JsonBuilder();
                        sb.put("retCode", messageBody);
                        tempResult = messageConverter.toResult(sb.toString());
                        tempResult.size = 0;
                        context.mark("fin_msg_cnvt");
                        tempResult.ok = true;
                        return tempResult;
                    }
                }
            }
        }

        // Past the cache paths, every request needs the network check to pass, or a
        // NetworkException is thrown.
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            throw new NetworkException(-4, "No network");
        }
        RequestState execState = requestContext == null ? new RequestState() : requestContext;
        // http request exec state
        Map<String, Object> reqState = execState.attributes;
        // set body content
        requestTemp.body = request.timeline;
        HttpLogger timingLogger = new HttpLogger(requestTemp, execState);
        // set control redirects switch
        timingLogger.enabled = controlRedirects;
        StreamTextReader streamTextReader = new StreamTextReader();
        NetworkConfig requestConfig = requestTemp.headers;

        ByteArrayInputStream responseIn = null;
        byte[] responseBody = null;

        // query
        ParamMap querys = requestTemp.sendBuffer;
        String url = requestTemp.url;
        if (!querys.entries.isEmpty()) {
            StringBuilder stringBuilder = LogUtil.newBuilder(url);
            if (url == null) {
                throw new IllegalArgumentException("Uneffect http url: null");
            }
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("hwvplayer://")) {
                throw new IllegalArgumentException("Uneffect http url : " + url);
            }
            String separator = "?";
            if (url.indexOf(separator) > -1) {
                String lastChar = String.valueOf(url.charAt(url.length() - 1));
                separator = "&".equals(lastChar) || "?".equals(lastChar) ? "" : "&";
            }
            url = stringBuilder.append(separator).append(querys.toString()).toString();
        }
        // form
        HttpMethod method = requestTemp.method;
        // http params
        ParamMap httpParams = requestTemp.receiveBuffer;
        // Form params require POST and no existing body in listener; they then become the body,
        // wrapped in Utf8Charset.
        boolean resultParams = !httpParams.entries.isEmpty();
        // process Form
        if (resultParams) {
            if (HttpMethod.POST!=method) {
                throw new IOException("Form request but no POST method!");
            }
            if (requestTemp.listener != null) {
                throw new IOException("Form request but with request body!");
            }
            String finalString2 = httpParams.toString();
            requestTemp.listener = new Utf8Charset(finalString2);
        }
        long startTime = System.currentTimeMillis();
        DelayTracker body = requestTemp.body;

        DelegatingStore traceContext = new DelegatingStore();
        traceContext.delegate = body;
        // executed method count
        int attemptCount = 0;
        Integer statusCode = -1;
        String bodyByString = null;
        // There are at most two attempts: success breaks out, and a retryable IOException on the
        // first attempt loops once more. A request that is not keep-alive throws on both attempts,
        // and the second exception is rethrown. The finally block logs every attempt, the
        // successful one included.
        while (true) {
            try {
                attemptCount += 1;
                if (requestTemp.keepAlive) {
                    NetworkKit.init(AppContextHolder.appContext,
                        new NetworkInitCallback());
                    traceContext.mark("http_begn_conn_poit");
                    if (requestTemp.listener != null) {
                        requestTemp.listener.toString();
                    }
                    timingLogger.prepare();
                    Logger2.info("init, context = " + AppContextHolder.appContext);
                    // A fresh HTTP client is built on each attempt from the request's connect and
                    // total timeouts, with the client's own connection-failure retry set to 2.
                    RestClient.Builder restClientBuilder = new RestClient.Builder();
                    HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
                    HttpClient httpClient = httpClientBuilder
                        .connectTimeout(requestConfig.connectTimeout)
                        .callTimeout(requestConfig.totalTimeout)
                        .retryTimeOnConnectionFailure(2).build();
                    RestClient.Builder restClient = restClientBuilder.httpClient(httpClient);
                    HttpApi httpApis = restClient.build().create(HttpApi.class);
                    Submit<String> submit = null;
                    // The call is chosen by enum ordinal: 0 sends get, 2 sends delete, and any
                    // other ordinal posts the listener's text, or an empty string when there is
                    // none.
                    int index = method.ordinal();
                    switch (index) {
                        case 0:
                            submit = httpApis.get(url, timingLogger.headersMap());
                            break;
                        case 2:
                            submit = httpApis.delete(url, timingLogger.headersMap());
                            break;
                        default:
                            submit = httpApis.post(url, timingLogger.headersMap(),
                                requestTemp.listener == null ? "" : String.valueOf(requestTemp.listener));
                    }
                    traceContext.mark("http_end_conn_poit");
                    Response<String> stringResponse = submit.execute();
                    traceContext.mark("http_end_send_poit");
                    // Success uses the body string encoded as UTF-8 and failure uses the raw error
                    // body, so error responses are still read and converted instead of thrown.
                    if (stringResponse.isSuccessful()) {
                        String stringResponseBody = stringResponse.getBody();
                        responseBody = (stringResponseBody).getBytes(StandardCharsets.UTF_8);
                        responseIn = new ByteArrayInputStream(responseBody);
                    } else {
                        responseBody = stringResponse.getErrorBody().bytes();
                        responseIn = new ByteArrayInputStream(responseBody);
                    }
                    // statusCode stays -1 until a response arrives and is passed to the attempt
                    // log, so a failed send logs -1.
                    statusCode = stringResponse.getCode();
                    if (statusCode != null) {
                        reqState.put("HTTP Status-Code", statusCode);
                    }
                    // The text is read with the charset taken from the response; break then ends
                    // the loop, and the finally block closes the stream.
                    bodyByString = streamTextReader.readText(execState, responseIn,
                        timingLogger.charsetOf(stringResponse));
                    break;
                } else {
                    throw new IOException("Request is not keep-alive!");
                }
            } catch (IOException e) {
                // only the first attempt is retried, and not for host, connect or TLS failures
                if (attemptCount > 1 || execState.isAborted() || e instanceof UnknownHostException
                    || e instanceof ConnectException || e instanceof SSLException) {
                    // On the final failure the uptime is recorded before rethrowing, so the
                    // context still carries a response-time attribute.
                    Long tm = SystemClock.uptimeMillis();
                    if (tm != null) {
                        reqState.put("HTTP-Response-Time", tm);
                    }
                    throw e;
                }
            } finally {
                StreamUtils.closeQuietly(responseIn);
                StringBuilder sb = new StringBuilder(500);
                timingLogger.appendLine(sb, url);
                timingLogger.appendRequestLog(sb, streamTextReader, startTime, attemptCount,
                    statusCode);
                timingLogger.logLong(sb);
            }
        }
        Long tm = SystemClock.uptimeMillis();
        if (tm != null) {
            execState.attributes.put("HTTP-Response-Time", tm);
        }
        context.mark("recv_resp_poit");
        // The converter builds the result from the response text and is then given the original
        // event, before size and ok are set.
        tempResult = messageConverter.toResult(bodyByString);
        messageConverter.onResult(request, tempResult);
        // size counts the body's UTF-8 bytes. A null body gives size 0.
        int size = EditorUtils.toUtf8Bytes(bodyByString).length;
        tempResult.size = bodyByString == null ? 0 : size;
        tempResult.ok = true;
        context.mark("fin_msg_cnvt");

        // Saving applies only to verbose requests with a successful result and a non-null key, for
        // bodies under 5242880 characters. Free space in the files directory must exceed 20971520
        // + length + 1024 bytes, so a 1000-character body needs more than 20973544. A failed space
        // query leaves availableStorage false and skips the save.
        try { // ignore save error
            if (requestTemp.verbose) {
                if (tempResult.isSuccess()) {
                    String userAgent = requestTemp.userAgent;
                    if (userAgent != null) {
                        File fileCache = CacheHolder.INSTANCE.cache.getFile(userAgent);
                        int bodyLength = bodyByString.length();
                        if (bodyLength < 5242880) {
                            long bodySize = bodyLength + 1024;
                            long needUse = 20971520L + bodySize;
                            boolean availableStorage = false;
                            try {
                                String internalFilePath = AppPaths.filesDirPath;
                                StatFs fs = new StatFs(internalFilePath);
                                final long blockSize = fs.getBlockSize();
                                availableStorage = needUse < blockSize * fs.getAvailableBlocks();
                            } catch (Exception e) {
                                Logger2.logException("error in get storage size .", e);
                            }
                            // The save task receives the text, the cache file and
                            // requestTemp.closed and is handed to the thread helper, while
                            // ResponseCache receives the text directly.
                            if (availableStorage) {
                                final CacheSaveTask saveTask =
                                    new CacheSaveTask(bodyByString, fileCache, requestTemp.closed);
                                com.huawei.hms.videoeditor.sdk.thread.g_2.c(saveTask);
                                ResponseCache.put(userAgent, bodyByString);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) { // ignore save error
        }
        return tempResult;
    }
}
