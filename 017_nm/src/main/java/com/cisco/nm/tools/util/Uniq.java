/*
 * Interns strings in one static table so that equal strings share a single instance, and holds
 * constant tables built on it. The option flags are powers of two kept alongside a parallel array
 * of their option names. The type and keyword names are created through string, so they are the
 * same objects any later string call returns for those values, which lets callers compare them by
 * identity. The remaining tables are name sets and a package name split into its parts.
 */
package com.cisco.nm.tools.util;

import com.cisco.nm.util.HashtableFactory;

import java.util.Hashtable;

public class Uniq {

    // Data
    //----------------------------------------------------------
    private static Hashtable _Table = new Hashtable();

    // Interface
    //----------------------------------------------------------
    public static String string(String s)
    {
	// A null argument is not accepted, since Hashtable rejects null keys with
	// NullPointerException.
	Object object = _Table.get(s);
	if (object != null) {
	    return (String)object;
	}
	// The string is stored as both key and value, so later calls with an equal string return this
	// first instance.
	_Table.put(s,s);
	return s;
    }

    //----------------------------------------------------------
    public static final int SELECTABLE = 0x1;
    /**
     * Each flag is a distinct bit, so options combine with bitwise OR, e.g. SELECTABLE|TREE is
     * 0x81.
     */
    public static final int DRAGABLE = 0x2;
    public static final int NO_COMPOUND = 0x4;
    public static final int COMPOUND_ONLY = 0x8;
    public static final int AUTO_REFRESH = 0x10;
    public static final int ABSTRACT = 0x20;
    public static final int DELTA_MONITORING = 0x40;
    public static final int TREE = 0x80;
    public static final int FLAT = 0x100;
    public static final int WIZARD = 0x200;
    public static final int TAB = 0x400;
    public static final int VISIBLE_POLL = 0x800;

// bitmask for HTML generation
//
    public static final int HTML = 0x1000;

    /**
     * Index i here names the bit at index i of OPTION_BITS; both arrays hold 13 entries and their
     * order must match.
     */
    public static final String[] OPTION_REPRS = {
	"selectable",
	"dragable",
	"no-compound",
	"compound-only", 
	"auto-refresh",
	"abstract",
	"delta-monitoring",
	"tree",
	"flat",
	"wizard",
	"tab",
	"poll-visible-contexts-only",
	"html"
    };

    public static final int[] OPTION_BITS = {
	SELECTABLE,
	DRAGABLE,
	NO_COMPOUND,
	COMPOUND_ONLY,
	AUTO_REFRESH,
	ABSTRACT,
	DELTA_MONITORING,
	TREE,
	FLAT,
	WIZARD,
	TAB,
	VISIBLE_POLL,
	HTML
    };

    /**
     * Built from the two parallel arrays above, so it depends on their order matching.
     */
    public static final Hashtable OPTIONS = 
	HashtableFactory.create(OPTION_REPRS,OPTION_BITS);

    //----------------------------------------------------------
    public static final String VOID = string("void");
    /**
     * _Table is declared earlier, so it already exists when these static initializers call string.
     */
    public static final String OCTET_STRING = string("OCTET STRING");
    public static final String OBJECT_IDENTIFIER = string("OBJECT IDENTIFIER");
    public static final String UNSIGNED32 = string("Unsigned32");
    public static final String DISPLAYSTRING = string("DisplayString");
    public static final String DATEANDTIME = string("DateAndTime");
    public static final String PHYSADDRESS = string("PhysAddress");


    //----------------------------------------------------------
    public static final String ROWS = string("rows");
    public static final String SETKEY = string("setKey");

    //----------------------------------------------------------
    public static final Hashtable INVALID_MODULE_NAMES = 
	HashtableFactory.create(0, new String[] {
	    "images",
	    "mibs",
	    "pkgs",
	    "nmim",
	    "icons",
	    "cvinfo",
	    "help",
	    "embinfo",
	    "Descriptor"
	});

    //----------------------------------------------------------
    public static final Hashtable DEF_PREFIX_TAB =
	HashtableFactory.create(0, new String[] {
				"Device",
				"Addlet",
				"Component",
				"Visual",
				"Menu",
				"Dialog",
				"Group",
				"Property"
				});

    //----------------------------------------------------------
    public static final String[] PKG_QUAL = 
	{"com","cisco","nm","xms","sdi","pkgs"};

    //----------------------------------------------------------
     public static final Class _Class = 
        (Uniq.classCache == null
        ? Uniq.classCache = classForName("com.cisco.nm.tools.util.Uniq")
        : Uniq.classCache);
     /**
      * Cached Class object that _Class reads, filled on first class initialization.
      */
     static Class classCache;

    //----------------------------------------------------------
     static Class classForName(String className)
      {
        // A missing class surfaces as NoClassDefFoundError, an Error, so static initialization
        // needs no checked-exception handling.
        try
         {
          return Class.forName(className);
         }
        catch (ClassNotFoundException e)
         {
          throw new NoClassDefFoundError(e.getMessage());
         }
      }

}
