/*
 * Starts an in-process HTTP server on the loopback address that answers every request under /app/
 * with a status and body chosen by the test, then runs GetDoctorsTask against it to see how each
 * reply becomes a callback. fetchDoctors writes the static status and body before each request;
 * the handler thread reads them and stores the raw query string in query for the test to inspect.
 * The fields are volatile because the test thread and the handler thread share them. startServer
 * must run before any test, and it publishes the bound port through the niceteeth.server property
 * only when that property is unset.
 */
package cn.valvoria.niceteeth.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.valvoria.niceteeth.communication.model.DoctorsReq;
import cn.valvoria.niceteeth.communication.model.DoctorsResp;
import cn.valvoria.niceteeth.communication.task.GetDoctorsTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;

/** The {success, message, data} envelope and GET parameters, through a task against a local endpoint. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationTest {

    private static HttpServer server;
    private static volatile int status;
    private static volatile String body;
    private static volatile String query;

    @BeforeClass
    public static void startServer() throws Exception {
        // Const reads the address once; set it here unless a run already points it somewhere.
        String url = System.getProperty("niceteeth.server");
        int port = url == null ? 0 : URI.create(url).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", ex -> {
            // getRawQuery is null when the request URI has no query component at all, which
            // getSendsOnlyFilledParameters relies on.
            query = ex.getRequestURI().getRawQuery();
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length is the UTF-8 byte count, not the character count, so multi-byte Chinese
            // text is sent whole.
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        if (url == null) {
            // getAddress reports the port actually bound, which matters when 0 was requested.
            System.setProperty("niceteeth.server", "http://127.0.0.1:" + server.getAddress().getPort());
        }
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    /** Runs GetDoctorsTask against the canned answer; returns the DoctorsResp or the onFail text. */
    private Object fetchDoctors(int httpStatus, String answer, DoctorsReq req) throws Exception {
        // Both must be set before execute, because the handler reads them only when the request
        // arrives.
        status = httpStatus;
        body = answer;
        // A one-element array lets the anonymous callback store into an effectively final local.
        final Object[] result = new Object[1];
        GetDoctorsTask task = new GetDoctorsTask(RuntimeEnvironment.getApplication());
        task.setParams(req);
        task.setOnTaskFinished(new OnTaskFinished() {
            @Override
            public void onSucc(Object obj) {
                result[0] = obj;
            }

            @Override
            public void onFail(String msg) {
                result[0] = msg;
            }
        });
        // get blocks until the background part finishes; idling the main looper then runs anything
        // it posted to the main thread, so the callback has fired before result[0] is read.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void envelopeRules() throws Exception {
        // A true success with a data object yields a DoctorsResp built from data's doctors array,
        // with id 7 read as a number.
        DoctorsResp resp = (DoctorsResp) fetchDoctors(200,
                "{\"success\":true,\"message\":\"\",\"data\":{\"count\":1,\"doctors\":[{\"id\":7,\"name\":\"王医生\"}]}}",
                new DoctorsReq());
        assertEquals("王医生", resp.getDoctors().get(0).getName());
        assertEquals(7, resp.getDoctors().get(0).getId());

        // With success false, onFail receives the server's message unchanged.
        assertEquals("医院不存在", fetchDoctors(200, "{\"success\":false,\"message\":\"医院不存在\"}", new DoctorsReq()));
        // A body that is not JSON yields the fixed format-error text instead of a parse exception.
        assertEquals("应答报文格式异常", fetchDoctors(200, "<html>oops</html>", new DoctorsReq()));
        // Valid JSON without a success field also yields the format-error text, so its message "x"
        // is not passed through.
        assertEquals("应答报文格式异常", fetchDoctors(200, "{\"message\":\"x\"}", new DoctorsReq()));
        // A 500 status yields the generic communication-failure text even though the body claims
        // success, so the status is checked before the body.
        assertEquals("通讯失败", fetchDoctors(500, "{\"success\":true,\"data\":{}}", new DoctorsReq()));
    }

    @Test
    public void getSendsOnlyFilledParameters() throws Exception {
        DoctorsReq req = new DoctorsReq();
        req.hospitalId = "3";
        req.diagnoseTypeId = "";
        // Only the non-empty hospitalId reaches the query; the empty diagnoseTypeId and unset
        // fields are left out.
        fetchDoctors(200, "{\"success\":true,\"data\":{}}", req);
        assertEquals("hospitalId=3", query);

        fetchDoctors(200, "{\"success\":true,\"data\":{}}", new DoctorsReq());
        // With no field filled, the request carries no query component at all rather than an empty
        // one.
        assertNull(query);
    }
}
