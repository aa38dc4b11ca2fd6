/*
 * Serves one device package from a directory named after the package that contains
 * Descriptor.class. Resource paths are accepted only under PKGDIR_PREFIX plus the package name,
 * and they are mapped to files below the base directory. populateMibs hands each class file in the
 * mibs subdirectory to the MibInfo as a stream.
 */
package com.cisco.nm.xms.xdi.util.prmgr;

import com.cisco.nm.util.Str;
import com.cisco.nm.util.mibservice.MibInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.net.URL;

public class FileLoader extends AbstractLoader {

    private File _baseDir;
    /**
     * Length of PKGDIR_PREFIX plus the package name. For package p1, the path PKGDIR_PREFIX +
     * "p1/x/Y.class" is cut to "/x/Y.class", which File joins under _baseDir.
     */
    private int _fqpnLen;

    private FileLoader(ClassLoader parent,String pkgName,File baseDir) {
        super(parent,pkgName);
        _baseDir = baseDir;
        _fqpnLen = PkgRepMgr.PKGDIR_PREFIX_LEN + pkgName.length();
    }

    /**
     * Creates a loader if the passed <code>directory</code> contains a translated JXP device package
     * @param parent parent classloader
     * @param d directory containing JXP device package
     * @return created loader or <code>null</code> if the specified directory does not contain a JXP device package
     * @throws Exception
     */
    static FileLoader create(ClassLoader parent,File d) throws Exception {
        String pn = d.getName();
        if(!Str.isValidDevicePackageName(pn)) return null;
        File f = new File(d,"Descriptor.class");
        if (!f.exists() || f.isDirectory()) return null;
        // The canonical form makes the base directory absolute, so later lookups and toString do
        // not depend on the working directory.
        return new FileLoader(parent,pn,d.getCanonicalFile());
    }

    byte[] getBytesLocally(String fname) {
        if(!fname.startsWith(PkgRepMgr.PKGDIR_PREFIX + _pkgName + "/")) return null;
        File f = new File(_baseDir,fname.substring(_fqpnLen));
        if(!f.exists()) return null;
        try {
            InputStream inp = new FileInputStream(f);
            // Sizes the buffer from the file length and reads until the buffer is full or the
            // stream ends.
            int len = (int)f.length();
            byte[] buff = new byte[len];
            int dst = 0;
            for(;dst<len;) {
                int n = inp.read(buff,dst,len-dst);
                if(n<0) break;
                dst += n;
            }
            inp.close();
            return buff;
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    InputStream getResourceAsStreamLocally(String fname) {
        if(!fname.startsWith(PkgRepMgr.PKGDIR_PREFIX + _pkgName + "/")) return null;
        File f = new File(_baseDir,fname.substring(_fqpnLen));
        if(!f.exists()) return null;
        try {
            return new FileInputStream(f);
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * No URL is offered for any name; resource access goes through getResourceAsStream.
     */
    public URL getResource(String fname) {
        return null;
    }

    public String toString() {
        return "FileLoader." + _pkgName + "(" + _baseDir + ")";
    }

    void populateMibs(final MibInfo mi) {
        String mibDirName = _baseDir + "/mibs";
        File mibDir = new File(mibDirName);
        // list runs only for the filter's side effect: each accepted file is loaded into mi, and
        // the filter returns false. If the mibs directory is missing, list returns null, which is
        // ignored.
        mibDir.list(
            new FilenameFilter() {
                public boolean accept(File dir,String name)
                {
                    if((!name.endsWith(".class")) || name.endsWith("TMPMAIN.class")) return false;
                    try {
                        File f = new File(dir,name);
                        mi.load(new FileInputStream(f),f.getPath());
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            }
        );
    }
}
