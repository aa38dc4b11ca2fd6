package com.cisco.nm.xms.grapher.clientinterface;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.ServletHolder;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The grapher's GraphServlet in Jetty 6: new charts poll the loopback snmpd and their images come
 * back as PNGs that show the polled values. Jetty and the grapher run in a JVM of their own
 * (main), as the SNMP library takes its agent port once per JVM.
 */
public class GraphServletTest {

    static final String PATH = "/servlet/com.cisco.nm.xms.grapher.clientinterface.GraphServlet";
    static final int BLUE = 0xff0000ff, RED = 0xffff0000;

    @Test(timeout = 120000)
    public void chartsOfLoopbackSnmpdShowThePolledValues() throws Exception {
        // sysServices 1 and ifNumber 3
        Snmpd snmpd = new Snmpd(Snmpd.freePort(), "sysservices 1\noverride .1.3.6.1.2.1.2.1.0 integer 3\n");
        Process jetty = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
            GraphServletTest.class.getName(), String.valueOf(snmpd.port)).redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(jetty.getInputStream()));
            String line;
            while (!(line = out.readLine()).startsWith("grapher on "))
                ;
            // the times at which the device is polled
            java.util.List<Long> polls = new java.util.concurrent.CopyOnWriteArrayList<>();
            new Thread(() -> out.lines().filter(l -> l.startsWith("Executing poll task"))
                .forEach(l -> polls.add(System.nanoTime()))).start();
            String base = "http://127.0.0.1:" + line.substring("grapher on ".length()) + PATH;
            String ds = "oids=1.3.6.1.2.1.1.7.0,1.3.6.1.2.1.2.1.0;devips=127.0.0.1;rcomm=public;pollinterval=1";

            // a chart polled every 10 s, then a line of ifNumber along the time axis, polled every
            // second (at least 5 s): from the poller's next turn on, the device is polled every 5 s
            newChart(base, ds.replace("1.3.6.1.2.1.1.7.0,", "").replace("pollinterval=1", "pollinterval=10"),
                "ngraph:1;label:ifNumber;color:red;gt:line");
            String lines = newChart(base, ds.replace("1.3.6.1.2.1.1.7.0,", ""), "ngraph:1;label:ifNumber;color:red;gt:line");
            long since = System.nanoTime() + 2000000000L;
            while (polls.stream().filter(t -> t > since).count() < 2) {
                read(new URL(base + "?rlimg=1&ssid=" + lines));
                Thread.sleep(1000);
            }
            Long[] turns = polls.stream().filter(t -> t > since).toArray(Long[]::new);
            assertTrue((turns[1] - turns[0]) / 1000000 + " ms", turns[1] - turns[0] < 8000000000L);
            image(base, lines, i -> run(i, RED, false) > 100);
            // a chart whose title holds colons, as a time of day does
            newChart(base, ds.replace("1.3.6.1.2.1.1.7.0,", ""), "ngraph:1;label:ifNumber;color:red;gt:line;title:at 12:30");

            // the bars of a poll (taller than the legend's squares), sysServices new to the polled
            // device: the first image has them, ifNumber's (red) three times as tall as
            // sysServices' (blue), both above the axis that follows them
            String bars = newChart(base, ds, "ngraph:2;label:sysServices,ifNumber;color:blue,red;gt:bar;np:1");
            BufferedImage png = image(base, bars, i -> true);
            assertTrue(run(png, BLUE, true) > 20);
            assertEquals(3.0, (double) run(png, RED, true) / run(png, BLUE, true), 0.2);

            // a bar chart with threshold lines: the poll's bar, and the maximum's line (red)
            // across it
            String marked = newChart(base, ds.replace("1.3.6.1.2.1.1.7.0,", ""),
                "ngraph:1;label:ifNumber;color:blue;gt:bar;np:1;minth:1;maxth:2");
            png = image(base, marked, i -> true);
            assertTrue(run(png, BLUE, true) > 20);
            assertTrue(run(png, RED, false) > 100);
        } finally {
            jetty.destroy();
            snmpd.stop();
        }
    }

    /** Starts a 400 x 300 chart, polled every 5 s, and returns its session. */
    static String newChart(String base, String ds, String cs) throws Exception {
        String page = new String(read(new URL(base + "?dsn=com.cisco.nm.xms.grapher.ds.snmp.SnmpDataSource&ds="
            + URLEncoder.encode(ds, "UTF-8") + "&cs=" + URLEncoder.encode(cs, "UTF-8") + "&size=300X400&rr=5")),
            "ISO-8859-1");
        Matcher ssid = Pattern.compile("name=\"ssid\" value=(\\d+)").matcher(page);
        assertTrue(page, ssid.find());
        return ssid.group(1);
    }

    /** The chart's PNG, once it shows what is expected. */
    static BufferedImage image(String base, String ssid, Predicate<BufferedImage> expected) throws Exception {
        while (true) {
            byte[] png = read(new URL(base + "?rlimg=1&ssid=" + ssid));
            assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
            if (expected.test(image))
                return image;
            Thread.sleep(1000);
        }
    }

    /** The longest vertical (or horizontal) run of pixels of the colour. */
    static int run(BufferedImage image, int rgb, boolean vertical) {
        int longest = 0;
        for (int a = 0; a < (vertical ? image.getWidth() : image.getHeight()); a++)
            for (int b = 0, n = 0; b < (vertical ? image.getHeight() : image.getWidth()); b++) {
                n = image.getRGB(vertical ? a : b, vertical ? b : a) == rgb ? n + 1 : 0;
                longest = Math.max(longest, n);
            }
        return longest;
    }

    static byte[] read(URL url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setReadTimeout(60000);
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** GraphServlet in Jetty 6 on a free loopback port, the SNMP library on the agent port given. */
    public static void main(String[] args) throws Exception {
        Properties p = new Properties();
        p.setProperty("snmp.defaultReqAgentPort", args[0]);
        SnmpMain.initializeSNMP(p);
        Server server = new Server();
        org.mortbay.jetty.bio.SocketConnector connector = new org.mortbay.jetty.bio.SocketConnector();
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        new Context(server, "/").addServlet(new ServletHolder(new GraphServlet()), PATH);
        server.start();
        System.out.println("grapher on " + connector.getLocalPort());
    }
}
