/*
 * Base class for loaders that each serve one device package. loadClass tries a class already
 * defined here, then bytes the subclass finds locally, then the sibling loader that the manager
 * maps the path to, and then the parent and system loaders. getResourceAsStream tries only the
 * local lookup and then the sibling. Sibling lookup begins once PkgRepMgr registers the loader and
 * sets _prMgr.
 */
package com.cisco.nm.xms.xdi.util.prmgr;

import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;

import java.io.EOFException;
import java.io.InputStream;

public abstract class AbstractLoader extends ClassLoader {
    ClassLoader _parent;
    String _pkgName;
    PkgRepMgr _prMgr;
    DescriptorBD _descr;  // NOTE: translated _descr.class will be loaded by this loader.

    AbstractLoader(ClassLoader parent, String pkgName) {
        _parent = parent;
        _pkgName = pkgName;
    }

    synchronized protected Class loadClass(String name,boolean resolve) throws ClassNotFoundException {
        Class c;
        if ((c=findLoadedClass(name)) != null) return c;
        // A dotted name becomes a resource path, e.g. a.b.C becomes a/b/C.class, which is the form
        // that getBytesLocally and PkgRepMgr.getLoader compare against.
        String fname = name.replace('.','/') + ".class";
        byte[] bytes = getBytesLocally(fname);
        if (bytes != null) {
            c = defineClass(name,bytes,0,bytes.length);
            if(resolve) resolveClass(c);
            return c;
        }
        if(_prMgr!=null) {
            AbstractLoader ldr = _prMgr.getLoader(fname);
            // The sibling is this loader itself when the path maps to its own package; the local
            // lookup has already failed, so calling it again would only recurse.
            if(ldr!=null && ldr!=this) {
                if ((c=ldr.loadClass(name)) != null) return c;
            }
        }
        if(_parent!=null) {
            if ((c=_parent.loadClass(name)) != null) return c;
        }
        return findSystemClass(name); // will throw ClassNotFoundException
    }
    abstract byte[] getBytesLocally(String fname);
    abstract void populateMibs(MibInfo mi);
    public InputStream getResourceAsStream(String fname) {
        InputStream inp = getResourceAsStreamLocally(fname);
        if (inp != null) return inp;
        if(_prMgr==null) return null;
        AbstractLoader cl = _prMgr.getLoader(fname);
        if (cl==null) return null;
        return cl.getResourceAsStreamLocally(fname);
    }
    abstract InputStream getResourceAsStreamLocally(String fname);
    static byte[] readBytes(InputStream inp) throws Exception {
        int n;
        byte[] buff = new byte[4096];
        int dst = 0;
        // Reads only while available() reports data, doubling the buffer when it is full (4096,
        // then 8192, ...); the copy below trims the result to the dst bytes actually read.
        while (inp.available() > 0) {
            if(dst>=buff.length) {
                byte[] nbuff = new byte[2*buff.length];
                System.arraycopy(buff,0,nbuff,0,buff.length);
                buff = nbuff;
            }
            try {
                n = inp.read(buff,dst,buff.length-dst);
                if (n < 0) break;
                dst += n;
            } catch (EOFException ex) {
                break;
            }
        }
        byte[] bytes = new byte[dst];
        System.arraycopy(buff,0,bytes,0,dst);
        return bytes;
    }
}
