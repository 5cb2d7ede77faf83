/*
 * Sends HTTP requests through OkHttp for the network layer: form or query-string requests, JSON
 * POSTs, file downloads that can resume, and multipart uploads with progress. Each request method
 * builds an OkHttp Request, enqueues it, and returns a handle that wraps the Call. OkHttp runs the
 * response callbacks on its own threads. They map timeouts, other I/O errors and non-2xx statuses
 * to ErrorBean codes, then post success, failure or progress through a main-looper Handler. On the
 * main thread the handle is marked finished and cleared before the listener is called. Cookies are
 * kept in a persistent store, and a stored cookie is sent only when it matches the URL and has not
 * expired.
 */
package com.valvalin.partner.core_module.simple_network_engine.http_engine.ok_http;

import android.content.Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

import org.json.JSONObject;

/**
 * Description : 基于OKHttp的网络层实现
 */
public class HttpEngineOfOkHttpEx implements INetLayerInterface {

  /**
   * Uses the runtime class's simple name, so a subclass logs under its own name.
   */
  private final String TAG = getClass().getSimpleName();
  /**
   * A separate tag used only for the response-size log lines, so they can be filtered apart from
   * the request traces.
   */
  private final String TAG_ResponseBodyLength = "HttpResponseBodyLength";
  /**
   * One client is shared by every request this engine sends. It holds the CookiesManager that
   * clearCookie and getCookie cast back from cookieJar().
   */
  private OkHttpClient okHttpClient;
  private Context context;
  /**
   * This handler is bound to the main looper, so every listener callback in this class runs on the
   * main thread, whichever OkHttp worker thread produced the result.
   */
  private final Handler handlerToMainThread = new Handler(Looper.getMainLooper());

  private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
  private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");


  /**
   * Connect, read and write timeouts are each 40 seconds. A timeout that surfaces as
   * SocketTimeoutException is reported to listeners with the Client_TimeOut code.
   */
  public HttpEngineOfOkHttpEx(Context context) {
    this.context = context;
    okHttpClient = new OkHttpClient()
        .newBuilder()
        .connectTimeout(40, TimeUnit.SECONDS)
        .readTimeout(40, TimeUnit.SECONDS)
        .writeTimeout(40, TimeUnit.SECONDS)
        .cookieJar(new CookiesManager(context))
        .build();
  }

  /**
   * 格式化服务器返回的数据的大小
   *
   * @param lenghtReceive 长度
   */
  private String formatBytesLength(int lenghtReceive) {
    // The thresholds are 1024 and 1048576 (1024 * 1024), and the float division keeps the
    // fraction. For example, 500 gives "500 b", 1536 gives "1.5 k" and 3145728 gives "3.0 M".
    if (lenghtReceive < 1024) {
      return lenghtReceive + " b";
    } else if (lenghtReceive < 1048576) {// < 1m
      return (float) lenghtReceive / 1024 + " k";
    } else {
      return (float) lenghtReceive / 1048576 + " M";
    }
  }

  /**
   * 下载/上传进度回调通知, 需要注意, 回调是在主线程进行.
   */
  private void postProgressToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle, final long current, final
  long total, final IFileRequestAsyncHttpResponseListener progressCallBack) {
    // With no listener nothing is posted, so a download or upload without a listener queues no
    // main-thread work for each chunk.
    if (null == progressCallBack) {
      return;
    }
    // Runnables posted from one thread run in the order they were posted, so the listener sees
    // progress values in the order the chunks were handled.
    handlerToMainThread.post(new Runnable() {
      @Override
      public void run() {
        DebugLog.e(TAG, "进度 : current = " + current + ", total = " + total);
        progressCallBack.onProgress(netRequestHandle, current, total);
      }
    });
  }

  /**
   * 发送 Header
   *
   * @param headers 头信息
   */
  private Request.Builder addHeaders(Map<String, String> headers) {
    // Each map entry becomes one header through addHeader, which appends rather than replaces. A
    // null map gives a builder with no headers, and the caller still has to set the url and
    // method.
    Request.Builder builder = new Request.Builder();
    if (headers != null) {
      Set<Map.Entry<String, String>> set = headers.entrySet();
      for (Iterator<Map.Entry<String, String>> it = set.iterator(); it.hasNext(); ) {
        Map.Entry<String, String> headerKeyValue = it.next();
        builder.addHeader(headerKeyValue.getKey(), headerKeyValue.getValue());
      }
    }
    return builder;
  }

  /**
   * 生成 FormBody 对象, 用 Post Body into FormEncoding 方式
   */
  private RequestBody buildFormBody(Map<String, String> param) {
    // A null map gives an empty form body instead of failing, so POST and PUT still carry a body.
    FormBody.Builder builder = new FormBody.Builder();
    if (null != param) {
      Set<Map.Entry<String, String>> set = param.entrySet();
      for (Iterator<Map.Entry<String, String>> it = set.iterator(); it.hasNext(); ) {
        Map.Entry<String, String> keyValue = it.next();
        builder.add(keyValue.getKey(), keyValue.getValue());
      }
    }
    return builder.build();
  }

  /**
   * 将下载成功的结果 抛给主线程, 回调调用者, 需要注意, 回调是在主线程进行.
   */
  private void postRequestFileSuccessToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle, final
  IFileRequestAsyncHttpResponseListener
                                                      successCallBack, final byte[] responseBody) {
    // The handle is marked finished and cleared before the listener runs, so the listener sees the
    // request as done. Downloads pass a null responseBody because the data is already in the file,
    // while uploads pass the server's reply.
    handlerToMainThread.post(new Runnable() {
      @Override
      public void run() {
        DebugLog.e(TAG, "下载/上传 成功.");
        netRequestHandle.setFinished(true);
        netRequestHandle.clear();
        if (null != successCallBack) {
          successCallBack.onSuccess(netRequestHandle, responseBody);
        }
      }
    });
  }

  /**
   * 将下载失败的结果 抛给主线程, 回调调用者, 需要注意, 回调是在主线程进行.
   */
  private void postRequestFileFailedToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle, final
  IFileRequestAsyncHttpResponseListener
                                                     failedCallBack, final ErrorBean error) {
    // Uses the same finish-then-clear order as the success post, so the handle is finalized even
    // when no listener was given.
    handlerToMainThread.post(new Runnable() {
      @Override
      public void run() {
        netRequestHandle.setFinished(true);
        netRequestHandle.clear();
        if (null != failedCallBack) {
          failedCallBack.onFailure(netRequestHandle, error);
        }
      }
    });
  }

  /**
   * 将结果 抛给主线程, 回调调用者, 需要注意, 回调是在主线程进行.
   */
  private void postRequestDomainBeanSuccessToMainThread(final NetRequestHandleOfOkHttpDomainBean netRequestHandle,
                                                        final IDomainBeanRequestAsyncHttpResponseListener successCallBack, final byte[] responseBody) {
    // The domain-bean counterpart of the file success post. It keeps the same finish-then-clear
    // order before handing the raw body to the listener.
    handlerToMainThread.post(new Runnable() {
      @Override
      public void run() {
        netRequestHandle.setFinished(true);
        netRequestHandle.clear();
        if (null != successCallBack) {
          successCallBack.onSuccess(netRequestHandle, responseBody);
        }
      }
    });
  }

  /**
   * 将结果 抛给主线程, 回调调用者, 需要注意, 回调是在主线程进行.
   */
  private void postRequestDomainBeanFailedToMainThread(final NetRequestHandleOfOkHttpDomainBean netRequestHandle,
                                                       final IDomainBeanRequestAsyncHttpResponseListener failedCallBack, final
                                                       ErrorBean
                                                           error) {
    // The handle is finalized first, and the listener, if there is one, then receives the
    // ErrorBean that was built on the worker thread.
    handlerToMainThread.post(new Runnable() {
      @Override
      public void run() {
        netRequestHandle.setFinished(true);
        netRequestHandle.clear();
        if (null != failedCallBack) {
          failedCallBack.onFailure(netRequestHandle, error);
        }
      }
    });
  }

  @Override
  public INetRequestHandle requestDomainBean(String url, String httpMethod, RequestContentTypeEnum requestContentTypeEnum, Map<String, String> headers, Map<String,
      String> param,
                                             JSONObject json,
                                             final IPostDataPackage postDataPackage,
                                             final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
    // Only RequestContentTypeEnum.Json takes the JSON path, which sends json as the body. Every
    // other value goes to the normal path, which sends param as a query string or form body and is
    // not given json.
    if (requestContentTypeEnum == RequestContentTypeEnum.Json) {
      return requestDomainBeanAndContentTypeUseJSON(url, httpMethod, headers, param, json, postDataPackage, domainBeanRequestAsyncHttpResponseListener);
    } else {
      return requestDomainBeanAndContentTypeUseNormal(url, httpMethod, headers, param, postDataPackage, domainBeanRequestAsyncHttpResponseListener);
    }
  }

  public INetRequestHandle requestDomainBeanAndContentTypeUseNormal(final String url, final String httpMethod, Map<String, String> headers, Map<String,
      String> param,
                                                                    final IPostDataPackage postDataPackage,
                                                                    final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
    DebugLog.e(TAG, ">>>>>>>>>>>>>>>>>>>");
    DebugLog.e(TAG, "");
    DebugLog.e(TAG, "");
    DebugLog.e(TAG, "requestDomainBeanAndContentTypeUseNormal");

    Request request = null;

    // httpMethod is matched case-sensitively against "GET", "POST" and "PUT". Any other string,
    // such as "get", throws RuntimeException on the caller's thread before a Call is created.
    switch (httpMethod) {
      case "GET":
        try {
          // A formatting failure is rethrown as RuntimeException to the caller. The "?" is
          // appended whatever the formatted string holds.
          String parametersString = OtherTools.formatHttpGetParams(param);
          request = addHeaders(headers).url(url + "?" + parametersString).get().build();
          DebugLog.e(TAG, "网络层 : OKHttp : GET 请求 : \n" + url + "?" + parametersString);
        } catch (UnsupportedEncodingException e) {
          throw new RuntimeException("上层传递的参数, 在进行 HTTP GET 请求格式化时发生异常, e = " + e.getLocalizedMessage());
        }
        break;
      case "POST":
        // param is logged with toString(), so POST and PUT here need a non-null map, even though
        // buildFormBody itself accepts null.
        request = addHeaders(headers).url(url).post(buildFormBody(param)).build();
        DebugLog.e(TAG, "网络层 : OKHttp : POST 请求 : \n url = " + url + "\n params = " + param.toString());
        break;
      case "PUT":
        request = addHeaders(headers).url(url).put(buildFormBody(param)).build();
        DebugLog.e(TAG, "网络层 : OKHttp : PUT 请求 : \n url = " + url + "\n params = " + param.toString());
        break;
      default:
        throw new RuntimeException("上层传递了, 网络层不能识别的 HttpMethod.");
    }

    // enqueue returns at once. The callback methods run later on an OkHttp dispatcher thread,
    // which is why they hand results to handlerToMainThread.
    Call call = okHttpClient.newCall(request);
    final NetRequestHandleOfOkHttpDomainBean netRequestHandle = new NetRequestHandleOfOkHttpDomainBean(call);

    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
        String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
        if (e instanceof SocketTimeoutException) {//判断超时异常
          errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
          errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
        } else if (null != e) {
          errorMessage = e.getLocalizedMessage();
        }
        postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener,
            new ErrorBean(errorCode, errorMessage));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // errorCode stays UNKNOWN unless the status is outside 2xx, in which case it takes the
        // HTTP status. For example, a 404 reaches the listener as code 404 with the message "http
        // error, code = 404".
        int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
        try {
          if (null == response) {
            throw new Exception("OkHttp引擎发生错误, response == null.");
          }
          if (!response.isSuccessful()) {
            errorCode = response.code();
            response.close();
            throw new Exception("http error, code = " + response.code());
          }
          if (response.body() == null) {
            throw new Exception("OkHttp引擎发生错误, response.body() == null.");
          }
          // bytes() reads the whole body into memory, so the listener receives the full payload as
          // one array.
          byte[] result = response.body().bytes();

          DebugLog.e(TAG_ResponseBodyLength, "接口->" + url + " : " + httpMethod + ", 服务器返回的数据长度 = " + formatBytesLength(result.length));

          postRequestDomainBeanSuccessToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, result);
        } catch (Exception e) {
          e.printStackTrace();
          postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener,
              new ErrorBean(errorCode, e.getLocalizedMessage()));
        }
      }
    });
    DebugLog.e(TAG, "<<<<<<<<<<<<<<<<<<<");
    DebugLog.e(TAG, "_");
    DebugLog.e(TAG, "_");
    DebugLog.e(TAG, "_");
    DebugLog.e(TAG, "_");
    DebugLog.e(TAG, "_");
    // The handle is returned unfinished, and the main-thread posts above mark it finished once a
    // result or failure arrives.
    netRequestHandle.setFinished(false);
    return netRequestHandle;
  }

  //content－type: Json
  public INetRequestHandle requestDomainBeanAndContentTypeUseJSON(final String url, final String httpMethod, Map<String, String> headers, Map<String,
      String> param,
                                                                  JSONObject jsonObject,
                                                                  final IPostDataPackage postDataPackage,
                                                                  final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {
    DebugLog.e(TAG, ">>>>>>>>>>>>>>>>>>>");
    DebugLog.e(TAG, "requestDomainBeanAndContentTypeUseJSON");
    // jsonObject must be non-null, because toString() is called on it before any request is built.
    String jsonString = jsonObject.toString();

    DebugLog.e(TAG, "params = \n" + jsonString);

    // Copying into a new map adds the content-type header without changing the caller's headers
    // map.
    Map<String, String> headersThis = new HashMap<>();
    if (headers != null) {
      headersThis.putAll(headers);
    }
    headersThis.put("content-type", "application/json;charset:utf-8");
    // Every request on this path is a POST with the JSON text as its body. httpMethod only labels
    // the size log line.
    Request request = addHeaders(headersThis).url(url).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)).build();
    Call call = okHttpClient.newCall(request);
    final NetRequestHandleOfOkHttpDomainBean netRequestHandle = new NetRequestHandleOfOkHttpDomainBean(call);

    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // Maps failures the same way as the form path: timeouts go to Client_TimeOut, and other
        // errors go to Client_HttpEngineOnFailure with the exception's message.
        int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
        String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
        if (e instanceof SocketTimeoutException) {//判断超时异常
          errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
          errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
        } else if (null != e) {
          errorMessage = e.getLocalizedMessage();
        }
        postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener,
            new ErrorBean(errorCode, errorMessage));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status replaces UNKNOWN with the HTTP status code, exactly as in the form
        // path.
        int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
        try {
          if (null == response) {
            throw new Exception("OkHttp引擎发生错误, response == null.");
          }
          if (!response.isSuccessful()) {
            errorCode = response.code();
            response.close();
            throw new Exception("http error, code = " + response.code());
          }
          if (response.body() == null) {
            throw new Exception("OkHttp引擎发生错误, response.body() == null.");
          }
          byte[] result = response.body().bytes();

          DebugLog.e(TAG_ResponseBodyLength, "接口->" + url + " : " + httpMethod + ", 服务器返回的数据长度 = " + formatBytesLength(result.length));

          postRequestDomainBeanSuccessToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, result);
        } catch (Exception e) {
          e.printStackTrace();
          postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener,
              new ErrorBean(errorCode, e.getLocalizedMessage()));
        }
      }
    });
    netRequestHandle.setFinished(false);
    return netRequestHandle;
  }

  @Override
  public INetRequestHandle requestDownloadFile(String url, boolean resumeFromBreakpoint, String httpMethod, Map<String, String> parameters, Map<String, String> headers,
                                               File downLoadFile, final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) {
    Request.Builder requestBuilder = addHeaders(headers);

    final long seekPoint;
    // When resuming, an existing file's length N becomes both the Range start ("bytes=N-") and
    // seekPoint. Without a file it starts at 0 and sends no Range header. Without resume, any old
    // file is deleted first.
    if (resumeFromBreakpoint) {
      if (downLoadFile.exists()) {
        requestBuilder.addHeader("Range", "bytes=" + downLoadFile.length() + "-");
        seekPoint = downLoadFile.length();
      } else {
        seekPoint = 0;
      }
    } else {
      seekPoint = 0;
      if (downLoadFile.exists()) {
        //noinspection ResultOfMethodCallIgnored
        downLoadFile.delete();
      }
    }

    // GET sends the parameters as a query string built by RequestParams, while POST and PUT send
    // them as a form body.
    RequestParams requestParams = new RequestParams(parameters);
    Request request = null;
    switch (httpMethod) {
      case "GET":
        // The "?" is appended whatever getParamString returns.
        request = requestBuilder.url(url + "?" + requestParams.getParamString()).get().build();
        break;
      case "POST":
        request = requestBuilder.url(url).post(buildFormBody(parameters)).build();
        break;
      case "PUT":
        request = requestBuilder.url(url).put(buildFormBody(parameters)).build();
        break;
      default:
        throw new RuntimeException("上层传递了, 网络层不能识别的 HttpMethod.");
    }
    final Call call = okHttpClient.newCall(request);
    final NetRequestHandleOfOkHttpFile netRequestHandle = new NetRequestHandleOfOkHttpFile(call);
    call.enqueue(new Callback() {
      // The 4096-byte buffer belongs to this callback instance, so each download reads into its
      // own buffer.
      private byte[] buffer = new byte[4096];

      @Override
      public void onFailure(Call call, IOException e) {
        int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
        String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
        if (e instanceof SocketTimeoutException) {//判断超时异常
          errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
          errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
        } else if (null != e) {
          errorMessage = e.getLocalizedMessage();
        }
        postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, new ErrorBean(errorCode, errorMessage));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // The errorCode mapping matches the domain-bean paths: UNKNOWN by default, or the HTTP
        // status when it is not 2xx.
        int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
        RandomAccessFile randomAccessFile = null;
        InputStream inputStream = null;

        try {
          if (null == response) {
            throw new Exception("OkHttp引擎发生错误, response == null.");
          }
          if (!response.isSuccessful()) {
            errorCode = response.code();
            response.close();
            throw new Exception("http error, code = " + response.code());
          }
          if (response.body() == null) {
            throw new Exception("OkHttp引擎发生错误, response.body() == null.");
          }
          randomAccessFile = new RandomAccessFile(downLoadFile, "rwd");
          // The file is opened in "rwd" mode, so each write reaches the storage device before it
          // returns. Writing starts at seekPoint only when the server answers with 206, which keeps
          // the bytes already on disk; otherwise the file is rewritten from 0.
          final long startPoint = (response.code() == 206) ? seekPoint : 0;
          if (startPoint == 0) {
            // Truncating on a full response removes stale bytes from an older, longer file, so the
            // result holds only the new body.
            randomAccessFile.setLength(0);
          }
          randomAccessFile.seek(startPoint);
          int len;
          long totalBytes = 0;
          inputStream = response.body().byteStream();
          long total = response.body().contentLength();
          // Cancellation is checked before the write, after the write and after the progress post.
          // A cancel therefore stops the loop at the next check by throwing into the catch below.
          while ((len = inputStream.read(buffer)) != -1) {
            totalBytes += len;
            if (call.isCanceled()) {
              throw new Exception("下载被取消.");
            }
            randomAccessFile.write(buffer, 0, len);
            if (call.isCanceled()) {
              throw new Exception("下载被取消.");
            }
            // Progress counts from the bytes already on disk. For example, with 1000 bytes kept
            // locally and a 500-byte response, the reports run from 1000 up to 1500 out of 1500.
            // When the server gives no length, contentLength() is -1, so the total becomes
            // startPoint - 1.
            postProgressToMainThread(netRequestHandle, startPoint + totalBytes, startPoint + total, fileRequestAsyncHttpResponseListener);
            if (call.isCanceled()) {
              throw new Exception("下载被取消.");
            }
          }
          // Success carries a null body because the downloaded bytes are already in downLoadFile.
          postRequestFileSuccessToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, null);
        } catch (Exception e) {
          // A canceled call is only logged. No success or failure is posted, so the listener gets
          // no final callback and this path never marks the handle finished.
          if (!call.isCanceled()) {
            DebugLog.e(TAG, "下载失败. e = " + e.getLocalizedMessage());
            postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener,
                new ErrorBean(errorCode, e.getLocalizedMessage()));
          } else {
            DebugLog.e(TAG, "用户取消了下载请求. e = " + e.getLocalizedMessage());
          }
        } finally {
          // The stream and the file are closed whatever the outcome. Close errors are only
          // printed, so they never replace a result that was already posted.
          if (null != inputStream) {
            try {
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          if (null != randomAccessFile) {
            try {
              randomAccessFile.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
    });
    netRequestHandle.setFinished(false);
    return netRequestHandle;
  }

  @Override
  public INetRequestHandle requestUploadFile(String url, final Map<String, String> parameters, Map<String, String> headers, String uploadFileKey, final File
      uploadFile,
                                             final IFileRequestAsyncHttpResponseListener
                                                 fileRequestAsyncHttpResponseListener) throws Exception {
    // parameters is iterated directly, so it must be non-null. Each entry becomes its own
    // form-data part.
    MultipartBody.Builder mpBuilder = new MultipartBody.Builder();
    //这一步是必须的，
    mpBuilder.setType(MultipartBody.FORM);
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      //对请求参数进行编码
      mpBuilder.addFormDataPart(entry.getKey(), entry.getValue());
    }
    //添加上传文件的类型，例如file
    //构建fileName，就是你上传的文件名
    mpBuilder.addFormDataPart(
        uploadFileKey,
        uploadFile.getName(), this
            .create(uploadFile, fileRequestAsyncHttpResponseListener));
    // The multipart body holds every parameter part plus the file part. Its file bytes are
    // streamed by the body from create() when OkHttp writes the request.
    Request request = addHeaders(headers).url(url).post(mpBuilder.build()).build();
    final Call call = okHttpClient.newCall(request);
    final NetRequestHandleOfOkHttpFile netRequestHandle = new NetRequestHandleOfOkHttpFile(call);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        int errorCode = ErrorCodeEnum.Client_HttpEngineOnFailure.getCode();
        String errorMessage = ErrorCodeEnum.Client_HttpEngineOnFailure.getMessage();
        if (e instanceof SocketTimeoutException) {//判断超时异常
          errorCode = ErrorCodeEnum.Client_TimeOut.getCode();
          errorMessage = ErrorCodeEnum.Client_TimeOut.getMessage();
        } else if (null != e) {
          errorMessage = e.getLocalizedMessage();
        }
        postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, new ErrorBean(errorCode, errorMessage));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        int errorCode = ErrorCodeEnum.UNKNOWN.getCode();
        try {
          if (null == response) {
            throw new Exception("OkHttp引擎发生错误, response == null.");
          }
          if (!response.isSuccessful()) {
            errorCode = response.code();
            response.close();
            throw new Exception("http error, code = " + response.code());
          }
          if (response.body() == null) {
            throw new Exception("OkHttp引擎发生错误, response.body() == null.");
          }
          //既然服务器搞一个这样的接口, 就应该返回一些数据
          byte[] result = response.body().bytes();
          if (null == result) {
            errorCode = ErrorCodeEnum.Server_NoResponseData.getCode();
            throw new Exception(ErrorCodeEnum.Server_NoResponseData.getMessage());
          }
          // The reply is decoded with the platform default charset only for this log line; the
          // listener receives the raw bytes.
          DebugLog.e(TAG, "上传文件完成, 服务器返回的数据 = " + new String(result));
          postRequestFileSuccessToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, result);
        } catch (Exception e) {
          e.printStackTrace();
          postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener,
              new ErrorBean(errorCode, e.getLocalizedMessage()));
        }
      }
    });
    netRequestHandle.setFinished(false);
    return netRequestHandle;
  }

  // 上传文件的 RequestBody, 写入时回调上传进度
  private RequestBody create(final File file, final IFileRequestAsyncHttpResponseListener progressCallBack) {
    // The part's content type comes from the file through UploadFileMIMETypeTools, and its length
    // is the file's current size on disk.
    return new RequestBody() {
      @Override
      public MediaType contentType() {
        return MediaType.parse(UploadFileMIMETypeTools.getMIMEType(file));
      }

      @Override
      public long contentLength() {
        return file.length();
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
          source = Okio.source(file);
          Buffer buf = new Buffer();
          // remaining holds the full file length, not a count that goes down. If each read fills
          // 2048 bytes, a 5000-byte file reports 2048, 4096 and then 5000, each out of 5000.
          long remaining = contentLength();
          long current = 0;
          for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
            sink.write(buf, readCount);
            current += readCount;
            // The handle given to onProgress for uploads is null, because this body is built
            // before the request's handle exists.
            postProgressToMainThread(null, current, remaining, progressCallBack);
          }
        } catch (Exception e) {
          // Any failure is wrapped in an IOException, so the write fails as an I/O error for
          // OkHttp while the source is still closed in finally.
          e.printStackTrace();
          throw new IOException(e);
        } finally {
          if (null != source) {
            try {
              source.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
    };
  }

  @Override
  public void clearCookie() {
    ((CookiesManager) okHttpClient.cookieJar()).clear();
  }

  @Override
  public String getCookie() {
    // Returns every stored cookie's name and value, whatever its URL or expiry.
    return ((CookiesManager) okHttpClient.cookieJar()).getCookieText();
  }

  /**
   * Connects OkHttp's CookieJar callbacks to a PersistentCookieStore created with the engine's
   * context.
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
     * Joins each stored cookie as name=value followed by ";" and skips any cookie whose name or
     * value is empty. For example, cookies a=1 and b=2 give "a=1;b=2;".
     */
    public String getCookieText() {
      List<Cookie> cookieList = cookieStore.getCookies();
      StringBuffer cookieStringBuffer = new StringBuffer();
      for (int i = 0; i < cookieList.size(); i++) {
        Cookie cookie = cookieList.get(i);
        String name = cookie.name();
        String value = cookie.value();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
          cookieStringBuffer.append(name + "=");
          cookieStringBuffer.append(value + ";");
        }
      }
      return cookieStringBuffer.toString();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      // Each cookie from a response is handed to addCookie, and a null or empty list stores
      // nothing.
      if (cookies != null && cookies.size() > 0) {
        for (Cookie item : cookies) {
          cookieStore.addCookie(item);
        }
      }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
      // Only stored cookies that match url and have not expired are returned.
      List<Cookie> cookies = cookieStore.getCookies();
      List<Cookie> matched = new ArrayList<>();
      for (Cookie cookie : cookies) {
        // The expiry is compared with the wall clock in milliseconds, so a cookie whose expiresAt
        // is now or earlier is left out of the request.
        if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
          matched.add(cookie);
        }
      }
      return matched;
    }
  }
}
