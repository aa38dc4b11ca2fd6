/*
 * Stand-in for the browser's Java plug-in, the host of the project's applets: a frame that
 * creates an applet, hands it its parameters, document base and context, and starts it.
 * See README.md, "Stand-ins".
 *
 * Usage: java stubs.browser.AppletFrame <applet class> <document base URL> [name=value ...]
 */
package stubs.browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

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
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        open(applet, new URL(args[1]), params);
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
