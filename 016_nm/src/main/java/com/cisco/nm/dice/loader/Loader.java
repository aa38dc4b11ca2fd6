/*
 * Bootstraps applets loaded from downloaded archives, either inside a browser (init) or as an
 * exec'ed process (main, which wraps the command-line arguments in an AppletStub). The first
 * Loader to run mainInit sets up shared static state: the reader thread, the cache directory, the
 * parent class table and the URL stream handler factory. Each launch request becomes a LoaderOp on
 * the first loader's queue, and a background thread runs those ops. An op either passes its
 * arguments to an Executor or builds a JPClassLoader, queues the archives on the reader thread,
 * creates the SgzApplet and registers it by target name. destroy stops the loops, tears everything
 * down and clears the statics.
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

public class Loader extends JApplet implements Runnable
{
   final static boolean DEBUG = false;
   static boolean _Debug  = DEBUG;
   static boolean _Verbose = false;
   static boolean _TraceLoading;
   /**
    * Maps each fully qualified parent class name to its Class, as loaded by this class's own
    * loader.
    */
   static Hashtable _ParentClassTab;
   static String   _CacheDir;
   static Integer  _SgzProxyPort;
   static JApplet  _OuterApplet;
   /**
    * Inner applets keyed by target name, so that a later launch with the same target reuses the
    * existing applet.
    */
   static Hashtable _InnerAppletMap;
   static ReaderThread _ReaderThread;
   static int _ContextID = 0;
   /**
    * Each instance takes the next counter value, and destroy resets the counter to 0.
    */
   int _contextID = _ContextID++;
   static Loader   _MainLoader;
   private boolean _isFirst;

   static boolean _isConsoleMode;
   /**
    * Set only by destroy; it ends the dequeue wait and the run loop.
    */
   static boolean _ShuttingDown;

   static String _ModeName = "applet";
   /**
    * These defaults are overridden from applet parameters only when the first loader is
    * initialised.
    */
   static boolean _ExecMode = true;
   static boolean _AutoKillExecedApplets = true;
   static Executor _Executor;
   static LoadeeHandle _LoadeeHandle;

   static SgzURLStreamHandler _SgzUrlStreamHandler;

   private static final String[] PARENT_CLASSES = {
      "ProgressIf",
      "SgzApplet",
      "SgzAppletContext",
      "ResourceInfo",
   };

   private static AppletStub _Astub;
   /**
    * A single instance that is reused if main is called more than once.
    */
   private static Loader _Ldr;

   static boolean _IsStandaloneAppMode = false;
   private static String _Username = "";
   private static String _Password = "";

   static ProgressIf _Progress;
   /**
    * Per-instance queue guarded by the instance monitor through enqueue and dequeue.
    */
   Vector _loaderActionQueue = new Vector();

   /**
    * Forwards the step and detail with empty text only in standalone mode; it returns true in
    * every case.
    */
   public static synchronized boolean updateStatus (int step, int detail) {
      if(_IsStandaloneAppMode)
         _Progress.updateStatus(step, detail, "");

      return true;
   }


   /**
    * If the appMode parameter is present, the process runs in standalone mode, and the launch
    * arguments and credentials are taken from the stub.
    */
   public static void main (String[] args) {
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
      
      _ModeName = "exec\'ed";
      // Console mode keeps mainInit from creating an Executor.
      _isConsoleMode = true;
      if (_Ldr == null) {
         _Ldr = new Loader();
      }
      _Ldr.setStub(_Astub);
      String sgzProxyPort = _Astub.getParameter("sgzProxyPort");
      // With a proxy port, the stub's arguments are replaced by the string fetched through
      // LoadeeHandle. The raw string is kept as xargs, and codebase, read before setArgs, is put
      // back only if it was present.
      if (sgzProxyPort != null) {
         _SgzProxyPort = new Integer(sgzProxyPort);
         _LoadeeHandle = new LoadeeHandle(_Astub.getParameter("sgzTarget"), _SgzProxyPort);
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

   private boolean getFlag (String varName, boolean defaultValue) {
      String s = getParameter(varName);
      // Only "true" in any letter case gives true; any other text, such as "yes", gives false.
      return s == null
         ? defaultValue
         : new Boolean(s).booleanValue();
   }

   public void init () {
      // Later instances keep the flags read by the first one.
      if (_MainLoader == null) {
         _ExecMode = getFlag("execMode", _ExecMode);
         _AutoKillExecedApplets = getFlag("autoKillExecedApplets", _AutoKillExecedApplets);
      }
      mainInit();
   }

   private void mainInit () {
      try {
         _ShuttingDown = false;
         _OuterApplet = this;
         _InnerAppletMap = new Hashtable();

         // A missing parameter gives false.
         _Verbose = new Boolean(getParameter("verbose")).booleanValue();

         if (_Verbose) {
            System.out.println(
               "SgzLoader 1.1 (jdoe_20070208_142722, build #n/a)\n"
               + _ModeName
            );
         }

         _Debug = new Boolean(getParameter("debug")).booleanValue();
         _TraceLoading = new Boolean(getParameter("traceLoading")).booleanValue();
         // One-time setup, done only by the first loader to run mainInit.
         if (_MainLoader == null) {
            _MainLoader = this;
            _ReaderThread = new ReaderThread();
            _ReaderThread.setName("SGZ Loader: reader thread");
            _ReaderThread.start();
            _CacheDir = initCache(Str.expandPropMacros(getParameter("cacheDir"), System.getProperties()));
            if (_Verbose) {
               System.out.println(_CacheDir == null ? "no cache." : "using cache " + _CacheDir);
            }
            _ParentClassTab = new Hashtable();
            for (int i = 0; i < PARENT_CLASSES.length; i++) {
               String s = "com.cisco.nm.dice.loader." + PARENT_CLASSES[i];
               Hashtable hashtable = _ParentClassTab;
               Class c;
               if (loaderClass == null) {
                  c = loaderClass = classForName("com.cisco.nm.dice.loader.Loader");
               } else {
                  c = loaderClass;
               }
               hashtable.put(s, Class.forName(s));
            }
            if (_SgzUrlStreamHandler == null) {
               _SgzUrlStreamHandler = new SgzURLStreamHandler();
               try {
                  // The JVM allows this factory to be set once, so a second attempt throws an
                  // Error, which is ignored.
                  URL.setURLStreamHandlerFactory(_SgzUrlStreamHandler);
               } catch (Error err) {
                  // Don't warn about duplicates
               }
            }
         }
         // In exec mode within a browser, launches are handed to an Executor instead of being
         // loaded in this process.
         if (_ExecMode && !_isConsoleMode) {
            _Executor = new Executor(getCodeBase());
         }
         // Standalone mode takes its arguments from the stub, while applet mode parses the xargs
         // parameter string.
         if (_IsStandaloneAppMode) {
            launchSgzApplet(_Astub.getArgs());
         } else {
            launchSgzApplet(getParameter("xargs"));
         }
         Loader.updateStatus(1, 0);
         // The request was queued above, before this consumer thread exists, and the queue holds
         // it until run dequeues it.
         new Thread(this, "SGZ Loader: applet thread").start();
      } catch (Exception ex) {
         ex.printStackTrace();
         try {
            // On failure, errorUrl is resolved against the codebase and shown in a window named
            // "_error".
            getAppletContext().showDocument(new URL(getCodeBase(), getParameter("errorUrl")), "_error");
         } catch (Exception ex1) {
            ex1.printStackTrace();
         }
      }
   }

   private void showStartupImage (String startupImage) {
      if (startupImage == null) {
         return;
      }
      try {
         JFrame frame = new JFrame();
         ImageIcon image = new ImageIcon(new URL(getCodeBase(), startupImage));
         frame.getContentPane().add(new JLabel(image));
         // addNotify creates the native peer so the insets are known before the frame is sized.
         frame.addNotify();
         Insets ins = frame.getInsets();
         frame.setSize(image.getIconWidth()+ins.left+ins.right, image.getIconHeight()+ins.top+ins.bottom);
         Rectangle bounds = frame.getBounds();
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         if (bounds.width == 0) {
            bounds.width = screenSize.width/4;
         }
         if (bounds.height == 0) {
            bounds.height = screenSize.height/4;
         }
         // Centers the frame. For example, a 400x300 frame on a 1024x768 screen is placed at (312,
         // 234). A frame wider than the screen gets x = 0, and any frame whose centered top edge
         // would fall above 20 is pinned at y = 20.
         int x = (screenSize.width - bounds.width)/2;
         if (x < 0) {
            x = 0;
         }
         int y = (screenSize.height - bounds.height)/2;
         if (y < 20) {
            y = 20;
         }
         frame.setBounds(x, y, bounds.width, bounds.height);
         frame.setVisible(true);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public String launchSgzApplet (String cgiArgs) {
      // The returned "enqueued" only confirms queuing, not a successful load.
      return launchSgzApplet(Str.ecmaUnmarshalled(cgiArgs));
   }

   private String launchSgzApplet (String[] args) {
      LoaderOp lop = new LoaderOp();
      lop._dynarchives = getParameter("dynarchives");
      lop._sgzTarget   = getParameter("sgzTarget");
      lop._dynapplet   = getParameter("dynapplet");
      // Applet parameters take precedence. Without a dynarchives parameter, all three values come
      // from the arguments, even if target or dynapplet parameters are set.
      if (lop._dynarchives == null) {     // launchSgzApplet() was used
         lop._dynarchives = Str.getArg(args, "dynArchives");
         lop._sgzTarget   = Str.getArg(args, "sgzTarget");
         lop._dynapplet   = Str.getArg(args, "dynApplet");
      }
      lop._args = args;
      _MainLoader.enqueue(lop);
      return "enqueued";
   }

   private synchronized void enqueue (LoaderOp lop) {
      _loaderActionQueue.addElement(lop);
      notifyAll();
   }

   /**
    * Blocks until a non-null op arrives, dropping null entries and ignoring interrupts; it returns
    * null only after shutdown.
    */
   private synchronized LoaderOp dequeue () {
      LoaderOp lop;
      while (!_ShuttingDown) {
         if (_loaderActionQueue.size() > 0) {
            lop = (LoaderOp) _loaderActionQueue.elementAt(0);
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

   public void run () {
      // An exception from one op is printed and the loop continues with the next op.
      while (!_ShuttingDown) {
         try {
            LoaderOp lop = dequeue();
            if (lop != null) {
               _MainLoader.launchSgzApplet(lop);
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   SgzApplet launchSgzApplet (LoaderOp lop) throws Exception {

      if (_Executor != null) {
         // When an Executor is present, the op's arguments are handed off and no applet is
         // returned.
         _Executor.exec(lop._args);
         return null;
      }

      if (_Verbose) {
         System.out.println("Loader.launchSgzApplet: lop=" + lop);
      }
      if (lop._sgzTarget == null) {
         // A target built from the current time is never registered before, so this always leads
         // to a fresh load.
         lop._sgzTarget = "_blank" + System.currentTimeMillis();
      } else {
         SgzApplet ia = (SgzApplet) _InnerAppletMap.get(lop._sgzTarget);
         if (ia != null) {
            // A registered target is restarted with the new arguments instead of being loaded
            // again.
            ia.start(lop._args);
            return ia;
         }
      }

      // A new class loader is created for each launch, with its parent taken from the op.
      JPClassLoader ccl = new JPClassLoader(lop._parentLoader);
      if (lop._dynarchives == null) {
         throw new Exception("no dynarchives specified");
      }
      _ReaderThread.enqueueDynarchives(getCodeBase(), lop._dynarchives, ccl._sgzReader);
      // env.properties from the loaded archives supplies the applet class when none was given or
      // the given name is the text "null".
      InputStream inp = ccl.getResourceAsStream("env.properties");
      if (inp != null) {
         try {
            Properties props = new Properties();
            props.load(inp);
            if (lop._dynapplet == null || lop._dynapplet.equals("null")) {
               lop._dynapplet = props.getProperty("dynapplet");
            }
         } finally {
            inp.close();
         }
      }
      updateStatus(6, 0);

      Class c;
      try {
         c = ccl.loadClass(lop._dynapplet);
      } catch (Exception ex) {
         System.out.println("Loader: unable to load dynapplet " + Str.quoted(lop._dynapplet));
         // On a failed class load nothing is registered and null is returned.
         return null;
      }
      SgzApplet ia = (SgzApplet) c.newInstance();
      ia._sgzTarget = lop._sgzTarget;
      // Registered before init, so a launch that arrives during init already finds and restarts
      // this applet.
      _InnerAppletMap.put(lop._sgzTarget, ia);
      // init runs on its own thread so the queue thread is not held up by a slow applet.
      new Thread("SGZ Loader: launchSgzApplet") {
         public void run () {
            try {
               ia.init(_OuterApplet, lop._args);
            } catch (Exception ex) {
               ex.printStackTrace();
            }
         }
      }.start();
      return ia;
   }

   public void start () {
   }

   public void stop () {
   }

   public void destroy () {
      // The flag is set first, and the monitors of this loader, the main loader and the reader
      // thread are then notified, so each waiting loop wakes up and sees shutdown.
      _ShuttingDown = true;
      synchronized (this) {
         notifyAll();
      }
      if (_MainLoader != null && _MainLoader != this) {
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
         SgzApplet ia = (SgzApplet) e.nextElement();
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
      // Clearing the statics makes the next mainInit act as the first loader again.
      _ParentClassTab = null;
      _OuterApplet = null;
      _InnerAppletMap = null;
      _ReaderThread = null;
      _ContextID = 0;
      _MainLoader = null;
      _InnerAppletMap = null;
   }

   /**
    * Returns null for a null or empty path or on any exception. Missing directories are created,
    * and the canonical path is returned with forward slashes, for example C:\tmp\c becomes
    * C:/tmp/c.
    */
   private String initCache (String cacheDir) {
      if (cacheDir == null) {
         return null;
      }
      if (cacheDir.length() > 0) {
         try {
            File d = new File(cacheDir);
            if (!d.exists()) {
               d.mkdirs();
            }
            return d.getCanonicalPath().replace('\\', '/');
         } catch (Exception ex) {
            return null;
         }
      } else {
         return null;
      }
   }

   static String getHttpAutorizationProperty () {
      String raw = (_Username + ":" + _Password);
      BASE64Encoder enc = new BASE64Encoder();
      // Uses the platform default charset, so "user" with "pw" gives "Basic dXNlcjpwdw==".
      return "Basic " + enc.encode(raw.getBytes());
   }

   /**
    * Caches Loader's Class; it is filled the first time mainInit needs it.
    */
   static Class loaderClass;
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Turns the checked exception into an Error with the same message, so callers need no
         // catch block.
         throw new NoClassDefFoundError(e.getMessage());
      }  
   }
}
