/*
 * Drives the app's network singleton end to end against an in-process HTTP server on a loopback
 * port. The JVM uses that server as its http proxy, so requests to the app's real host name land
 * there. Before each test the server starts and the launcher activity is built; afterwards the
 * server stops and the proxy properties are cleared. Each check sets the next status and body
 * through send, which issues one request, pumps the main looper until onEnd and returns the
 * respond bean and the error bean side by side. The handler records the method, URI, content type
 * and body it received for the assertions.
 */
package com.valvalin.partner.corelib.simple_network_engine;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valvalin.partner.activity.ACT_Launcher;
import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRequestBean;
import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorCodeEnum;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.MyBankCardListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.MyBankCardListNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine as the presenters use it, against a tiny server on loopback that the app's own
 * URLs reach through the JVM's http proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNetworkEngineTest {

    /**
     * A new server on a free port is created for each test and stopped in tearDown, so no two
     * tests share one.
     */
    private HttpServer server;

    // the answer the server gives next, and what it last received
    private volatile int answerStatus;
    private volatile String answerBody;
    /**
     * When true, the declared Content-Length is ten bytes more than what is actually written, so
     * the client sees the stream end early.
     */
    private volatile boolean cutShort;
    /**
     * Volatile because the server's handler thread writes these and the test thread reads them
     * after the callback.
     */
    private volatile String method, uri, contentType, requestBody;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context at / matches every path, so each endpoint the engine calls is answered by
        // the same handler.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream is = exchange.getRequestBody();
            byte[] buffer = new byte[1024];
            // The request body is read to its end before answering, so the form parameters can be
            // checked afterwards.
            for (int n; (n = is.read(buffer)) != -1; ) in.write(buffer, 0, n);
            method = exchange.getRequestMethod();
            uri = exchange.getRequestURI().toString();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            requestBody = new String(in.toByteArray(), StandardCharsets.UTF_8);
            byte[] out = answerBody.getBytes(StandardCharsets.UTF_8);
            // With cutShort set, the 12-byte body {"code":200} is declared as 22 bytes, so closing
            // the stream after 12 leaves the response incomplete.
            exchange.sendResponseHeaders(answerStatus, cutShort ? out.length + 10 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Through a proxy the client puts the absolute URL in the request line, which is why the
        // recorded URI includes the scheme and host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        // the launcher's own start-up initialises the engine (LaunchPresenter.initApp)
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the launcher is built, so its start-up runs with both storage permissions
        // already held.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup takes the launcher through create, start and resume.
        Robolectric.buildActivity(ACT_Launcher.class).setup();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges, and clearing the properties
        // keeps the proxy from reaching later tests in the same JVM.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** One request through AppNetworkEngineSingleton; returns {respond bean, error bean}. */
    private <Q, R> Object[] send(Q netRequestBean, int status, String body) throws InterruptedException {
        // These are set before the request is issued, since the handler reads them only when the
        // request arrives.
        answerStatus = status;
        answerBody = body;
        // Slot 0 takes the respond bean from onSuccess and slot 1 the error bean from onFailure;
        // arrays let the anonymous listener hand results back.
        final Object[] result = new Object[2];
        final boolean[] ended = {false};
        INetRequestHandle handle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<R>() {
            @Override
            public void onSuccess(R netRespondBean) {
                result[0] = netRespondBean;
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                result[1] = errorBean;
            }

            @Override
            public void onEnd() {
                ended[0] = true;
            }
        });
        // The handle is busy right after the call returns, so the answer is delivered later
        // through the listener.
        assertFalse(handle.isIdle());
        // Up to 200 rounds of 25 ms, about five seconds in all, idling the main looper each time
        // so callbacks posted there get delivered.
        for (int i = 0; i < 200 && !ended[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // onEnd is the stop signal, since success and failure each fill only one slot.
        assertTrue("no answer", ended[0]);
        // After onEnd the handle reports idle again.
        assertTrue(handle.isIdle());
        return result;
    }

    private ErrorBean sendForError(int status, String body) throws InterruptedException {
        // The user-center request is used for every error case; only the server's answer changes.
        Object[] result = send(new UserCenterNetRequestBean("7"), status, body);
        assertNull(result[0]);
        assertNotNull(result[1]);
        return (ErrorBean) result[1];
    }

    @Test
    public void successGivesRespondBean() throws Exception {
        Object[] result = send(new UserCenterNetRequestBean("7"), 200,
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"totalAssets\":\"120.50\",\"FreezeAmount\":\"3\"}}");
        assertEquals("POST", method);
        assertEquals("http://service.sample-shop.example/boss/api/v1/boss/user/userInfo", uri);
        assertTrue(contentType, contentType.startsWith("application/x-www-form-urlencoded"));
        // Padding with & on both sides makes the check match orgId=7 as a whole pair, so a value
        // such as orgId=70 would not pass.
        assertTrue(requestBody, ("&" + requestBody + "&").contains("&orgId=7&"));
        // Only the presence of the token key is checked, not its value.
        assertTrue(requestBody, ("&" + requestBody).contains("&token="));
        assertNull(result[1]);
        UserCenterNetRespondBean userCenter = (UserCenterNetRespondBean) result[0];
        assertEquals("120.50", userCenter.getTotalAssets());
        assertEquals("3", userCenter.getFreezeAmount());

        result = send(new AppLatestVersionInfoNetRequestBean("1"), 200,
                "{\"code\":200,\"msg\":\"\",\"data\":{\"versionName\":\"2.0\",\"versionCode\":\"5\",\"versionUrl\":\"http://x/a.apk\",\"isForce\":\"1\"}}");
        assertEquals("GET", method);
        assertTrue(uri, uri.startsWith("http://service.sample-shop.example/boss/api/v1/boss/checkAppVersion?"));
        // The query after ? is checked the same way, because GET carries its parameters in the URI
        // rather than in a body.
        assertTrue(uri, ("&" + uri.substring(uri.indexOf('?') + 1) + "&").contains("&appType=1&"));
        assertTrue(uri, ("&" + uri.substring(uri.indexOf('?') + 1)).contains("&token="));
        AppLatestVersionInfoNetRespondBean version = (AppLatestVersionInfoNetRespondBean) result[0];
        assertEquals("5", version.getVersionCode());
        assertEquals("1", version.getIsForce());

        // a store without cards: an empty list gives no trade card, not a failure
        result = send(new MyBankCardListNetRequestBean("7"), 200, "{\"code\":200,\"msg\":\"\",\"data\":{\"list\":[]}}");
        assertNull(result[1]);
        MyBankCardListNetRespondBean cards = (MyBankCardListNetRespondBean) result[0];
        // An empty list yields a null trade card and an empty pay-card list rather than a null
        // list.
        assertNull(cards.getTradeCard());
        assertTrue(cards.getPayCardList().isEmpty());
    }

    @Test
    public void badAnswersGiveErrorBean() throws Exception {
        // A code other than 200 inside a 200 answer becomes an error bean carrying the server's
        // code and message.
        ErrorBean error = sendForError(200, "{\"code\":300007,\"msg\":\"密码错误\",\"data\":{}}");
        assertEquals(300007, error.getCode());
        assertEquals("密码错误", error.getMsg());

        // A missing code field and a missing data field each map to their own enum code.
        assertEquals(ErrorCodeEnum.Server_LostErrorCodeField.getCode(), sendForError(200, "{\"msg\":\"ok\",\"data\":{}}").getCode());
        assertEquals(ErrorCodeEnum.Server_LostDataField.getCode(), sendForError(200, "{\"code\":200,\"msg\":\"ok\"}").getCode());
        // A JSON array where an object is expected maps to the data-type mismatch code.
        assertEquals(ErrorCodeEnum.Client_NetResponseDataTypeDifferent.getCode(), sendForError(200, "[1,2]").getCode());

        cutShort = true; // the connection ends before the body's length: a failure, not a lost answer
        // cutShort stays set only for this last request, since JUnit builds a fresh test instance
        // for each test method.
        assertEquals(ErrorCodeEnum.UNKNOWN.getCode(), sendForError(200, "{\"code\":200}").getCode());
    }

    @Test
    public void tokenInvalidGivesErrorBeanAndBroadcast() throws Exception {
        // A 401 status whose code is a JSON string still yields the numeric code 501 and the
        // server's message.
        ErrorBean error = sendForError(401, "{\"code\":\"501\",\"msg\":\"token无效, 请重新登录\"}");
        assertEquals(501, error.getCode());
        assertEquals("token无效, 请重新登录", error.getMsg());
        boolean broadcast = false;
        // Scans every broadcast the application sent during the test for the TokenInvalid action.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            broadcast |= "TokenInvalid".equals(intent.getAction());
        }
        assertTrue(broadcast);
    }
}
