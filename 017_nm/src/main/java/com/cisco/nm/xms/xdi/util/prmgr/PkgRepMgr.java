/*
 * Builds a repository of device packages from a list separated by the path separator, and acts as
 * the class loader that routes requests to them. The constructor defines the ExtLoader class
 * itself and then registers one loader per package found. It then instantiates each package's
 * Descriptor through its static instance method, drops packages that fail, and links each
 * descriptor to the registered base packages it names. createMibInfos runs after construction to
 * build, fill, link and resolve one MibInfo per package. Class and resource lookups pick a package
 * loader by the path segment that follows PKGDIR_PREFIX.
 */
package com.cisco.nm.xms.xdi.util.prmgr;

import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.util.mibservice.ResolutionException;
import com.cisco.nm.xms.xdi.DevicePackageInfo;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;
import com.cisco.nm.xms.xdi.util.EngineOpts;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * PkgRepMgr manages a repository of device packages and loads their classes.
 */
public class PkgRepMgr extends ClassLoader {
    static final boolean DEBUG = false;
    static final String PKGDIR_PREFIX = "com/cisco/nm/xms/xdi/pkgs/";
    static final int PKGDIR_PREFIX_LEN = PKGDIR_PREFIX.length();
    public DescriptorBD[] _descrs;
    /**
     * Maps each package name to its loader; the first loader registered for a name wins, and later
     * ones are dropped.
     */
    Hashtable _loaderMap = new Hashtable();
    public ExtLoaderIf _extLoader; // NOTE: translated _extLoader.class will be loaded by this loader.
    /**
     * The loader of this class, set by a field initializer before the constructor body runs, so
     * createExtLoader can already read through it. It is also the parent of every package loader
     * and the fallback here.
     */
    private ClassLoader _parent = getClass().getClassLoader();

    private void addLoader(AbstractLoader ldr) {
        if(ldr==null) return;
        if (_loaderMap.get(ldr._pkgName)== null) {
            ldr._prMgr = this;
            _loaderMap.put(ldr._pkgName,ldr);
        }
    }

    /**
     * @param pkgpath classpath-like path containing device packages (directories of device packages or zip files)
     */
    public PkgRepMgr(String pkgpath) throws Exception {
        createExtLoader();
        if(pkgpath!=null) {
            for(StringTokenizer st=new StringTokenizer(pkgpath,File.pathSeparator);st.hasMoreTokens();) {
                String item = st.nextToken();
                File itemf = new File(item);
                AbstractLoader ldr;
                // Any entry that is not a directory is tried as a zip; ZipLoader.create returns
                // null for names without .zip, and addLoader ignores null.
                if(!itemf.isDirectory()) {
                    if(EngineOpts.tracePkgRepMgr) SdiEngine._Log.info("PkgRepMgr: ZipLoader for " + item);
                    addLoader(ZipLoader.create(_parent,itemf));
                } else if((ldr = FileLoader.create(_parent,itemf)) != null) {
                    if(EngineOpts.tracePkgRepMgr) SdiEngine._Log.info("PkgRepMgr: FileLoader for " + item);
                    addLoader(ldr);
                } else {
                    // scan for subdirectories with JXP device packages translations
                    // we consider zip files with names ending with .zip as known zipped JXP device package translations
                    itemf.list(
                        new FilenameFilter() {
                            // Scans one level down, registering subdirectories and .zip files;
                            // non-package entries give null loaders and are ignored, and a failing
                            // entry is printed without stopping the scan.
                            public boolean accept(File dir,String name)
                            {
                                try {
                                    File f = new File(dir,name);
                                    if(f.isDirectory()) {
                                        if(EngineOpts.tracePkgRepMgr) SdiEngine._Log.info("PkgRepMgr: FileLoader for " + f);
                                        addLoader(FileLoader.create(_parent,f));
                                    } else if(name.endsWith(".zip")) {
                                        if(EngineOpts.tracePkgRepMgr) SdiEngine._Log.info("PkgRepMgr: ZipLoader for " + f);
                                        addLoader(ZipLoader.create(_parent,f));
                                    }
                                } catch(Exception ex) {
                                    ex.printStackTrace();
                                }
                                return false;
                            }
                        }
                    );
                }
            }
        }
        // create Descriptors
        {
            Vector descrVec = new Vector();
            for (Enumeration e = _loaderMap.elements(); e.hasMoreElements();) {
                AbstractLoader ldr = (AbstractLoader)e.nextElement();
                try {
                    // For package p1 this loads p1's Descriptor through p1's own loader. That
                    // loader becomes the descriptor's defining loader, so classes the descriptor
                    // refers to resolve through that package first.
                    Class cl = ldr.loadClass("com.cisco.nm.xms.xdi.pkgs." + ldr._pkgName + ".Descriptor");
                    // Calls the static no-argument method instance; null serves both as the
                    // receiver and as the empty argument list.
                    DescriptorBD descr = (DescriptorBD)cl.getDeclaredMethod("instance",null).invoke(null,null);
                    ldr._descr = descr;
                    descr._pkgName = ldr._pkgName;
                    if(EngineOpts.tracePkgRepMgr) SdiEngine._Log.info("PkgRepMgr: class " + descr.getClass().getName()
                                          + " loaded by " + descr.getClass().getClassLoader());
                    descrVec.addElement(ldr._descr);
                } catch(Error er) {
                    // Any Error or Exception drops the package from the map, so it appears neither
                    // in _descrs nor as a base of another package.
                    er.printStackTrace();
                    _loaderMap.remove(ldr._pkgName);
                } catch(Exception ex) {
                    ex.printStackTrace();
                    _loaderMap.remove(ldr._pkgName);
                }
            }
            _descrs = new DescriptorBD[descrVec.size()];
            descrVec.copyInto(_descrs);
        }
        //
        // populate baseDescrs
        //
        for (int i=0; i<_descrs.length; i++) {
            DescriptorBD descr = _descrs[i];

            Vector baseDescrVec = new Vector();
            String[] pkgNames = descr.getBasePkgs();
            if (pkgNames != null) {
                for (int j=0; j<pkgNames.length; j++) {
                    // Names without a registered loader are skipped; _baseDescrs is set for every
                    // descriptor and is empty when no base resolves.
                    AbstractLoader ldr = (AbstractLoader)_loaderMap.get(pkgNames[j]);
                    if (ldr != null) baseDescrVec.addElement(ldr._descr);
                }
            }
            descr._baseDescrs = new DescriptorBD[baseDescrVec.size()];
            baseDescrVec.copyInto(descr._baseDescrs);
        }
    }

    /**
     * The passes must run in this order. Every MibInfo must exist before fallbacks are computed,
     * because fallbacks reference base packages' MibInfos, and resolution runs after every
     * package's MIBs are loaded.
     */
    public void createMibInfos(MibInfo sysMibInfo) {
        for (int i=0; i<_descrs.length; i++) {
            DescriptorBD descr = _descrs[i];

            descr._mibInfo = new MibInfo(descr._pkgName,sysMibInfo);
        }

        for (Enumeration e = _loaderMap.elements(); e.hasMoreElements();) {
            AbstractLoader ldr = (AbstractLoader)e.nextElement();
            ldr.populateMibs(ldr._descr._mibInfo);
            ldr._descr._mibInfo.setFallbacks(calcFallbackMibInfos(ldr._descr));
        }

        for (int i=0; i<_descrs.length; i++) {
            DescriptorBD descr = _descrs[i];
            try {
                descr._mibInfo.resolveLoadedMibs();
            } catch(ResolutionException rex) {
                SdiEngine._Log.error(rex,rex);
            }
        }
    }

    private MibInfo[] calcFallbackMibInfos(DescriptorBD descr) {
        Vector mibInfoVec = new Vector();
        Hashtable visitedDescrTab = new Hashtable();
        visitDescrs(descr,visitedDescrTab,mibInfoVec);
        MibInfo[] mis = new MibInfo[mibInfoVec.size()];
        mibInfoVec.copyInto(mis);
        return mis;
    }

    private void visitDescrs(DescriptorBD descr,Hashtable visitedDescrTab,Vector mibInfoVec) {
        for (int i=0; i<descr._baseDescrs.length; i++) {
            DescriptorBD bdescr = descr._baseDescrs[i];
            // put returns null only on a package name's first visit, which stops duplicates and
            // cycles. Example: for A with bases B and C, where B has base C, the result is B's and
            // then C's MibInfo, and the second C is skipped.
            if (visitedDescrTab.put(bdescr._pkgName,bdescr) == null) {
                mibInfoVec.addElement(bdescr._mibInfo);
                visitDescrs(bdescr,visitedDescrTab,mibInfoVec);
            }
        }
    }

    /**
     * Takes the segment after PKGDIR_PREFIX, up to the next slash, as the package name; e.g.
     * PKGDIR_PREFIX + "p1/mibs/M.class" gives p1. A path outside the prefix, or one naming no
     * registered package, gives null.
     */
    AbstractLoader getLoader(String fname) {
        if(!fname.startsWith(PKGDIR_PREFIX)) return null;
        String pname = fname.substring(PKGDIR_PREFIX_LEN);
        int slash = pname.indexOf('/');
        if (slash > -1) pname = pname.substring(0,slash);
        return (AbstractLoader)_loaderMap.get(pname);
    }

    //
    // The logic of the loadClass comprises the logic of all loaders
    //

    synchronized protected Class loadClass(String name,boolean resolve) throws ClassNotFoundException {
        Class c;
        // Classes that ExtLoader refers to resolve through this method, because this manager
        // defines ExtLoader. Package classes therefore reach their own package loader before the
        // parent is asked.
        AbstractLoader ldr = getLoader(name.replace('.','/') + ".class");
        if(ldr != null) {
            if ((c=ldr.loadClass(name)) != null) return c;
        }
        if ((c=_parent.loadClass(name)) != null) return c;
        return findSystemClass(name); // will throw ClassNotFoundException
    }

    public InputStream getResourceAsStream(String fname) {
        AbstractLoader ldr = getLoader(fname);
        InputStream is;
        if (ldr != null && (is=ldr.getResourceAsStream(fname)) != null) return is;
        if ((is=_parent.getResourceAsStream(fname)) != null) return is;
        return null;
    }

    private void createExtLoader() throws Exception {
        String name = "com.cisco.nm.xms.xdi.util.prmgr.ExtLoader";
        // The path lies outside PKGDIR_PREFIX, so the bytes come from _parent's resources, yet
        // defineClass makes this manager the class's defining loader.
        InputStream inp = getResourceAsStream(name.replace('.','/') + ".class");
        byte[] data = AbstractLoader.readBytes(inp);
        inp.close();
        Class cl = defineClass(name,data,0,data.length);
        resolveClass(cl);
        _extLoader = (ExtLoaderIf)cl.newInstance();
    }

    public DevicePackageInfo getDevicePackageInfo(Object o) {
        if (o != null) {
            ClassLoader cl = o.getClass().getClassLoader();
            if (cl instanceof AbstractLoader) return ((AbstractLoader)cl)._descr.getDevicePackageInfo();
        }
        return null;
    }

    public DevicePackageInfo[] getDevicePackageInfos() {
        if (_descrs != null) {
            DevicePackageInfo[] dpis = new DevicePackageInfo[_descrs.length];
            for (int i=0; i<_descrs.length; i++) dpis[i] = _descrs[i].getDevicePackageInfo();
            return dpis;
        }
        return null;
    }
    
}
