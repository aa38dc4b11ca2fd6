/*
 * Loads an applet's classes from entries of an SgzReader archive. As the SgzAppletContext it also
 * gives the loaded code a local Httpd over the same archive, launches further applets in this
 * process or through an executor, and reads or sets exec status. loadClass tries, in order,
 * classes already defined here, Loader._ParentClassTab, the system loader, the archive and the
 * parent loader. Each archive class gets the signed or the reduced unsigned protection domain
 * according to its entry. Every class it defines is kept in _servedClassVec, so destructClasses()
 * can null non-final static fields and, walking out from them, instance fields of objects whose
 * classes this loader defined; destruct() separately stops the Httpd and drops the reader and
 * other references.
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

public class JPClassLoader
extends SecureClassLoader
implements SgzAppletContext
{
    private static final boolean DEBUG = false ;
    /**
     * Shared counter: each new instance takes the next value as its _id, which tags println output
     * and is returned by getID().
     */
    private static int _Id = 0 ;
    int _id = _Id++ ;

    URL           _codebase ;
    ClassLoader   _parent ;
    SgzReader     _sgzReader ;
    ProtectionDomain _unsignedPD ;
    ProtectionDomain _signedPD ;

    /**
     * Leaves _codebase, _parent, _sgzReader and both protection domains null; only field
     * initialisers such as _id and _servedClassVec run.
     */
    JPClassLoader()
    {

    }
    JPClassLoader(ClassLoader parent)
    {
        super() ;
        // Loader._OuterApplet must already be set, since its document base becomes the codebase.
        _codebase = Loader._OuterApplet.getDocumentBase() ;
        _parent = parent ;
        // Classes from signed entries get the same protection domain as this loader class itself.
        _signedPD = getClass().getProtectionDomain() ;

        Permissions permissions = new Permissions() ;
        // The unsigned domain copies every permission of the signed one except AllPermission
        // entries and adds the AWT permission to show windows without the warning banner. If the
        // signed domain holds only AllPermission, the unsigned one ends up with just that AWT
        // permission.
        Enumeration e = _signedPD.getPermissions().elements() ;
        while (e.hasMoreElements())
        {
            Permission p = (Permission)e.nextElement() ;
            if (!(p instanceof AllPermission))
            {
                permissions.add(p) ;
            }
        }
        permissions.add(new AWTPermission("showWindowWithoutWarningBanner")) ;
        _unsignedPD = new ProtectionDomain(_signedPD.getCodeSource(), permissions) ;
        // The reader is created only after both domains exist.
        _sgzReader = SgzReader.New(this) ;
        // Swing's UIDefaults read the "ClassLoader" key when loading look-and-feel UI classes, so
        // Swing loads them through this loader.
        UIManager.put("ClassLoader", this);
    }

/**
 * Every class defined from the archive, in definition order; destructClasses() walks it and then
 * drops it.
 */
Vector _servedClassVec = new Vector() ;
/**
 * Objects destructObject has already walked, so shared and cyclic references are visited once; it
 * exists only while destructClasses() runs.
 */
Hashtable _visitedObjects ;

    private static Field[]
    allFields(Class c)
    {
        // Collects the declared fields of c and then of each superclass up to Object, so private
        // inherited fields are included; for B extends A, B's fields come before A's.
        Vector v = new Vector() ;
        for (Class k = c ; k != null ; k = k.getSuperclass())
        {
            Field[] f = k.getDeclaredFields() ;
            for (int i = 0 ; i < f.length ; i++) v.addElement(f[i]) ;
        }
        Field[] result = new Field[v.size()] ;
        v.copyInto(result) ;
        return result ;
    }

    void
    destructObject(Object o)
    {
        // Needs _visitedObjects to be non-null, which holds only inside destructClasses().
        if (o == null) return ;
        if (_visitedObjects.get(o) != null) return ;
        _visitedObjects.put(o, Boolean.TRUE) ;

        Class c = o.getClass() ;
        if (c.isPrimitive()) return ;
        // Arrays whose innermost element type is primitive, such as int[][], hold no references
        // and are skipped whole.
        if (c.isArray())
        {
            Class t = c.getComponentType() ;
            while (t.isArray()) t = t.getComponentType() ;
            if (t.isPrimitive()) return ;

            int len = 0 ;
            try
            {
            len = Array.getLength(o) ;
            }
            catch (Exception ex)
            {
                ex.printStackTrace() ;
            }
            for (int i = 0 ; i < len ; i++)
            {
                Object value = null ;
                try
                {
                value = Array.get(o, i) ;
                }
                catch (Exception ex)
                {
                    System.out.println("array c="+c.getName()+" i="+i) ;
                    ex.printStackTrace() ;
                }
                if (value != null)
                {
                    try
                    {
                    ClassLoader cl = value.getClass().getClassLoader() ;
                    // An element is cleared only when its class was defined by this loader; every
                    // non-null element, cleared or not, is still walked.
                    if (cl == this)
                    {
                        Array.set(o, i, null) ;
                    }
                    }
                    catch (Exception ex)
                    {
                        System.out.println("array c="+c.getName()+" i="+i) ;
                        ex.printStackTrace() ;
                    }
                    destructObject(value) ;
                }
            }
        }
        else
        {
            Field[] fields = allFields(c) ;
            for (int i = 0; i < fields.length; i++)
            {
                Field field = fields[i] ;
                int modifiers = field.getModifiers() ;
                // Static fields are left to destructClasses, and primitive fields hold no
                // references, so only non-static reference fields are examined.
                if (!Modifier.isStatic(modifiers)
                    && !field.getType().isPrimitive())
                {
                    Object value = null ;
                    try
                    {
                    if (!Modifier.isPublic(modifiers))
                    {
                        // Non-public fields are made accessible so they can be read and cleared.
                        field.setAccessible(true) ;
                    }
                    value = field.get(o) ;
                    }
                    catch (NullPointerException ex)
                    {
                    }
                    catch (Exception ex)
                    {
                        System.out.println("field c="+c.getName()+" f="+field.getName()) ;
                        ex.printStackTrace() ;
                    }
                    if (value != null)
                    {
                        try
                        {
                            // A field is nulled only when the object's class came from this loader
                            // and the field is not final; objects of other classes are walked but
                            // not changed.
                            if (c.getClassLoader() == this
                                && !Modifier.isFinal(modifiers))
                            {
                                field.set(o, null) ;
                            }
                        }
                        catch (Exception ex)
                        {
                            System.out.println("field c="+c.getName()+" f="+field.getName()) ;
                            ex.printStackTrace() ;
                        }
                        destructObject(value) ;
                    }
                }
            }
        }
    }

    void
    destructClasses(String classPrefix)
    {
        Enumeration e = _servedClassVec.elements() ;
        while (e.hasMoreElements())
        {
            Class c = (Class)e.nextElement() ;
            // An empty prefix matches every served class.
            if (!c.getName().startsWith(classPrefix)) continue ;
            Field[] fields = allFields(c) ;
            for (int i = 0 ; i < fields.length ; i++)
            {
                Field field = fields[i] ;
                int modifiers = field.getModifiers() ;
                if (Modifier.isStatic(modifiers)
                    && !field.getType().isPrimitive())
                {
                    Object value = null ;
                    try
                    {
                        if (!Modifier.isPublic(modifiers))
                        {
                            field.setAccessible(true) ;
                        }
                        // Passing null reads the static field.
                        value = field.get(null) ;
                    }
                    catch (IllegalAccessException ex)
                    {
                    }
                    catch (Exception ex)
                    {
                        System.out.println("static c="+c.getName()+" f="+field.getName()) ;
                        ex.printStackTrace() ;
                    }
                    if (value != null)
                    {
                        try
                        {
                            // statics of java classes are left alone
                            if (!Modifier.isFinal(modifiers)
                                && !c.getName().startsWith("java."))
                            {
                                field.set(null, null) ;
                            }
                        }
                        catch (Exception ex)
                        {
                            System.out.println("static c="+c.getName()+" f="+field.getName()) ;
                            ex.printStackTrace() ;
                        }
                        destructObject(value) ;
                    }
                }
            }
        }
    }

    void
    destructClasses()
    {
        try
        {
            // Waits two seconds before walking anything; an interrupt only cuts the wait short.
            Thread.sleep(2000) ;
        }
        catch (Exception ex)
        {
        }
        _visitedObjects = new Hashtable() ;

        // Classes under "com." are walked first. The "" pass then covers every served class, and
        // the shared _visitedObjects keeps objects seen in the first pass from being walked again.
        destructClasses("com.") ;
        destructClasses("") ;

        // Both are dropped once the walk is over, releasing the class list and the visited
        // objects.
        _servedClassVec = null ;
        _visitedObjects = null ;
    }


    void
    destruct()
    {
        // The steps run in order, and an exception in any of them silently skips the rest; class
        // clearing is left to destructClasses(), which is not called here.
        try
        {
            if (_httpd != null)
            {
                _httpd.kill() ;
                _httpd = null ;
            }
            _sgzReader.destruct() ;
            _sgzReader = null ;
            _parent = null ;
            _codebase = null ;
            _unsignedPD = null ;
            _signedPD = null ;
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Synchronized, so two threads cannot define the same name at once. Lookup order, first hit
     * wins: classes this loader defined, Loader._ParentClassTab, the system class loader, the
     * archive, then _parent.
     */
    public synchronized Class
    loadClass(String name, boolean resolve)
    throws ClassNotFoundException
    {
        // First, check if the class has already been loaded
        Class c ;
        if ((c = findLoadedClass(name)) != null) return c ;

        if (Loader._ParentClassTab != null)
        {
            // A hit in Loader._ParentClassTab is returned as is, without resolving.
            Object o = Loader._ParentClassTab.get(name) ;
            if (o != null) return (Class)o ;
        }

        try
        {
            if ((c = findSystemClass(name)) != null) return c ;
        }
        catch (ClassNotFoundException ex)
        {
        }

        // "com.x.Foo" becomes the entry name "com/x/Foo.class".
        String fn = name.replace('.', '/') + ".class" ;
        byte[] data = null ;

        try // first, try to load classes from the applet archive's local data
        {
            JarEntry entry = _sgzReader.retrieveEntry(fn) ;
            data = entry.getBytes() ;
            // The entry is removed from the reader right after its bytes are read; later requests
            // for the name are answered by findLoadedClass.
            _sgzReader.removeEntry(fn) ;
            // Entries flagged _isSigned get _signedPD, all others the reduced _unsignedPD.
            c = defineClass(name, data, 0, data.length, entry._isSigned ? _signedPD :  _unsignedPD) ;
            _servedClassVec.addElement(c) ;
            // resolve is honoured only for classes defined here; the other sources return their
            // class as found.
            if (resolve) resolveClass(c) ;
            return c ;
        }
        catch (Exception ex)
        {
            // Any failure above, including an entry the reader lacks, falls through to the parent
            // loader. With no parent, or if it fails too, ClassNotFoundException follows.
            if (_parent != null)
            {
                try
                {
                     if ((c = _parent.loadClass(name)) != null)
                    return c ;
                }
                catch (ClassNotFoundException ex2)
                {
                }
            }
        }

        throw new ClassNotFoundException(name) ;
    }

    public InputStream
    getResourceAsStream(String name)
    {
        // Archive first, then the parent; the system loader is not asked, and null comes back when
        // neither has the name.
        InputStream s = _sgzReader.getEntryStream(name) ;
        if (s == null && _parent != null)
            s = _parent.getResourceAsStream(name) ;
        return s ;
    }

    public URL
    getResource(String name)
    {
        // Same order as getResourceAsStream: the archive's URL for the entry, else the parent's.
        URL u = _sgzReader.getEntryURL(name) ;
        if (u == null && _parent != null)
            u = _parent.getResource(name) ;
        return u ;
    }

    void
    println(String msg)
    {
        System.out.println("SgzApplet-" + _id + ": " + msg) ;
    }



    // SgzAppletContext interface implementation


    public int
    getID()
    {
        return _id ;
    }

    private Httpd _httpd ;

    public String
    enableHttpd(boolean enable)
    throws IOException
    {
        if (enable)
        {
            if (_httpd == null) _httpd = new Httpd(_sgzReader) ;
            return "http://" + _httpd._localhostAddress + ":" + _httpd._socket.getLocalPort() ;
        }
        else
        {
            if (_httpd != null)
            {
                // Disabling stops and forgets the server and returns null; with no server running
                // it does nothing.
                _httpd.kill() ;
                _httpd = null ;
            }
            return null ;
        }
    }

    public SgzApplet
    launchApplet(URL dynarchive, String sgzTarget,
                                 String dynapplet, String[] args)
    throws Exception
    {
        // In exec mode the applet is started through execApplet and no SgzApplet is returned;
        // otherwise the main loader launches it in this process.
        if (Loader._ExecMode)
        {
            execApplet(dynarchive.toString(), sgzTarget, dynapplet, args) ;
            return null ;
        }
        else
        {
            LoaderOp lop = new LoaderOp() ;
            lop._dynarchives = dynarchive.toString() ;
            lop._sgzTarget = sgzTarget ;
            lop._dynapplet = dynapplet ;
            lop._args = args ;
            return Loader._MainLoader.launchSgzApplet(lop) ;
        }
    }

    public SgzApplet
    launchChildApplet(URL dynarchive, String sgzTarget,
                                      String dynapplet, String[] args)
    throws Exception
    {
        LoaderOp lop = new LoaderOp() ;
        lop._dynarchives = dynarchive.toString() ;
        lop._sgzTarget = sgzTarget ;
        lop._dynapplet = dynapplet ;
        lop._args = args ;
        // Unlike launchApplet, this always launches in this process, with this loader recorded as
        // the new applet's parent loader.
        lop._parentLoader = this ;
        return Loader._MainLoader.launchSgzApplet(lop) ;
    }

    public void
    execApplet(String dynarchive, String sgzTarget,
                                  String dynapplet, String[] args)
    throws Exception
    {
        // With a LoadeeHandle this process is a child and forwards the request as XEXEC to its
        // parent's Httpd.
        if (Loader._LoadeeHandle != null) // client mode
        {
            Loader._LoadeeHandle.requestExec(sgzTarget,
                Str.concat(new String[]{"-dynarchives="+dynarchive, "-dynapplet="+dynapplet}, args)) ;
        }
        else // server mode
        {
            // On first use in server mode the Httpd is started, and its port is handed to a new
            // shared Executor, so the server that answers X commands exists before anything is
            // executed.
            if (executor() == null)
            {
                enableHttpd(true) ;
                _Executor = new Executor(_httpd._socket.getLocalPort()) ;
            }
            executor().exec(sgzTarget,
                Str.concat(new String[]{"-dynarchives="+dynarchive, "-dynapplet="+dynapplet}, args)) ;
        }
    }

    /**
     * Shared by all instances; set only by execApplet, when executor() finds none.
     */
    static Executor _Executor ;

    // The loader's executor when it has one, else the one execApplet made
    static Executor
    executor()
    {
        return Loader._Executor != null ? Loader._Executor : _Executor ;
    }

    public int
    getExecStatus(String sgzTarget)
    {
        // Client mode: we just ask the server and pass on the answer
        if (Loader._LoadeeHandle != null)
        {
            return Loader._LoadeeHandle.requestGetExecStatus(sgzTarget) ;
        }

        // Server mode: we check the local execStatus table.
        try
        {
            // A missing executor or an unknown target throws here and is reported as 0.
            final LoaderHandle lh = (LoaderHandle)executor()._loaderHandleTab.get(sgzTarget) ;
            return lh._execStatus ;
        }
        catch (Exception ex)
        {
            return 0 ;
        }
    }

    public void
    setExecStatus(int execStatus)
    {
        // Client mode only: we just ask the server
        if (Loader._LoadeeHandle != null)
        {
            // In server mode there is nothing to forward, and the call does nothing.
            Loader._LoadeeHandle.requestSetExecStatus(execStatus) ;
        }
    }

    public ResourceInfo
    getResourceInfo(String name)
    {
        // Returns the reader's JarEntry for name, typed as the ResourceInfo interface.
        return _sgzReader.retrieveEntry(name) ;
    }

    public void
    loadDynArchive(URL url)
    throws Exception
    {
        if (Loader._Verbose) System.out.println("loadDynArchive("+url+")") ;
        BlockingReaderOp rop = new BlockingReaderOp(url, _sgzReader) ;
        // The op is queued on the shared reader thread and the reader's loading is restarted; then
        // the caller blocks until the op reports done.
        Loader._ReaderThread.enqueue(rop) ;
        _sgzReader.restartLoading() ;
        rop.waitUntilDone() ;
    }

}
