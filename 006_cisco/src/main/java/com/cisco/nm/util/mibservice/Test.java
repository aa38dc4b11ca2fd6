/*
 * Exercises the MIB service by hand: it checks SnmpOid hashing, loads a MIB set by reflection into
 * a MibInfo, and times loading and oid-map building. It then maps each argument between names and
 * oids and prints the subtree under the first argument.
 */
package com.cisco.nm.util.mibservice;

import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * MibInfo regression test
 */
class Test {

    static Runtime rt = Runtime.getRuntime();
    static String mem() {
	long tm = rt.totalMemory();
	// Used memory is total minus free, e.g. tm=64000000 and fm=48000000 give um=16000000.
	long fm = rt.freeMemory();
	return "tm=" + tm + " fm=" + fm + " um=" + (tm - fm);
    }

    static void oidShortenTest(SnmpOid oid) {
	int dots[] = oid.getOidDots();
	int len = oid.getOidDotsLength();

        // Calls setOidDots with lengths len, len-1, down to 1, printing after each, then once more
        // with len.
        for (int i = len; i > 0; i -= 1) {
	    oid.setOidDots(dots, i, false);
	    System.out.println(oid);
	}
	oid.setOidDots(dots, len, false);
	System.out.println(oid);
    }

    static void oidHashTest() {
	System.out.println("oidHashTest:");
	try {
	    Hashtable table = new Hashtable();
	    SnmpOid oid = new SnmpOid(".1.2.3");
	    Object whatever = new Integer(4711);
	    table.put(oid, whatever);
	    // This oid is built separately but has the same text, so Hashtable.get finds the value
	    // only if SnmpOid equality and hashCode depend on content.
	    oid = new SnmpOid(".1.2.3");
	    Object obj = table.get(oid);
	    System.out.println("get(\"" + oid + "\") returns " + obj);
	    System.out.println("keys are:");
	    for (Enumeration enu = table.keys();
		 enu.hasMoreElements();) {
		oid = (SnmpOid) enu.nextElement();
		System.out.println(oid);
	    }
	    SnmpOid oid1 = new SnmpOid(".1.2.3"), oid2 = new SnmpOid(".1.2.3");
	    System.out.println("" + oid1.hashCode() + " " + oid2.hashCode());
	} catch(Exception e) {e.printStackTrace();}
	System.out.println("");
    }

    /**
     * Prints nodes depth first, each before its children, and children() returns them in insertion
     * order.
     */
    static void traverse(OBJECT obj) {
	System.out.println("" + obj + " " + obj.syntax());
	OBJECT[] objs = obj.children();
	//leaves have no children
	if (objs == null)
	    return;
	for (int i = 0; i < objs.length; i++) {
	    traverse(objs[i]);
	}
    }

    /** run with arguments like <br>
     *    ".1.3.6.1.4.1.9.9.68.1.1.1.1.2"
     */
    public static void main(String args[]) {
	oidHashTest();
	MibInfo mibInfo = new MibInfo("Test");
	Class c = null; Mib mib = null; long t0, tl, tt = 0;
	// Each phase resets t0, stores its elapsed time in tl and adds it to the running total tt.
	t0 = System.currentTimeMillis();
	try {
	    // If the class can't be found or instantiated, the run ends with exit status 1.
	    c = Class.forName("com.cisco.nm.util.mibservice.mibs.CvcMibs");
	    mib = (Mib) c.newInstance();
	}
	catch(Exception e) {e.printStackTrace(); System.exit(1);}
	System.err.println("forName: " + (tl = (System.currentTimeMillis() - t0)) + " msec " + mem());
	tt += tl;
	t0 = System.currentTimeMillis();
	try {
	    mibInfo.load(mib);
	} catch(Exception e) {e.printStackTrace();}

	System.err.println("mibInfo.load: " + (tl = (System.currentTimeMillis() - t0))  + " msec " + mem());
	tt += tl;
	t0 = System.currentTimeMillis();
	mibInfo.buildOidMap();
	System.err.println("mibInfo.buildOidMap: " + (tl = (System.currentTimeMillis() - t0)) + " msec " + mem());
	tt += tl;

	System.err.println("total " + tt + " msec");

	for (int i = 0; i < args.length; i++) {
	    System.out.println("oid2name(" + args[i] + ") --> " + mibInfo.oid2name(args[i]));

	    try {System.out.println("name2oid(" + args[i] + ") --> " + mibInfo.name2oid(args[i]));
	    } catch (Exception e) {e.printStackTrace();}
	}

	// With no arguments, args[0] throws and the catch only prints the stack trace.
	try {traverse(mibInfo.lookup(args[0]));} catch(Exception e) {e.printStackTrace();}
    }

}
