/*
 * Runs the app's network-layer interface on OkHttp, covering plain data requests with a form or
 * JSON body, file downloads that can resume from a partial file, and multipart uploads with
 * progress. Each request method builds a Request, wraps the new Call in a request handle, enqueues
 * the call and returns the handle marked unfinished. OkHttp then runs its Callback on its own
 * worker threads. Results go through the post…ToMainThread helpers, which mark the handle
 * finished, clear it and call the listener on the main looper. All requests share one OkHttpClient
 * whose cookie jar is a CookiesManager backed by PersistentCookieStore; the cookie accessors cast
 * the client's jar back to that type.
 */
package com.valvalin.partner.core_module.simple_network_engine.http_engine.ok_http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.IPostDataPackage;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.interfaces.RequestContentTypeEnum;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.http_engine.tools.RequestParams;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetLayerInterface;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.UploadFileMIMETypeTools;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.file.IFileRequestAsyncHttpResponseListener;
import com.valvalin.partner.core_module.utils.ApplicationSingleton;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.OtherTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  实现网络层的 OkHttp 引擎.
 */
public class HttpEngineOfOkHttp implements INetLayerInterface {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * A separate log tag just for response-size lines, so they can be filtered apart from the
     * general request logging.
     */
    private final String TAG_ResponseBodyLength = "HttpResponseBodyLength";
    /**
     * Parses to the form-urlencoded type with a UTF-8 charset, whatever the constant's name says;
     * the JSON path builds its own application/json media type inline.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    /**
     * Built once in the constructor and shared by every request. clearCookie, getCookie and the
     * logging lines rely on its cookieJar being the CookiesManager set there.
     */
    private OkHttpClient okHttpClient;

    /**
     * Bound to the main looper. OkHttp calls Callback methods on its dispatcher threads, so every
     * listener notification is re-posted through this handler to reach UI code on the main thread.
     */
    private final Handler handlerToMainThread = new Handler(Looper.getMainLooper());
    private Context context;

    /**
     * All three timeouts are 40 seconds. A timeout that reaches onFailure as
     * SocketTimeoutException is reported with the Client_TimeOut code rather than the generic
     * engine-failure code.
     */
    public HttpEngineOfOkHttp(Context context) {
        this.context = context;
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .cookieJar(new CookiesManager(context))
                .build();
    }

    /**
     * Only feeds log lines. Below 1024 the count is shown in bytes; below 1024*1024 it is divided
     * by 1024.0f; otherwise it is divided by 1048576.0f. For example, 1536 gives "1.5 k" and
     * 3145728 gives "3.0 M".
     */
    private String formatBytesLength(int bytesLength) {
        String lengthStr;
        if (bytesLength < 1024) {
            lengthStr = bytesLength + " b";
        } else if (bytesLength < 1024 * 1024) {
            lengthStr = bytesLength / 1024.0f + " k";
        } else {
            lengthStr = bytesLength / (1024 * 1024.0f) + " M";
        }
        return lengthStr;
    }

    /**
     * Always returns a fresh builder, so headers never carry over between requests. A null map
     * yields a builder with no headers, and callers then chain url and method onto it.
     */
    private Request.Builder addHeaders(Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    /**
     * A null map gives an empty form body, so a POST or PUT without params still sends a body.
     */
    private RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Returns early when there is no listener, so nothing is queued. The runnable captures current
     * and total as final values, so each posted update reports the counts at the moment it was
     * queued, even if the transfer has moved on by the time it runs. The upload path passes a null
     * handle here.
     */
    private void postProgressToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle, final long current, final long total, final IFileRequestAsyncHttpResponseListener progressCallBack) {
        if (progressCallBack == null) {
            return;
        }
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                DebugLog.e(TAG, "进度 : current = " + current + ", total = " + total);
                progressCallBack.onProgress(netRequestHandle, current, total);
            }
        });
    }

    /**
     * Runs on the main thread. The handle is set finished and cleared before the listener is
     * called, so the listener sees a completed handle. A null listener still gets the handle
     * finalized.
     */
    private void postRequestDomainBeanSuccessToMainThread(final NetRequestHandleOfOkHttpDomainBean netRequestHandle, final IDomainBeanRequestAsyncHttpResponseListener successCallBack, final byte[] bytes) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                netRequestHandle.setFinished(true);
                netRequestHandle.clear();
                if (successCallBack != null) {
                    successCallBack.onSuccess(netRequestHandle, bytes);
                }
            }
        });
    }

    /**
     * Same finalize-then-notify order as the success path, so a failed request's handle is
     * finished and cleared even when no listener is registered.
     */
    private void postRequestDomainBeanFailedToMainThread(final NetRequestHandleOfOkHttpDomainBean netRequestHandle, final IDomainBeanRequestAsyncHttpResponseListener failedCallBack, final ErrorBean error) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                netRequestHandle.setFinished(true);
                netRequestHandle.clear();
                if (failedCallBack != null) {
                    failedCallBack.onFailure(netRequestHandle, error);
                }
            }
        });
    }

    /**
     * Downloads pass null for responseBody because the data is already on disk. Uploads pass the
     * server's reply bytes.
     */
    private void postRequestFileSuccessToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle, final IFileRequestAsyncHttpResponseListener successCallBack, final byte[] responseBody) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                DebugLog.e(TAG, "下载/上传 成功.");
                netRequestHandle.setFinished(true);
                netRequestHandle.clear();
                if (successCallBack != null) {
                    successCallBack.onSuccess(netRequestHandle, responseBody);
                }
            }
        });
    }

    /**
     * Shared by download and upload failures. Downloads cancelled by the caller never reach this
     * method, because their catch block skips it.
     */
    private void postRequestFileFailedToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle, final IFileRequestAsyncHttpResponseListener failedCallBack, final ErrorBean error) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                netRequestHandle.setFinished(true);
                netRequestHandle.clear();
                if (failedCallBack != null) {
                    failedCallBack.onFailure(netRequestHandle, error);
                }
            }
        });
    }

    /**
     * Only RequestContentTypeEnum.Json takes the JSON path. Any other value, including null (the
     * == test is simply false), goes to the form/query path.
     */
    @Override
    public INetRequestHandle requestDomainBean(String urlString, String httpMethod, RequestContentTypeEnum requestContentType, Map<String, String> header, Map<String, String> params, JSONObject paramsJson, IPostDataPackage postDataPackage, IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
        if (requestContentType == RequestContentTypeEnum.Json) {
            return requestDomainBeanAndContentTypeUseJSON(urlString, httpMethod, header, params, paramsJson, postDataPackage, domainBeanRequestAsyncHttpResponseListener);
        } else {
            return requestDomainBeanAndContentTypeUseNormal(urlString, httpMethod, header, params, postDataPackage, domainBeanRequestAsyncHttpResponseListener);
        }
    }

    /**
     * 请求POJO对象;
     */
    public INetRequestHandle requestDomainBeanAndContentTypeUseNormal(final String urlString, String httpMethod, Map<String, String> headers, Map<String, String> params, IPostDataPackage postDataPackage, final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
        // Chooses how to build the request from httpMethod. GET puts params into the query string;
        // POST and PUT send them as a form body. Any other method throws RuntimeException
        // synchronously, before a Call exists, and a null httpMethod makes the switch throw
        // NullPointerException. The string cases are case-sensitive, so "get" falls to default.
        DebugLog.e(TAG, ">>>>>>>>>>>>>>>>>>>");
        DebugLog.e(TAG, "");
        DebugLog.e(TAG, "");
        DebugLog.e(TAG, "requestDomainBeanAndContentTypeUseNormal");
        // Logs every stored cookie, not just those matching urlString; the ones actually sent are
        // chosen later by CookiesManager.loadForRequest.
        DebugLog.e(TAG, "getCookieText() = " + ((CookiesManager) okHttpClient.cookieJar()).getCookieText());
        Request request = null;
        switch (httpMethod) {
            case "GET":
                try {
                    // "?" is always appended between urlString and the formatted params. An
                    // encoding failure is rethrown unchecked, so it reaches the caller of this
                    // method directly instead of going through the listener.
                    String paramsString = OtherTools.formatHttpGetParams(params);
                    request = addHeaders(headers)
                            .url(urlString+"?"+paramsString)
                            .get()
                            .build();
                    DebugLog.e(TAG, "网络层 : OKHttp : GET 请求 : \n" + urlString+"?"+paramsString);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("上层传递的参数, 在进行 HTTP GET 请求格式化时发生异常, e = " + e.getLocalizedMessage());
                }
                break;
            case "POST":
                request = addHeaders(headers)
                        .url(urlString)
                        .post(buildFormBody(params))
                        .build();
                DebugLog.e(TAG, "网络层 : OKHttp : POST 请求 : \n url = "+urlString+"\n params = "+params);
                break;
            case "PUT":
                request = addHeaders(headers)
                        .url(urlString)
                        .put(buildFormBody(params))
                        .build();
                DebugLog.e(TAG, "网络层 : OKHttp : PUT 请求 : \n url = "+urlString+"\n params = "+params);
                break;
            default:
                throw new RuntimeException("上层传递了, 网络层不能识别的 HttpMethod.");
        }
        // The handle wraps the Call before enqueue, so both callbacks below can capture it and the
        // caller can cancel through it.
        final Call call = okHttpClient.newCall(request);
        final NetRequestHandleOfOkHttpDomainBean netRequestHandle = new NetRequestHandleOfOkHttpDomainBean(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Timeouts get the Client_TimeOut code and message. Any other IOException keeps
                // the Client_HttpEngineOnFailure code but replaces the message with the
                // exception's own text.
                int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
                String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
                if (e instanceof SocketTimeoutException) {
                    errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
                    errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
                } else if (e != null) {
                    errorMessage = e.getLocalizedMessage();
                }
                postRequestDomainBeanFailedToMainThread(netRequestHandle,
                        domainBeanRequestAsyncHttpResponseListener, new ErrorBean(errorCode, errorMessage));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as UNKNOWN and becomes the HTTP status for a non-2xx reply. It is only
                // used when the body can't be turned into a server error. For example, a 404 with
                // an HTML body ends as ErrorBean(404, "unkonwn error"), while a 500 with
                // {"code":"501","msg":"x"} ends as ErrorBean(501, "x").
                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
                try {
                    if (response == null) {
                        throw new Exception("OkHttp引擎发生错误, response == null.");
                    } else if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = "+response.code());
                    }

                    if (response.body() == null) {
                        throw new Exception("OkHttp引擎发生错误, response.body() == null.");
                    } else {
                        // bytes() reads the whole body into memory and closes it, so the success
                        // path needs no separate response.close().
                        byte[] responseBytes = response.body().bytes();
                        DebugLog.e(TAG_ResponseBodyLength, "接口->"+urlString + " : "+httpMethod+", 服务器返回的数据长度 = "+formatBytesLength(responseBytes.length));
                        postRequestDomainBeanSuccessToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, responseBytes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //出错时, 尝试从响应体中解析服务器返回的错误信息.
                    try {
                        byte[] responseBytes = response.body().bytes();
                        // The body is expected to be a JSON object with "msg" and "code". A
                        // missing code gives an empty string, so Integer.parseInt fails and the
                        // fallback below is used. A body that is not JSON, or that can't be read
                        // again (the read above failed), ends the same way.
                        JSONObject jsonObject = new JSONObject(new String(responseBytes));
                        String message = jsonObject.optString("msg");
                        String code = jsonObject.optString("code");
                        //501 时发送 token 失效广播
                        if ("501".equals(code)) {
                            // Sent from the OkHttp worker thread through the application context.
                            // It goes out before the failure runnable is queued, and the failure
                            // is still delivered with code 501.
                            ApplicationSingleton.getInstance.getApplication().sendBroadcast(new Intent("TokenInvalid"));
                        }
                        postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, new ErrorBean(Integer.parseInt(code), message));
                    } catch (JSONException | NumberFormatException | IOException | IllegalStateException e1) {
                        e1.printStackTrace();
                        postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, new ErrorBean(errorCode, "unkonwn error"));
                    }
                }
            }
        });
        DebugLog.e(TAG, "<<<<<<<<<<<<<<<<<<<");
        DebugLog.e(TAG, "_");
        DebugLog.e(TAG, "_");
        DebugLog.e(TAG, "_");
        DebugLog.e(TAG, "_");
        DebugLog.e(TAG, "_");
        // 没有任何问题, 开启了请求, 返回请求的 CallBackHandle.
        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    /**
     * 请求POJO对象 SEND 的数据 格式 使用json发送
     */
    public INetRequestHandle requestDomainBeanAndContentTypeUseJSON(String urlString, String httpMethod, Map<String, String> headers, Map<String, String> params, JSONObject paramsJson, IPostDataPackage postDataPackage, final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
        // Always sends a POST whose body is paramsJson serialized; httpMethod appears only in the
        // response-length log line. paramsJson must be non-null, because toString is called on it
        // first.
        DebugLog.e(TAG, ">>>>>>>>>>>>>>>>>>>");
        DebugLog.e(TAG, "requestDomainBeanAndContentTypeUseJSON");
        String jsonBodyStr = paramsJson.toString();
        DebugLog.e(TAG, "params = \n" + jsonBodyStr);
        // Copies the caller's headers into a new map, so adding content-type never changes the
        // caller's map. A caller entry with the exact key "content-type" is overwritten here.
        Map<String, String> headerTemp = new HashMap<>();
        if (headers != null) {
            headerTemp.putAll(headers);
        }
        headerTemp.put("content-type", "application/json;charset:utf-8");
        Request request = addHeaders(headerTemp)
                .url(urlString)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBodyStr))
                .build();

        //无论是开启异步任务, 还是同步, 都需要这一步, 使用 okHttpClient.newCall(request), 构建 Call;
        final Call call = okHttpClient.newCall(request);
        final NetRequestHandleOfOkHttpDomainBean netRequestHandle = new NetRequestHandleOfOkHttpDomainBean(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
                String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
                if (e instanceof SocketTimeoutException) {
                    errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
                    errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
                } else if (e != null) {
                    errorMessage = e.getLocalizedMessage();
                }
                postRequestDomainBeanFailedToMainThread(netRequestHandle,
                        domainBeanRequestAsyncHttpResponseListener, new ErrorBean(errorCode, errorMessage));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike the form path, a failure here doesn't parse the body. The ErrorBean
                // carries the exception's message, so a 404 gives code 404 with "http error, code
                // = 404". The response is closed explicitly, because the body may not have been
                // consumed.
                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
                try {
                    if (response == null) {
                        throw new Exception("OkHttp引擎发生错误, response == null.");
                    } else if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = "+response.code());
                    }

                    if (response.body() == null) {
                        throw new Exception("OkHttp引擎发生错误, response.body() == null.");
                    } else {
                        byte[] responseBytes = response.body().bytes();
                        DebugLog.e(TAG_ResponseBodyLength, "接口->"+urlString + " : "+httpMethod+", 服务器返回的数据长度 = "+formatBytesLength(responseBytes.length));
                        postRequestDomainBeanSuccessToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, responseBytes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (response != null) {
                        response.close();
                    }
                    postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, new ErrorBean(errorCode, e.getLocalizedMessage()));
                }
            }
        });
        // 没有任何问题, 开启了请求, 返回请求的 CallBackHandle.
        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    @Override
    public INetRequestHandle requestDownloadFile(String urlString, boolean isContinueTransferBreakpoint, String httpMethod, Map<String, String> params, Map<String, String> headers, File downLoadFile, final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) {
        // Downloads into downLoadFile. With resume on and a file already present, a Range header
        // asks for the bytes after the existing length. Otherwise any existing file is deleted so
        // the write starts from empty.
        DebugLog.e(TAG, "getCookieText() = " + ((CookiesManager) okHttpClient.cookieJar()).getCookieText());
        Request request;

        Request.Builder builder = addHeaders(headers);

        // Example: resuming onto a 1000-byte partial file sets currentLength to 1000 and sends
        // "Range: bytes=1000-". With resume on but no file present, no Range is sent and
        // currentLength stays 0.
        long currentLength = 0;
        if (isContinueTransferBreakpoint) {
            if (downLoadFile.exists()) {
                currentLength = downLoadFile.length();
                builder.addHeader("Range", "bytes=" + downLoadFile.length() + "-");
            }
        } else {
            if (downLoadFile.exists()) {
                downLoadFile.delete();
            }
        }

        // A final copy so the anonymous Callback can read the starting length.
        final long finalCurrentLength = currentLength;

        // For GET, the query string comes from RequestParams. POST and PUT still build their form
        // body from the raw params map.
        RequestParams newParams = new RequestParams(params);

        switch (httpMethod) {
            case "GET":
                request = builder.url(urlString+"?"+newParams.getParamString()).get().build();
                break;
            case "POST":
                request = builder.url(urlString).post(buildFormBody(params)).build();
                break;
            case "PUT":
                request = builder.url(urlString).put(buildFormBody(params)).build();
                break;
            default:
                throw new RuntimeException("上层传递了, 网络层不能识别的 HttpMethod.");
        }

        final Call call = okHttpClient.newCall(request);
        final NetRequestHandleOfOkHttpFile netRequestHandle = new NetRequestHandleOfOkHttpFile(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
                String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
                if (e instanceof SocketTimeoutException) {
                    errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
                    errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
                } else if (e != null) {
                    errorMessage = e.getLocalizedMessage();
                }
                postRequestFileFailedToMainThread(netRequestHandle,
                        fileRequestAsyncHttpResponseListener, new ErrorBean(errorCode, errorMessage));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stays UNKNOWN for local failures such as a file write error. It is replaced by
                // the HTTP status for non-2xx replies, which are reported with that code.
                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();

                //下面定义的两个变量, 就是为了在 try/catch/finally 代码块中使用, 在 finally 中关闭;
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;

                try {
                    if (response == null) {
                        throw new Exception("OkHttp引擎发生错误, response == null.");
                    } else if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = "+response.code());
                    }

                    if (response.body() == null) {
                        throw new Exception("OkHttp引擎发生错误, response.body() == null.");
                    } else {
                        // "rwd" writes each change to the file content synchronously. Seeking to
                        // the existing length places the new bytes after the partial data.
                        // A server that ignores Range answers 200 with the whole file, so writing
                        // then starts over from offset 0.
                        long startOffset = response.code() == 206 ? finalCurrentLength : 0;
                        randomAccessFile = new RandomAccessFile(downLoadFile, "rwd");
                        // Truncating on a full (non-206) reply removes any old bytes beyond what
                        // the server sends, so a resumed request answered with the whole file
                        // doesn't leave a stale tail.
                        if (startOffset == 0) {
                            randomAccessFile.setLength(0);
                        }
                        randomAccessFile.seek(startOffset);

                        inputStream = response.body().byteStream();
                        // contentLength covers only the bytes still to come, and can be -1 when
                        // unknown. Both progress numbers add startOffset so they describe the
                        // whole file. Example: 1000 bytes on disk and a 206 with 4000 remaining
                        // reports 3048 of 5000 after a 2048-byte read.
                        long total = response.body().contentLength();

                        byte[] buffer = new byte[1024*4];
                        int len;
                        int sum = 0;
                        // The cancel flag is checked before writing, after writing and after
                        // posting progress, so a cancelled call stops within one 4 KiB chunk. The
                        // thrown exception lands in the catch block, which stays silent for
                        // cancelled calls.
                        while ((len = inputStream.read(buffer)) != -1) {
                            sum += len;
                            if (call.isCanceled()) {
                                throw new Exception("下载被取消.");
                            }
                            randomAccessFile.write(buffer, 0, len);
                            if (call.isCanceled()) {
                                throw new Exception("下载被取消.");
                            }
                            postProgressToMainThread(netRequestHandle, sum+ startOffset, total+ startOffset, fileRequestAsyncHttpResponseListener);
                            if (call.isCanceled()) {
                                throw new Exception("下载被取消.");
                            }
                        }
                        // Posted only after the stream reports end of data. The bytes argument is
                        // null because the listener reads the result from downLoadFile.
                        postRequestFileSuccessToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, null);
                    }
                } catch (Exception e) {
                    // A cancelled download produces no callback at all, so its handle is never
                    // marked finished through the main-thread helpers. Every other exception is
                    // reported with the current errorCode.
                    if (!call.isCanceled()) {
                        DebugLog.e(TAG, "下载失败. e = " + e.getLocalizedMessage());
                        postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, new ErrorBean(errorCode, e.getLocalizedMessage()));
                    } else {
                        DebugLog.e(TAG, "用户取消了下载请求. e = " + e.getLocalizedMessage());
                    }
                } finally {
                    // Runs on success, failure and cancellation alike. The stream, the file and
                    // the response are each closed independently, so a failure closing one doesn't
                    // skip the others.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });

        // 没有任何问题, 开启了请求, 返回请求的 CallBackHandle.
        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    @Override
    public INetRequestHandle requestUploadFile(String urlString, Map<String, String> param, Map<String, String> headers, final String fileKeyInForm, final File uploadFile, final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) throws Exception {
        // Builds a multipart/form-data body: the string params first, then the file under
        // fileKeyInForm with its own file name. param is iterated directly, so it must be
        // non-null, while headers may be null.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        Map<String, String> stringParams = param;
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // The file is streamed rather than loaded into memory. contentLength comes from the file
        // size, so the multipart body can declare a total length; the part's type comes from
        // UploadFileMIMETypeTools.
        multipartBodyBuilder.addFormDataPart(fileKeyInForm, uploadFile.getName(), new RequestBody() {
            @Override
            public long contentLength() {
                return uploadFile.length();
            }

            @Override
            public MediaType contentType() {
                return MediaType.parse(UploadFileMIMETypeTools.getMIMEType(uploadFile));
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(uploadFile);
                    Buffer buffer = new Buffer();
                    long length = contentLength();
                    long read = 0L;
                    long readCount = 0L;
                    while ((read = source.read(buffer, 2048L)) != -1L) {
                        sink.write(buffer, read);
                        readCount += read;
                        postProgressToMainThread(null, readCount, length, fileRequestAsyncHttpResponseListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        });

        // Uploads are always POSTed with the multipart body; the request carries only the caller's
        // headers.
        Request request = addHeaders(headers)
                .url(urlString)
                .post(multipartBodyBuilder.build())
                .build();

        final Call call = okHttpClient.newCall(request);
        final NetRequestHandleOfOkHttpFile netRequestHandle = new NetRequestHandleOfOkHttpFile(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
                String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
                if (e instanceof SocketTimeoutException) {
                    errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
                    errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
                } else if (e != null) {
                    errorMessage = e.getLocalizedMessage();
                }
                postRequestFileFailedToMainThread(netRequestHandle,
                        fileRequestAsyncHttpResponseListener, new ErrorBean(errorCode, errorMessage));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Keeps UNKNOWN unless the reply is non-2xx, in which case the status code becomes
                // the ErrorBean code and the message is the exception text.
                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
                try {
                    if (response == null) {
                        throw new Exception("OkHttp引擎发生错误, response == null.");
                    } else if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = "+response.code());
                    }

                    if (response.body() == null) {
                        throw new Exception("OkHttp引擎发生错误, response.body() == null.");
                    } else {
                        byte[] responseDataBytes = response.body().bytes();
                        if (responseDataBytes == null) {
                            errorCode = ErrorCodeEnum.Server_NoResponseData.getCode();
                            throw new Exception(ErrorCodeEnum.Server_NoResponseData.getMessage());
                        } else {
                            // Logs the whole reply decoded with the platform default charset, then
                            // hands the raw bytes to the listener unchanged.
                            DebugLog.e(TAG, "上传文件完成, 服务器返回的数据 = " + new String(responseDataBytes));
                            postRequestFileSuccessToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, responseDataBytes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (response != null) {
                        response.close();
                    }
                    postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, new ErrorBean(errorCode, e.getLocalizedMessage()));
                }
            }
        });

        // 没有任何问题, 开启了请求, 返回请求的 CallBackHandle.
        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    /**
     * Clears the persistent store behind the client's jar, so later requests send no cookies until
     * a server sets new ones.
     */
    @Override
    public void clearCookie() {
        ((CookiesManager) okHttpClient.cookieJar()).clear();
    }

    @Override
    public String getCookie() {
        // Returns all stored cookies as one "name=value;" string, built by
        // CookiesManager.getCookieText.
        return ((CookiesManager) okHttpClient.cookieJar()).getCookieText();
    }

    /**
     * Bridges OkHttp's CookieJar to PersistentCookieStore. Every reply's cookies are stored, and
     * every request loads the stored ones that match its URL. As a non-static inner class it is
     * created only by the engine's constructor.
     */
    private class CookiesManager implements CookieJar {
        private final PersistentCookieStore cookieStore;

        public CookiesManager(Context context) {
            cookieStore = new PersistentCookieStore(context);
        }

        public void clear() {
            cookieStore.clear();
        }

        /**
         * Joins stored cookies without spaces and skips any whose name or value is empty. For
         * example, a=1 and b=2 give "a=1;b=2;", and no cookies give an empty string. Cookies are
         * not filtered by domain here.
         */
        public String getCookieText() {
            List<Cookie> cookies = cookieStore.getCookies();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                String name = cookie.name();
                String value = cookie.value();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    buffer.append(name + "=");
                    buffer.append(value + ";");
                }
            }
            return buffer.toString();
        }

        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            if (list != null && list.size() > 0) {
                for (Cookie item : list) {
                    cookieStore.addCookie(item);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            List<Cookie> matched = new ArrayList<>();
            List<Cookie> cookies = cookieStore.getCookies();
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    if (cookie.matches(httpUrl)) {
                        matched.add(cookie);
                    }
                }
            }
            return matched;
        }
    }
}
