/*
 * Runs as an applet, or standalone through main, and loads inner applets from archives fetched
 * over the network. The first Loader to run mainInit becomes the main loader and sets up the
 * shared state: reader thread, cache directory, parent class table and URL stream handler factory.
 * Launch requests become LoaderOps queued on the main loader. Each loader's run thread takes them
 * from that queue and either hands their arguments to an Executor or loads the named applet
 * through a fresh JPClassLoader. destroy stops every loop and clears the shared state.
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
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;

import sun.misc.BASE64Encoder;

public
class Loader extends JApplet implements Runnable
{

static final boolean DEBUG=false;

static boolean _Debug;
static boolean _Verbose;

static boolean _TraceLoading;
/**
 * Maps the full names of PARENT_CLASSES to their Class objects; it is filled once by the main
 * loader and cleared in destroy.
 */
static Hashtable _ParentClassTab;

/**
 * Canonical cache path with forward slashes, or null when no cacheDir parameter is given or
 * creating the directory fails.
 */
static String _CacheDir;

/**
 * Set only by main from sgzProxyPort; while it is non-null, ReaderOp fetches non-file archives
 * through a local socket on this port.
 */
static Integer _SgzProxyPort;

static JApplet _OuterApplet;
static Hashtable _InnerAppletMap;

static ReaderThread _ReaderThread;

static int _ContextID = 0;
/**
 * Each instance takes the next id; destroy resets the counter to 0.
 */
int _contextID = _ContextID++;

/**
 * Owns the action queue that every launchSgzApplet(String[]) call feeds, so all launches are
 * serialized through it.
 */
static Loader _MainLoader;

private boolean          _isFirst;

static boolean           _isConsoleMode;

/**
 * Set by destroy; it ends the loops in run, dequeue and ReaderThread.
 */
static boolean           _ShuttingDown;

static String            _ModeName = "applet"; 

static boolean _ExecMode = true;

static boolean _AutoKillExecedApplets = true;
/**
 * Created only in exec mode outside console mode; while it is set, launches go to the child
 * process instead of loading in-process.
 */
static Executor _Executor;

static LoadeeHandle _LoadeeHandle; 

static SgzURLStreamHandler _SgzUrlStreamHandler;

/**
 * Forwards progress only in standalone app mode and otherwise does nothing; it always returns
 * true.
 */
public static synchronized boolean updateStatus(int step, int detail) {
 if (_IsStandaloneAppMode) {
   _Progress.updateStatus(step, detail, "");
 }
 return true;
}


/**
 * Names relative to this package; mainInit resolves each one with Class.forName, and a missing
 * class sends mainInit to its error path.
 */
private static final String[] PARENT_CLASSES =
{
 "ProgressIf",
 "SgzApplet",
 "SgzAppletContext",
 "ResourceInfo",
};
private static AppletStub _Astub;

private static Loader _Ldr;
static boolean _IsStandaloneAppMode = false;

// credentials for HTTP basic authorization in standalone app mode
private static String _Username = "";
private static String _Password = "";
static ProgressIf _Progress;


/**
 * Guarded by this instance's monitor; only the main loader's queue receives ops.
 */
Vector _loaderActionQueue = new Vector();

public
void init()
{
 // Read only while no main loader exists, so later loaders keep the first loader's settings.
 if (_MainLoader == null) {
  _ExecMode = getFlag("execMode", _ExecMode);
  _AutoKillExecedApplets = getFlag("autoKillExecedApplets",
                                   _AutoKillExecedApplets);
 }

 mainInit();
}

private
boolean getFlag(String varName, boolean defaultValue)
{
 String s = getParameter(varName);
 // Any value other than "true" (ignoring case) parses as false, e.g. "yes" gives false; only a
 // missing parameter keeps the default.
 return (s == null) ? defaultValue : (new Boolean(s)).booleanValue();
}

private
void mainInit()
{
 try {
  _ShuttingDown = false;
  _OuterApplet = this;
  _InnerAppletMap = new Hashtable();
  // new Boolean(null) is false, so an absent parameter turns the option off.
  _Verbose = (new Boolean(getParameter("verbose"))).booleanValue();
  if (_Verbose) {
   System.out.println("SgzLoader 1.1 (builder_20070406_110315, build #n/a)\n" + _ModeName);
  }
  _Debug = (new Boolean(getParameter("debug"))).booleanValue();
  _TraceLoading = (new Boolean(getParameter("traceLoading"))).booleanValue();

  // the JPClassLoaders served by MainLoader share a common reader thread
  if (_MainLoader == null) {
   _MainLoader = this;
   _ReaderThread = new ReaderThread();
   _ReaderThread.setName("SGZ Loader: reader thread");
   _ReaderThread.start();
   // System-property macros in the cacheDir parameter are expanded before the directory is
   // created.
   _CacheDir = initCache(Str.expandPropMacros(getParameter("cacheDir"),
                                              System.getProperties()));
   if (_Verbose) {
    System.out.println((_CacheDir == null) ? "no cache."
                       : ("using cache " + _CacheDir));
   }
   _ParentClassTab = new Hashtable();
   for (int i = 0; i < PARENT_CLASSES.length; i++) {
    String s = "com.cisco.nm.dice.loader." + PARENT_CLASSES[i];
    _ParentClassTab.put(s, Class.forName(s));
   }
   if (_SgzUrlStreamHandler == null) {
    _SgzUrlStreamHandler = new SgzURLStreamHandler();
    // The factory can be set only once per JVM and a second call throws an Error; swallowing it
    // keeps any factory that is already installed.
    try {
     URL.setURLStreamHandlerFactory(_SgzUrlStreamHandler);
    } catch (Error ex) {
    }
   }
  }

  // main sets console mode, so standalone runs never create an Executor and load in-process.
  if (_ExecMode && !_isConsoleMode) {
                    _Executor = new Executor(getCodeBase());
  }
  
   // The first launch is only queued here; the run thread started below carries it out.
   if (_IsStandaloneAppMode) {
     launchSgzApplet(_Astub.getArgs());
   } else {
     launchSgzApplet(getParameter("xargs"));      
   }
   updateStatus(1,0);
   new Thread(this, "SGZ Loader: applet thread").start();
  } catch (Exception ex) {
   ex.printStackTrace();
   try {
    // On any failure the browser shows errorUrl, resolved against the code base, in a window named
    // "_error".
    getAppletContext().showDocument(
                        new URL(getCodeBase(), getParameter("errorUrl")),
                        "_error");
   } catch (Exception ex1) {
    ex1.printStackTrace();
   }
   return;
  }
}

/**
 * Does nothing for a null name. The frame is sized to the image plus insets, falls back to a
 * quarter of the screen when a side is 0, and is centred with x at least 0 and y at least 20; e.g.
 * a 400x300 frame on a 1280x1024 screen lands at 440,362.
 */
private
void showStartupImage(String startupImage)
{
 if (startupImage == null) {
  return;
 }
 try {
  JFrame frame = new JFrame();
  ImageIcon image = new ImageIcon(new URL(getCodeBase(), startupImage));
  frame.getContentPane().add(new JLabel(image));
  frame.addNotify();
  Insets ins = frame.getInsets();
  frame.setSize(image.getIconWidth() + ins.left + ins.right,
                image.getIconHeight() + ins.top + ins.bottom);
  Rectangle bounds = frame.getBounds();
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  if (bounds.width == 0) {
   bounds.width = screenSize.width / 4;
  }
  if (bounds.height == 0) {
   bounds.height = screenSize.height / 4;
  }
  int x = (screenSize.width - bounds.width) / 2;
  if (x < 0) {
   x = 0;
  }
  int y = (screenSize.height - bounds.height) / 2;
  if (y < 20) {
   y = 20;
  }
  frame.setBounds(x, y, bounds.width, bounds.height);
  frame.setVisible(true);
 } catch (Exception ex) {
  ex.printStackTrace();
 }
}

/**
 * Builds the stub from the command line, and appMode turns on standalone mode and basic-auth
 * credentials. With sgzProxyPort set, the LoadeeHandle's xargs replace the stub's args and its
 * xargs parameter, and a codebase parameter is kept. A non-numeric port throws
 * NumberFormatException.
 */
public static void main(String args[]) {
     String appMode = null;
     if (args != null) {
       _Astub = new AppletStub(args);
        appMode = _Astub.getParameter("appMode");
     }
     
     if (appMode != null) {
       _IsStandaloneAppMode = true;
       _Username = _Astub.getParameter("username");
       _Password = _Astub.getParameter("password"); 
     }  
     _ModeName = "exec'ed";
     _isConsoleMode = true;
     if (_Ldr == null) {
       _Ldr = new Loader();
     }

Loader._Ldr.setStub(Loader._Astub);
 String sgzProxyPort = _Astub.getParameter("sgzProxyPort");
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

synchronized
private
void enqueue(LoaderOp lop)
{
 _loaderActionQueue.addElement(lop);
 // Wakes the run thread blocked in dequeue.
 notifyAll();
}

synchronized
private
LoaderOp dequeue()
{
 // Blocks until a non-null op arrives, dropping null entries and ignoring interrupts; it returns
 // null only after destroy sets _ShuttingDown and notifies.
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
  } catch (InterruptedException iex) {
  }
 }
 return null;
}

public
void run()
{
 while (!_ShuttingDown) {
  try {
   LoaderOp lop = dequeue();
   if (lop != null) {
    // Every loader's run thread dispatches to the main loader; an exception from one launch is
    // printed and the loop goes on.
    _MainLoader.launchSgzApplet(lop);
   }
  } catch (Exception ex) {
   ex.printStackTrace();
  }
 }
}

SgzApplet launchSgzApplet(LoaderOp lop) throws Exception
{
 if (_Executor != null) {
  _Executor.exec(lop._args);
  return null;
 }

 if (_Verbose) {
  System.out.println("Loader.launchSgzApplet: lop=" + lop);
 }

 // A missing target gets a unique "_blank" plus millisecond name, while a known target restarts
 // its existing applet with the new args instead of reloading it.
 if (lop._sgzTarget == null) {
  lop._sgzTarget = "_blank" + System.currentTimeMillis();
 }
 else {
  SgzApplet ia = (SgzApplet)_InnerAppletMap.get(lop._sgzTarget);
  if (ia != null) {
   ia.start(lop._args);
   return ia;
  }
 }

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
  // env.properties from the archives supplies the applet class when none is given or the value is
  // the literal "null".
  if ((lop._dynapplet == null) || lop._dynapplet.equals("null")) {
   lop._dynapplet = props.getProperty("dynapplet");
  }
 }
 updateStatus(6,0);
 Class c;
 try {
  c = ccl.loadClass(lop._dynapplet);
 } catch (Exception ex) {
  System.out.println("Loader: unable to load dynapplet " +
                     Str.quoted(lop._dynapplet));
  return null;
 }

 final SgzApplet ia = (SgzApplet)c.newInstance();
 ia._sgzTarget = lop._sgzTarget;
 // Registered before init, so a later op with the same target reuses this instance.
 _InnerAppletMap.put(lop._sgzTarget, ia);
 
 // init and start run on their own thread so the queue thread can take the next op.
 new Thread("SGZ Loader: launchSgzApplet") {
  public void run() {
   ia.init();
   ia.start(lop._args);
  }
 }.start();
 return ia;
}

public
String launchSgzApplet(String cgiArgs)
{
 return launchSgzApplet(Str.ecmaUnmarshalled(cgiArgs));
}

/**
 * Applet parameters come first; only when dynarchives is absent are all three fields taken from
 * args, which also overrides any sgzTarget or dynapplet parameter. It returns "enqueued" before
 * any loading takes place.
 */
private
String launchSgzApplet(String[] args)
{
 LoaderOp lop = new LoaderOp();
 lop._dynarchives = getParameter("dynarchives");
 lop._sgzTarget = getParameter("sgzTarget");
 lop._dynapplet = getParameter("dynapplet");
 if (lop._dynarchives == null) {
  lop._dynarchives = Str.getArg(args, "dynArchives");
  lop._sgzTarget = Str.getArg(args, "sgzTarget");
  lop._dynapplet = Str.getArg(args, "dynApplet");
 }
 lop._args = args;
 _MainLoader.enqueue(lop);
 return "enqueued";
}

public
void start()
{
}

public
void stop()
{
}

public
void destroy()
{
 // The flag is set before the notifies so each woken dequeue sees it and returns null.
 _ShuttingDown = true;
 synchronized (this) {
  notifyAll();
 }
 if ((_MainLoader != null) && (_MainLoader != this)) {
  synchronized (_MainLoader) {
   _MainLoader.notifyAll();
  }
 }
 if (_ReaderThread != null) {
  synchronized (_ReaderThread) {
   _ReaderThread.notifyAll();
  }
 }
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

 // With _MainLoader null again, the next init becomes a new main loader and rebuilds the shared
 // state.
 _ParentClassTab = null;
 _OuterApplet = null;
 _InnerAppletMap = null;
 _ReaderThread = null;
 _ContextID = 0;
 _MainLoader = null;
 _InnerAppletMap = null;
}

private
String initCache(String cacheDir)
{
 // Returns null for a null or empty name or on any exception; otherwise it creates the directories
 // and turns backslashes into slashes, e.g. C:\cache becomes C:/cache.
 if ((cacheDir == null) || (cacheDir.length() <= 0)) {
  return null;
 }
 try {
  File d = new File(cacheDir);
  if (!d.exists()) {
   d.mkdirs();
  }
  return d.getCanonicalPath().replace('\\', '/');
 } catch (Exception ex) {
 }
 return null;
}

static
String getHttpAutorizationProperty()
{
 // Basic authorization value: Base64 of "username:password".
 String raw = _Username + ":" + _Password;
 BASE64Encoder enc = new BASE64Encoder();
 return "Basic " + enc.encode(raw.getBytes());
}

} // public class
