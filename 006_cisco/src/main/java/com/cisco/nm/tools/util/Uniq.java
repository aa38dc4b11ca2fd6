/*
 * Interns strings in one static Hashtable so that equal text maps to a single shared String
 * instance, and gathers constants built on it: option bit flags with their text names and a table
 * built from both, interned type-name strings, and tables of reserved names. Static fields
 * initialize in textual order, so _Table must stay declared before the first field that calls
 * string, or that call would find it still null.
 */
package com.cisco.nm.tools.util;

import com.cisco.nm.util.HashtableFactory;

import java.util.Hashtable;

public class Uniq {
    public Uniq() {}

    /**
     * Returns the first instance stored for this text; e.g. string(new String("rows")) called
     * after ROWS exists returns ROWS itself, so results can be compared with ==. A null argument
     * throws, since Hashtable rejects null keys.
     */
    public static String string(String s) {
	Object object = _Table.get(s);
	if (object != null) {
	    return (String) object;
	} else {
	    _Table.put(s, s);
	    return s;
	}
    }



    private static Hashtable _Table = new Hashtable();


    //---------------------------------------------------------------------------
    //  Options
    //---------------------------------------------------------------------------

    public static final int SELECTABLE       = 0x0001;
    public static final int DRAGABLE         = 0x0002;
    public static final int NO_COMPOUND      = 0x0004;
    public static final int COMPOUND_ONLY    = 0x0008;
    public static final int AUTO_REFRESH     = 0x0010;
    public static final int ABSTRACT         = 0x0020;
    public static final int DELTA_MONITORING = 0x0040;
    public static final int TREE             = 0x0080;
    public static final int FLAT             = 0x0100;
    public static final int WIZARD           = 0x0200;
    public static final int TAB              = 0x0400;
    /**
     * This option's text name is "poll-visible-contexts-only", not its field name.
     */
    public static final int VISIBLE_POLL     = 0x0800;
    public static final int HTML             = 0x1000;

    /**
     * OPTION_REPRS and OPTION_BITS are parallel arrays: the name at index i belongs to the bit at
     * index i, e.g. "tab" at index 10 pairs with TAB, 0x0400, so an added option must go into both
     * arrays at the same position. Each bit is a distinct power of two, so options combine with
     * bitwise OR.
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
	HTML,
    };
	
    public static final Hashtable OPTIONS = 
	HashtableFactory.create(OPTION_REPRS, OPTION_BITS);

    //---------------------------------------------------------------------------
    //  Constants
    //---------------------------------------------------------------------------

    public static final String VOID = string("void");

    public static final String OCTET_STRING     = string("OCTET STRING");
    public static final String OBJECT_IDENTIFIER = string("OBJECT IDENTIFIER");
    public static final String UNSIGNED32       = string("Unsigned32");
    public static final String DISPLAYSTRING    = string("DisplayString");
    public static final String DATEANDTIME      = string("DateAndTime");
    public static final String PHYSADDRESS      = string("PhysAddress");

    public static final String ROWS   = string("rows");
    public static final String SETKEY = string("setKey");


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
			       "Descriptor",
			       });

    public static final Hashtable DEF_PREFIX_TAB =
    HashtableFactory.create(0, new String[] {
	"Device", "Addlet", "Component", "Visual",
	"Menu", "Dialog", "Group", "Property",
    });

    /**
     * Package name segments, kept in order.
     */
    public static final String[] PKG_QUAL =
    {
	"com", "cisco", "nm", "xms", "sdi", "pkgs"
    };



    /**
     * Resolves the Class object for Uniq by name once and caches it in uniqClass; the conditional
     * reuses the cached value when it is already set.
     */
    public static final Class _Class = (Uniq.uniqClass != null ? Uniq.uniqClass : (Uniq.uniqClass = classForName("com.cisco.nm.tools.util.Uniq")));
    static Class uniqClass;

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError, keeping it as the cause,
     * so a static field initializer can call this without a try block.
     */
    static /* synthetic */ Class classForName(String x0) {
	try {
	    return Class.forName(x0);
	} catch (ClassNotFoundException x1) {
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x1);
	}
    }
}
