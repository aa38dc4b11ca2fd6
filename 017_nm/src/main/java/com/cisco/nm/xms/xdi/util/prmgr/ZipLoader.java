/*
 * Serves one device package from a zip file named after the package. Its entries carry full
 * resource paths, so lookups hand the path straight to ZipFile.getEntry with no package prefix
 * check. The ZipFile opened by create stays open for the loader's lifetime. populateMibs defines
 * each class under the package's mibs entries through this loader and loads an instance of each
 * into the MibInfo.
 */
package com.cisco.nm.xms.xdi.util.prmgr;

import com.cisco.nm.util.Str;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.MibInfo;

import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class ZipLoader extends AbstractLoader {

    private ZipFile _zf;

    private ZipLoader(ClassLoader parent,String pkgName,ZipFile zf) {
        super(parent,pkgName);
        _zf = zf;
    }

    /**
     * Creates a loader if the passed <code>zip file</code> contains a translated JXP device package
     * @param parent parent classloader
     * @param f zip file with a JXP device package
     * @return created loader or <code>null</code> if the specified zip file does not contain a JXP device package
     * @throws Exception
     */
    static ZipLoader create(ClassLoader parent, File f) throws Exception {
        String zn = f.getName();
        if(!zn.endsWith(".zip")) return null;
        // Drops the four characters of ".zip", so p1.zip gives package p1.
        String pn = zn.substring(0,zn.length()-4);
        if(!Str.isValidDevicePackageName(pn)) return null;
        ZipFile zf = new ZipFile(f);
        ZipEntry ze = zf.getEntry(PkgRepMgr.PKGDIR_PREFIX + pn + "/Descriptor.class");
        // Without a Descriptor.class entry at the package's full path, the zip is not a package;
        // it is closed and null is returned.
        if(ze == null ||  ze.isDirectory()) { zf.close(); return null; }
        return new ZipLoader(parent,pn,zf);
    }

    byte[] getBytesLocally(String fname) {
        ZipEntry ze = _zf.getEntry(fname);
        if (ze==null) return null;
        try {
            InputStream inp = _zf.getInputStream(ze);
            try {
            // getSize gives -1 when the size is unknown. A known size is read exactly; otherwise
            // the growing buffer below is used.
            int len = (int)ze.getSize();
            if(len > -1) {
                byte[] buff = new byte[len];
                int dst = 0;
                for(;dst<len;) {
                    int n = inp.read(buff,dst,len-dst);
                    if(n<0) break;
                    dst += n;
                }
                return buff;
            }
            int n;
            byte[] buff = new byte[4096];
            int dst = 0;
            // Same doubling read as AbstractLoader.readBytes: it stops when available() reports
            // nothing and then trims the result to dst bytes.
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
            } finally {
                // Closes the entry stream on every path, including the early return of a
                // known-size read.
                inp.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        
    }
    
    InputStream getResourceAsStreamLocally(String fname) {
        ZipEntry ze = _zf.getEntry(fname);
        if(ze == null) return null;
        try {
            return _zf.getInputStream(ze);
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public URL getResource(String fname) {
        return null;
    }

    public String toString() {
        return "ZipLoader." + _pkgName + "(" + _zf.getName() + ")";
    }

    void populateMibs(MibInfo mi) {
        String prefix = PkgRepMgr.PKGDIR_PREFIX + _pkgName + "/mibs/";
        for(Enumeration e=_zf.entries();e.hasMoreElements();) {
            ZipEntry ze = (ZipEntry)e.nextElement();
            String name = ze.getName();
            if(!name.startsWith(prefix) || !name.endsWith(".class") || name.endsWith("TMPMAIN.class")) continue;
            try {
                // Drops the six characters of ".class" and turns slashes into dots, so
                // PKGDIR_PREFIX + "p1/mibs/M.class" becomes a class name ending in p1.mibs.M.
                String cn = name.substring(0,name.length()-6).replace('/','.');
                // Loading through this loader defines the class from this zip. It must be a Mib
                // with a no-argument constructor; any failure is printed and the entry is skipped.
                Class c = loadClass(cn);
                Mib m = (Mib)c.newInstance();
                mi.load(m);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
