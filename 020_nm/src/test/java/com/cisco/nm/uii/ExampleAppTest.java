package com.cisco.nm.uii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * The UII example application, started as the README starts it (Jetty 6 with the build's
 * classes), asked over HTTP.
 */
public class ExampleAppTest {

    static Process jetty;
    /** The example application's port; the applets' tests run against it too. */
    public static int port;

    @BeforeClass
    public static void startJetty() throws Exception {
        // one session for the requests, as a browser keeps it
        java.net.CookieHandler.setDefault(new java.net.CookieManager());
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String cp = "target/classes" + File.pathSeparator
            + new String(Files.readAllBytes(Paths.get("target/classpath.txt"))).trim();
        jetty = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
            "org.mortbay.jetty.Main", "127.0.0.1:" + port, "-webapp", "target/classes/uii/example")
            .redirectErrorStream(true).redirectOutput(new File("target/uii-example-jetty.log")).start();
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                if (System.currentTimeMillis() > end || !jetty.isAlive())
                    throw new IllegalStateException("Jetty did not start, see target/uii-example-jetty.log");
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopJetty() throws Exception {
        java.net.CookieHandler.setDefault(null); // the browser's cookies are this class's, not the later tests' of other servers on 127.0.0.1
        if (jetty != null) {
            jetty.destroy();
            jetty.waitFor();
        }
    }

    public static String get(String path) throws Exception {
        return new String(bytes(path, null), "ISO-8859-1");
    }

    static byte[] bytes(String path, String contentType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        assertEquals(path, 200, c.getResponseCode());
        if (contentType != null)
            assertEquals(contentType, c.getContentType());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The address of the page's element with the given id's attribute (href or src). */
    static String link(String page, String id) {
        Matcher m = Pattern.compile("id=\"" + id + "\" (?:[a-z]+=\"[^\"]*\" )*(?:href|src)=\"([^\"]*)\"").matcher(page);
        assertTrue(id, m.find());
        String url = m.group(1).replace("&amp;", "&");
        return url.startsWith("/") ? url : "/" + url;
    }

    @Test
    public void siteMapLoaderLoadsTheSiteMap() throws Exception {
        assertTrue(get("/siteMapLoader?xmlFile=siteMap").contains("loaded the XML config file at: /WEB-INF/siteMap.xml"));
        // a file outside WEB-INF is not read
        assertEquals("", get("/siteMapLoader?xmlFile=../index"));
        // a file that is not there is reported by its own name
        assertTrue(get("/siteMapLoader?xmlFile=nosuch").contains("failed</b> to load the XML config file at: /WEB-INF/nosuch.xml."));
    }

    @Test
    public void barsAndSecurityWrapperShowOnlyWhatTheUserMayUse() throws Exception {
        String admin = get("/devices.do?user=admin");
        assertTrue(admin.contains("<title>Device List</title>"));
        assertTrue(admin.contains("UII Example"));
        assertTrue(admin.contains(">Devices</a>") && admin.contains(">Administration</a>"));
        assertTrue(admin.contains("CLASS=\"selected\" onMouseOver=\"drs('Device List','Device List')"));
        assertTrue(admin.contains("id=\"adminLinks\""));
        assertTrue(admin.contains("User ID: <strong>admin</strong>"));

        String operator = get("/devices.do?user=operator");
        assertTrue(operator.contains(">Device List</a>") && operator.contains("id=\"deviceList\""));
        assertFalse(operator.contains(">Administration</a>"));
        assertFalse(operator.contains("id=\"adminLinks\""));

        // a user with no task sees only the screens that name none
        String nobody = get("/devices.do?user=nobody");
        assertFalse(nobody.contains(">Inventory</a>"));
        assertTrue(nobody.contains(">Typed Inputs</a>"));
        assertFalse(nobody.contains("id=\"deviceList\""));
    }

    @Test
    public void wizardShowsItsStepsToAnAuthorizedUserOnly() throws Exception {
        String step1 = get("/addUser1.do?user=admin");
        assertTrue(step1.contains("Mode: ADDING"));
        assertTrue(step1.contains("- Step 1 of 2 -"));
        assertTrue(step1.contains("wizSubmit('addUser2','Next')"));
        String step2 = get("/addUser2.do?user=admin&wizMode=edit");
        assertTrue(step2.contains("- Step 2 of 2 -") && step2.contains("Mode: EDITING"));
        assertTrue(step2.contains("wizSubmit('addUser1','Back')"));

        String operator = get("/addUser1.do?user=operator");
        assertFalse(operator.contains("Step 1 of 2"));
        assertFalse(operator.contains("Mode:"));
    }

    /** Runs the page's scripts with the form's fields set to the given values. */
    static Object validate(String page, String form, String[][] fields) {
        Context cx = Context.enter();
        try {
            Scriptable scope = cx.initStandardObjects();
            StringBuffer doc = new StringBuffer("var alerted = ''; function alert(m) { alerted += m; }\n"
                + "var window = {}; var document = { forms: {} };\n"
                + "document." + form + " = { elements: {} };\n");
            for (String[] f : fields)
                doc.append("document.").append(form).append(".elements['").append(f[0]).append("'] = { value: '")
                    .append(f[1]).append("', selectedIndex: 0, options: [{ value: '").append(f[1]).append("' }] };\n");
            cx.evaluateString(scope, doc.toString(), "document", 1, null);
            Matcher m = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(page);
            while (m.find())
                cx.evaluateString(scope, m.group(1), "page", 1, null);
            Object valid = cx.evaluateString(scope, form + "UIIValidate()", "call", 1, null);
            return valid + ":" + scope.get("alerted", scope);
        } finally {
            Context.exit();
        }
    }

    @Test
    public void typedInputTagsValidateTheirValues() throws Exception {
        String page = get("/inputs.do?user=admin");
        for (String f : new String[] {"UII_validateIP", "UII_validateMAC", "UII_validateNetMask", "UII_validateInteger",
                "UII_validateFloat", "UII_validateTIME", "UII_validateDate"})
            assertTrue(f, page.contains("function " + f));
        assertTrue(page.contains("<option value=\"3\">Mar</option>"));
        // the page shown again gives the month the same handler, not one wrapped in the last
        Matcher onchange = Pattern.compile("onchange=\"UII_adjustDays[^\"]*\"").matcher(page);
        assertTrue(onchange.find());
        assertTrue(get("/inputs.do?user=admin").contains(onchange.group()));

        String[][] good = {{"ip", "10.1.2.3"}, {"mac", ""}, {"netmask", "/24"}, {"count", "7"}, {"ratio", "0.5"},
            {"time", "13:45:00"}, {"day", ""}, {"month", ""}, {"year", ""}};
        assertEquals("true:", validate(page, "exampleForm", good));

        String[][] bad = {{"ip", "300.1.2.3"}, {"mac", ""}, {"netmask", "/24"}, {"count", "700"}, {"ratio", "0.5"},
            {"time", "25:00:00"}, {"day", ""}, {"month", ""}, {"year", ""}};
        String result = (String) validate(page, "exampleForm", bad);
        assertTrue(result, result.startsWith("false:"));
        assertTrue(result, result.contains("[IP address]") && result.contains("[Count]") && result.contains("[Time]"));
        assertFalse(result, result.contains("[Ratio]"));
    }

    @Test
    public void uiixTagsRenderATableInABox() throws Exception {
        String page = get("/uiix.do");
        assertTrue(page.contains("cellPadding=\"1\" bgcolor=\"#669999\""));
        assertTrue(page.contains("colspan=\"2\" align=\"center\"><b>Device</b></td></tr>"));
        assertTrue(page.contains("<tr bgcolor=\"#eeeeee\"><td bgcolor=\"#eeeeee\""));
        // the next row's cells take that row's colour
        assertTrue(page.contains("<tr bgcolor=\"#FFFFFF\"><td bgcolor=\"#FFFFFF\""));
        assertTrue(page.contains("<tr bgcolor=\"#999999\"><td colspan=\"2\" nowrap>"));
        assertTrue(page.contains("name=\"changed.YEAR\" value=\"1970\""));
        // the stored time stays in the hidden field until a field is changed
        assertTrue(get("/uiix.do?time=86400000").contains("<input type=\"hidden\" name=\"time\" value=\"86400000\"/>"));
        assertTrue(page.contains("<td colspan=\"2\" nowrap align=\"right\"><input type=\"submit\""));
    }

    static String devices(String page) {
        StringBuffer names = new StringBuffer();
        Matcher m = Pattern.compile(">(switch[0-9]+)<").matcher(page);
        while (m.find())
            names.append(m.group(1)).append(' ');
        return names.toString().trim();
    }

    @Test
    public void pagingAndScrollingTablesShowTheirRows() throws Exception {
        String page2 = get("/tables.do?currentPage=2");
        assertTrue(page2.contains("Showing 11-20 of 25 records"));
        assertEquals("switch11 switch12 switch13 switch14 switch15 switch16 switch17 switch18 switch19 switch20", devices(page2));
        assertTrue(page2.contains("exampleFormPagingTableSubmit('currentPage','3')"));
        // a page past the last shows the first
        assertTrue(devices(get("/tables.do?currentPage=4&rowsPerPage=20")).startsWith("switch1 switch2 "));
        // sorting by a number column, in the default descending order
        assertTrue(devices(get("/tables.do?sortColumn=ports%7Cnumber")).startsWith("switch25 switch24 switch23 "));
        // a scrolling table shows all rows in one scrolling box
        String scrolling = get("/tables.do?scrolling=true");
        assertTrue(scrolling.contains("overflow: auto"));
        assertEquals(25, devices(scrolling).split(" ").length);
    }

    @Test
    public void reportTableExportsAsPdf() throws Exception {
        String page = get("/report.do");
        assertTrue(page.contains("<td>switch10</td>") && !page.contains("<td>switch11</td>"));
        byte[] pdf = bytes(link(page, "pdf"), "application/pdf");
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(pdf);
        String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(1);
        assertTrue(text, text.contains("UII Example") && text.contains("Name") && text.contains("Ports"));
        assertTrue(text, text.contains("switch1") && text.contains("10.0.0.25"));
    }

    @Test
    public void reportPdfSortedByAColumnWithoutIndexFailsAndClosesTheReportFiles() throws Exception {
        String pdf = link(get("/report.do"), "pdf") + "&uii.reports.TabularTableRH.CID=3";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pdf).openConnection();
        assertEquals(500, c.getResponseCode());
        // the row file, opened before the missing index, is closed again
        for (File fd : new File("/proc/" + jetty.pid() + "/fd").listFiles())
            assertFalse(fd.getCanonicalPath(), fd.getCanonicalPath().endsWith("row.data"));
    }

    @Test
    public void reportFrameworkExportsTheStoredReportSorted() throws Exception {
        String page = get("/report.do?Report=true");
        assertTrue(page, page.contains("25 records"));
        byte[] pdf = bytes(link(page, "pdf"), "application/pdf");
        String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(pdf)).getTextFromPage(1);
        // by ports, most first
        assertTrue(text, text.contains("Devices (all)") && text.indexOf("switch25") < text.indexOf("switch24")
            && text.indexOf("switch24") < text.indexOf("switch10"));
    }

    @Test
    public void grapherDrawsItsChartAsPng() throws Exception {
        String page = get("/graph.do");
        byte[] png = bytes(link(page, "chart"), "image/png");
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png));
        assertEquals(400, image.getWidth());
        assertEquals(300, image.getHeight());
        // the two series are drawn in their colours
        int blue = 0, red = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++) {
                int rgb = image.getRGB(x, y) & 0xffffff;
                if (rgb == 0x0000ff) blue++;
                if (rgb == 0xff0000) red++;
            }
        assertTrue(blue + " " + red, blue > 50 && red > 50);
    }

    @Test
    public void defaultTreeGeneratorShowsTheGroupsTheUserMaySee() throws Exception {
        // no tree generator on the page: the group service's default, through groups.do's filter
        assertFalse(get("/groups.do?user=nobody").contains("|switches|"));
        assertTrue(get("/groups.do?user=operator").contains("switch3|switch3|switches|"));
    }

    @Test
    public void hosObjectSelectorExpandsAndSelects() throws Exception {
        String frame = link(get("/hos.do"), "devices");
        String tree = get(frame);
        assertTrue(tree.contains(">Routers</a>") && tree.contains(">Switches</a>"));
        assertFalse(tree.contains(">switch2</a>"));
        // opening the folder shows its objects
        String open = get("/hos.do?uii.HOS.Id=devices&uii.HOS.SUBMIT_TYPE=uii.HOS.NODE_OPEN_CLOSE&currentClickId=switches");
        assertTrue(open.contains(">switch1</a>") && open.contains(">switch3</a>"));
        assertFalse(open.contains(">router1</a>"));
        // checking an object selects it
        String checked = get("/hos.do?uii.HOS.Id=devices&uii.HOS.SUBMIT_TYPE=uii.HOS.TOGGLE_CHECK&checkedList=switch2%7C&unCheckedList=");
        assertTrue(checked.contains("name=\"switch2\"  checked=true"));
        assertTrue(checked.contains("<span class=\"selected\">switch2</span>"));
        // and unchecking it drops it from the selection
        String unchecked = get("/hos.do?uii.HOS.Id=devices&uii.HOS.SUBMIT_TYPE=uii.HOS.TOGGLE_CHECK&checkedList=&unCheckedList=switch2%7C");
        assertFalse(unchecked.contains("<span class=\"selected\">switch2</span>"));
    }
}
