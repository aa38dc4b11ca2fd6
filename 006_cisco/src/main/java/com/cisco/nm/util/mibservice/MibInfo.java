package com.cisco.nm.util.mibservice;

import com.cisco.nm.lib.snmp.lib.MibNameToOidIf;
import com.cisco.nm.lib.snmp.lib.MibStore;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.SortableVector;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class MibInfo implements MibNameToOidIf {

    String   _name;               // MibInfo._name
    private MibInfo   _base;           // base MibInfo
    private MibInfo[] _fallbacks;      // fallback MibInfo's (if lookup in 
                                       // this object fails)

    // Loaded MIBs are queued through Mib._prev, starting with
    // _lastLoadedMib. The load methods call the MIB's createObjects()
    // and queue the MIB; resolveLoadedMibs() later calls resolveObjects()
    // for every queued MIB.

    private Mib _lastLoadedMib = null; // head of the queue of unresolved MIBs

    public void print() {
	Log.println("name = " + _name);
	Log.println("base = " + _base);
	if (_fallbacks != null && _fallbacks.length > 0) {
	    StringBuffer sb = new StringBuffer();
	    sb.append("fallbacks = ");
	    for (int i = 0; i < _fallbacks.length; i++) {
		if (i > 0)
		    sb.append("-->");
		sb.append(_fallbacks[i]._name);
	    }
	    Log.println(sb.toString());
	}
	if (_mibName2loadedMib == null) {
	    Log.println("loaded MIBs = null");
	} else {
	    Log.println("loaded MIBs:");
	    for (Enumeration enumeration = _mibName2loadedMib.keys(); 
		 enumeration.hasMoreElements(); ) {
		String key = (String)enumeration.nextElement();
		Log.println("   " + key);
	    }
	}
	if (_descr2objMap == null) {
	    Log.println("descr2objMap = null");
	} else {
	    Log.println("descr2objMap:");
	    for (Enumeration enumeration = _descr2objMap.keys(); enumeration.hasMoreElements(); ) {
		String key = (String)enumeration.nextElement();
		// oid() may fail for unresolved objects; the dump continues with a placeholder.
		Object obj = _descr2objMap.get(key);
		String val = null;
		try {
		    val = ((OBJECT)obj).oid().toString();
		}
		catch (Exception ex) {
		    val = "<exception>";
		}
		Log.println("   \"" + key + "\" --> \"" + val + "\"");
	    }
	}
    }

    Hashtable _mibName2loadedMib = new Hashtable();
    // maps MIB class name -> MIB

    Hashtable _descr2objMap = new Hashtable();
    // maps OBJECT.descriptor() -> OBJECT


    // MIB objects with name collisions
    private Hashtable _nameCollisionMap = new Hashtable();
      // key is descriptor, value is OBJECT
      // if OBJECT is not first in collision list, the OBJECT._alternate
      // contains "previous" object with same name


    /** The last alternative to look if lookup fails */
    private static final MibInfo ROOT = new MibInfo("ROOT", new WELLKNOWN_MIB());

    private Hashtable _oid2objMap;
    // maps SnmpOid -> OBJECT


    /**
     * Create a MibInfo object based on ROOT.
     * @param name the name of the MibInfo object
     */
    public MibInfo(String name) {
	_name = name;
	// Descriptors not found here fall through to the well-known MIB.
	_base = ROOT;
    }

    /**
     * Create a MibInfo object.
     * @param name the name of the MibInfo object
     * @param base the base MibInfo object. Use null if the MibInfo object extends the
     * well-known MIB.
     */
    public MibInfo(String name, MibInfo base) {
	_name = name;
	// Null base means the well-known MIB, the same as the one-argument constructor.
	if (base == null)
	    _base = ROOT;
	else
	    _base = base;
    }


    /**
     * Used only for ROOT, which has no base, so lookups end there. Load errors are printed, not
     * thrown, so ROOT may hold only part of the well-known MIB.
     */
    private MibInfo(String name, Mib mib) {
 	_name = name;
	try {
	    load(mib);
	    resolveLoadedMibs();
	}catch (Exception e) {
	    e.printStackTrace();
	}


    }

    /**
     * Set fall back MIBs if lookup fails in this MIB.
     * param fallbacks an array of MibInfo objects to use if lookup in this objects failed
     */
    public void setFallbacks(MibInfo[] fallbacks) {
	_fallbacks = fallbacks;
    }

    /**
     * Load only
     */
    public void load(Mib mib) throws Exception {
	// Queued MIBs have a non-null _prev, which marks them as already loaded; the first one queued
	// has none and is found in _mibName2loadedMib.
	if (mib._prev != null || _mibName2loadedMib.get(mib.getClass().getName()) == mib)
	    throw new Exception("unable to load MIB twice");
	if (Opts.traceMibservice)
	    Log.println("MibInfo: queueing " + mib);
	// Objects must exist before they are indexed by descriptor below; they are resolved later in
	// resolveLoadedMibs().
	mib.createObjects();
	int n = mib._objects.length;
	for (int i = 0; i < n; i++) {
	    OBJECT newObject = mib._objects[i];

	    Object obj = _descr2objMap.get(newObject._descriptor);
	    if (obj != null) {
		OBJECT oldObject = (OBJECT)obj;
		// Newer object goes first: it links to the object it replaces, and the collision map keeps
		// only the newest object for each descriptor, so walking _alternate from there visits
		// every loaded object with that name, newest to oldest.
		newObject._alternate = oldObject;
		_nameCollisionMap.put(newObject._descriptor, newObject);
	    }

	    // The newest object always wins the descriptor slot, so lookups by name find the MIB
	    // loaded last.
	    _descr2objMap.put(newObject._descriptor, newObject);
	}
	mib._prev = _lastLoadedMib;
	_lastLoadedMib = mib;
	_mibName2loadedMib.put(mib.getClass().getName(), mib);
    }
    /**
     * sn is used only for the verbose log line.
     */
    public void load(InputStream is, String sn) throws Exception {
	if (Opts.verbose)
	    Log.println("MibInfo.load: " + sn);
	load(CustomMibLoader.loadMibStream(is));
    }

    public void load(String fn) throws Exception {
	FileInputStream fis = new FileInputStream(fn);
	try {
	    load(fis, fn);
	} finally {
	    fis.close();
	}
    }

    /**
     * Load a MIB
     * @param javaPkgPrefix java class prefix to load
     * @param mibClassname load the MIB (java class) with the given name (must be
     * the name of the corresponding Java MIB class)
     */
    public void load(String javaPkgPrefix, String mibClassname) throws Exception {
	// Java class names cannot contain '-', so a MIB named "IF-MIB" maps to class IF_MIB.
	mibClassname = mibClassname.replace('-', '_');

	String fullName =  javaPkgPrefix + mibClassname;
	// A MIB is registered under its full class name by load(mib) before its used MIBs are loaded,
	// so this check also ends cycles between MIBs that use each other.
	if (_mibName2loadedMib.get(fullName) != null)
	    return;	// MIB is already added

	if (Opts.verbose)
	    Log.println("MibInfo.load: " + fullName);
	Mib mib = (Mib)Class.forName(fullName).newInstance();
	load(mib);
	
	// load MIBs used by the MIB
	if (mib._usedMibs != null) {
	    int n = mib._usedMibs.length;
	    for (int i = 0; i < n; i++)
		load(javaPkgPrefix, mib._usedMibs[i]);
	}

    }

    /**
     * load the MIB classes located under Path with the given Java package
     * name
     * @param path the Path under which the MIB classes are located
     * @param javaPkgName the Java package name
     */
    public void loadMibsFromPath(String path, String javaPkgName) throws Exception {
	// File.list returns null if path is not a directory or cannot be read.
	String[] names = new File(path).list(new FilenameFilter() {
		
	    public boolean accept(File dir, String name) {
		return name.endsWith(".class");
	    }
	});
	if (names == null)
	    return;
	String javaPkgPrefix = javaPkgName + ".";
	for (int i = 0; i < names.length; i++) {
	    String name = names[i];
	    // strip off suffix 
	    int p = name.lastIndexOf('.');

	    // Class files that cannot be instantiated with access rights are skipped silently; other
	    // failures are printed and loading goes on with the next file.
	    try {
		if (p > -1)
		    load(javaPkgPrefix, name.substring(0, p));
	    }
	    catch (IllegalAccessException iaex) {
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
	    }
	}
	// Resolution runs once, after all classes in the directory are queued, so MIBs may refer to
	// each other in any order.
	resolveLoadedMibs();
    }


    /**
     * nofObjs is counted before collisions are merged and is not updated afterwards.
     */
    class CollisionDesc {
	String  name;        // object name
	int     nofObjs;     // nof objects with same name (>= 2)
	OBJECT  firstObj;    // first object
    }

    /**
     * Never throws: a failing OID becomes a marker string, so the comparisons below stay exception
     * free.
     */
    private static String getOid(OBJECT o) {
	try {
	    return o.oid().toString();
	}
	catch (Exception ex) {
	    return "<oid?" + ex.getMessage() + ">";
	}
    }

    private static Hashtable getChildren(OBJECT o) {
	if (o == null || o._lastChild == null)
	    return null;
	Hashtable t = new Hashtable();
	for (OBJECT c = o._lastChild; c != null; c = c._prevSibling) {
	    t.put(new Integer(c._subId), c);
	}
	return t;
    }

    // returns true if a and b are null or strings are equal
    private static boolean areEqual(String a, String b) {
	if (a == null || b == null)
	    return a == null && b == null;
	return a.equals(b);
    }

    // returns true if a and b are null or types are equal
    private static boolean areEqual(SnmpType a, SnmpType b) {
	if (a == null || b == null)
	    return a == null && b == null;
	return a.equals(b);
    }

    // returns true if a and b are null or the objects have the same
    // object identifiers
    private static boolean areEqual(OBJECT[] a, OBJECT[] b) {
	if (a == null || b == null)
	    return a == null && b == null;

	if (a.length != b.length)
	    return false;

	int n = a.length;
	for (int i = 0; i < n; i++) {
	    if (getOid(a[i]).equals(getOid(b[i])))
		continue;
	    return false;
	}
	return true;
    }

    // returns true if a and b are null or have same OID
    private static boolean haveSameOid(OBJECT a, OBJECT b) {
	if (a == null || b == null)
	    return a == null && b == null;

	return getOid(a).equals(getOid(b));
    }

    private static String quotedStr(String s) {
	if (s == null)
	    return "null";
	return "\"" + s + "\"";
    }

    /**
     * Null matches any value; two values merge only if they are equal.
     */
    private static boolean areMergeable(String a, String b) {
	if (a == null || b == null)
	    return true;
	return a.equals(b);
    }

    /**
     * Like getCollisions but without filtering resolvable collisions
     */
    public Vector getRawCollisions() {

        // Sorts collisions by descriptor so the report is ordered alphabetically.
        class MySortableVector extends SortableVector {
            public boolean isLess(Object o1, Object o2) {
                return ((CollisionDesc) o1).name.compareTo(((CollisionDesc) o2).name) < 0;
            }
        }

	SortableVector collisionVec = new MySortableVector();

	for (Enumeration enumeration = _nameCollisionMap.elements(); 
	     enumeration.hasMoreElements(); ) {
	    // The chain starts at the object loaded most recently.
	    OBJECT obj = (OBJECT)enumeration.nextElement();
	    int n = 0;
	    for (OBJECT o = obj; o != null; o = o._alternate)
		n++;
	    CollisionDesc cd = new CollisionDesc();
	    cd.name     = obj._descriptor;
	    cd.nofObjs  = n;
	    cd.firstObj = obj;
	    collisionVec.addElement(cd);
	}

	collisionVec.sort();
	return collisionVec;
    }

    private void tryToResolveCollisions(Vector collisionVec) {
	for (Enumeration enumeration = collisionVec.elements();
	     enumeration.hasMoreElements(); ) {
	    CollisionDesc cd = (CollisionDesc)enumeration.nextElement();
	    OBJECT o0 = cd.firstObj;
	    String oid0 = getOid(o0);
	    OBJECT[] x0  = o0.index();
	    OBJECT   a0  = o0.augments();
	    SnmpType t0 = o0.syntax();
	    OBJECT[] cs0 = o0.children();

	    OBJECT oP = o0;
	    // oP trails the last object kept in the chain, so an absorbed oI is unlinked by pointing
	    // oP past it; an object that cannot be merged becomes the new oP.
	    for (OBJECT oI = o0._alternate; oI != null; oI = oI._alternate) {
		SnmpType tMerged = null;

		// mergeable only if OID, access, units, index, augments and syntax agree
		if (areEqual(oid0, getOid(oI)) &&
		    o0._access == oI._access &&
		    areMergeable(o0._units, oI._units) &&
		    areEqual(x0, oI.index()) &&
		    haveSameOid(a0, oI.augments()) &&
		    ((areEqual(t0, oI.syntax())) ||
		     ((tMerged = SnmpType.merge(t0, oI.syntax())) != null)
		     ) &&
		    true) {

		    // Only children of o0 that have a matching sub-identifier in oI are compared; children
		    // that exist on just one side never block a merge.
		    if (cs0 != null) {
			// check child objects
			OBJECT[] csI = oI.children();
			if (csI != null) {
			    int n = cs0.length;
			    boolean ok = true;
			    for (int i = 0; i < n; i++) {
				OBJECT c0 = cs0[i];
				OBJECT cI = oI.child(c0._subId); // look up by sub-identifier
				if (cI != null) {
				    // the children must have same attributes too!
				    if (areEqual(c0._descriptor, cI._descriptor) &&
					(c0._access == cI._access) &&
					areMergeable(c0._units, cI._units) &&
					areEqual(c0.index(), cI.index()) &&
					(haveSameOid(c0.augments(), cI.augments())) &&
					(areEqual(c0.syntax(), cI.syntax()) ||
					 (SnmpType.merge(c0.syntax(), cI.syntax()) != null))
					) {
					continue;
				    }
				    ok = false;
				    break;
				}
			    }
			    // One differing common child keeps oI as a separate alternate and skips the merge
			    // entirely.
			    if (!ok) {
				oP = oI;
				continue;
			    }

			}
		    }

		    // take alias if first alias is missing
		    if (o0._alias == null && oI._alias != null) {
			o0._alias = oI._alias;
		    }
		    // take units if first unit is missing
		    if (o0._units == null && oI._units != null) {
			o0._units = oI._units;
		    }

		    // add child objects of alternative to o0
		    for (OBJECT child = oI._lastChild; child != null; ) {
			OBJECT nextChild = child._prevSibling;
			child._prevSibling = o0._lastChild;
			o0._lastChild = child;
			child._base = o0;
			child = nextChild;
		    }
		    // Detaches oI from its parent so the tree keeps only o0 under this OID.
		    if (oI._base != null)
			oI._base.removeChild(oI);

		    oP._alternate = oI._alternate;
		} else
		    oP = oI;
	    }
	}

    }

    private void reportCollisions(Vector collisionVec) {
	Vector report = new Vector();
	int nofCollisions = 0;

	for (Enumeration enumeration = collisionVec.elements();
	     enumeration.hasMoreElements(); ) {
	    CollisionDesc cd = (CollisionDesc)enumeration.nextElement();
	    OBJECT o0 = cd.firstObj;
	    // Chains that were fully merged have no alternate left and are not reported; "<" lines
	    // describe the head object, ">" lines the alternate.
	    if (o0._alternate == null)
		continue;
	    nofCollisions++;

	    String oid0 = getOid(o0);
	    report.addElement(o0._descriptor + " " +
			      o0._mib.name() + " (" + o0._mib.sourcename() + ")");

	    OBJECT[] x0  = o0.index();
	    OBJECT   a0  = o0.augments();
	    SnmpType t0 = o0.syntax();
	    OBJECT[] cs0 = o0.children();

	    for (OBJECT oI = o0._alternate; oI != null; oI = oI._alternate) {

		report.addElement("   " + oI._mib.name() + " (" + oI._mib.sourcename() + ")");

		String oidI = getOid(oI);
		if (!areEqual(oid0, oidI)) {
		    report.addElement("   < OID " + oid0);
		    report.addElement("   > OID " + oidI);
		}
		if (o0._access != oI._access) {
		    report.addElement("   < ACCESS " + SMI.accessString[o0._access]);
		    report.addElement("   > ACCESS " + SMI.accessString[oI._access]);
		}
		if (!areMergeable(o0._units, oI._units)) {
		    if (o0._units != null)
			report.addElement("   < UNITS " + quotedStr(o0._units));
		    if (oI._units != null)
			report.addElement("   > UNITS " + quotedStr(oI._units));
		}
		OBJECT[] xI  = oI.index();
		if (!areEqual(x0, xI)) {
		    if (x0 != null) {
			report.addElement("   < INDEX " + x0[0]._descriptor +
					  " " + getOid(x0[0]));
			for (int i = 1, n = x0.length; i < n; i++)
			    report.addElement("   <     , " + x0[i]._descriptor +
					      " " + getOid(x0[i]));
		    }
		    if (xI != null) {
			report.addElement("   > INDEX " + xI[0]._descriptor +
					  " " + getOid(xI[0]));
			for (int i = 1, n = xI.length; i < n; i++)
			    report.addElement("   >     , " + xI[i]._descriptor +
					      " " + getOid(xI[i]));
		    }
		}
		OBJECT   aI  = oI.augments();
		if (!haveSameOid(a0, aI)) {
		    if (a0 != null)
			report.addElement("   < AUGMENTS " + a0._descriptor +
					  " " + getOid(a0));
		    if (aI != null)
			report.addElement("   > AUGMENTS " + aI._descriptor +
					  " " + getOid(aI));
		}
		SnmpType tI = oI.syntax();
		if (!areEqual(t0, tI) && (SnmpType.merge(t0, tI) == null)) {
		    if (t0 != null)
			report.addElement("   < SYNTAX " + t0);
		    if (tI != null)
			report.addElement("   > SYNTAX " + tI);
		}

		if (cs0 != null) {
		    OBJECT[] csI = oI.children();
		    if (csI != null) {
			// check common child objects
			Hashtable visitedIds = new Hashtable();
			for (int i = 0, n = cs0.length; i < n; i++) {
			    OBJECT c0 = cs0[i];
			    OBJECT cI = oI.child(c0._subId); // look up by sub-identifier
			    if (cI != null) {
				// After merging, o0 may hold several children with the same sub-identifier; only
				// the first one seen is reported.
				if (visitedIds.get(new Integer(c0._subId)) != null)
				    continue; // already processed

				visitedIds.put(new Integer(c0._subId), c0);

				Vector diffVec = new Vector();

				if (!areEqual(c0._descriptor, cI._descriptor)) {
				    if (c0._descriptor != null)
					diffVec.addElement("      < DESCRIPTOR " + c0._descriptor);
				    if (cI._descriptor != null)
					diffVec.addElement("      > DESCRIPTOR " + cI._descriptor);
				}
				if (c0._access != cI._access) {
				    diffVec.addElement("      < ACCESS " + SMI.accessString[c0._access]);
				    diffVec.addElement("      > ACCESS " + SMI.accessString[cI._access]);
				}
				if (!areMergeable(c0._units, cI._units)) {
				    if (c0._units != null)
					diffVec.addElement("      < UNITS " + quotedStr(c0._units));
				    if (cI._units != null)
					diffVec.addElement("      > UNITS " + quotedStr(cI._units));
				}
				OBJECT[] xc0  = c0.index();
				OBJECT[] xcI  = cI.index();
				if (!areEqual(xc0, xcI)) {
				    if (xc0 != null) {
					diffVec.addElement("      < INDEX " + xc0[0]._descriptor + " " + getOid(xc0[0]));
					for (int j = 1; j < xc0.length; j++)
					    diffVec.addElement("      <     , " + xc0[j]._descriptor + " " + getOid(xc0[j]));
				    }
				    if (xcI != null) {
					diffVec.addElement("      > INDEX " + xcI[0]._descriptor + " " + getOid(xcI[0]));
					for (int j = 1; j < xcI.length; j++)
					    diffVec.addElement("      >     , " + xcI[j]._descriptor + " " + getOid(xcI[j]));
				    }
				}
				OBJECT  ac0  = c0.augments();
				OBJECT  acI  = cI.augments();
				if (!haveSameOid(ac0, acI)) {
				    if (ac0 != null)
					diffVec.addElement("      < AUGMENTS " + ac0._descriptor +
							   " " + getOid(ac0));
				    if (acI != null)
					diffVec.addElement("      > AUGMENTS " + acI._descriptor +
							   " " + getOid(acI));
				}
				SnmpType tc0 = c0.syntax();
				SnmpType tcI = cI.syntax();
				if (!areEqual(tc0, tcI) && (SnmpType.merge(tc0, tcI) == null)) {
				    if (tc0 != null)
					diffVec.addElement("      < SYNTAX " + tc0);
				    if (tcI != null)
					diffVec.addElement("      > SYNTAX " + tcI);
				}

				if (diffVec.size() > 0) {
				    report.addElement("   ." + c0._subId + " (" + c0._descriptor + ")");
				    // Child differences are stored as a nested Vector and printed indented below
				    // the child's header line.
				    report.addElement((Object)diffVec);
				}
			    }
			}
		    }
		}
	    }
	}

	Log.println("### " + nofCollisions + " MIB object descriptor collisions detected:");
	for (Enumeration enumeration = report.elements();
	     enumeration.hasMoreElements(); ) {
	    Object o = enumeration.nextElement();
	    if (o instanceof Vector) {
		Vector v = (Vector)o;
		for (Enumeration venum = v.elements();
		     venum.hasMoreElements(); ) {
		    Log.println("# " + venum.nextElement());
		}		
	    } else
		Log.println("# " + o);
	}
    }

    private void resolveCollisions() {
	Vector collisionVec = getRawCollisions();

	tryToResolveCollisions(collisionVec);

	if (Opts.showMibCollisions) 
	    reportCollisions(collisionVec);
    }

    /**
     * Resolve all MIBs whichs are not already resolved up to now.
     * @exception ResolutionException thrown if referenes to external MIB()'s could not be resolved. Note that the loaded MIBs may use each other, therefore
     * the resolution exception is generated by all MIBs together.
     */
    public void resolveLoadedMibs() throws ResolutionException {
	// Cleared on each call, so the exception reports only references missed during this resolution
	// pass.
	unresolvableExternalVec = null;

	// Pops the queue newest first; resolveObjects may record unresolved references through
	// unresolvableExternal.
	while (_lastLoadedMib != null) {
	    Mib mib = _lastLoadedMib;
	    _lastLoadedMib = _lastLoadedMib._prev;
	    if (Opts.traceMibservice)
		Log.println("MibInfo: resolving " + mib);
	    mib.resolveObjects(this);
	}
	// Collisions are resolved only after every queued MIB is resolved, because merging compares
	// OIDs, indexes and syntax of the objects.
	resolveCollisions();
	_oid2objMap = null;

	CustomMibLoader.releaseResources();

	if (unresolvableExternalVec != null && 
	    unresolvableExternalVec.size() > 0) {
	    StringBuffer sb = new StringBuffer();
	    sb.append("unresolved external MIB object references");
	    sb.append("\n");
	    for (Enumeration e = unresolvableExternalVec.elements(); 
		 e.hasMoreElements(); ) {
		sb.append(e.nextElement().toString());
		sb.append("\n");
	    }
	    // Drops the trailing newline added after the last reference.
	    throw new ResolutionException(sb.substring(0, sb.length() - 1), 
					  unresolvableExternalVec);
	}
    }

    Vector unresolvableExternalVec = null;

    void unresolvableExternal(String extObjRef) {
	if (unresolvableExternalVec == null)
	    unresolvableExternalVec = new Vector();
	unresolvableExternalVec.addElement(extObjRef);
    }

    public boolean containsMib(String fullMibClassname) {
	return _mibName2loadedMib.get(fullMibClassname) != null;
    }

    public Enumeration loadedMibs() {
	return _mibName2loadedMib.elements();
    }

    private OBJECT lookupLocally(String descriptor) {
	if (Opts.traceMibservice)
	    Log.println("MibInfo.lookupLocally: \"" + descriptor + "\" in " + 
		       this);

	Object o;
	if (_descr2objMap != null && (o = _descr2objMap.get(descriptor)) != null)
	    return (OBJECT)o;

	return null;
    }

    /**
     * Lookup a OBJECT object for the given descriptor. If this MibInfo object 
     * does not contain the OBJECT object, fallback MibInfo objects are searched
     * and at the end the base MibInfo object is asked.
     * @param descriptor search for this object (e.g. ipRouteTable)
     * @return  the OBJECT object identified by descriptor
     * @exception SnmpException thrown on errors
     */
    public OBJECT lookup(String descriptor) throws SnmpException {
	if (Opts.traceMibservice)
	    Log.println("MibInfo.lookup: \"" + descriptor + "\" in " + 
			this + " (base is " + _base + ")");

	OBJECT o;

	if ((o = lookupLocally(descriptor)) != null) {
	    return o;
	}

	// Fallbacks are searched only locally, not through their own fallbacks or bases; the base
	// chain is searched recursively and ends at ROOT.
	if (_fallbacks != null)
	    for (int i = 0; i < _fallbacks.length; i++) {
		MibInfo fallback = _fallbacks[i];
		if (fallback != null && (o =
					 fallback.lookupLocally(descriptor)) != null)
		    return o;
	    }

	if (Opts.traceMibservice)
	    Log.println("MibInfo.lookup: trying base " + _base);

	if (_base != null)
	    return _base.lookup(descriptor);

	
	// Reached only when _base is null, which holds for ROOT.
	throw new SnmpException("descriptor \"" + descriptor + "\" not found in MibInfo");
    }

    public void buildOidMap() {
	// Built on first use after each resolveLoadedMibs(); later calls return at once, so the map
	// reflects _descr2objMap at that time. Objects with the same OID keep whichever was put last.
	if (_oid2objMap != null)
	    return;

	int size = _descr2objMap.size();
	if (Opts.traceMibservice)
	    Log.println("MibInfo.buildOidMap: size=" + size);
	if (size < 1)
	    size = 1;
	_oid2objMap = new Hashtable(size);
	for (Enumeration enumeration = _descr2objMap.elements(); 
	     enumeration.hasMoreElements(); ) {
	    OBJECT object = (OBJECT)enumeration.nextElement();
	    // An object whose OID fails is left out of the map and only printed.
	    try {
		_oid2objMap.put(object.oid(), object);
	    }
	    catch (Exception e) { e.printStackTrace(); /* OID must work */ }
	}
    }

    private OBJECT lookupLocally(SnmpOid oid) {
	if (Opts.traceMibservice)
	    Log.println("MibInfo.lookupLocally: \"" + oid + "\" in " + this);
	if (_oid2objMap == null)
	    buildOidMap();
	
	Object o = null;

	// Failures while hashing or comparing the OID are treated as "not found".
	try {
	    o = _oid2objMap.get(oid);
	}
	catch (Exception ex) {
	    if (Opts.showMibserviceException)
		ex.printStackTrace(); // Something with OID conversion is wrong!
	}

	if (o != null) {
	    if (Opts.traceMibservice)
		Log.println("MibInfo.lookup: found \"" + oid + "\" in " + this);
	    return (OBJECT)o;
	}
	return null;
    }

    /**
     * Lookup a OBJECT object for the given OID. If this MibInfo object 
     * does not contain the OBJECT object, fallback MibInfo objects are searched
     * and at the end the base MibInfo object is asked.
     * @param oid lookup for this oid
     * @return  the OBJECT object identified by oid
     * @exception SnmpException thrown on errors
     */
    public OBJECT lookup(SnmpOid oid) throws SnmpException {

	OBJECT o;

	if ((o = lookupLocally(oid)) != null)
	    return o;

	if (_fallbacks != null)
	    for (int i = 0; i < _fallbacks.length; i++)
		if (_fallbacks[i] != null && (o = _fallbacks[i].lookupLocally(oid)) != null)
		    return o;
	    
	if (_base != null)
	    return _base.lookup(oid);
	
	throw new SnmpException("oid \"" + oid + "\" not found in MibInfo");
    }


    /**
     * Translate a MIB to an OID. Translates a descriptor into an ASCII
     * string of an object identifier.
     */
    public SnmpOid name2oid(String descriptor) throws SnmpException {
	if (Opts.traceMibservice)
	    Log.println("MibInfo.name2oid(\"" + descriptor + "\")");

	// An empty descriptor gives an empty OID rather than a lookup failure.
	if (descriptor.length() < 1)
	    return new SnmpOid(); // no OID bits

	char c = descriptor.charAt(0);
	// A leading '.' or digit is taken as a numeric OID and parsed directly.
	if (c == '.' ||	Character.isDigit(c))
	    return new SnmpOid(descriptor);

	int p = descriptor.indexOf('.');
	if (p < 0)
	    return lookup(descriptor).oid(); // without OID bits

	// For "ifDescr.3", p is 7: "ifDescr" is looked up and ".3" is appended to a copy of its OID.
	OBJECT object = lookup(descriptor.substring(0, p));

	SnmpOid oid = new SnmpOid(object.oid());
	oid.addToOid(descriptor.substring(p));

	return oid;
    }

    /**
     * Translates an object indentifier into an ASCII string containing the object name.
     */
    public String oid2name(SnmpOid oid) {

	// The fallback below shortens the OID in place, so the caller's OID must not be touched.
	oid = new SnmpOid(oid); // copy because we modfy!
	if (Opts.traceMibservice)
	    Log.println("MibInfo.oid2name(\"" + oid + "\")");
	try {
	    OBJECT object = lookup(oid);
	    return object.descriptor(); // without index
	}
	catch (Exception ex) {
	    // search base OID at the end of oid
	    if (Opts.showMibserviceException)
		ex.printStackTrace();
	    
	    int[] dots = oid.getOidDots();
	    int len = oid.getOidDotsLength();
	    // Tries ever shorter prefixes: with len 12, prefixes of 11 down to 1 sub-identifiers. A
	    // match on the first i sub-identifiers returns its descriptor followed by the rest, for
	    // example "name.5" when i is 11.
	    for (int i = len - 1; i > 0; ) {
		oid.setOidDots(dots, i, false); 
		try {
		    OBJECT object = lookup(oid);
		    String name = object.descriptor();
		    // append index
		    while (i < len)
			name = name + "." + dots[i++];
		    return name;
		}
		catch (Exception ex1) {
		    if (Opts.showMibserviceException)
			ex1.printStackTrace();
		    i--;
		    continue;
		}
	    }
	    // No prefix matched, so the numeric form is returned.
	    return oid.toString();
	}
    }

    /**
     * Return as much found object to the OID
     */
    public OBJECT oid2object(SnmpOid oid) {

	oid = new SnmpOid(oid); // copy because we modfy!
	if (Opts.traceMibservice)
	    Log.println("MibInfo.oid2object(\"" + oid + "\")");
	try {
	    OBJECT object = lookup(oid);
	    return object; // without index
	}
	catch (Exception ex) {
	    // search base OID at the end of oid
	    if (Opts.showMibserviceException)
		ex.printStackTrace();
	    
	    int[] dots = oid.getOidDots();
	    int len = oid.getOidDotsLength();
	    for (int i = len - 1; i > 0; ) {
		oid.setOidDots(dots, i, false); 
		try {
		    OBJECT object = lookup(oid);
		    return object;
		}
		catch (Exception ex1) {
		    if (Opts.showMibserviceException)
			ex1.printStackTrace();
		    i--;
		    continue;
		}
	    }
	    // No prefix matched; null means nothing in the OID is known.
	    return null;
	}
    }

    /**
     * Translates an object indentifier into an ASCII string containing the variable name.
     */
    public String oid2name(String oid) {

	if (Opts.traceMibservice)
	    Log.println("MibInfo.oid2name(\"" + oid + "\")");
	// A string that cannot be parsed as an OID is returned unchanged.
	try {
	    return oid2name(new SnmpOid(oid)); // without index
	}
	catch (Exception e) {
	}
	return oid;
    }

    /**
     * Gets the index part of an OID using an loaded MIB (if present)
     * @param oid search in this OID for the index part to follow the OID of a defined m
     */
    public int[] oid2index(SnmpOid oid) {

	oid = new SnmpOid(oid); // copy because we modfy!

	if (Opts.traceMibservice)
	    Log.println("MibInfo.oid2index(" + oid + ")");
	try {
	    OBJECT object = lookup(oid);
	    // An exact match has no index part.
	    return new int[0]; // without index
	}
	catch (Exception e) {
	    // search base OID at the end of oid
	    int[] dots = oid.getOidDots();
	    int len = oid.getOidDotsLength();
	    int i = len - 1;
	    // If no prefix matches, the loop ends with i at 0 and the whole OID is returned as the
	    // index.
	    while (i > 0) {
		oid.setOidDots(dots, i, false); 
		try {
		    OBJECT object = lookup(oid);
		    break;
		}
		catch (Exception e1) {
		    i--;
		    continue;
		}
	    }	
	    // With len 12 and a match at i 10, the index is the last two sub-identifiers.
	    int[] subIds = new int[len - i];
	    int n = 0;
	    while (i < len)
		subIds[n++] = dots[i++];
	    return subIds;
	}
    }

    /**
     * Gets the index part of an OID using an loaded MIB (if present)
     * @param oid search in this OID for the index part to follow the OID of a defined m
     */
    public int[] oid2index(String oid) {

	if (Opts.traceMibservice)
	    Log.println("MibInfo.oid2index(\"" + oid + "\")");

	// A string that cannot be parsed as an OID gives an empty index.
	try {
	    return oid2index(new SnmpOid(oid)); // without index
	}
	catch (Exception e) {
	}
	return new int[0];
    }


    /**
     * Set the global single MibInfo object
     */
    public void setGlobal() {
	// Also installs this object as the SNMP library's MibStore instance, so library name and OID
	// translation goes through it.
	MibInfo._GlobalMibInfo = this;
	MibStore._Instance = this;
    }

    /**
     * Translate a MIB to an OID. Translates a descriptor into an ASCII
     * string of an object identifier. Wraps lookup.
     * @param name 
     * @return the OID as a string
     * @exception SnmpException thrown on errors
     */
    public String nameToOid(String name) throws SnmpException {
	// Works on the global instance, not on this object; _GlobalMibInfo must be set through
	// setGlobal() first.
	String oid = MibInfo._GlobalMibInfo.lookup(name).oid().toString();
	if (Opts.traceMibservice)
	    Log.println("MibInfo.nameToOid(\"" + name + "\") --> \"" + 
		       oid + "\"");
	return oid;
    }


    /**
     * Translates an object indentifier into an ASCII string containing the 
     * variable name. Wraps oid2name.
     * @param oid
     * @return the object name
     */
    public String oidToName(String oid) {
	// Uses the global instance, like nameToOid.
	String name = MibInfo._GlobalMibInfo.oid2name(oid);
	if (Opts.traceMibservice)
	    Log.println("MibInfo.oidToName(" + oid + ") --> \"" + name + "\"");

	return name;

    }


    /**
     * Load the MIB from Stream.
     * @param input the input stream
     * @exception Exception thrown on errors
     */
    public void loadMibStream(InputStream input) throws Exception {
	throw new Exception("loadMibStream not implemented");
    }


    /**
     * Load the MIB from File.
     * @param fpath the file path
     * @param file the file name
     * @exception Exception thrown on errors
     */
    public void loadMibFile (String fpath, String file)
	throws Exception {
	throw new Exception("loadMibFile not implemented");

    }
  
    /**
     * Get the MIB enumeration symbol.
     * @param name the MIB (ENUMERATION) object where val is to translate
     * @param val the enumeration values
     * @return the enumeration symbol
     */
    public String enumToStr (String name, SnmpInteger32 val) throws Exception {
	throw new Exception("enumToStr not implemented");
    }
  

    /**
     * Find the OBJECT object identified by name (string)
     * in the global MibInfo object.
     * @param name
     * @return a OBJECT object
     * @exception SnmpException thrown on errors
     */
    public static OBJECT lookupName(String name) throws SnmpException {
	return MibInfo._GlobalMibInfo.lookup(name);
    }

    /**
     * Find the OBJECT object identified by OID
     * in the global MibInfo object.
     * @param oid
     * @return a OBJECT object
     * @exception SnmpException thrown on errors
     */
    public static OBJECT lookupOid(SnmpOid oid) throws SnmpException {
	return MibInfo._GlobalMibInfo.lookup(oid);
    }

    /**
     * Find the OBJECT object identified by OID
     * in the global MibInfo object.
     * @param oid
     * @return a OBJECT object
     * @exception SnmpException thrown on errors
     */
    public static OBJECT lookupOid(String oid) throws SnmpException {
	return MibInfo._GlobalMibInfo.lookup(new SnmpOid(oid));
    }

    /**
     * Translate a MIB to an OID in the global MibInfo object. 
     * Translates a descriptor into an ASCII String of an object identifier.
     * @param name
     * @return the OID as a string
     * @exception SnmpException thrown on errors
     */
    public static String name2Oid(String name) throws SnmpException {
	return MibInfo._GlobalMibInfo.name2oid(name).toString();
    }


    /**
     * Translates an object indentifier into an ASCII string containing the 
     * MIB variable name. 
     * @param oid
     * @return the MIB ASCII string
     */
    public static String oid2Name(SnmpOid oid) {
	return MibInfo._GlobalMibInfo.oid2name(oid);
    }

    /**
     * Translates an object indentifier into an ASCII string containing the 
     * MIB variable name, followed by the remaining sub-identifiers.
     * @param oid
     * @return the MIB ASCII string
     */
    public static String oid2Name(String oid) {
	return MibInfo._GlobalMibInfo.oid2name(oid);
    }


    /**
     * Gets the index part of an OID using the global MibInfo object
     * @param oid search in this OID for the index part to follow the OID 
     * of a defined m
     * @return array of int's containing the index. 0 length if no index
     */
    public static int[] oid2Index(SnmpOid oid) {
	return MibInfo._GlobalMibInfo.oid2index(oid);
    }

    /**
     * Gets the index part of an OID using the global MibInfo object
     * @param oid search in this OID for the index part to follow the OID of a defined m
     * @return array of int's containing the index. 0 length if no index
     */
    public static int[] oid2Index(String oid) {
	return MibInfo._GlobalMibInfo.oid2index(oid);
    }


    public String toString() {
	if (_name != null)
	    return _name;
	return super.toString();
    }

    /**
     * Visit all OBJECT objects in this module.
     * param visitor the MibObjectVisitorIf
     */
    public void visitAllObjects(MibObjectVisitorIf visitor) {
	// Visits only the object each descriptor currently maps to; alternates left in collision
	// chains are not visited.
	for (Enumeration e = _descr2objMap.elements(); e.hasMoreElements(); )
	    visitor.visit((OBJECT)e.nextElement());
    }

    /**
     * Null until setGlobal() is called; every static lookup below depends on it.
     */
    public static MibInfo _GlobalMibInfo;

}
