/*
 * Runs business API calls and file uploads over a pluggable HTTP layer, turning a request bean
 * into a typed response bean and reporting each outcome to a caller-supplied listener. For a
 * domain request, the engine helper looks up a per-bean-class helper, merges public and
 * bean-specific parameters, and builds the URL from the main URL and the bean's special path. It
 * then either serves a local stub response after a delay or sends the request through the HTTP
 * engine. A successful HTTP response is unpacked, validated, parsed into the response bean,
 * complemented and cached before the success callbacks run. Any failure while starting a request
 * returns a stand-alone handle and posts the failure callbacks to the main thread. Cookie calls
 * are passed straight to the HTTP engine.
 */
package com.valvalin.partner.core_module.simple_network_engine.domain_net_layer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.valvalin.partner.core_module.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.domainbean_stub.DomainBeanStub;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.domainbean_stub.NetRequestHandleStub;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.AMoreUrlNetRequestBean;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.NetRequestResultEnum;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.IFileAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import com.valvalin.partner.core_module.simple_network_engine.engine_helper.IEngineHelper;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleException;
import com.valvalin.partner.core_module.simple_network_engine.http_engine.DefaultHttpEngine;
import com.valvalin.partner.core_module.simple_network_engine.http_engine.tools.RequestParams;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.IClearCookie;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.IGetCookie;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetLayerInterface;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandleDomainLayerAsyncListenerCache;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandleDomainLayerAsyncListenerCacheForFile;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestIsCancelled;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.file.IFileRequestAsyncHttpResponseListener;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleReachabilityTools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * <pre>
 * 简单网络引擎,
 * 本引擎针对的是符合简单网络模型的网络请求
 * 可以实现 : 1.简单的网络接口请求;
 *          2.简单的文件上传请求;
 *
 * 注意 : 本网络引擎类为接口的另一层封装, 不支持下载文件.
 * </pre>
 */

public class SimpleNetworkEngine implements IClearCookie ,IGetCookie{

    /**
     * Uses the runtime class, so a subclass logs under its own simple name rather than this
     * class's name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Used for the reachability check before every request and, in the first constructor, to build
     * the default HTTP engine.
     */
    private final Context context;
    /**
     * Supplies public parameters, URL joining, headers, content type, response unpacking,
     * validation, parsing and caching, plus the per-bean-class helper for each request.
     */
    private final IEngineHelper engineHelper;
    /**
     * Decides whether domain requests are served from local stub data, and supplies the stub
     * response and its delay.
     */
    private final DomainBeanStub domainBeanStub;

    /**
     * Base server address, joined with each bean's special path; file uploads and more-URL beans
     * do not use it.
     */
    private final String mainUrl;

    /**
     * Carries every real HTTP request and owns the cookies read and cleared through this engine.
     */
    private final INetLayerInterface httpEngine;

    /**
     * Bound to the main looper when the engine is created, so anything posted here runs on the UI
     * thread whichever thread posts it.
     */
    private Handler handlerToUIThread = new Handler(Looper.getMainLooper());
    /**
     * Points at a thread that each engine instance starts for itself; only the stub success path
     * posts work to it.
     */
    private Handler handlerToBackgroundThread;

    /**
     * @param context
     * @param engineHelper 引擎操作者
     * @param mainUrl 业务服务器地址
     * @param domainBeanStub 业务桩数据处理者
     */
    public SimpleNetworkEngine(Context context, IEngineHelper engineHelper, String mainUrl , DomainBeanStub domainBeanStub) {

        // The thread has to be started before getLooper() is called, because the looper exists
        // only once the thread is running.
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        // The null callback means the handler only runs the Runnables posted to it.
        handlerToBackgroundThread = new Handler(handlerThread.getLooper(), null);

        this.context = context;
        this.engineHelper = engineHelper;
        this.mainUrl = mainUrl;
        this.domainBeanStub = domainBeanStub;

        // This constructor always uses the default HTTP engine; use the second constructor to
        // inject another INetLayerInterface.
        this.httpEngine = new DefaultHttpEngine(context);
    }

    /**
     * @param context
     * @param engineHelper 引擎操作者
     * @param mainUrl 业务服务器地址
     * @param domainBeanStub 业务桩数据处理者
     * @param httpEngine HTTP 网络引擎
     */
    public SimpleNetworkEngine(Context context, IEngineHelper engineHelper, String mainUrl , DomainBeanStub domainBeanStub, INetLayerInterface httpEngine) {

        // Same setup as the first constructor, except that the caller supplies the HTTP layer
        // instead of getting DefaultHttpEngine.
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        handlerToBackgroundThread = new Handler(handlerThread.getLooper(), null);

        this.context = context;
        this.engineHelper = engineHelper;
        this.mainUrl = mainUrl;
        this.domainBeanStub = domainBeanStub;
        // Any INetLayerInterface works for domain requests, but the handle it returns must also
        // implement the listener cache interface that requestDomainBean casts to.
        this.httpEngine = httpEngine;
    }

    /**
     * <pre>
     * 请求数据为业务数据的接口.
     * 可以请求接口后,得到与本次接口对应的数据模型 IRespondBean 的子类
     * <pre/>
     * @param netRequestBean
     * @param domainBeanAsyncHttpResponseListener 异步监听器, 处理数据结果
     * @param <NetRequestBean>
     * @param <NetRespondBean>
     * @return
     */
    public <NetRequestBean , NetRespondBean> INetRequestHandle requestDomainBean(final NetRequestBean netRequestBean , final IRespondBeanAsyncResponseListener<NetRespondBean> domainBeanAsyncHttpResponseListener) {
        // The blank log lines only separate one request's log block from the next.
        DebugLog.e(TAG, " ");
        DebugLog.e(TAG, " ");
        DebugLog.e(TAG, " ");
        // The simple class name prefixes every log line of this request, including those written
        // later from the callbacks.
        final String netRequestBeanClassName = netRequestBean.getClass().getSimpleName();
        DebugLog.e(TAG, netRequestBeanClassName + " : 发起网络请求             --------------------------------------------");
        DebugLog.e(TAG, netRequestBeanClassName + " : netRequestBean--> " + netRequestBean.toString());

        // onBegin fires at once on the caller's thread, before any check, so even a request that
        // fails to start sees onBegin before its posted onFailure and onEnd.
        if(domainBeanAsyncHttpResponseListener != null)
            domainBeanAsyncHttpResponseListener.onBegin();

        // Everything up to the return of the handle sits in this try, so a failing check, a helper
        // that throws or an error from the HTTP engine call all end up in the catch below, which
        // returns a stub handle and posts the failure callbacks.
        try {

            // 如果网络不可用, 抛异常
            if(!SimpleReachabilityTools.isReachable(context)) {
                // Reachability is checked first, so with no network the caller gets the network
                // error code even when other arguments are also bad.
                throw new SimpleException(ErrorCodeEnum.Client_isNoAvailableNetwork);
            }
            if(netRequestBean == null) {
                throw new IllegalArgumentException("入参 netRequestBean 不能为空.");
            }

            // 工具类
            final IDomainBeanHelper domainBeanHelper = engineHelper.getDomainBeanHelperByNetRequestBeanClass(netRequestBean.getClass());

            // The HTTP method is asked from the helper again when the request is sent; this value
            // is only logged.
            final String httpMethod = domainBeanHelper.httpMethod(netRequestBean);
            DebugLog.e(TAG, netRequestBeanClassName + " : httpMethod--> " + httpMethod);

            // 用来放置参数的容器
            final Map<String, String> params = new HashMap<>();

            // 公共参数
            Map<String, String> publicParams = engineHelper.netRequestPublicParamsFunction().publicParams();
            // Public parameters go in first, so bean-specific parameters added later replace any
            // public value that uses the same key.
            params.putAll(publicParams);
            DebugLog.e(TAG, netRequestBeanClassName + " : publicParams--> " + publicParams.toString());

            // 最终请求URL
            final String url;

            // 解析 DomainBean, 构造正确的参数
            if(netRequestBean instanceof AMoreUrlNetRequestBean && !TextUtils.isEmpty(((AMoreUrlNetRequestBean) netRequestBean).getMoreUrlString())) {
                // A non-empty more-URL string is used as the whole URL with "&" appended, and the
                // private parameters and the special path are skipped, so params holds only the
                // public parameters. For example "list?page=2" becomes "list?page=2&".
                url = ((AMoreUrlNetRequestBean) netRequestBean).getMoreUrlString() + "&";
            } else {

                // 将网络请求的实体类对象转化为参数键值对字典
                // ↓↓↓↓↓
                if(domainBeanHelper.parseNetRequestDomainBeanToDataDictionaryFunction() != null) {
                    // The dictionary parser is optional per helper; when it is null, only the
                    // public parameters are sent.
                    Map<String, String> privateParams = domainBeanHelper.parseNetRequestDomainBeanToDataDictionaryFunction().parseNetRequestBeanToDataDictionary(netRequestBean);
                    // A null dictionary is skipped. Because HashMap.putAll replaces existing keys,
                    // a public "v"="1" followed by a private "v"="2" leaves "v"="2".
                    if(privateParams != null)
                        params.putAll(privateParams);
                    DebugLog.e(TAG, netRequestBeanClassName + " : privateParams--> " + privateParams);
                }
                // ↑↑↑↑↑

                // 获取接口专属路径
                String specialPath = domainBeanHelper.specialUrlPath(netRequestBean);

                // 根据 主体路径 与 专属路径 拼接url
                url = engineHelper.spliceFullUrlByDomainBeanSpecialPathFunction().fullUrlByDomainBeanSpecialPath(mainUrl, specialPath);

                // Only the special-path branch needs this check, because the more-URL branch takes
                // its URL only when the string is non-empty; an empty result here is reported as a
                // programming error through the outer catch.
                if(TextUtils.isEmpty(url)) {
                    throw new SimpleException(ErrorCodeEnum.Client_ProgrammingError.getCode(), "接口 [" + netRequestBeanClassName + "] 找不到与其对应的 url, 客户端编程错误.");
                }

                DebugLog.e(TAG, netRequestBeanClassName + " : specialPath--> " + specialPath);
            }

            // (调试用)显示最终拼接出来的请求参数结果
            DebugLog.e(TAG, netRequestBeanClassName + " : 完整的请求" + "--> " + url + "?" + new RequestParams(params).getParamString());

            // ↓↓↓↓↓↓↓↓↓↓↓↓
            //            →
            //            →
            //            →         本地桩数据     处
            //            →
            //↑↑↑↑↑↑↑↑↑↑↑↑

            if(domainBeanStub.isUseStubDomainBean()) {

                // The stub path starts only after the URL and parameters have been built, so URL
                // errors still show up in stub mode even though the stub never uses the URL or the
                // parameters.
                DebugLog.e(TAG, netRequestBeanClassName + " : 请求本地桩数据.");

                // Takes the place of an HTTP handle: the caller can cancel it, and the callbacks
                // below check it before each step.
                final NetRequestHandleStub netRequestHandleStub = new NetRequestHandleStub();

                // 线程池管理器
                ExecutorService executor = Executors.newSingleThreadExecutor();

                // 异步任务
                executor.execute(new Runnable() {
                    // Runs on the executor thread so that the delay never blocks the caller.
                    @Override
                    public void run() {

                        // 睡眠一段时间
                        try {
                            // The stub delay is in seconds and is multiplied by 1000 for
                            // Thread.sleep, so a delay of 3 sleeps 3000 ms. An interrupt is only
                            // printed, and the stub response is still delivered.
                            Thread.sleep(domainBeanStub.getAsyncDelayTime() * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, netRequestBeanClassName + " : 网络层请求成功(HTTP)             --------------------------------------------");
                        DebugLog.e(TAG, netRequestBeanClassName + " : netRequestBean--> " + netRequestBean.toString());

                        // A cancel made during the delay stops all further callbacks for this
                        // request, including onEnd.
                        if(netRequestHandleStub.isCancelled())
                            return;

                        // The cast is unchecked; a null stub response selects the failure branch
                        // below, which reports error -1.
                        final NetRespondBean netRespondBean = (NetRespondBean) domainBeanStub.getNetRespondBeanStubByNetRequestBean(netRequestBean);

                        // Stub success runs the same complement and cache steps as a real
                        // response, but the cache receives null as the third argument because no
                        // raw server data exists.
                        if(netRespondBean != null) {

                            // 补充数据
                            domainBeanHelper.netRespondBeanComplement(netRequestBean, netRespondBean);

                            // 数据 model 自 业务层 写回到 网络层
                            // ↓↓↓↓↓↓↓↓↓↓↓↓
                            //            →
                            //            →
                            //            →            缓     存
                            //            →
                            //↑↑↑↑↑↑↑↑↑↑↑↑
                            engineHelper.getCacheNetRespondBeanModelFunction().cacheNetRespondBean(netRequestBean, netRespondBean, null);

                            // 将后续的数据处理操作放到一个后台线程进行统一处理.
                            handlerToBackgroundThread.post(new Runnable() {

                                // On the stub path, onSuccessInBackground runs on the engine's
                                // background thread and the remaining callbacks are posted from
                                // there to the UI thread, so the background work finishes before
                                // onSuccess.
                                @Override
                                public void run() {
                                    // If the request is cancelled before this runs, no UI
                                    // callbacks are posted.
                                    if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled()) {
                                        domainBeanAsyncHttpResponseListener.onSuccessInBackground(netRespondBean);

                                        handlerToUIThread.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Cancellation is checked again before each
                                                // callback, so a cancel made inside onSuccess
                                                // suppresses both onEnd calls.
                                                if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled())
                                                    domainBeanAsyncHttpResponseListener.onSuccess(netRespondBean);

                                                if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled())
                                                    domainBeanAsyncHttpResponseListener.onEnd();

                                                // The no-argument onEnd and the result-carrying
                                                // onEnd are both called, in that order, so listeners
                                                // may implement either one.
                                                if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled()) {
                                                    // Inside this guard the request is not cancelled and
                                                    // netRespondBean is non-null, so the expression
                                                    // gives SUCCESS.
                                                    NetRequestResultEnum result = netRequestHandleStub.isCancelled()?NetRequestResultEnum.CANCEL:netRespondBean!=null?NetRequestResultEnum.SUCCESS:NetRequestResultEnum.FAILURE;
                                                    domainBeanAsyncHttpResponseListener.onEnd(result, netRespondBean, null);
                                                }

                                                // The stub is marked idle after the callbacks
                                                // whether or not they ran.
                                                netRequestHandleStub.setIdle(true);
                                            }
                                        });
                                    }

                                }
                            });

                        } else {

                            // The stub failure is delivered only on the UI thread, with no
                            // background step.
                            handlerToUIThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Stub failures always use code -1, because the stub source
                                    // gives no error detail.
                                    if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled())
                                        domainBeanAsyncHttpResponseListener.onFailure(new ErrorBean(-1, "操作错误"));

                                    if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled())
                                        domainBeanAsyncHttpResponseListener.onEnd();

                                    if(domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled()) {
                                        // netRespondBean is null in this branch and the guard
                                        // excludes cancellation, so the expression gives FAILURE.
                                        NetRequestResultEnum result = netRequestHandleStub.isCancelled()?NetRequestResultEnum.CANCEL:netRespondBean!=null?NetRequestResultEnum.SUCCESS:NetRequestResultEnum.FAILURE;
                                        domainBeanAsyncHttpResponseListener.onEnd(result, netRespondBean, null);
                                    }

                                    // Marked idle after the failure callbacks, the same as on the
                                    // success path.
                                    netRequestHandleStub.setIdle(true);
                                }
                            });
                        }
                    }
                });
                // Each stub request gets its own single-thread executor; shutdown lets the task
                // already submitted finish and then lets the thread end.
                executor.shutdown();

                // Returned at once; the callbacks arrive after the stub delay, and cancelling this
                // handle before then suppresses them.
                return netRequestHandleStub;
            }

            // 将网络请求的实体类对象转化为指定格式的 json 对象
            // ↓↓↓↓↓
            final JSONObject rawEntityData = domainBeanHelper.parseNetRequestDomainBeanToJSONObjectFunction() != null ? domainBeanHelper.parseNetRequestDomainBeanToJSONObjectFunction().parseNetRequestBeanToJSONObject(netRequestBean) : null;

            // 使用 httpEngine 进行网络请求
            // ↓↓↓↓↓
            INetRequestHandle requestHandle = httpEngine.requestDomainBean(url, domainBeanHelper.httpMethod(netRequestBean), engineHelper.getRequestContentType(), engineHelper.customHttpHeadersFunction().customHttpHeaders(), params, rawEntityData, engineHelper.postDataPackageFunction(), new IDomainBeanRequestAsyncHttpResponseListener() {

                // Turns raw HTTP data into a response bean. Any exception from unpacking,
                // validation, parsing, complement or caching jumps to the catch below and is
                // reported as a failure instead of a success.
                @Override
                public void onSuccess(INetRequestIsCancelled requestHandleInterface, Object responseData) {

                    // This try covers the whole pipeline but not the listener calls, which have
                    // their own try blocks further down.
                    try {

                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, netRequestBeanClassName + " : 网络层请求成功(HTTP)             --------------------------------------------");
                        DebugLog.e(TAG, netRequestBeanClassName + " : netRequestBean--> " + netRequestBean.toString());

                        // A cancelled request is dropped without onFailure or onEnd.
                        if(requestHandleInterface.isCancelled()) { // 验证本次网络请求是否已经被取消
                            DebugLog.e(TAG, netRequestBeanClassName + " : 网络请求被取消.");
                            return;
                        }

                        // 解开网络请求返回数据的外包装
                        // ↓↓↓↓↓
                        Object dataExchangeProtocolObject = engineHelper.netResponseRawEntityDataUnpackFunction().unpackNetResponseRawEntityDataToDataExchangeProtocolObject(responseData);
                        // A null unpack result makes toString throw here, which is reported
                        // through the catch below with the unknown-error code unless the exception
                        // is a SimpleException.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 服务器返回的数据(已解包) \n" + dataExchangeProtocolObject.toString());
                        dataExchangeProtocolObject.toString();

                        // 验证解包后的数据了是否有效.
                        // ↓↓↓↓↓
                        engineHelper.serverResponseDataValidityTestFunction().serverResponseDataValidityTest(dataExchangeProtocolObject); // 这里会对逻辑进行判断

                        // Reached only when the validity test above returns normally; the test
                        // signals a rejected response by throwing, and that exception becomes the
                        // listener's error.
                        DebugLog.e(TAG, netRequestBeanClassName + " : !!!服务器返回的数据, 逻辑上有效.");

                        // 将解包后, 依然经过验证测试有效的数据进行处理, 得到我们需要的数据
                        // ↓↓↓↓↓
                        Object validData = engineHelper.getServerResponseDataValidityDataFunction().serverResponseDataValidityData(dataExchangeProtocolObject);

                        // From here on, parsing uses only the extracted valid data, not the whole
                        // unpacked object.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 截取数据交换协议中的有效数据部分成功(data 节点中的数据).");

                        // 数据源现在是 validData 有效数据, 我们需要从这里面获取业务网络 NetRespondBean

                        // 将服务器端返回的数据解析 装配到实体类上
                        // 业务数据装配到 NetRespondBean
                        // ↓↓↓↓↓
                        final NetRespondBean netRespondBean = (NetRespondBean) engineHelper.parseNetResponseDataToNetRespondBeanFunction().parseNetResponseDataToNetRespondBean(validData, domainBeanHelper.netRespondBeanClass());
                        // The helper's response class tells the parser which type to build; the
                        // cast is unchecked.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 生成 netRespondBean 成功 -> " + netRequestBeanClassName);

                        // 验证 NetRespondBean 对象里面的数据是否是成功状态
                        // ↓↓↓↓↓
                        domainBeanHelper.netRespondBeanValidityTest(netRespondBean);

                        // The bean-level validity test, like the server-level one, signals failure
                        // by throwing.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 服务器返回的数据完整(核心字段都在).");

                        // 补充数据
                        // ↓↓↓↓↓
                        domainBeanHelper.netRespondBeanComplement(netRequestBean, netRespondBean);

                        // The complement step gets both the request and the response, so it can
                        // copy request values into the response before caching.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 完成数据补充之后的 netRespondBean -> " + netRespondBean.toString());

                        // 数据 model 自 业务层 写回到 网络层
                        // ↓↓↓↓↓
                        engineHelper.getCacheNetRespondBeanModelFunction().cacheNetRespondBean(netRequestBean, netRespondBean, validData);

                        // On the HTTP path the cache receives the extracted valid data as well,
                        // which the stub path cannot supply.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 缓存 NetRespondBean 完成.");
                        DebugLog.e(TAG, netRequestBeanClassName + " : 本次网络请求完成.\n\n\n\n");
                        DebugLog.e(TAG, netRequestBeanClassName + " : 本次请求cookie = " + getCookie());
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");

                        // Here onSuccessInBackground and onSuccess run one after the other on
                        // whatever thread the HTTP engine calls onSuccess on; no handler hop is
                        // made on this path.
                        if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                            // Each listener call has its own try, so an exception in one callback
                            // is printed and the later callbacks still run.
                            try {
                                domainBeanAsyncHttpResponseListener.onSuccessInBackground(netRespondBean);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // Cancellation is checked again before each step, so a cancel made
                            // inside an earlier callback stops the later ones.
                            if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                                try {
                                    domainBeanAsyncHttpResponseListener.onSuccess(netRespondBean);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            // onEnd() runs before onEnd(result, ...), the same order as on the
                            // stub and failure paths.
                            if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                                try {
                                    domainBeanAsyncHttpResponseListener.onEnd();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            // This guard already excludes cancellation, so the result computed
                            // inside is SUCCESS.
                            if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                                try {
                                    NetRequestResultEnum result = requestHandleInterface.isCancelled()?NetRequestResultEnum.CANCEL:NetRequestResultEnum.SUCCESS;
                                    domainBeanAsyncHttpResponseListener.onEnd(result, netRespondBean, null);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception e) {

                        // Reached when any pipeline step throws, including a validity test that
                        // rejected the server's data.
                        DebugLog.e(TAG, netRequestBeanClassName + " : 业务层解析失败, 失败原因是 = " + e.getLocalizedMessage());
                        DebugLog.e(TAG, netRequestBeanClassName + " : 本次网络请求完成.\n\n\n\n");
                        DebugLog.e(TAG, netRequestBeanClassName + " : 本次请求cookie = " + getCookie());
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");

                        // 验证后台抛出的异常, 是否是一个已知的错误
                        int simpleExceptionCode;
                        String simpleExceptionMsg;
                        // A SimpleException keeps its own code and message; any other exception is
                        // reported with the unknown-error code and its localized message.
                        if(e instanceof SimpleException) {
                            simpleExceptionCode = ((SimpleException) e).getCode();
                            simpleExceptionMsg = ((SimpleException) e).getMsg();
                        } else {
                            simpleExceptionCode = ErrorCodeEnum.Client_DomainNetLayerHandleHttpRespondDataUnkonwError.getCode();
                            simpleExceptionMsg = e.getLocalizedMessage();
                        }

                        // Failure callbacks run in the order onFailure, onEnd(), onEnd(result,
                        // ...), each in its own try and each skipped once the request is
                        // cancelled.
                        if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                            try {
                                domainBeanAsyncHttpResponseListener.onFailure(new ErrorBean(simpleExceptionCode, simpleExceptionMsg));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                            try {
                                domainBeanAsyncHttpResponseListener.onEnd();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                            try {
                                // Inside the guard the request is not cancelled, so the result is
                                // FAILURE, and the ErrorBean built here carries the same code and
                                // message that onFailure received.
                                NetRequestResultEnum result = requestHandleInterface.isCancelled()?NetRequestResultEnum.CANCEL:NetRequestResultEnum.FAILURE;
                                domainBeanAsyncHttpResponseListener.onEnd(result, null, new ErrorBean(simpleExceptionCode, simpleExceptionMsg));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                }

                // Transport-level failures are passed to the listener as the HTTP engine's
                // ErrorBean, without any remapping.
                @Override
                public void onFailure(INetRequestIsCancelled requestHandleInterface, ErrorBean error) {
                    // The same three-step failure order as in the parsing catch, each step skipped
                    // once the request is cancelled.
                    if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            domainBeanAsyncHttpResponseListener.onFailure(error);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            domainBeanAsyncHttpResponseListener.onEnd();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if(domainBeanAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            // Inside the guard this gives FAILURE.
                            NetRequestResultEnum result = requestHandleInterface.isCancelled()?NetRequestResultEnum.CANCEL:NetRequestResultEnum.FAILURE;
                            domainBeanAsyncHttpResponseListener.onEnd(result, null, error);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Logging comes after the callbacks here, unlike the success path, where it
                    // comes before them.
                    DebugLog.e(TAG, netRequestBeanClassName + " : 网络层请求失败, 失败原因是 = " + error.getMsg());
                    DebugLog.e(TAG, netRequestBeanClassName + " : 本次网络请求完成.\n\n\n\n");
                    DebugLog.e(TAG, netRequestBeanClassName + " : 本次请求cookie = " + getCookie());
                    DebugLog.e(TAG, " ");
                    DebugLog.e(TAG, " ");
                    DebugLog.e(TAG, " ");
                }


            });

            // 在边界处 缓存 用户监听器
            // ↓↓↓↓↓
            ((INetRequestHandleDomainLayerAsyncListenerCache) requestHandle).cacheDomainLayerAsyncListener(domainBeanAsyncHttpResponseListener);

            // Reached only after the HTTP engine has accepted the request and its handle has
            // cached the listener.
            DebugLog.e(TAG, netRequestBeanClassName + " : 业务网络层, 参数检验OK, 开始 网络层 的请求工作.");
            DebugLog.e(TAG, netRequestBeanClassName + " : 本次请求cookie = " + getCookie());
            DebugLog.e(TAG, " ");
            DebugLog.e(TAG, " ");
            DebugLog.e(TAG, " ");

            // The caller gets the HTTP engine's own handle, so cancelling it affects the
            // isCancelled checks in the callbacks above.
            return requestHandle;
        } catch (Exception e2) {

            // Any exception thrown while starting the request, including network unavailability, a
            // missing URL or a failure in the HTTP engine call, ends up here.
            DebugLog.e(TAG, netRequestBeanClassName + " : 发起网络请求失败, 原因 = " + e2.getLocalizedMessage());
            DebugLog.e(TAG, " ");
            DebugLog.e(TAG, " ");
            DebugLog.e(TAG, " ");

            // A fresh stub handle is returned so the caller always gets something it can cancel,
            // even though no request is running.
            final NetRequestHandleStub stub = new NetRequestHandleStub();

            final Exception e = e2;

            // 运行在主线程
            handlerToUIThread.post(new Runnable() {

                // The posted Runnable runs later on the main looper, so a cancel on the returned
                // stub made before it runs suppresses every failure callback.
                @Override
                public void run() {

                    // 请求已被取消时不再回调
                    if(stub.isCancelled())
                        return;

                    // Marked idle before the callbacks run, unlike the stub paths, where idle is
                    // set after them.
                    stub.setIdle(true);

                    // Client_Error is the default code; a SimpleException replaces both code and
                    // message. For example, with no network, the SimpleException built from
                    // Client_isNoAvailableNetwork supplies its own code and message.
                    int errorCode = ErrorCodeEnum.Client_Error.getCode();
                    String errorMsg = e.getLocalizedMessage();

                    if (e instanceof SimpleException) {
                        errorCode = ((SimpleException) e).getCode();
                        errorMsg = ((SimpleException) e).getMsg();
                    }

                    // Once the early return is passed, cancellation is not checked again, so all
                    // three callbacks run even if the listener cancels the stub in the middle.
                    if(domainBeanAsyncHttpResponseListener != null) {
                        try {
                            domainBeanAsyncHttpResponseListener.onFailure(new ErrorBean(errorCode, errorMsg));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if(domainBeanAsyncHttpResponseListener != null) {
                        try {
                            domainBeanAsyncHttpResponseListener.onEnd();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if(domainBeanAsyncHttpResponseListener != null) {
                        try {
                            // Here the result is always FAILURE, paired with the same code and
                            // message as onFailure.
                            domainBeanAsyncHttpResponseListener.onEnd(NetRequestResultEnum.FAILURE, null, new ErrorBean(errorCode, errorMsg));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });

            // This is the same stub instance the posted Runnable checks, so the caller's cancel
            // reaches it.
            return stub;
        }
    }

    /**
     * 上传文件请求
     * @param url 请求url
     * @param params 上传时附带的其他参数, 会与公共参数合并
     * @param key 上传文件字段
     * @param filePath 上传文件在本地的路径
     * @param fileAsyncHttpResponseListener 上传文件的监听器
     */
    public INetRequestHandle requestFileUpload(String url, Map<String, String> params, String key, String filePath, final IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {

        // onBegin fires on the caller's thread before validation, just as for domain requests.
        if(fileAsyncHttpResponseListener != null)
            fileAsyncHttpResponseListener.onBegin();

        // As with domain requests, every check and the HTTP engine call sit in this try, so any of
        // them leads to the posted failure callbacks below.
        try {

            // 日志 测试用
            DebugLog.e(TAG, "发起文件上传请求---->:requestFileUpload url = " + url);

            // 如果网络不可用, 抛异常
            if(!SimpleReachabilityTools.isReachable(context)) {
                // The network check comes first, then URL, file path and key, so only the first
                // failing check's message is reported.
                throw new SimpleException(ErrorCodeEnum.Client_isNoAvailableNetwork);
            }
            // The URL is used exactly as given, without the main URL or the URL joining used for
            // domain requests.
            if(TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("入参 urlString 为空.");
            }
            if(TextUtils.isEmpty(filePath)) {
                throw new IllegalArgumentException("入参 uploadFilePath 为空.");
            }
            if(TextUtils.isEmpty(key)) {
                throw new IllegalArgumentException("入参 uploadFileKey 为空.");
            }

            // The File is captured by the callbacks below, which log its path and hand it back
            // through onSuccess.
            final File file = new File(filePath);

            // Only existence is checked here; reading the file is left to the HTTP engine.
            if(!file.exists()) {
                throw new IllegalArgumentException("要上传的文件不存在. uploadFilePath = " + filePath);
            }

            // 附带的 文件所带参数
            // 我们这里放的是一些简单网络模型的公共参数
            Map<String, String> stickingParams = new HashMap<>();

            // 公共参数
            Map<String, String> publicParams = engineHelper.netRequestPublicParamsFunction().publicParams();
            // Public parameters go in first and the caller's params second, so on a duplicate key
            // the caller's value wins; either map may be null.
            if(publicParams != null)
                stickingParams.putAll(publicParams);

            // 上传时, 需要上传的其他参数
            if(params != null)
                stickingParams.putAll(params);

            // 发起网络请求工作
            INetRequestHandle netRequestHandle =
            httpEngine.requestUploadFile(url,
                    stickingParams,
                    engineHelper.customHttpHeadersFunction().customHttpHeaders()
                    , key, file, new IFileRequestAsyncHttpResponseListener() {

                // The file callbacks run onSuccess then onEnd; there is no background step and no
                // result-carrying onEnd, unlike domain requests.
                @Override
                public void onSuccess(INetRequestIsCancelled requestHandleInterface, byte[] bytes) {

                    // Null bytes give an empty response string; otherwise the bytes are decoded
                    // with the platform default charset.
                    String response = "";
                    if(bytes != null)
                        response = new String(bytes);
                    DebugLog.e(TAG, "上传文件 (" + file.getPath() + ") 成功, 服务器返回的 responseBody = " + response);

                    // Each listener call has its own try, so an exception in onSuccess still lets
                    // onEnd run.
                    if(fileAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            fileAsyncHttpResponseListener.onSuccess(file, response);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if(fileAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            fileAsyncHttpResponseListener.onEnd();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // The server's ErrorBean is passed on unchanged.
                @Override
                public void onFailure(INetRequestIsCancelled requestHandleInterface, ErrorBean error) {
                    // The error is logged through toString before any null check.
                    DebugLog.e(TAG, "上传文件 (" + file.getPath() + ") 失败, 服务器返回的错误信息是 error = " + error.toString());

                    // The order is onFailure then onEnd, each skipped once the request is
                    // cancelled.
                    if(fileAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            fileAsyncHttpResponseListener.onFailure(error);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    if(fileAsyncHttpResponseListener != null && !requestHandleInterface.isCancelled()) {
                        try {
                            fileAsyncHttpResponseListener.onEnd();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // Progress is forwarded without any cancellation check.
                @Override
                public void onProgress(INetRequestIsCancelled requestHandleInterface, long currentBytes, long totalBytes) {
                    DebugLog.e(TAG, "文件上传进度(" + file.getPath() + ") --> current = " + currentBytes + ", total = " + totalBytes);

                    // Progress reaches only listeners that implement the progress sub-interface; a
                    // plain IFileAsyncHttpResponseListener gets no progress calls.
                    if(fileAsyncHttpResponseListener != null && fileAsyncHttpResponseListener instanceof IFileAsyncHttpResponseListenerOnProgressDoInUIThread)
                        ((IFileAsyncHttpResponseListenerOnProgressDoInUIThread)fileAsyncHttpResponseListener).onProgressDoInUIThread(currentBytes, totalBytes);
                }
            });

            ((INetRequestHandleDomainLayerAsyncListenerCacheForFile)netRequestHandle).cacheDomainLayerAsyncListener(fileAsyncHttpResponseListener);

            // The HTTP engine's handle is returned, and it must also implement the file listener
            // cache interface used in the cast just above.
            return netRequestHandle;
        } catch (Exception e) {
            // Unlike the domain path, the stack trace is also printed here.
            DebugLog.e(TAG, "发起网络请求失败, 错误原因-->" + e.getLocalizedMessage());
            e.printStackTrace();

            // A stand-alone handle, so the caller can still cancel a request that never started.
            final NetRequestHandleStub netRequestHandleStub = new NetRequestHandleStub();

            // The failure is posted rather than delivered directly, so the caller has already
            // received the handle and can cancel it first.
            handlerToUIThread.post(new Runnable() {
                @Override
                public void run() {

                    // One cancellation check covers both callbacks; once it passes, onFailure and
                    // onEnd both run.
                    if(!netRequestHandleStub.isCancelled()) {
                        // Marked idle before the callbacks, as in the domain request's
                        // start-failure path.
                        netRequestHandleStub.setIdle(true);

                        if (fileAsyncHttpResponseListener != null) {

                            // Client_Error with the localized message is the default; a
                            // SimpleException supplies its own code and message instead.
                            int errorCode = ErrorCodeEnum.Client_Error.getCode();
                            String errorMsg = e.getLocalizedMessage();

                            if (e instanceof SimpleException) {
                                errorCode = ((SimpleException) e).getCode();
                                errorMsg = ((SimpleException) e).getMsg();
                            }

                            // Separate try blocks keep onEnd running even if onFailure throws.
                            try {
                                fileAsyncHttpResponseListener.onFailure(new ErrorBean(errorCode, errorMsg));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            try {
                                fileAsyncHttpResponseListener.onEnd();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });

            // This is the stub checked by the posted Runnable.
            return netRequestHandleStub;
        }
    }

    @Override
    public void clearCookie() {
        // Clears cookies only in the HTTP engine this instance holds; an injected engine decides
        // what that covers.
        httpEngine.clearCookie();
    }

    @Override
    public String getCookie() {
        // Also read by the domain request logs after each request, so those lines show the HTTP
        // engine's cookie at that moment.
        return httpEngine.getCookie();
    }
}
