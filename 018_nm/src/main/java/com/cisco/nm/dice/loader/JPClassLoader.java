/*
 * Loads applet classes and resources from an sgz archive through an SgzReader, and serves as the
 * context that launches and executes other sgz applets. Each class defined from the archive gets
 * one of two protection domains. Class lookup tries already-loaded classes first, then
 * Loader._ParentClassTab, the system loader, the archive, and finally the parent loader. Each
 * class defined from the archive is recorded so that destructClasses() can later walk static
 * fields and recursively null references tied to this loader, before destruct() drops the reader
 * and domains. Exec requests go to Loader._LoadeeHandle when it is set, and otherwise to a local
 * Executor bound to this loader's Httpd port.
 */
package com.cisco.nm.dice.loader;

import com.cisco.nm.util.Str;

import java.awt.AWTPermission;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.security.AllPermission;
import java.security.Permission;
import java.security.Permissions;
import java.security.ProtectionDomain;
import java.security.SecureClassLoader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.UIManager;

public class JPClassLoader extends SecureClassLoader implements SgzAppletContext {
  private static final boolean DEBUG = false;

  private static int _Id;

  /**
   * Each instance takes the current counter value and then bumps it, so the first loader gets 0
   * and the second 1; getID and println report this value.
   */
  int _id = _Id++;

  URL _codebase;

  ClassLoader _parent;

  SgzReader _sgzReader;

  ProtectionDomain _unsignedPD;

  ProtectionDomain _signedPD;

  JPClassLoader(ClassLoader parent) {
    super();
    // The codebase is the outer applet's document base, so Loader._OuterApplet must already be set
    // when a loader is built.
    _codebase = Loader._OuterApplet.getDocumentBase();
    _parent = parent;

    // Signed classes get this loader's own protection domain; unsigned
    // classes get its permissions without AllPermission.
    _signedPD = this.getClass().getProtectionDomain();
    // Copies every permission of the signed domain except AllPermission, then adds the AWT
    // permission that lets windows open without a warning banner.
    Permissions perms = new Permissions();
    Enumeration e = _signedPD.getPermissions().elements();
    while (e.hasMoreElements()) {
      Permission p = (Permission) e.nextElement();
      if (!(p instanceof AllPermission)) perms.add(p);
    }
    perms.add(new AWTPermission("showWindowWithoutWarningBanner"));

    _unsignedPD = new ProtectionDomain(_signedPD.getCodeSource(), perms);

    // The reader is bound to this loader, and its entries back loadClass, getResource and
    // getResourceAsStream.
    _sgzReader = SgzReader.New(this);

    // Swing's UIDefaults looks up the "ClassLoader" key when loading UI delegate classes, so
    // look-and-feel classes resolve through this loader.
    UIManager.put("ClassLoader", this);
  }

  /**
   * Holds every class defined from the archive, in definition order; destructClasses() scans it
   * and then drops it.
   */
  Vector _servedClassVec = new Vector();

  /**
   * Holds the objects destructObject has already visited, which stops cycles; it is set only for
   * the duration of destructClasses().
   */
  Hashtable _visitedObjects;

  private Httpd _httpd;

  /**
   * Gathers the declared fields of c and of every superclass up to Object, subclass fields first;
   * a shadowed field appears once per declaring class.
   */
  private static Field[] allFields(Class c) {
    Vector v = new Vector();
    for (Class k = c; k != null; k = k.getSuperclass()) {
      Field[] f = k.getDeclaredFields();
      for (int i = 0; i < f.length; i++) v.addElement(f[i]);
    }
    Field[] result = new Field[v.size()];
    v.copyInto(result);
    return result;
  }

  /*********************************************************************/

  void destructObject(Object o) {
    // Walks the object graph depth-first from o, clearing references owned by this loader's
    // classes and visiting each referenced value in turn. _visitedObjects must be set, as
    // destructClasses() does; a repeat visit returns at once.
    if (o == null) return;
    if (_visitedObjects.get(o) != null) return; // done with this object
    _visitedObjects.put(o, Boolean.TRUE);

    Class c = o.getClass();
    if (c.isPrimitive()) {
      ; // nothing to be done
    } else if (c.isArray()) {
      // Unwraps nested array types to the innermost component, so int[][] yields int and an array
      // of primitive arrays is skipped whole.
      Class t = c.getComponentType();
      while (t.isArray())
        t = t.getComponentType();
      if (t.isPrimitive()) {
        ; // nothing to be done
      } else {
        int len = 0;
        try {
          len = Array.getLength(o);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        for (int i = 0; i < len; i++) {
          Object value = null;
          try {
            value = Array.get(o, i);
          } catch (Exception ex) {
            System.out.println("array c=" + c.getName() + " i=" + i);
            ex.printStackTrace();
          }
          if (value == null) continue;
          try {
            // An element is nulled only when its own class came from this loader; other elements
            // stay in place but are still walked.
            if (value.getClass().getClassLoader() == this)
              Array.set(o, i, null);
          } catch (Exception ex) {
            System.out.println("array c=" + c.getName() + " i=" + i);
            ex.printStackTrace();
          }
          destructObject(value);
        }
      }
    } else {
      Field[] fields = allFields(c);
      for (int i = 0; i < fields.length; i++) {
        Field field = fields[i];
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers))
          continue; // static destructClasses() may take care of it
        if (field.getType().isPrimitive())
          continue; // nothing to be done
        Object value = null;
        try {
          try {
            if (!Modifier.isPublic(modifiers))
              field.setAccessible(true);
            value = field.get(o);
          } catch (NullPointerException npex) {
            continue;
          }
        } catch (Exception ex) {
          System.out.println("field c=" + c.getName() + " f=" + field.getName());
          ex.printStackTrace();
        }
        if (value == null) continue;
        try {
          // The test uses c, the object's runtime class, not the field's declaring class, and it
          // never touches final fields.
          if (c.getClassLoader() == this && !Modifier.isFinal(modifiers))
            field.set(o, null);
        } catch (Exception ex) {
          System.out.println("field c=" + c.getName() + " f=" + field.getName());
          ex.printStackTrace();
        }
        destructObject(value);
      }
    }
  }

  /**
   * For each served class whose name starts with classPrefix, clears each non-primitive static
   * field (except finals and java. classes) and walks its value. An empty prefix matches every
   * served class, so "com." classes are scanned again, and their cleared fields then read null.
   */
  void destructClasses(String classPrefix) {
    Enumeration e = _servedClassVec.elements();
    while (e.hasMoreElements()) {
      Class c = (Class) e.nextElement();
      if (!c.getName().startsWith(classPrefix))
        continue;
      Field[] fields = allFields(c);
      for (int i = 0; i < fields.length; i++) {
        Field field = fields[i];
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers))
          continue;
        if (field.getType().isPrimitive())
          continue; // nothing to be done
        Object value = null;
        try {
          try {
            if (!Modifier.isPublic(modifiers))
              field.setAccessible(true);
            value = field.get(null); // static: no instance needed
          } catch (IllegalAccessException ex) {
            continue; // inaccessible field
          }
        } catch (Exception ex) {
          System.out.println("static c=" + c.getName() + " f=" + field.getName());
          ex.printStackTrace();
        }
        if (value == null) continue;
        try {
          if (!Modifier.isFinal(modifiers) && !c.getName().startsWith("java."))
            field.set(null, null);
        } catch (Exception ex) {
          System.out.println("static c=" + c.getName() + " f=" + field.getName());
          ex.printStackTrace();
        }
        destructObject(value);
      }
    }
  }

  void destructClasses() {
    try {
      // Waits two seconds before tearing down; an interruption only shortens the wait.
      Thread.sleep(2000);
    } catch (Exception ex) {
    }

    // One visited table spans both passes, so an object reached from a "com." class is not walked
    // again in the second pass.
    _visitedObjects = new Hashtable();
    destructClasses("com.");
    destructClasses(""); // rest, unless in java.*
    _servedClassVec = null;
    _visitedObjects = null;
  }

  void destruct() {
    // The reader is destroyed first; if that throws, the catch skips the remaining assignments and
    // those fields keep their values.
    try {
      _sgzReader.destruct();
      _sgzReader = null;
      _parent = null;
      _codebase = null;
      _unsignedPD = null;
      _signedPD = null;
    } catch (Exception ex) {
    }
  }

  /*********************************************************************/

  public synchronized Class loadClass(String name, boolean resolve)
    throws ClassNotFoundException {

    Class c;

    // The first source that yields the class wins: this loader's own classes, the shared parent
    // table, the system loader, the archive, then _parent.
    if ((c = findLoadedClass(name)) != null)
      return c;

    if (Loader._ParentClassTab != null) {
      Object o = Loader._ParentClassTab.get(name);
      if (o != null) return (Class) o;
    }

    try {
      if ((c = findSystemClass(name)) != null)
        return c;
    } catch (ClassNotFoundException cnfex) {
    }

    // Look the class up in the loader's sgz:
    String fn = name.replace('.', '/') + ".class";
    byte[] data = null;
    try {
      // Any failure here, such as a missing entry or a define error, is swallowed so that the
      // search falls through to the parent.
      JarEntry entry = _sgzReader.retrieveEntry(fn);
      data = entry.getBytes();
      _sgzReader.removeEntry(fn); // hide it after serving entry bytes to caller
      // Signed entries get the loader's own domain; unsigned ones get the domain built in the
      // constructor without AllPermission.
      c = defineClass(name, data, 0, data.length, entry._isSigned ? _signedPD : _unsignedPD);
      _servedClassVec.addElement(c);
      if (resolve)
        resolveClass(c);
      return c;
    } catch (Exception ex) {
    }

    // Not in the sgz: fall back to the parent loader.
    if (_parent != null) {
      try {
        if ((c = _parent.loadClass(name)) != null)
          return c;
      } catch (ClassNotFoundException cnfex) {
      }
    }

    throw new ClassNotFoundException(name);
  }

  public InputStream getResourceAsStream(String name) {
    // The archive is asked first, and _parent is consulted only when the archive has no such
    // entry.
    InputStream s = _sgzReader.getEntryStream(name);
    if (s == null && _parent != null)
      s = _parent.getResourceAsStream(name);
    return s;
  }

  public URL getResource(String name) {
    URL u = _sgzReader.getEntryURL(name);
    if (u == null && _parent != null)
      u = _parent.getResource(name);
    return u;
  }

  void println(String msg) {
    // Tags console output with the loader id, e.g. "SgzApplet-3: msg" for id 3.
    System.out.println("SgzApplet-" + _id + ": " + msg);
  }

  /*------------------------------------------------------*/
  // Inter-SgzApplet Context Interface.

  public int getID() {
    return _id;
  }

  public String enableHttpd(boolean enable) throws IOException {
    if (enable) {
      if (this._httpd == null) {
        this._httpd = new Httpd(this._sgzReader);
      }
      return "http://" + this._httpd._localhostAddress +
             ":" + this._httpd._socket.getLocalPort();
    } else {
      if (this._httpd != null) {
        this._httpd.kill();
        this._httpd = null;
      }
      return null;
    }
  }

  public SgzApplet launchApplet(URL dynarchive, String sgzTarget,
                                String dynapplet, String[] args)
    throws Exception {
    // In exec mode the archive runs through execApplet and no applet object comes back; otherwise
    // the main loader launches it in this process.
    if (Loader._ExecMode) {
      execApplet(dynarchive.toString(), sgzTarget, dynapplet, args);
      return null;
    } else {
      LoaderOp lop = new LoaderOp();
      lop._dynarchives = dynarchive.toString();
      lop._sgzTarget = sgzTarget;
      lop._dynapplet = dynapplet;
      lop._args = args;
      return Loader._MainLoader.launchSgzApplet(lop);
    }
  }

  public SgzApplet launchChildApplet(URL dynarchive, String sgzTarget,
                                     String dynapplet, String[] args)
    throws Exception {

    LoaderOp lop = new LoaderOp();
    lop._dynarchives = dynarchive.toString();
    lop._sgzTarget = sgzTarget;
    lop._dynapplet = dynapplet;
    lop._args = args;
    // Unlike launchApplet, this always launches in-process and records this loader as the launch's
    // parent loader.
    lop._parentLoader = this;

    return Loader._MainLoader.launchSgzApplet(lop);
  }

  public void execApplet(String dynarchive, String sgzTarget,
                         String dynapplet, String[] args)
    throws Exception {
    if (Loader._LoadeeHandle != null) {
      // As a loadee, the exec request is forwarded to the parent, with the caller's args placed
      // after the -dynarchives and -dynapplet options.
      Loader._LoadeeHandle.requestExec(sgzTarget, Str.concat(new String[]{
          "-dynarchives=" + dynarchive, "-dynapplet=" + dynapplet}, args));
    } else {
      // Exec locally; the executor is given the port of this loader's httpd.
      if (executor() == null) {
        // The local Executor is created once and stored statically, so later calls from any loader
        // reuse it and the Httpd port of the loader that created it.
        enableHttpd(true);
        _Executor = new Executor(_httpd._socket.getLocalPort());
      }
      executor().exec(sgzTarget, Str.concat(new String[]{
          "-dynarchives=" + dynarchive, "-dynapplet=" + dynapplet}, args));
    }
  }

  public int getExecStatus(String sgzTarget) {
    if (Loader._LoadeeHandle != null) {
      return Loader._LoadeeHandle.requestGetExecStatus(sgzTarget);
    } else {
      try {
        // A missing executor or unknown target throws here, and the catch turns that into status
        // 0.
        return ((LoaderHandle) executor()._loaderHandleTab.
                get(sgzTarget))._execStatus;
      } catch (Exception ex) {
        return 0;
      }
    }
  }

  public void setExecStatus(int execStatus) {
    // Outside a loadee, setting the status does nothing.
    if (Loader._LoadeeHandle != null)
      Loader._LoadeeHandle.requestSetExecStatus(execStatus);
  }

  public ResourceInfo getResourceInfo(String name) {
    // Unlike loadClass, this lookup leaves the entry in the reader.
    return _sgzReader.retrieveEntry(name);
  }

  public void loadDynArchive(URL url) throws Exception {
    if (Loader._Verbose)
      System.out.println("loadDynArchive(" + url + ")");

    // Queues the read on the shared reader thread, tells the reader to resume loading, and blocks
    // until the op reports that it is done.
    BlockingReaderOp rop = new BlockingReaderOp(url, _sgzReader);

    Loader._ReaderThread.enqueue(rop);
    _sgzReader.restartLoading();
    rop.waitUntilDone();
  }

  /*------------------------------------------------------*/
  // Executor used when there is no loadee handle.

  static Executor _Executor;

  // The loader's executor when it has one, else the one execApplet made.
  static Executor executor() {
    // Loader._Executor takes precedence over the one that execApplet creates.
    return Loader._Executor != null ? Loader._Executor : _Executor;
  }

}
