/*
 * Stand-in for the browser's Java plug-in, the host of the project's applets: a frame that
 * creates an applet, hands it its parameters, document base and context, and starts it.
 * See README.md, "Stand-ins".
 *
 * Usage: java stubs.browser.AppletFrame <applet class> <document base URL> [name=value ...]
 *    or: java stubs.browser.AppletFrame <page URL>   (the page's first applet, as a browser shows it)
 */
package stubs.browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletFrame extends JFrame implements AppletStub, AppletContext {

    private final Applet applet;
    private final URL documentBase;
    private final Map<String, String> params;
    private final Map<String, InputStream> streams = new HashMap<String, InputStream>();

    public AppletFrame(Applet applet, URL documentBase, Map<String, String> params) {
        super(applet.getClass().getName());
        this.applet = applet;
        this.documentBase = documentBase;
        this.params = params;
        applet.setStub(this);
        getContentPane().add(applet);
        setSize(intParam("width", 640), intParam("height", 480));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Opens the frame and runs the applet's init and start, as a browser does: init and start on
     * the caller's thread (the browser's applet thread), the frame shown on the event thread, so
     * that its layout cannot lock against the applet's own updates there.
     */
    public static AppletFrame open(Applet applet, URL documentBase, Map<String, String> params) {
        AppletFrame frame = new AppletFrame(applet, documentBase, params);
        applet.init();
        if (SwingUtilities.isEventDispatchThread()) {
            frame.setVisible(true);
        } else {
            try {
                SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
            } catch (InterruptedException | InvocationTargetException e) {
                throw new IllegalStateException("applet frame not shown", e);
            }
        }
        applet.start();
        return frame;
    }

    public void dispose() {
        applet.stop();
        applet.destroy();
        super.dispose();
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 1) {
            URL page = new URL(args[0]);
            Map<String, String> params = appletParams(page);
            String code = params.get("code").replaceAll("\\.class$", "");
            Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
            open(applet, new URL(page, "."), params);
            return;
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        open(applet, new URL(args[1]), params);
    }

    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z]+)\\s*=\\s*\"([^\"]*)\"");

    /**
     * The browser's reading of a page: fetches it (keeping the cookies it sets for the applet's
     * own requests, as a browser shares its cookies with the plug-in) and returns the attributes
     * of its first applet tag (code, width, height...) and the params inside it, with the HTML
     * entities of their values decoded.
     */
    public static Map<String, String> appletParams(URL page) throws IOException {
        if (CookieHandler.getDefault() == null)
            CookieHandler.setDefault(new CookieManager());
        String html;
        try (InputStream in = page.openStream()) {
            html = new String(in.readAllBytes(), "ISO-8859-1");
        }
        Matcher applet = Pattern.compile("(?is)<applet\\b([^>]*)>(.*?)</applet>").matcher(html);
        if (!applet.find())
            throw new IOException("no applet on " + page);
        Map<String, String> params = attributes(applet.group(1));
        Matcher param = Pattern.compile("(?is)<param\\b([^>]*)>").matcher(applet.group(2));
        while (param.find()) {
            Map<String, String> p = attributes(param.group(1));
            params.put(p.get("name"), p.get("value"));
        }
        return params;
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        Matcher a = ATTRIBUTE.matcher(tag);
        while (a.find())
            attributes.put(a.group(1).toLowerCase(), a.group(2).replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&"));
        return attributes;
    }

    private int intParam(String name, int dflt) {
        String v = params.get(name);
        return v == null ? dflt : Integer.parseInt(v);
    }

    // AppletStub

    public boolean isActive() {
        return isVisible();
    }

    public URL getDocumentBase() {
        return documentBase;
    }

    public URL getCodeBase() {
        return documentBase;
    }

    public String getParameter(String name) {
        return params.get(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        setSize(width, height);
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().createImage(url);
    }

    public Applet getApplet(String name) {
        return name.equals(params.get("name")) ? applet : null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(Collections.singletonList(applet));
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }

    public void showStatus(String status) {
        System.out.println("status: " + status);
    }

    public void setStream(String key, InputStream stream) {
        streams.put(key, stream);
    }

    public InputStream getStream(String key) {
        return streams.get(key);
    }

    public Iterator<String> getStreamKeys() {
        return streams.keySet().iterator();
    }
}
