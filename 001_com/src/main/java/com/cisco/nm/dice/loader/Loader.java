/*
 * Starts inner applets from downloaded archives, either as a browser applet or through main in
 * exec mode. The first instance to run mainInit becomes the main loader and owns the shared static
 * state: the reader thread, the cache directory, the URL handler and the map of running inner
 * applets. Each launch request becomes a LoaderOp on the main loader's queue. The applet thread in
 * run takes each one off and either hands its arguments to an Executor or builds a class loader,
 * queues the archives for the reader thread and starts the named SgzApplet on its own thread.
 * destroy raises the shutdown flag, wakes both waiting threads and clears the state.
 */
package com.cisco.nm.dice.loader;

import com.cisco.nm.util.Str;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;


public class Loader extends JApplet implements Runnable {
    public static final String REVISION = "20211007-151730";

    static final boolean DEBUG = false;
    static boolean _Debug = false;
    static boolean _Verbose = false;
    static boolean _TraceLoading;
    static Hashtable _ParentClassTab;
    static String _CacheDir;
    static Integer _SgzProxyPort;
    static JApplet _OuterApplet;
    /**
     * Maps sgz target names to running inner applets, so a later launch with the same target
     * restarts the existing applet; SgzApplet.exit removes entries.
     */
    static Hashtable _InnerAppletMap;
    static ReaderThread _ReaderThread;
    static int _ContextID = 0;
    /**
     * Each instance takes the next value of the static counter; destroy sets the counter back to
     * 0.
     */
    int _contextID = _ContextID++;
    static Loader _MainLoader;
    private boolean _isFirst;
    static boolean _isConsoleMode;
    static boolean _ShuttingDown;
    public static String _sgzFileName;

    static String _ModeName = "applet";
    static boolean _ExecMode = true;
    static boolean _AutoKillExecedApplets = true;
    static Executor _Executor;
    static LoadeeHandle _LoadeeHandle;
    static SgzURLStreamHandler _SgzUrlStreamHandler;
    /**
     * Resolved once by mainInit with Class.forName and stored in _ParentClassTab under their
     * package-qualified names.
     */
    private static final String[] PARENT_CLASSES = {
	"ProgressIf",
	"SgzApplet",
	"SgzAppletContext",
	"ResourceInfo",
    };

    private static AppletStub _Astub;
    private static Loader _Ldr;

    static boolean _IsStandaloneAppMode = false;
    private static String _Username = "";
    private static String _Password = "";

    static ProgressIf _Progress;

    /**
     * Update status ofr standalone application load
     */
    public static synchronized boolean updateStatus(int step, int detail) {
	// Progress goes to _Progress only in standalone mode, so setProgressReceiver must have been
	// called before then; the result is true either way.
	if (_IsStandaloneAppMode) {
	    _Progress.updateStatus(step, detail, "");
	}
	return true;
    }

    /**
     * This method is invoked in the "exec" mode only.
     */
    public static void main(String[] args) {
	String appMode = null;
	if (args != null) {
	    _Astub = new AppletStub(args);
	    appMode = _Astub.getParameter("appMode");
	}
	// Any appMode value switches on standalone mode, not just a particular one, and the
	// credentials read here are later sent with HTTPS archive requests.
	if (appMode != null) {
	    // Standalone Application Mode
	    _IsStandaloneAppMode = true;

	    _Username = _Astub.getParameter("username");
	    _Password = _Astub.getParameter("password");
	}
        _ModeName = "exec'ed";
	_isConsoleMode = true;
	if (_Ldr == null) {
	    _Ldr = new Loader();
	}
	_Ldr.setStub(_Astub);

	String sgzProxyPort = _Astub.getParameter("sgzProxyPort");
	// With a proxy port, the launch arguments come from the LoadeeHandle instead. The trimmed
	// reply is split into args and also kept whole as xargs, and the codebase read beforehand is
	// put back afterwards, so it is the value left in the table.
	if (sgzProxyPort != null) {
	    _SgzProxyPort = new Integer(sgzProxyPort);
	    _LoadeeHandle = new LoadeeHandle(_Astub.getParameter("sgzTarget"),
			_SgzProxyPort);
	    String cgiArgs = _LoadeeHandle.requestXArgs().trim();
	    String codebase = _Astub.getParameter("codebase");
	    _Astub.setArgs(Str.ecmaUnmarshalled(cgiArgs));
	    _Astub._paramTab.put("xargs", cgiArgs);
	    if (codebase != null) {
		_Astub._paramTab.put("codebase", codebase);
	    }
	}
        _Ldr.showStartupImage(_Astub.getParameter("startupImage"));
	_Ldr.mainInit();
    }

    /**
     * A missing parameter yields the default; a present value is true only if it equals true
     * ignoring case, so yes or 1 give false.
     */
    private boolean getFlag(String varName, boolean defaultValue) {
	String s = getParameter(varName);
        return s == null ? defaultValue : new Boolean(s).booleanValue();
    }

    public Loader() {
    }

    public void init() {
        // Only the first loader reads these flags, so a later applet's parameters cannot change
        // them.
        if (_MainLoader == null) {
            _ExecMode = getFlag("execMode", _ExecMode);
            _AutoKillExecedApplets = getFlag("autoKillExecedApplets",
	    		_AutoKillExecedApplets);
        }
	mainInit();
    }

    /**
     * Reads the loader flags and, on first use, starts the reader thread,
     * sets up the cache and the sgz URL handler. Then it enqueues the
     * launch of the inner applet and starts the applet thread.
     */
    private void mainInit() {
        try {
            _ShuttingDown = false;
            _OuterApplet = this;
            _InnerAppletMap = new Hashtable();
            // A missing parameter gives false, since a Boolean built from null is false.
            _Verbose = new Boolean(getParameter("verbose")).booleanValue();
	    if (_Verbose) {
		System.out.println("SgzLoader 1.1 (@(BUILD_ID), "
		    + "build #@(BUILD_NUMBER))"
		    + '\n' + _ModeName);
	    }
            _Debug = new Boolean(getParameter("debug")).booleanValue();
            _TraceLoading = new Boolean(getParameter("traceLoading"))
			.booleanValue();
	    _sgzFileName = getParameter("sgzFileName");

            // This setup runs once: only the first loader becomes _MainLoader, and later inits
            // share its reader thread, cache, class table and URL handler.
            if (_MainLoader == null) {
                _MainLoader = this;
                _ReaderThread = new ReaderThread();
		_ReaderThread.setName("SGZ Loader: reader thread");
                _ReaderThread.start();
                _CacheDir = initCache(Str.expandPropMacros(
			getParameter("cacheDir"),
			System.getProperties()));
                if (_Verbose) {
        	    System.out.println(_CacheDir == null
	                ? "no cache."
	                : "using cache "+_CacheDir);
                }
                _ParentClassTab = new Hashtable();
                for (int i = 0; i < PARENT_CLASSES.length; ++i) {
                    String s = "com.cisco.nm.dice.loader." + PARENT_CLASSES[i];
                    _ParentClassTab.put(s, Class.forName(s));
                }

		if (_SgzUrlStreamHandler == null) {
		    _SgzUrlStreamHandler = new SgzURLStreamHandler();
		    try {
                        // The factory can be set only once per JVM and a second call throws an
                        // Error, which is ignored; the static field also keeps this from being
                        // tried again after destroy.
                        URL.setURLStreamHandlerFactory(_SgzUrlStreamHandler);
                    } catch (Error e) {}
		}
            }

            // Console mode, entered through main, never gets an Executor, so its launches always
            // run in this process.
            if (_ExecMode && (!_isConsoleMode)) {
                _Executor = new Executor(getCodeBase());
            }

	    if (_IsStandaloneAppMode) {
		launchSgzApplet(_Astub.getArgs());
	    } else {
		launchSgzApplet(getParameter("xargs"));
	    }
	    updateStatus(1, 0);
            new Thread(this, "SGZ Loader: applet thread").start();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            // On any setup failure, the browser is sent to errorUrl, resolved against the
            // codebase, in the window named _error.
            try {
	    	getAppletContext().showDocument(new URL(getCodeBase(),
			getParameter("errorUrl")),
			"_error");
	    } catch (Exception ex1) {
		ex1.printStackTrace();
	    }
        }
    }

    /**
    * Show startup image
    */
    private void showStartupImage(String startupImage) {
	if (startupImage == null) return;

	JFrame frame;
	try {
	    frame = new JFrame();
	    ImageIcon image = new ImageIcon(new URL(getCodeBase(), startupImage));
	    frame.getContentPane().add(new JLabel(image));
	    // addNotify creates the native peer, so getInsets returns the real border sizes before the
	    // frame is shown.
	    frame.addNotify();
	    Insets ins = frame.getInsets();
	    frame.setSize(	
		image.getIconWidth() + ins.left + ins.right,
		image.getIconHeight() + ins.top + ins.bottom);

    	    Rectangle bounds = frame.getBounds();
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // A zero size falls back to a quarter of the screen, e.g. 480 on a 1920-pixel-wide screen.
	    if (bounds.width == 0) bounds.width = screenSize.width >> 2;
	    if (bounds.height == 0) bounds.height = screenSize.height >> 2;
	    // Centres the frame, keeping x at or above 0 and y at or above 20: a 400x300 frame on a
	    // 1920x1080 screen lands at 760, 390.
	    int x = (screenSize.width - bounds.width) >> 1;
	    if (x < 0) x = 0;
	    int y = (screenSize.height - bounds.height) >> 1;
	    if (y < 20) y = 20;
	    frame.setBounds(x, y, bounds.width, bounds.height);

	    frame.setVisible(true);
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    public String launchSgzApplet(String cgiArgs) {
	// Splits the marshalled argument string and queues the launch, returning the text enqueued.
	return launchSgzApplet(Str.ecmaUnmarshalled(cgiArgs));
    }

    /**
     * Launch Sgz applet
     */
    private String launchSgzApplet(String[] args) {
        LoaderOp lop  = new LoaderOp();
	lop._dynarchives = getParameter("dynarchives");
	lop._sgzTarget = getParameter("sgzTarget");
	lop._dynapplet = getParameter("dynapplet");
	// All three values come from the arguments only when there is no dynarchives parameter; if
	// that parameter exists, the sgzTarget and dynapplet parameters win even when they are absent.
	if (lop._dynarchives == null) {
	    lop._dynarchives = Str.getArg(args, "dynArchives");
	    lop._sgzTarget = Str.getArg(args, "sgzTarget");
	    lop._dynapplet = Str.getArg(args, "dynApplet");
	}
	lop._args = args;
        // The request goes on the main loader's queue whichever instance this is, so the main
        // loader's applet thread performs the launch.
        _MainLoader.enqueue(lop);
	return "enqueued";
    }

    /**
     * FIFO of pending launches, guarded by this loader's monitor; enqueue and destroy notify
     * waiters.
     */
    Vector _loaderActionQueue = new Vector();

    private synchronized void enqueue(LoaderOp lop) {
        _loaderActionQueue.addElement(lop);
        notifyAll();
    }

    private synchronized LoaderOp dequeue() {
        // Blocks until a non-null op is queued. Null entries are dropped and interrupts are
        // ignored, and null is returned once _ShuttingDown is seen after a wake-up.
        while (!_ShuttingDown) {
            if (_loaderActionQueue.size() > 0) {
                LoaderOp lop = (LoaderOp)_loaderActionQueue.elementAt(0);
                _loaderActionQueue.removeElementAt(0);
                if (lop != null) {
                    return lop;
                }
            }
            try {
                wait();
            }
            catch(InterruptedException twacek) {
            }
        }
        return null;
    }

    public void run() {
        // A failing launch is printed and the loop goes on to the next request.
        while (!_ShuttingDown) {
            try {
                LoaderOp lop = dequeue();
                if (lop != null) {
                    _MainLoader.launchSgzApplet(lop);
                }
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    SgzApplet launchSgzApplet(final LoaderOp lop) throws Exception {
        // With an Executor, the arguments are handed over and nothing is loaded here, so null is
        // returned.
        if (_Executor != null) {
	    _Executor.exec(lop._args);
            return null;
        }

        if (_Verbose) {
            System.out.println("Loader.launchSgzApplet: lop="+lop);
        }
        // A missing target gets a time-based name, so it matches no existing applet; a known
        // target instead restarts that applet with the new arguments.
        if (lop._sgzTarget == null) {
            lop._sgzTarget = "_blank"+System.currentTimeMillis();
        }
        else {
            SgzApplet ia = (SgzApplet)_InnerAppletMap.get(lop._sgzTarget);
            if (ia != null) {
                ia.start(lop._args);
                return ia;
            }
        }
	// Each new launch gets its own class loader, whose reader receives the archives queued just
	// below.
	JPClassLoader ccl = new JPClassLoader(lop._parentLoader);
	if (lop._dynarchives == null) {
            throw new Exception("no dynarchives specified");
	}
        _ReaderThread.enqueueDynarchives(getCodeBase(), lop._dynarchives, ccl._sgzReader);
        InputStream inp = ccl.getResourceAsStream("env.properties");
	if (inp != null) {
	    Properties props = new Properties();
	    try {
	        props.load(inp);
	    } finally {
	        inp.close();
	    }
	    // env.properties from the archives supplies the applet class only when none was given or
	    // the given value is the text null.
	    if (lop._dynapplet == null || lop._dynapplet.equals("null")) {
                lop._dynapplet = props.getProperty("dynapplet");
	    }
	}

	updateStatus(6, 0);

	Class c;
        try {
	    // A class that cannot be loaded is reported, and the launch returns null without
	    // registering anything.
	    c = ccl.loadClass(lop._dynapplet);
	}
	catch(Exception ex) {
	    System.out.println("Loader: unable to load dynapplet "
		+ Str.quoted(lop._dynapplet));
	    return null;
	}
        final SgzApplet ia = (SgzApplet)c.newInstance();
        ia._sgzTarget = lop._sgzTarget;
        // The applet is registered before it starts, so a repeated launch with the same target
        // reuses it; init and start run on a separate thread so the applet thread can return to
        // its queue.
        _InnerAppletMap.put(lop._sgzTarget, ia);

            new Thread("SGZ Loader: launchSgzApplet") {
                public void run() {
                    ia.init();
		    ia.start(lop._args);
                }
            }.start();

        return ia;
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        // The flag is set before the notifies, so both waiting dequeue loops see it once woken and
        // return null, ending the reader and applet threads.
        _ShuttingDown = true;
        if (_ReaderThread != null) {
            synchronized (_ReaderThread) {
                _ReaderThread.notifyAll();
            }
        }
        if (_MainLoader != null) {
            synchronized (_MainLoader) {
                _MainLoader.notifyAll();
            }
        }
        // Each running inner applet is destructed, then the static state is cleared so the next
        // init builds a new main loader; _SgzUrlStreamHandler is kept, so the URL factory is not
        // set a second time.
        Enumeration e = _InnerAppletMap.elements();
        while (e.hasMoreElements()) {
            SgzApplet ia = (SgzApplet)e.nextElement();
            ia.destruct();
        }
	if (JPClassLoader._Executor != null) {
	    JPClassLoader._Executor.destruct();
	    JPClassLoader._Executor = null;
	}
	if (_Executor != null) {
	    _Executor.destruct();
	    _Executor = null;
	}
        _ParentClassTab = null;
        _OuterApplet = null;
        _InnerAppletMap = null;
        _ReaderThread = null;
        _ContextID = 0;
        _MainLoader = null;
        _InnerAppletMap = null;
    }

    private String initCache(String cacheDir) {
        // Creates a missing directory and returns its canonical path with backslashes turned into
        // slashes, e.g. C:\app\cache becomes C:/app/cache; an empty value or any failure gives
        // null, meaning no cache.
        if (cacheDir != null && cacheDir.length() > 0) {
            try {
                File d = new File(cacheDir);
                if (!d.exists()) {
                    d.mkdirs();
                }
                return d.getCanonicalPath().replace('\\', '/');
            }
            catch(Exception ex) {
            }
        }
        return null;
    }

    static String getHttpAutorizationProperty() {
        // Encoded as Basic authentication.
        String raw = _Username + ":" + _Password;
	// For username user and password pw this gives Basic dXNlcjpwdw==; the bytes use the platform
	// default charset.
	return "Basic " + Base64.getEncoder().encodeToString(raw.getBytes());
    }
}
