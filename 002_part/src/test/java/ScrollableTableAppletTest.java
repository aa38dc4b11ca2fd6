import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import com.sun.net.httpserver.HttpServer;

import netscape.javascript.JSObject;
import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * The scrollable table in the browser stand-in: its first rows come with the page, the rest from
 * the table's data path (answered here by the test, as the project holds no such servlet); a click
 * on the Address header sorts the rows by address, and a click in the selection column selects a
 * row and hands its key to the page.
 */
public class ScrollableTableAppletTest {

    @Test(timeout = 60000)
    public void fetchSortAndSelect() throws Exception {
        HttpServer httpd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpd.createContext("/rows", x -> {
            byte[] body = ("<UIISTDynamicData><param name=\"tableName\" value=\"t1\">"
                + "<param name=\"bgMoreData\" value=\"false\">"
                + "<param name=\"data\" value=\"0^d3^Access^10.0.0.1^up||0^d4^Core^10.0.0.3^up\">")
                .getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        httpd.start();
        ScrollableTableApplet applet = new ScrollableTableApplet();
        BlockingQueue<String> page = new LinkedBlockingQueue<String>();
        JSObject window = JSObject.getWindow(applet);
        window.setMember("UII_t1_endPopulation", (Function<Object[], Object>) a -> page.add("end " + a[0]));
        window.setMember("set_t1_selection", (Function<Object[], Object>) a -> page.add("selection " + a[0]));
        Map<String, String> params = new HashMap<String, String>();
        params.put("width", "500");
        params.put("height", "200");
        params.put("tableName", "t1");
        params.put("selectionType", "SINGLE");
        params.put("sortColumnName", "Name");
        params.put("bgMoreData", "true");
        params.put("bdpDataPath", "rows");
        params.put("bdpCallbackTime", "10");
        params.put("data", "Key~50~text~none~false~0^Name~150~text~text~true~0^Address~120~ip~ip~true~0^Status~0~text~text~true~0"
                   + "||0^d1^Router One^10.0.0.2^up||0^d2^Switch^10.0.0.10^down");
        AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:" + httpd.getAddress().getPort() + "/"), params);
        try {
            await(page, "end true");
            ScrollableTable grid = applet.grid;
            // Column 1 is the selection column, 2 the name, 3 the address.
            click(grid, grid.getRowHeaderWidth() + grid.getColWidth(1) + grid.getColWidth(2) + 10, 5);
            assertEquals("d3 d1 d4 d2", applet.getKey(1) + " " + applet.getKey(2) + " " + applet.getKey(3) + " " + applet.getKey(4));
            click(grid, grid.getRowHeaderWidth() + 8, 30);
            await(page, "selection d3");
            assertEquals(1, applet.isRowSelected(1));
        } finally {
            frame.dispose();
            httpd.stop(0);
        }
    }

    /** Waits for the page to be told what is expected, past what it is told before. */
    private static void await(BlockingQueue<String> page, String expected) throws InterruptedException {
        String told;
        do {
            told = page.poll(30, TimeUnit.SECONDS);
        } while (told != null && !told.equals(expected));
        assertEquals(expected, told);
    }

    private static void click(ScrollableTable grid, int x, int y) throws Exception {
        EventQueue.invokeAndWait(() -> grid.dispatchEvent(
            new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }
}
