import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import com.cisco.nm.uii.ExampleAppTest;

import netscape.javascript.JSObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * The scrollable table of the UII example application's scrolling.do in the browser stand-in: its
 * first ten rows come with the page (ScrollingTableTag), the rest from its data page
 * (ScrollingTableDataTag) ten at a time; a click on the Name header sorts the rows by name, and a
 * click in the selection column selects a row and hands its key to the page.
 */
public class ScrollableTableAppletTest {

    @BeforeClass
    public static void start() throws Exception {
        ExampleAppTest.startJetty();
    }

    @AfterClass
    public static void stop() throws Exception {
        ExampleAppTest.stopJetty();
    }

    @Test(timeout = 120000)
    public void fetchSortAndSelect() throws Exception {
        URL site = new URL("http://127.0.0.1:" + ExampleAppTest.port + "/");
        Map<String, String> params = AppletFrame.appletParams(new URL(site, "scrolling.do"));
        assertEquals("ScrollableTableApplet", params.get("code"));
        ScrollableTableApplet applet = new ScrollableTableApplet();
        BlockingQueue<String> page = new LinkedBlockingQueue<String>();
        JSObject window = JSObject.getWindow(applet);
        window.setMember("UII_devices_endPopulation", (Function<Object[], Object>) a -> page.add("end " + a[0] + " " + a[1]));
        window.setMember("set_devices_selection", (Function<Object[], Object>) a -> page.add("selection " + a[0]));
        AppletFrame frame = AppletFrame.open(applet, site, params);
        try {
            await(page, "end true false");
            // the page is told before the last rows are put in: wait for the fetch to end
            applet._thPopulate.join(30000);
            ScrollableTable grid = applet.grid;
            assertEquals(25, grid.getNumRows());
            // Column 1 is the selection column, 2 the name.
            click(grid, grid.getRowHeaderWidth() + grid.getColWidth(1) + 10, 5);
            assertEquals("switch1 switch10 switch11", applet.getKey(1) + " " + applet.getKey(2) + " " + applet.getKey(3));
            // the second row, switch10 since the sort
            click(grid, grid.getRowHeaderWidth() + 8, 50);
            await(page, "selection switch10");
            assertEquals(1, applet.isRowSelected(2));
        } finally {
            frame.dispose();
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
