/*
 * Checks ServiceWrapper's Retrofit calls against a local JDK HttpServer instead of the stub shop.
 * For every request the server records the method, path and media type, the multipart form fields
 * parsed with a regular expression, and the X-Shop header. The three lists are filled in the order
 * requests arrive, so index n is the nth call. Every request gets the same reply, whose JSON is
 * not strict.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;
import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.OrderCancelReq;

/** Job 9: requests reach their endpoints as multipart posts, and replies parse leniently. */
@RunWith(RobolectricTestRunner.class)
public class ServiceWrapperTest {

    private HttpServer server;
    /**
     * paths, parts and shopHeaders are parallel lists with one entry per request.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<Map<String, String>> parts = new ArrayList<>();
    private final List<String> shopHeaders = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; it is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> named = new HashMap<>();
            // Captures the field name, skips the part's header lines up to the blank line, then
            // takes the value up to the next CRLF, so only single-line values are recorded. For
            // example, name="userid", CRLF, CRLF, then 7 gives userid → 7.
            Matcher part = Pattern.compile("name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
            while (part.find()) {
                named.put(part.group(1), part.group(2));
            }
            // Splitting on ";" drops the boundary parameter and leaves "multipart/form-data".
            paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + type.split(";")[0]);
            parts.add(named);
            shopHeaders.add(exchange.getRequestHeaders().getFirst("X-Shop"));
            // Unquoted keys and single quotes are not strict JSON, so a successful parse shows the
            // client reads replies leniently.
            byte[] answer = "{status: 1, msg: 'Item cancelled'}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Set after start because the port is only known once the server is bound.
        System.setProperty("shop.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void callPostsItsPartsToItsEndpointAndParsesTheLenientReply() throws Exception {
        SharePreferenceUtils.getInstance().saveString("LANGUAGE", "hindi");
        // Passes no interceptor; execute runs the call synchronously on this thread.
        Response<OrderCancelReq> response = new ServiceWrapper(null).cancelReqCall("55353", "7", "1592", "101").execute();

        assertEquals("POST /myapp/app/order_cancel.php multipart/form-data", paths.get(0));
        Map<String, String> expected = new HashMap<>();
        expected.put("language", "hindi");
        expected.put("securecode", "55353");
        expected.put("userid", "7");
        expected.put("orderid", "1592");
        expected.put("prodid", "101");
        // The map must match exactly, so no extra form parts may be sent.
        assertEquals(expected, parts.get(0));
        assertEquals(1, response.body().getStatus());
        assertEquals("Item cancelled", response.body().getMsg());
    }

    @Test
    public void languageDefaultsFixedKeysCallerLanguagesAndHeadersAreSent() throws Exception {
        ServiceWrapper service = new ServiceWrapper(null);
        service.getCategory("1234").execute();
        service.requestSample("101", "Sara", "sara@mail.example", "0501234567", "Dubai").execute();
        service.requestBanner("5", "Sara", "sara@mail.example", "0501234567", "Dubai", "Co", "100", "Ali", "500").execute();
        service.addtoCartCall("hindi", "1234", "101", "M", "White", "7", "100", "1", "0").execute();
        service.addtowishlistcall("hindi", "1234", "101", "M", "White", "7", "100", "1").execute();

        // With no saved LANGUAGE, getCategory sends "default".
        assertEquals("default", parts.get(0).get("language"));
        // requestSample and requestBanner send a fixed securecode, not one taken from the caller.
        assertEquals("3232323", parts.get(1).get("securecode"));
        assertEquals("3232323", parts.get(2).get("securecode"));
        // The cart and wishlist calls send the language argument they are given.
        assertEquals("hindi", parts.get(3).get("language"));
        assertEquals("hindi", parts.get(4).get("language"));
        assertTrue(paths.get(4), paths.get(4).startsWith("POST /myapp/app/add_prod_into_wishlist.php"));

        // An interceptor passed to the constructor is applied to requests; this sixth request
        // carries X-Shop.
        new ServiceWrapper(chain -> chain.proceed(chain.request().newBuilder().header("X-Shop", "uniform").build()))
                .getCategory("1234").execute();
        assertEquals("uniform", shopHeaders.get(5));
    }
}
