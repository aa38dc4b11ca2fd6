/*
 * Loads class metadata from XML resources, jar entries and serialized .obj store files, and caches
 * each resulting MDMObject in a static DataTable keyed by package name and file name. init must
 * run first; the getMDMObject overloads taking a Class or a jar path, and getPluginMDMObject,
 * trigger it through initOnce. init picks the logger, builds an empty cache, and parses the DTD
 * into a child-element tree plus four attribute-value lists. The class lookup tries the cache,
 * then a serialized store, then the class's XML, recursing into the superclass and merging its
 * metadata before caching. Jar lookups record which XML entry each jar used in vsmStore, and
 * saveMDOStore writes metadata out as .obj files next to the XML.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.SysOutLogger;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.JarInfo;
import com.cisco.nm.dcm.cs.platform.util.JarResources;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.Version;
import com.cisco.nm.dcm.cs.platform.util.VersionIf;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * This class is responsible for:
 * <ul>
 *     <li>loading meta data information from an XML file</li>
 *     <li>maintaining meta data information in cache</li>
 * </ul>
 */
public class MDManager {
	/** <code>_id = "$Header$ "</code> */
	public static final String _id = "$Header$ ";

    private static String xmlSuffix = ".xml";
    private static String objSuffix = ".obj";
    /**
     * getUniqueMMJarFile uses this to cut the last path component from a jar name, so jar paths
     * must use the platform separator.
     */
    private static String fileSep   = System.getProperty("file.separator");
	/**
	 * Nested jars are copied here; getUniqueMMJarFile rejects any name that resolves outside this
	 * directory.
	 */
	private static String tmpDir    = "./tmp";
    /**
     * Read without a lock on the fast path of each lookup; init sets it only after the store and
     * the DTD tree are both built.
     */
    private static volatile boolean initDone = false;

    /**
     * Null until initMdoStore runs, so getMdo and addMdo require init first; rows are addressed by
     * the key pn + "#" + fn built in those two methods.
     */
    private static DataTable mdoStore = null;	    /**< [pkgName, xmlFileName, mdo] */
	/**
	 * Maps a jar path to the XML entry name used for it; written only after a successful jar
	 * lookup and read by getMDMObject(String, boolean).
	 */
	private static Hashtable vsmStore = new Hashtable();
	/**
	 * Package key under which class-based and version-specific metadata are cached.
	 */
	public  static String    MGMT     = "InkraMgmt";

    /** DTD hierarchy tree. */
    public static java.util.Hashtable dtdTree = null;
    /**
     * Class-path resource opened with the system class loader in initDtdTree.
     */
    private static String INKRA_DTD  = "com/cisco/nm/dcm/cs/framework/metadata/Dtd.xml";
    private static String DTD_ROOT   = "Object"; /**< root element of dtd hierarchy */
    /**
     * Every character here is a separate delimiter for StringTokenizer, so a content model such as
     * "(A, B)*" yields the tokens A and B.
     */
    private static String DTD_TOKENIZER = "(,)*|?+ ";
    /**
     * Set by saveMDOStore and never reset; while true, lookups use the system-out logger and do
     * not read .obj store files.
     */
    private static boolean saveMDOStoreFlag = false;

    /**
     * system property named metadata.loadMDOStore to indicate that whether loadMDOStore
     * method should load MDO
     */
    private static String propNoLoad = "metadata.loadMDOStore";

    /**
     * Null until init runs, so the logging helpers below need init before their first use.
     */
    private static LoggingService log = null;
    /**
     * Replaced by the class name in init, before the logger lookup.
     */
    private static String LOG_SCOPE  = "/";

    /**
     * Filled by initDtdTree from enumerated attribute values declared in the DTD; null before
     * init.
     */
    public static ArrayList AppScopeList = null;
    public static ArrayList UIVisibleList = null;
    public static ArrayList UIAccessTabList = null;
    public static ArrayList ConfigScopeObjList = null;

    /**
     * Maps "major.minor.maintenance" strings to the directory prefix of version-specific store
     * files; both listed versions share the same prefix.
     */
    private static Map VERSION = new HashMap();
    static {
        VERSION.put("2.1.0", "metadata" + JarInfo.JAR_SEPARATOR + "002001001");
        VERSION.put("2.0.0", "metadata" + JarInfo.JAR_SEPARATOR + "002001001");
    }

    /**
     * Initialize framework. The main APIs in the framework cannot be used
     * until <code>init</code> is called once at the beginning.
     *
     * @param useLogger if true - framework logger, false - system out
     * @throws Exception
     */
    public static void init(boolean useLogger) throws Exception {
		// The scope must be set before the logger is looked up. The getMDMObject overloads call it
		// through initOnce, so concurrent first calls run it once.
		LOG_SCOPE = MDManager.class.getName();
        // When useLogger is false, or when the logger lookup yields null, output falls back to a
        // SysOutLogger.
        if (useLogger)
            log = Logger.getLogger(LOG_SCOPE);
        if (log == null)
            log = new SysOutLogger(0);

	    // If either step throws, the exception propagates before initDone is set, so a later
	    // lookup retries init from the start.
	    initMdoStore();
	    initDtdTree();
		initDone = true;
	}

    /**
     * Synchronized on the class, so concurrent first callers run one at a time; the second caller
     * sees initDone true and returns. addMdo and getMdo use the same lock.
     */
    private static synchronized void initOnce(boolean useLogger) throws Exception {
        if (!initDone)
            init(useLogger);
    }

    public static LoggingService getLogger() {
        return log;
    }

    /**
     * Find out whether MDManager has completed its initialization or not.
     */
    public static boolean isInitialized() {
		// Reports the volatile flag set at the end of init.
		return initDone;
	}

    /**
     * These helpers forward to log and need init to have run.
     */
    public static void info(String msg) {
        log.info(msg);
    }

    public static void warning(String msg) {
        log.warning(msg);
    }

    public static void error(String msg) {
        log.error(msg);
    }

    public static void debug(String msg) {
        log.debug(msg);
    }

    public static void verbose(String msg) {
        log.verbose(msg);
    }

    public static boolean isLogEnabled(Level level) {
        return log.isLogEnabled(level);
    }

    /* initialize memory database for metadata cache. */
	public static void initMdoStore() throws Exception {
        // Three columns per row; the first two titles form the table index and match the pn and fn
        // values that addMdo stores.
        try {
	        // Replaces any earlier table, so running init again empties the cache.
	        mdoStore = new DataTable();
            String[] titles = {"pkgName", "xmlFileName", "mdo"};
	        String[] tblIndex = {titles[0], titles[1]};
	        mdoStore.setTitles(titles);
	        mdoStore.setTableIndex(tblIndex);
	    } catch (Exception ex) {
            throw ex;
	    }
	}

    /* load dtd.xml and parse it in a hierarchy tree */
    public static void initDtdTree() throws Exception {
        try {
			// A new table each call; entries from an earlier init are dropped.
			dtdTree = new Hashtable();
            MDReader mdr = new MDReader();
            InputStream xis = ClassLoader.getSystemResourceAsStream(INKRA_DTD);
            mdr.doParse(xis);
            // The root element's content model lists the top-level element names; each one becomes
            // a key with an empty child vector.
            String root = mdr.parser.getElementContentModel(DTD_ROOT);
            StringTokenizer tok = new StringTokenizer(root, DTD_TOKENIZER);
            Vector v = new Vector();
            while (tok.hasMoreTokens()) {
                String elem = tok.nextToken();
                v.add(elem);
	            dtdTree.put(elem, new Vector());
            }
            dtdTree.put(DTD_ROOT, v);
            // The keys include DTD_ROOT itself, so the root vector is skipped here, because
            // the first pass already filled it.
            Enumeration e = dtdTree.keys();
            while (e.hasMoreElements()) {
	            String key = (String)e.nextElement();
	            v = (Vector) dtdTree.get(key);
                int type = mdr.parser.getElementContentType(key);
                // only content type 4 has child elements to collect
                if (type == 4 && !key.equals(DTD_ROOT)) {
      	            // Child names go into the parent's vector but are not added as keys, so only
      	            // the root and its direct children have entries.
      	            String subElem = mdr.parser.getElementContentModel(key);
	                tok = new StringTokenizer(subElem, DTD_TOKENIZER);
                    while (tok.hasMoreTokens()) {
                        String elem = tok.nextToken();
                       v.add(elem);
                    }
                }
            }
            AppScopeList = new ArrayList();
            // Each list receives the enumerated values that the DTD declares for one attribute of
            // one element.
            String as = mdr.parser.getAttributeEnumeration("_Attribute", "_AppScope");
            setAttributeEnumeration(as, AppScopeList);

            UIVisibleList = new ArrayList();
            String uv = mdr.parser.getAttributeEnumeration("_Attribute", "_UIVisible");
            setAttributeEnumeration(uv, UIVisibleList);

            UIAccessTabList = new ArrayList();
            as = mdr.parser.getAttributeEnumeration("_Table", "_UIAccess");
            setAttributeEnumeration(as, UIAccessTabList);

            ConfigScopeObjList = new ArrayList();
            String cs = mdr.parser.getAttributeEnumeration("_Object", "_ConfigScope");
            setAttributeEnumeration(cs, ConfigScopeObjList);
        } catch (Exception ex) {
            throw ex;
        }
	}

    /**
     * Keeps the text between "(" and ")" and splits it on '|'; "(A|B)" becomes "A|B)", then "A|B",
     * and adds A and B. Text without parentheses is split unchanged. The value must not be null.
     */
    private static void setAttributeEnumeration(String as, ArrayList list) {
	    int p;
        String newAS = as;
        p = as.indexOf("(");
	    if (p > -1) 
		    newAS = as.substring(p+1);	
		p = newAS.indexOf(")");
	    if (p > -1) 
		    as = newAS.substring(0,p);
        String[] scopes = Utils.splitStr(as, '|');
	    for (int i = 0; i < scopes.length; i++) {
           list.add(scopes[i]);
	    }
    }

	public static synchronized void removeMdo(String pn, String fn) throws Exception {
        // Leaves the cache unchanged and only logs; entries stay cached for the life of the class.
        warning("Currently MDO can't be removed from cache");
    }

    /* add mdo to the metadata cache */
    public static synchronized void addMdo(String pn, String fn, MDMObject mdo)
		                                                           throws Exception {
        try {
	        // When the key already has an MDO, the first one stored is kept and the argument is
	        // discarded.
	        String  idx  = pn + "#" + fn;
	        MDMObject mo = (MDMObject) mdoStore.getRowColumn(idx, "mdo");
	        if (mo != null) {
                debug("MDO exisits for " + fn);
                return;
	        }
            Vector v = new Vector();
            v.add(pn);
            v.add(fn);
            v.add(mdo);
            mdoStore.setRow(idx, v);
        } catch (Exception ex) {
            throw ex;
	    }
	}

    /* retrieves mdo from metadata cache */
    public static synchronized MDMObject getMdo(String pn, String fn) {
	    // Same lock and key format as addMdo; returns null when nothing is cached under the key.
	    String idx = pn + "#" + fn;
	    MDMObject mo =  (MDMObject) mdoStore.getRowColumn(idx, "mdo");
	    return mo;
    }

    private static String getXMLFileName(String className) {
        // Turns a class name into a resource path: a.b.C becomes a, b and C joined by
        // JAR_SEPARATOR, followed by .xml.
        String xmlBase = className.replace('.', JarInfo.JAR_SEPARATOR);
        String  xmlFileName  = xmlBase + xmlSuffix;
		return xmlFileName;
    }

    private static String getMDOStoreFileName(String className) {
        // Same mapping as getXMLFileName, but with the .obj suffix used for serialized stores.
        String objBase = className.replace('.', JarInfo.JAR_SEPARATOR);
        String  objFileName  = objBase + objSuffix;
		return objFileName;
    }

    private static String getStorePrefix(String verStr) throws MDException {
        Version ver = null;
        try {
            ver = Version.parseVersion(verStr);
        } catch (VersionIf.VersionException ex) {
            // Wraps a parse failure so that callers only handle MDException.
            throw new MDException("mdmgr", "Invalid version: " + ex.getMessage());
        }
		// An exact match on major.minor.maintenance is tried first; otherwise each lower
		// maintenance number from 0 upward is tried, and the lowest mapped one wins. Example:
		// 2.1.3 misses, then 2.1.0 matches at i = 0. The result is null when nothing matches.
		String vs = ver.getMajorString() + "." + ver.getMinorString() + "." + ver.getMaintenanceString();
		String prefix = (String) VERSION.get(vs);
		if (prefix == null) {
			for (long i = 0; i < ver.getMaintenance(); i++) {
				String newVs = ver.getMajorString() + "." + ver.getMinorString() + "." + i;
				prefix = (String) VERSION.get(newVs);
				if (prefix != null) return prefix;
			}
		}
		return prefix;
	}

    /**
     * Retrieves version specific metadata for the specified class.
     * If no stored metadata exists for that version, the metadata of
     * the current version is loaded instead.
     *
     * @param cname the class
	 * @param version the metadata version
     */
    public static MDMObject getOldMDMObject(String cname, String version)
			                                                throws MDException {
		MDMObject mdo = null;
        // The store path is the version prefix, a separator, then the class's .obj name. It is
        // cached under MGMT with this path, apart from the .xml key that getMDMObject(Class) uses.
        String storeFile = getStorePrefix(version) + JarInfo.JAR_SEPARATOR + getMDOStoreFileName(cname);
        // getMdo needs mdoStore, so init must have run before this call; this method does not call
        // initOnce itself.
        mdo = getMdo(MGMT, storeFile);
        if (mdo != null) {
            debug("Found in MDOStore: " + storeFile);
            return mdo;
        }
		try { // load object
            // loadMDO returns null instead of throwing when the store is missing or unreadable; a
            // null result fails at mdo.getName() and reaches the catch below like any other
            // failure.
            mdo = loadMDO(storeFile);
			debug("Adding to cache. storeFile="
				  + storeFile + " mdo=" + mdo.getName());
            addMdo(MGMT, storeFile, mdo);
        } catch (Exception ex) { // get mdo assuming current version
            debug("Version specific metadata "
				  + storeFile + " not found");
			Class c = null;
			try {
				c = Class.forName(cname);
			} catch (ClassNotFoundException e) {
				throw new MDException("Class not found:",
						  e.getMessage());
			}
			try {
			    mdo = getMDMObject(c);
			} catch (MDException e) {
				throw e;
			}
		}
		return mdo;
	}

	public static MDMObject getMDMObject(Class c) throws MDException {
		// Consults the cache and the .obj store before parsing XML.
		return  getMDMObject(c, true);
	}

    /**
     * Retrieves metadata for the specified class.
     * This API reads the metadata xml file corresponding to the
     * specified class and loads it into memory for future use.
     *
     * @param c the class
     * @param checkCache if true, it will check in cache for metadata before search
     * in file. If false it will always search in metadata xml file.
     */
    public static MDMObject getMDMObject(Class c, boolean checkCache) throws MDException {
        MDMObject mdo       = null;
        String    className = c.getName();
        // During pre-processing the system-out logger is used instead of the framework logger.
        if (!initDone) {
	        try {
	            if (saveMDOStoreFlag) {
                    initOnce(false);
                } else {
                    initOnce(true);
                }
	        } catch (Exception ex) {
                ex.printStackTrace();
                throw new MDException(className, ex.getMessage());
	        }
        }
        String xfn = getXMLFileName(className);
        // With checkCache false, neither the cache nor the .obj store is read; the XML is always
        // parsed, and addMdo keeps any earlier cached entry.
        if (checkCache) {
        	mdo = getMdo(MGMT, xfn);
        	if (mdo != null) {
                debug("Found in MDOStore: " + xfn);
                return mdo;
        	}
            // Pre-processing skips the store so that .obj files are rebuilt from the XML.
            if (!saveMDOStoreFlag)
                mdo = loadMDOStore(c.getName());
        }
        // A store hit skips this block, including postProcess; objects written by saveMDOStore
        // were post-processed before being saved.
        if (mdo == null) {
            MDMObject superMdo = null;
		    ClassLoader cl  = c.getClassLoader();
            Class       sc  = c.getSuperclass();
            if (sc == null) {
                debug("superclass is void");
            } else if (sc.isInterface()) {
                 debug("superclass is an interface (not a class)");
            } else if (sc.isPrimitive()) {
			      debug("superclass is a primitive type (not a class)");
            } else if (sc.getName().equals("com.lang.Object")) {
			      debug("superclass is com.lang.Object");
		    } else {
                debug("subclass=" + c.getName() + " baseclass=" + sc.getName());
			    // The superclass goes through this same method first, so its metadata is cached
			    // too and inheritance is resolved up the whole chain.
			    superMdo = getMDMObject(sc, checkCache);
            }
            if (mdo == null) {
                try {
					InputStream xis = null;
					// A class with a null loader is read through the system class loader instead.
					if (cl == null)
			            xis = ClassLoader.getSystemResourceAsStream(xfn);
					else
			        	xis = cl.getResourceAsStream(xfn);
                    if (xis == null) {
                        debug("No input stream found for " + xfn);
                    } else {
                        debug("Processing XML file: " + xfn);
                        try {
                            debug("sizeof(" + xfn + ")=" + xis.available());
                            MDReader reader = new MDReader();
                            reader.doParse(xis);
                            mdo = reader.getMetaData(xfn);
                        } finally {
                            xis.close();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    throw new MDException(xfn, ex.getMessage());
                }
                // No XML for this class: if the superclass has no metadata either, null is
                // returned and nothing is cached; otherwise an empty MDMObject takes on the
                // superclass metadata.
                if (mdo == null) {
					if (superMdo == null) return mdo;
					mdo = new MDMObject();
				}
                mdo.merge(superMdo);
            } else {
                debug("Loaded pre-processed: " + c.getName());
            }

            // Runs after the merge, so inherited entries are processed together with the class's
            // own.
            mdo.postProcess(false);
        }
        try {
            debug("Adding to cache. xfn=" + xfn + " mdo=" + mdo.getName());
            // The cache key is the .xml resource name under MGMT.
            addMdo(MGMT, xfn, mdo);
        } catch (Exception ex) {
            throw new MDException(xfn, ex.getMessage());
        }
        return mdo;
    }

    /**
     * Retrieves metadata for the specified class and Jarfile.
     * This API reads the metadata xml file corresponding to the
     * specified class and loads it into memory for future use.
     *
     * @param c the class
     * @param jarFileName is the JARfile (absolute path) where xml resource should be searched for.
     * The java Jarfile should have metadata xml resource file as a resource JARfile.
     * @see com.cisco.nm.dcm.cs.platform.util.JarResources
     */
    public static MDMObject getMDMObject(Class c, String jarFileName) throws MDException {

        //MD Processing START
        if (!initDone) {
	        try {
                // Initializes with the framework logger, unlike the pre-processing path.
                initOnce(true);
	        } catch (Exception ex) {
                throw new MDException(c.getName(), ex.getMessage());
	        }
        }

        if ((jarFileName == null) || (jarFileName.length() < 1)) {
            throw new MDException(jarFileName, "invalid jarfile");
        }

		MDMObject mdObj = null;
        // Class metadata is resolved first so that the jar's metadata can be merged on top of it;
        // a null class skips this.
        if (c != null)
            mdObj = getMDMObject(c, true);

		// Without a class, MDManager stands in for the class-name part of the cache key.
		String className = "MDManager";
		if (c != null)
		    className = c.getName();
        String xfn = null;
        MDMObject mdo = null;

        String jar = jarFileName;

        InputStream is = null;
        JarFile jr = null;
        try {
            // The manifest value METADATA_FILE names an XML entry in this jar. Without it, the XML
            // comes from a nested jar whose DSM_CLASSNAME names the class, and jar switches to the
            // extracted copy.
            xfn = JarInfo.getValue(jarFileName, "METADATA_FILE");
            if (xfn == null) {
                String[] mmJar = {""};
                xfn = getFromJarFile(jarFileName, mmJar);
                jar = mmJar[0];
            }
            // The cache package is the jar path joined directly to the class name, so one jar used
            // with different classes is cached separately.
            String pkgName = jarFileName + className;
            mdo = getMdo(pkgName, xfn);
            if (mdo != null) {
                debug("mdo found: " + mdo.getName());
                return mdo;
            }
            // This is the outer jar or the extracted nested jar, whichever holds the entry named
            // by xfn.
            jr = new JarFile(jar);
            ZipEntry ze = jr.getEntry(xfn);
            is = new BufferedInputStream(jr.getInputStream(ze));

            if (is == null) {
                error("No input stream found for " + xfn);
            } else {
                debug("sizeof(" + xfn + ")=" + is.available());
                MDReader reader = new MDReader();
                reader.doParse(is);
                mdo = reader.getMetaData(xfn);
                is.close();
            }
        } catch (Exception ex) {
            if (is != null) {
                try { is.close(); } catch (IOException e) {}
            }
            error(StackTrace.asString(ex));
            throw new MDException(jarFileName, ex.getMessage());
        } finally {
            if (jr != null) {
                try { jr.close(); } catch (IOException e) {}
            }
        }
        if (mdo == null) {
		    // Same rule as the class lookup: with no XML and no class metadata, null is returned
		    // and nothing is cached.
		    if (mdObj == null) return mdo;
            mdo = new MDMObject();
        }
        mdo.merge(mdObj);
        try {
            // vsmStore is written after the MDO is cached, so getMDMObject(String, boolean) only
            // finds jar paths whose lookup succeeded.
            mdo.postProcess(true);
            addMdo(jarFileName + className, xfn, mdo);
            vsmStore.put(jarFileName, xfn);
        } catch (Exception ex) {
            throw new MDException(jarFileName, ex.getMessage());
        }
        //MD Processing END
        return mdo;
    }

    private static String getFromJarFile(String jfn, String[] mm) throws Exception {
		// Copies the nested jar named in the outer manifest to a file under tmpDir and reads that
		// copy's manifest for DSM_CLASSNAME. The copy path is returned through mm[0], and the
		// result is that class's XML resource name.
		String mfn = getMMJarFile(jfn);
		JarResources jr1 = new JarResources(jfn);
        InputStream is = jr1.getResourceStream(mfn);
		String fullMMJFName = getUniqueMMJarFile(mfn, jfn);
        try { // copy the mm jar file from jar resource to a file.
            File f = new File(fullMMJFName);
            // A readable file already at the target path is reused as is, without comparing
            // contents.
            if (!f.canRead()) {
                BufferedOutputStream bos =
                               new BufferedOutputStream(new FileOutputStream(fullMMJFName));
                int b;
                while ((b = is.read()) !=  -1) {
                    bos.write(b);
                }
                bos.flush();
                bos.close();
                is.close();
            }
		} catch (Exception ex) {
            if (is != null)
			    is.close();
            error(StackTrace.asString(ex));
            throw new MDException("Can't save " + fullMMJFName, ex.getMessage());
		}
		// The manifest is read from the extracted copy, not from inside the outer jar.
		FileInputStream fis = new FileInputStream(fullMMJFName);
		Manifest mf;
		try {
	        JarInputStream jis2 = new JarInputStream(fis);
			mf = jis2.getManifest();
			jis2.close();
		} finally {
			fis.close();
		}
        Attributes atList = mf.getMainAttributes();
		String vsmClassName = atList.getValue("DSM_CLASSNAME");
		if (vsmClassName == null) {
			String msg = "Missing DSM_CLASSNAME entry in the manifest";
			error(msg);
			throw new MDException(MDManager.class.getName(), msg);
		}
		mm[0] = fullMMJFName;
		return getXMLFileName(vsmClassName);
	}

    // get the mm jar file from the MLM jar's manifest
	private static String getMMJarFile(String jfn) throws Exception  {
        // SMM_JARFILE is preferred; MM_JARFILE is read only when SMM_JARFILE is absent.
        FileInputStream fis = new FileInputStream(jfn);
        Manifest mf;
        try {
            JarInputStream jis1 = new JarInputStream(fis);
            mf = jis1.getManifest();
            jis1.close();
        } finally {
            fis.close();
        }
        Attributes atList = mf.getMainAttributes();
        String mmJarFileName = atList.getValue("SMM_JARFILE");
        if (mmJarFileName == null) {
            mmJarFileName = atList.getValue("MM_JARFILE");
            if (mmJarFileName == null) {
                String msg = "Missing SMM_JARFILE entry in the manifest file";
                error(msg);
                throw new MDException(MDManager.class.getName(), msg);
            }
        }
		return  mmJarFileName;
	}

	private static String getUniqueMMJarFile(String mfn, String jfn)
		                                           throws Exception {
		// Builds tmpDir/<mm name>_<outer jar name><mm suffix>; for example, mfn "mm.jar" and jfn
		// "/d/plugin.jar" with '/' as separator give "./tmp/mm_plugin.jar".
		int p = mfn.lastIndexOf(".");
		if (p < 0) 
			throw new Exception("Invalid mm jar file name: " + mfn);
		String mfnPrefix = mfn.substring(0, p);
		String   mfnSuffix = mfn.substring(p);

		// jfn must contain the platform separator; a bare file name is rejected.
		p = jfn.lastIndexOf(fileSep);
		if (p < 0) 
			throw new Exception("Invalid jar file name: " + jfn);
		String jfn1 = jfn.substring(p+1);

		p = jfn1.lastIndexOf(".");
		if (p < 0) 
			throw new Exception("Invalid jar file name: " + jfn1);
		String  jfnPrefix = jfn1.substring(0, p);
		String newMFN = tmpDir + fileSep + mfnPrefix
			               + "_" + jfnPrefix + mfnSuffix;
		// Canonical paths resolve ".." segments and links before the prefix comparison with
		// tmpDir.
		String basePath = new File(tmpDir).getCanonicalPath();
		String newPath = new File(newMFN).getCanonicalPath();
		if (!newPath.startsWith(basePath + File.separator))
			throw new Exception("Invalid mm jar file name: " + mfn);
		return newMFN;
	}

    public static MDMObject getMDMObject(String jfn, boolean template) throws MDException  {
        // Lookup only, with no parsing: the vsmStore entry for jfn and a cached MDO under jfn plus
        // the chosen class name must both exist, as stored earlier by the jar overload for that
        // class.
        String className = "com.inkra.mgmt.service.";
        if (template)
	        className += "RMOVSMTemplate";
        else
	        className += "RMOVSM";
		String key = jfn + className;
		String xfn = (String) vsmStore.get(jfn);
		if (xfn == null) 
            throw new MDException(jfn, "no entry found in cache");
		MDMObject mdo = getMdo(key, xfn);
		if (mdo == null) 
            throw new MDException(jfn, "no entry found in cache");
		return mdo;
	}

    public static MDMObject getPluginMDMObject(String jfn) throws MDException  {
        //MD Processing START
        if (!initDone) {
	        try {
                initOnce(true);
	        } catch (Exception ex) {
                throw new MDException(jfn, ex.getMessage());
	        }
        }

		// The jar path joined with PLUGIN_FILE keys plugin metadata apart from class metadata from
		// the same jar.
		String key   = jfn + "PLUGIN_FILE";
        String xfn   = null;
        MDMObject mdo = null;
        InputStream is = null;
        JarFile jr = null;
        try {
            // The manifest value names the plugin XML entry; if it is absent, the lookup fails
            // with MDException.
            xfn = JarInfo.getValue(jfn, "PLUGIN_FILE");
            if (xfn == null) {
                throw new Exception("No Manifest entry found for PLUGIN_FILE");
		    } 
            mdo = getMdo(key, xfn);
            if (mdo != null) {
                debug("mdo found: " + mdo.getName());
                return mdo;
            }
            jr = new JarFile(jfn);
            ZipEntry ze = jr.getEntry(xfn);
            is = new BufferedInputStream(jr.getInputStream(ze));

            if (is == null) {
                error("No input stream found for " + xfn);
            } else {
                debug("sizeof(" + xfn + ")=" + is.available());
                MDReader reader = new MDReader();
                reader.doParse(is);
                mdo = reader.getMetaData(xfn);
                is.close();
            }
        } catch (Exception ex) {
            if (is != null) {
                try { is.close(); } catch (IOException e) {}
            }
            debug(StackTrace.asString(ex));
            throw new MDException(jfn, ex.getMessage());
        } finally {
            if (jr != null) {
                try { jr.close(); } catch (IOException e) {}
            }
        }
        try {
            // Unlike the class and jar paths, no merge or postProcess is applied before caching.
            addMdo(key, xfn, mdo);
        } catch (Exception ex) {
            throw new MDException(jfn, ex.getMessage());
        }
        //MD Processing END
        return mdo;
	}

    public static void setMDMObject() {
    }

    public static void getDataObject(){
    }

    public static void print(Hashtable ht) {
	    // Prints each key and value to standard output, followed by a separator line.
	    Enumeration e = ht.keys();
	    while (e.hasMoreElements()) {
	        Object key = e.nextElement();
	        System.out.println("key=" + key + "\tvalue=" + ht.get(key));
	    }
	    System.out.println("-------------------");
    }

    public static void print(String []s) {
		// A null array prints nothing, not even the separator.
		if (s == null) return;
	    for (int i = 0; i < s.length; i++) {
	        System.out.println("value=" + s[i]);
	    }
	    System.out.println("-------------------");
    }

    private static MDMObject loadMDOStore(String className) {
        MDMObject mdo   = null;
        String loadMDOStoreFlag = System.getProperties().getProperty(propNoLoad);
        // Any value other than exactly "false", including no value, enables loading; loadMDO
        // checks the same property again.
        if (loadMDOStoreFlag == null || !loadMDOStoreFlag.equals("false")) {
            String storeFile = getMDOStoreFileName(className);
            mdo = loadMDO(storeFile);
        }
        return mdo;
    }

    private static MDMObject loadMDO(String storeFile) {
        MDMObject mdo   = null;
        String loadMDOStoreFlag = System.getProperties().getProperty(propNoLoad);
        if (loadMDOStoreFlag == null || !loadMDOStoreFlag.equals("false")) {
            debug("Store File: " + storeFile);
            InputStream ris = null;
            try {
                // The .obj path is resolved by the system class loader, so stores must be on the
                // system class path.
                ris = ClassLoader.getSystemResourceAsStream(storeFile);
                if (ris != null) {
                    BufferedInputStream bis =
                                       new BufferedInputStream(ris);
                    ObjectInputStream in = new ObjectInputStream(bis);
                    mdo = (MDMObject) in.readObject();
                } else {
                    debug(storeFile + " cannot be found.");
                }
            } catch (Exception ex) {
                // Read failures are logged and yield null, so callers fall back to the XML.
                warning("caught exception while reading object: "
						+ storeFile);
                warning(StackTrace.asString(ex));
            }
            try {
                if (ris != null) ris.close();
            } catch (IOException e) {
                error(StackTrace.asString(e));
            }
        }
        return mdo;
    }

    public static void saveMDOStore(File srcDir) {
        // Marks pre-processing mode for the rest of the run, so later lookups build from XML and
        // do not read .obj stores.
        saveMDOStoreFlag = true;
        // The absolute root path lets processRMOXMLFiles cut class names out of absolute file
        // paths.
        processRMOXMLFiles(srcDir.getAbsolutePath(), srcDir);
    }

    private static void processRMOXMLFiles(String rootDir, File f) {
        // Walks the tree depth first, one directory listing at a time.
        if (f.isDirectory()) {    // dir
            File    current_dir = new File(f, ".");
            String[] file_list  = current_dir.list();
            for (int i = 0; i < file_list.length; i++) {
                File current_file = new File(f, file_list[i]);
                processRMOXMLFiles(rootDir, current_file);
            }
        } else if (f.isFile()) {
            String xmlFileName = f.getName();
            // Only .xml files with a matching .class file beside them are processed.
            if (!xmlFileName.endsWith(xmlSuffix))
                return;
            String xfn  = f.getAbsolutePath();
            // Strips ".xml" (four characters) and appends .class; for root /r, /r/a/b/C.xml gives
            // /r/a/b/C.class and the class name a.b.C.
            String  cfn = new String(xfn.substring(0, xfn.length()
                                                   - 4) + ".class");
            File classFile = new File(cfn);
            if (classFile.exists()) {
	            try {
                    // The root path and ".class" are stripped, and both backslashes and forward
                    // slashes become dots.
                    String className = new String(cfn.substring(rootDir.length() + 1, cfn.length() - 6).replace('\\', '.').replace('/', '.'));
                    System.out.println("file=" + className);

                    // The class must be reachable by the system class loader; its metadata is
                    // built through the normal lookup, including superclass merging.
                    MDMObject temp = getMDMObject(ClassLoader.
                                                  getSystemClassLoader().
                                                  loadClass(className));
                    // Writes C.obj beside C.xml, overwriting any earlier store.
                    String rmoStoreFN = new String(xfn.substring(
                                                                0, xfn.length() -
                                                                4) + objSuffix);
                    debug("Storage name: " + rmoStoreFN);
                    ObjectOutputStream out = new ObjectOutputStream(new
				 FileOutputStream(rmoStoreFN, false));
                    try {
                        out.writeObject(temp);
                    } finally {
                        out.close();
                    }
                    debug("Processed: " + className);
		        } catch (Exception e) {
			        // A failure on one file is logged and the walk continues with the rest.
			        error(StackTrace.asString(e));
	            }
            }
        }
    }

    public static void main(String[] args) {
		// args[0] is a class name and args[1] a version.
		if (args.length < 2) {
			System.err.println("java MDManager <jarFile>");
			System.exit(1);
	    }
	    try {
            // Initializes with system-out logging, then prints the version-specific metadata for
            // the class.
            init(false);
	        MDMObject mdo = getOldMDMObject(args[0], args[1]);
		    System.out.println(mdo.toString());
	    } catch (Exception ex) {
	        error(StackTrace.asString(ex));
	    }
    }
}
