/*
 * Base class for applets that Loader loads from archives and runs in-process. It gives empty
 * defaults for the lifecycle and painting methods, plus static access to the outer JApplet, the
 * cache directory and the page's JavaScript. Loader calls init and then start(args) on a new
 * thread, and calls start again with fresh arguments when a launch reuses the same target.
 * Shutdown goes through destruct, which disables the context's httpd, calls destroy, then runs and
 * joins the registered hooks before tearing down the class loader. exit also removes the applet
 * from Loader's map and, for the last one, ends the process in console mode or closes the browser
 * window.
 */
package com.cisco.nm.dice.loader;

import java.awt.Frame;
import java.awt.Graphics;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

public abstract class SgzApplet {
    public void init() {
    }

    public void start(String[] args) {
    }

    public void stop() {
    }

    public void destroy() {
    }

    public void paint(Graphics g) {
    }

    public void repaint() {
    }

    public void repaint(long tm) {
    }

    public void repaint(int x, int y, int width, int height) {
    }

    public void repaint(long tm, int x, int y, int width, int height) {
    }

    public void update(Graphics g) {
    }

    public URL getResource(String name) {
	return getClass().getResource(name);
    }

    public SgzAppletContext getSgzAppletContext() {
        return getSgzAppletContext(this);
    }

    /**
     * The context is the defining class loader when that loader implements SgzAppletContext;
     * otherwise the result is null.
     */
    public static SgzAppletContext getSgzAppletContext(Object o) {
        ClassLoader cl = o.getClass().getClassLoader();
	return cl instanceof SgzAppletContext ? (SgzAppletContext)cl : null;
    }

    public static JApplet getApplet() {
        return Loader._OuterApplet;
    }

    public static String getCacheDir() {
        return Loader._CacheDir;
    }

    public static Object callJavaScript(String method, Object[] params) {
        try {
            // Any failure, including no browser window, gives null.
            // getWindow is the browser plug-in's; without one the lookup fails and null is given.
            JSObject win = (JSObject)JSObject.class.getMethod("getWindow", java.applet.Applet.class)
                .invoke(null, Loader._OuterApplet);
            return win.call(method, params);
        }
        catch(Throwable t) {
            if (Loader._Verbose) {
                t.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Briefly shows an undecorated frame and asks the browser window
     * for focus, so that Java gets the input focus back.
     */
    static void toFront() {
	try {
            Frame f = new Frame();
            f.setUndecorated(true);
            f.show();
            f.toFront();
	    callJavaScript("focus", null);
            f.dispose();
        } catch (Throwable ex) {
            if (Loader._Verbose) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each hook is keyed by itself, so adding the same thread twice keeps one entry, and removal
     * reports whether it was present.
     */
    Hashtable _shutdownHooks = new Hashtable();
    String _sgzTarget;
    boolean _shuttingDown;

    /**
     * The flag is raised before destroy and the hooks run, so both see shuttingDown as true; all
     * hooks are started before any is joined, so they run at the same time, and interrupts during
     * join are ignored.
     */
    void destruct() {
        _shuttingDown = true;
        try {
	    getSgzAppletContext().enableHttpd(false);
	}
	catch(Exception ex) {
	    ex.printStackTrace();
	}
        destroy();
	Enumeration e = _shutdownHooks.elements();
	while (e.hasMoreElements()) {
	    ((Thread)e.nextElement()).start();
	}
	e = _shutdownHooks.elements();
	while (e.hasMoreElements()) {
	    try {
		((Thread)e.nextElement()).join();
	    }
	    catch(InterruptedException iex) {
	    }
	}
        // The context is cast to JPClassLoader for teardown; any failure, including a null
        // context, is only printed.
        try {
            ((JPClassLoader)getSgzAppletContext()).destruct();
        }
        catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

    public void exit(int status) {
        destruct();
        Loader._InnerAppletMap.remove(_sgzTarget);
        // Only the last remaining applet ends the process or closes the window; earlier ones just
        // drop out of the map.
        if (Loader._InnerAppletMap.size() < 1) {
	    if (Loader._isConsoleMode) {
                Loader._MainLoader.destroy();
		System.exit(status);
	    }
	    else {
                callJavaScript("close", null);
	    }
        }
    }


    public boolean shuttingDown() {
	return _shuttingDown;
    }

    public void addShutdownHook(Thread hook) {
	_shutdownHooks.put(hook, hook);
    }

    public boolean removeShutdownHook(Thread hook) {
	return _shutdownHooks.remove(hook) != null;
    }

    public static void setProgressReceiver(ProgressIf progress) {
	Loader._Progress = progress;
    }
}
