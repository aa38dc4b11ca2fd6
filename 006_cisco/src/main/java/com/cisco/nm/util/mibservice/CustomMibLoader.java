package com.cisco.nm.util.mibservice;

import com.cisco.nm.util.Log;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.SecureClassLoader;
import java.util.Hashtable;

import org.apache.bcel.classfile.ClassParser;
import org.apache.bcel.classfile.Constant;
import org.apache.bcel.classfile.ConstantPool;
import org.apache.bcel.classfile.ConstantUtf8;
import org.apache.bcel.classfile.JavaClass;

/**
 * Loader of Java-coded MIBs. Allows multiple MIBs of the same class
 * name to be loaded simultaneously by switching to a new class loader
 * when a name is already taken.
 */
public class CustomMibLoader extends SecureClassLoader {

    private static boolean DEBUG = false;

    private static CustomMibLoader _Cml = new CustomMibLoader();

    private Hashtable _nameTab = new Hashtable();
    private String    _cn;
    private byte[]    _cbs;

    /**
     * Only the class staged in _cn/_cbs is defined here. Every other name goes to the parent.
     */
    public synchronized Class loadClass (String name,boolean resolve)
        throws ClassNotFoundException
    {
        if (DEBUG) Log.println("CML.loadClass: "+name+" requested");
        if (!name.equals(_cn)) {
            if (DEBUG) Log.println("CML.loadClass: "+name+" returning from parent");
            return super.loadClass(name,resolve);
        }
        if (DEBUG) Log.println("CML.loadClass: "+name+" returning from custom");
        Class c = defineClass(name,_cbs,0,_cbs.length);
        if (resolve) resolveClass(c);
        // Staging is cleared, so later requests for this name go through super.loadClass, which
        // finds the class already defined by this loader.
        _cbs = null;  // De-initialize after loading
        _cn = null;
        return c;
    }

    private static final String OLD_PKG_NAME = "com.cisco.nm.cvw.mibservice.";

    private static final String OLD_PKG_REF = OLD_PKG_NAME.replace('.','/');
    private static final String NEW_PKG_REF   = "com/cisco/nm/util/mibservice/";
    private static final int    OLD_PKG_REF_LEN = OLD_PKG_REF.length();

    /**
     * Rewrites each UTF8 constant containing the old package path, which covers class names,
     * descriptors and signatures. Every occurrence within each constant is replaced.
     */
    private static void patchRefs (JavaClass jc) {
        ConstantPool cp = jc.getConstantPool();
        int n = cp.getLength();
        for (int i=0; i<n; i++) {
            Constant c = cp.getConstant(i);
            if (c instanceof ConstantUtf8) {
                ConstantUtf8 cc = (ConstantUtf8) c;
                String s = cc.getBytes();
                int p = s.indexOf(OLD_PKG_REF);
                if (p>=0) {
                    String sn =
                        s.substring(0,p)+
NEW_PKG_REF+
                          s.substring(p+OLD_PKG_REF_LEN).replace(OLD_PKG_REF,NEW_PKG_REF);
                    cp.setConstant(i,new ConstantUtf8(sn));
                }
            }
        }
    }

    /**
     * A shared buffer kept between calls and guarded by the synchronized methods. releaseResources
     * shrinks it back to 16 bytes.
     */
    private static byte[] _Ibuf = new byte[16];

    /**
     * Loads MIB from input stream.
     * @param is input stream from which MIB definition should be loaded
     * @return initialized MIB
     * @exception Exception generic exception for simplicity
     */
    static synchronized Mib loadMibStream (InputStream is)
        throws Exception
    {
        // Relatively fast read data from stream to buffer
        int dst=0;
        // Reading stops when available() reports 0, read returns -1, or EOFException is thrown.
        while (is.available()>0) {
            // When the buffer is full it doubles before the read, e.g. 16 to 32 to 64, so read
            // always has room.
            for (;dst>=_Ibuf.length; ) {
                if (DEBUG) Log.println("CML.loadMibStream: increasing buffer size to "+(2*_Ibuf.length));
                byte[] tbuf = new byte[2*_Ibuf.length];
                System.arraycopy(_Ibuf,0,tbuf,0,_Ibuf.length);
                _Ibuf = tbuf;
            }
            try {
                int n = is.read(_Ibuf,dst,_Ibuf.length-dst);
                if (n<0) break;
                dst+=n;
            } catch (EOFException ex) {
                break;
            }
        }

        // now byte array cbs of length dst
        byte[] cbs = new byte[dst];
        System.arraycopy(_Ibuf,0,cbs,0,dst);
        JavaClass jc = new ClassParser(new ByteArrayInputStream(cbs),
            "<dummy name>").parse(); // dummy here

        // patch references to com.cisco.nm.cvw.mibservice.* to com.cisco.nm.util.mibservice
        if (jc.getSuperclassName().startsWith(OLD_PKG_NAME)) {
            if (DEBUG) Log.println("CML.loadMibFile: patching class");
            patchRefs(jc);
            cbs = jc.getBytes(); // new patched file
        }

        // The name comes from the parsed, possibly patched, class data, not from any file name.
        String cn = jc.getClassName();  // get the correct class name only now!!

        // A loader can define a given name only once, so a name already taken forces a fresh
        // loader. Earlier classes stay with their own loaders.
        if (_Cml._nameTab.get(cn)!=null) {
            if (DEBUG) Log.println("CML.loadMibFile: creating new class loader");
            _Cml = new CustomMibLoader();
        }
        _Cml._cn = cn;
        _Cml._cbs= cbs;

        Class cl = _Cml.loadClass(cn);

        _Cml._nameTab.put(cn,cl);

        // The class needs an accessible no-arg constructor and must be a Mib, or this throws.
        return (Mib) (cl.newInstance());
    }

    static synchronized void releaseResources () {
        _Ibuf = new byte[16];
    }

    public static void main (String[] args) {
        for (int i=0; i<args.length; i++) {
            long t0=System.currentTimeMillis();
            try {
                FileInputStream fis = new FileInputStream(args[i]);
                try {
                    loadMibStream(fis);
                } finally {
                    fis.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            System.out.println("msecs="+(System.currentTimeMillis()-t0));
        }
    }
}
