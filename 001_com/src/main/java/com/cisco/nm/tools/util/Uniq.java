/*
 * Interns strings through a shared table, so equal strings map to one instance. It also defines
 * option bit flags together with their text names, a few interned type and keyword names, and
 * fixed lookup tables of names.
 */
package com.cisco.nm.tools.util;

import com.cisco.nm.util.HashtableFactory;

import java.util.Hashtable;

public class Uniq
{
	/**
	 * Returns the first instance stored for an equal string, so results can be compared with ==;
	 * e.g. string(new String("rows")) returns the same object as ROWS. A null s throws
	 * NullPointerException in Hashtable.get.
	 */
	public static String string(String s) {
		Object object = _Table.get(s);

		if (object != null) return (String)object;
		_Table.put(s, s);
		return s;
	}

	/* must be initialized before the string(...) constants below */
	private static Hashtable _Table = new Hashtable();

	/**
	 * Each flag is a distinct power of two, so options combine with bitwise OR, e.g. TREE | TAB is
	 * 128 + 1024 = 1152.
	 */
	public static final int SELECTABLE      =    1;
	public static final int DRAGABLE        =    2;
	public static final int NO_COMPOUND     =    4;
	public static final int COMPOUND_ONLY   =    8;
	public static final int AUTO_REFRESH    =   16;
	public static final int ABSTRACT        =   32;
	public static final int DELTA_MONITORING=   64;
	public static final int TREE            =  128;
	public static final int FLAT            =  256;
	public static final int WIZARD          =  512;
	public static final int TAB             = 1024;
	public static final int VISIBLE_POLL    = 2048;
	public static final int HTML            = 4096;

	/**
	 * OPTION_REPRS and OPTION_BITS are parallel arrays, e.g. "tab" at index 10 pairs with 1024 and
	 * "poll-visible-contexts-only" with 2048, so a new option must be added at the same position
	 * in both.
	 */
	public static final String [] OPTION_REPRS = {
		"selectable", "dragable", "no-compound", "compound-only",
		"auto-refresh", "abstract", "delta-monitoring",
		"tree", "flat", "wizard", "tab", "poll-visible-contexts-only",
		"html"
	};

	public static final int [] OPTION_BITS = {
		1, 2, 4, 8, 16, 32, 64,
		128, 256, 512, 1024, 2048, 4096
	};

	public static final Hashtable OPTIONS =
		HashtableFactory.create(OPTION_REPRS, OPTION_BITS);

	/**
	 * Because these values go through string(), any later string() call with an equal value
	 * returns these very instances.
	 */
	public static final String VOID = string("void");
	public static final String OCTET_STRING = string("OCTET STRING");
	public static final String OBJECT_IDENTIFIER = string("OBJECT IDENTIFIER");
	public static final String UNSIGNED32 = string("Unsigned32");
	public static final String DISPLAYSTRING = string("DisplayString");
	public static final String DATEANDTIME = string("DateAndTime");
	public static final String PHYSADDRESS = string("PhysAddress");

	public static final String ROWS = string("rows");
	public static final String SETKEY = string("setKey");

	public static final Hashtable INVALID_MODULE_NAMES =
		HashtableFactory.create(0,
			new String[] {
				"images", "mibs", "pkgs", "nmim", "icons",
				"cvinfo", "help", "embinfo", "Descriptor"
			}
		);

	public static final Hashtable DEF_PREFIX_TAB =
		HashtableFactory.create(0,
			new String[] {
				"Device",
				"Addlet",
				"Component",
				"Visual",
				"Menu",
				"Dialog",
				"Group",
				"Property"
			}
		);

	public static final String [] PKG_QUAL = {
		"com","cisco","nm","xms","sdi","pkgs"
	};

	public static final Class _Class = Uniq.class;
}
