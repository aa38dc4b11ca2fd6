/*
 * Reads command-line options, loads Java-coded MIBs into a chain of MibInfo instances, then looks
 * up each leftover argument as an OID or descriptor and prints what it finds. Options are consumed
 * by setting their slots in args to null, so the final loop only sees arguments that were not
 * options. With -f the listed files are loaded by path; otherwise each -src directory's class
 * files are loaded by class name into a new MibInfo layered on the previous one, and -m names get
 * one more layer. Each batch is followed by resolveLoadedMibs and then setGlobal.
 */
package com.cisco.nm.util.mibservice;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Command line MIB browser. For description of options run
 * <pre>
 *     Cli<br/>
 * </pre>
 * without any parameters.
 * <p/>
 */
public class Cli {

    /**
     * Static initializers run in textual order, so cliClassCache is still null here and
     * classForName runs; only the class name is used, in the usage text.
     */
    static final Class _Class = Cli.cliClassCache == null ? (Cli.cliClassCache = classForName("com.cisco.nm.util.mibservice.Cli")) : Cli.cliClassCache;
    /**
     * Set by -traverse; makes printObject recurse through the whole subtree.
     */
    static boolean _Traverse = false;
    /**
     * Set by -v or -verbose; enables directory, loading and timing messages.
     */
    static boolean _Verbose  = false;

    /**
     * Called by main when there are no arguments; exits with status 0 after printing.
     */
    static void usageHalt () {
        System.out.println("Usage: "+_Class.getName()+" {<options>} {<descriptor>|<oid>} [-f < file> {< file>}]");
        System.out.println("Options:");
        System.out.println("   -traverse              traverse whole MIB sub tree starting");
        System.out.println("   -v                     verbose messages");
        System.out.println("   -m <class>             load Java-coded MIB from <class>");
        System.out.println("   -p <package>           use <package> as Java package prefix for -m");
        System.out.println("   -src <package>:<dir>   search&load Java-coded MIBs in directory <dir>");
        System.out.println("   -f                     subsequent cmdline args are Java-coded MIBs");
        System.exit(0);
    }

    /**
     * Prints one attribute per line under a fixed-width label; optional attributes that come back
     * null, or access equal to zero, produce no line.
     */
    static void printObject (OBJECT o)
        throws SnmpException
    {
        String descriptor = o.descriptor();
        if (descriptor!=null) {
            System.out.println("DESCR     "+descriptor);
        } else {
            System.out.println("DESCR     <null>");
        }

        String alias = o.alias();
        if (alias!=null) System.out.println("ALIAS     \""+alias+"\"");

        byte access = o.access();
        // Access is used directly as an index into SMI.accessString.
        if (access!=0) System.out.println("ACCESS    "+SMI.accessString[access]);

        String units = o.units();
        if (units!=null) System.out.println("UNITS     \""+units+"\"");

        OBJECT[] indexes = o.index();
        if (indexes!=null) {
            System.out.print("INDEX    ");
            for (int i=0; i<indexes.length; i++) {
                System.out.print(" "+indexes[i].descriptor());
            }
            System.out.println("");
        }

        OBJECT augments = o.augments();
        if (augments!=null) System.out.println("AUGMENTS  "+augments.descriptor());

        SnmpType syntax = o.syntax();
        if (syntax!=null) System.out.println("SYNTAX    "+o.syntax());
        System.out.println("VALUE     "+o.oid());

        OBJECT[] children = o.children();
        if (children!=null && children.length>0) {
            System.out.print("CHILDREN  ");
            for (int i=0; i<children.length; i++) {
                OBJECT child = children[i];
                if (i>0) System.out.print("          ");
                // Each child line names the MIB that defined it, read straight from the child's
                // _mib field.
                System.out.println(child+" ("+(child._mib._name)+")");
            }
        }

        OBJECT parent = o.parent();
        if (parent!=null) System.out.println("PARENT    "+parent);

        System.out.println("SUBID     "+o.subId());

        Mib mib = o.mib();
        if (mib!=null) System.out.println("MIB       "+mib.name()+" ("+
            mib.getClass().getName()+",\""+mib.sourcename()+"\")");

        // Alternates form a chain through alternate(); each is printed with its own MIB until the
        // chain ends in null.
        OBJECT alt = o.alternate();
        while (alt!=null) {
            System.out.println("ALTERNATE "+alt._descriptor+" ("+alt._mib._name+")");
            alt = alt.alternate();
        }

        // With -traverse the recursion is depth-first over the same children array printed above,
        // with a blank line before each child.
        if (_Traverse && children!=null) {
            for (int i=0; i<children.length; i++) {
                System.out.println("");
                printObject(children[i]);
            }
        }
    }

    static void processArg (String arg)
        throws SnmpException
    {
        try {
            OBJECT object;
            // A leading '.' or digit selects OID lookup: ".1.3.6" goes to lookupOid, "sysDescr" to
            // lookupName.
            if (arg.startsWith(".") || Character.isDigit(arg.charAt(0)))
                object = MibInfo.lookupOid(arg);
            else
                object = MibInfo.lookupName(arg);
            printObject(object);
        } catch (Exception ex) {
            System.out.println("unable to lookup \""+arg+"\"");
            System.out.println("oid2Name(\""+arg+"\") --> \""+MibInfo.oid2Name(arg)+"\"");
            int[] subIds = MibInfo.oid2Index(arg);
            String s = "{";
            for (int i=0; i<subIds.length; i++) {
                s+=subIds[i];
                if (i+1<subIds.length) s+=",";
            }
            s+="}";
            System.out.println("oid2Index(\""+arg+"\") --> \""+s+"\"");
        }
    }

    /**
     * Keys are package-qualified MIB names; entries are never removed, so each name is attempted
     * at most once per run.
     */
    private static Hashtable _loadingMibs = new Hashtable();
    /**
     * Tries package prefixes from the newest PkgName back through _prev, keeping the first class
     * that instantiates; if the oldest prefix also fails, that exception is printed and nothing
     * loads. Imported MIBs are loaded first, so they reach mi before the MIB that uses them.
     */
    private static void loadMib (MibInfo mi,String mainPkgName,PkgName pkgNames,
        String srcName)
    {
        Mib mib=null;
        String s=mainPkgName+"."+srcName;

        // Also stops import cycles: a MIB still being loaded returns at once when an import leads
        // back to it. The key uses mainPkgName, not the prefix the class was found under.
        if (_loadingMibs.get(s)!=null) return; // reentrance from "importing"

        _loadingMibs.put(s,s);

        PkgName pn=pkgNames;
        while (pn!=null) {
            try {
                Class cls=Class.forName(pn._repr+"."+srcName);
                mib=(Mib)(cls.newInstance());
                break;
            } catch (Exception ex) {
                if (pn._prev==null) {
                    ex.printStackTrace();
                    return;
                }
                pn=pn._prev;
            }
        }
        try {
            String[] usedMibs = mib._usedMibs;
            if (usedMibs!=null) {
                for (int i=0; i<usedMibs.length; i++) {
                    // Import names map hyphens to underscores, e.g. "SNMPv2-SMI" becomes
                    // "SNMPv2_SMI".
                    loadMib(mi,mainPkgName,pkgNames,usedMibs[i].replace('-','_'));
                }
            }
            mi.load(mib);
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Failed.");
        }
    }

    /**
     * Returns the .class file names in the directory, or null if it cannot be listed.
     */
    private static String[] scanDir (String dn) {
        if (_Verbose) System.out.println("scanning dir "+dn);
        File dir = new File(dn);
        return dir.list(new FilterClass());
    }

    public static void main (String[] args) {

        if (args.length<=0) usageHalt();

        // Set before any loading so that collisions between MIBs are reported.
        Opts.showMibCollisions = true;

        boolean loadMibsCustomly  = false;
        Vector  srcVec            = new Vector();
        // -m names are qualified as they are parsed, so -p affects only -m options after it; -src
        // entries without a "pkg:" prefix use its final value.
        String  defaultMibPkg     = "com.cisco.nm.util.mibservice.mibs";
        Vector  mibnames          = new Vector();
        for (int i=0; i<args.length; i++) {
            if (args[i].equals("-traverse")) {
                _Traverse = true;
                args[i] = null;
            } else if (args[i].equals("--")) {
                args[i] = null;
            } else if (args[i].equals("-v") || args[i].equals("-verbose")) {
                Cli._Verbose = true;
                args[i] = null;
                Opts.traceMibservice = true;
            } else if (args[i].equals("-p") && i+1<args.length) {
                defaultMibPkg = args[i+1];
                args[i] = args[i+1] = null;
                ++i;
            } else if (args[i].equals("-src") && i+1<args.length) {
                srcVec.addElement(args[i+1]);
                args[i] = args[i+1] = null;
                ++i;
            } else if (args[i].equals("-m") && i+1<args.length) {
                // convert from "my" name to Java name
                String name = args[i+1];
                // E.g. "-m IF-MIB.my" loses ".my", has no dot, and becomes defaultMibPkg +
                // ".IF_MIB".
                if (name.endsWith(".my")) name = name.substring(0,name.length()-3);
                if (name.indexOf('.')<0) {
                    name = defaultMibPkg+"."+name.replace('-','_');
                }
                mibnames.addElement(name);
                args[i] = args[i+1] = null;
                ++i;
            } else if (args[i].equals("-f")) {
                // -f takes every following argument up to one starting with "-"; the --i steps
                // back so the outer loop's ++i revisits that option.
                args[i++] = null;
                loadMibsCustomly = true;
                while (i<args.length) {
                    if (args[i].startsWith("-")) {
                        --i;
                        break;
                    }
                    srcVec.addElement(args[i]);
                    args[i++] = null;
                }
            }
        }

        MibInfo mi = new MibInfo("CLI");
        // -src entries share srcVec, so with -f they are loaded as file paths too; a failing file
        // is reported and the rest still load.
        if (loadMibsCustomly) {
            long t0 = System.currentTimeMillis();
            for (Enumeration e=srcVec.elements(); e.hasMoreElements(); ) {
                String fn = (String) e.nextElement();
                if (_Verbose) System.out.println("loading MIB "+fn);
                try {
                    mi.load(fn);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            try {
                mi.resolveLoadedMibs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (_Verbose) System.out.println(srcVec.size()+" MIBs loaded in "+(System.currentTimeMillis()-t0)+" ms");
            mi.setGlobal();
        } else {

            PkgName pkgNames = null;

            if (srcVec.size()>0) {
                for (Enumeration e=srcVec.elements(); e.hasMoreElements(); ) {
                    String pkg = defaultMibPkg;
                    String src = (String) e.nextElement();
                    int p=src.indexOf(':');
                    if (p>0) {
                        pkg=src.substring(0,p);
                        src=src.substring(p+1);
                    }
                    String[] names = scanDir(src);
                    if (names==null) {
                        System.out.println("unable to read dir "+src);
                        continue;
                    }
                    // Each readable directory pushes its package onto pkgNames, so earlier
                    // packages stay as fallbacks in loadMib, and wraps mi in a new MibInfo chained
                    // to the previous one.
                    pkgNames = new PkgName(pkgNames,pkg);
                    mi = new MibInfo("CLI",mi);
                    long t0 = System.currentTimeMillis();
                    if (_Verbose) System.out.println("loading MIBs");
                    int n=names.length;
                    // FilterClass admits only names ending in ".class", so cutting six characters
                    // leaves the class name, e.g. "IF_MIB.class" gives "IF_MIB".
                    for (int i=0; i<n; i++) {
                        String name = names[i];
                        // strip the ".class" suffix
                        loadMib(mi,pkg,pkgNames,name.substring(0,name.length()-6));
                    }
                    try {
                        mi.resolveLoadedMibs();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (_Verbose) System.out.println(names.length+" MIBs loaded in "+(System.currentTimeMillis()-t0)+" ms");
                    mi.setGlobal();
                }
            }
        }

        // MIBs named by -m load into a MibInfo of their own, with the MIBs they import
        if (mibnames.size()>0) {
            mi = new MibInfo("CLI",mi);
            for (Enumeration e=mibnames.elements(); e.hasMoreElements(); ) {
                String name = (String) e.nextElement();
                // Every -m name contains a dot after parsing, so "a.b.IF_MIB" splits into package
                // "a.b" and class "IF_MIB", searched under that one prefix.
                String pkg = name.substring(0,name.lastIndexOf('.'));
                loadMib(mi,pkg,new PkgName(null,pkg),name.substring(pkg.length()+1));
            }
            try {
                mi.resolveLoadedMibs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mi.setGlobal();
        }

        // Puts a blank line between the outputs of successive lookups, but not before the first.
        boolean blankLine=false;
        for (int i=0; i<args.length; i++) {
            // Unrecognised options such as "-x" are not nulled and are looked up like any other
            // name.
            if (args[i]!=null) {
                if (blankLine) System.out.println("");
                try {
                    processArg(args[i]);
                    blankLine = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A missing class becomes a NoClassDefFoundError carrying the original exception as its cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(java.lang.ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Filled by the _Class initializer on first use.
     */
    static Class cliClassCache;
}
