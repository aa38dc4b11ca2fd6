package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.platform.util.DataTable;

import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * interface MD
 */
public interface MD
{
	// ====================
	// === Attributes =====
	// ====================

	public static final String _id = "$Header:$";
	
	/**
	 * Names of the metadata scope attributes; the constants that follow are the values each scope
	 * takes.
	 */
	public static final String APPSCOPE          = "AppScope";
	public static final String CONFIGSCOPE       = "ConfigScope";
	public static final String FUNCSCOPE         = "FuncScope";
	public static final String LFSCOPE           = "UIVisible";
	public static final String UIACCESS          = "UIAccess";

	// convenience constants for commonly used context strings.
	public static final String APPSCOPE_GUI               = "gui";
	public static final String APPSCOPE_WEB               = "web";
	public static final String APPSCOPE_VA                = "va";
	public static final String APPSCOPE_CLI               = "cli";
	public static final String APPSCOPE_DEF               = "all";
	public static final String APPSCOPE_NONE              = "none";
	
	public static final String CONFIGSCOPE_FW             = "framework";
	public static final String CONFIGSCOPE_DEVICE         = "device";
	public static final String CONFIGSCOPE_MGMT           = "mgmt";
	public static final String CONFIGSCOPE_UKNOWN         = "unknown";
	
	public static final String FUNCSCOPE_UPGRADE          = "upgrade"; // attribute to be upgraded during m9k upgrade
	public static final String FUNCSCOPE_DIAG             = "diag";		// attribute for diag only
	public static final String FUNCSCOPE_STAT             = "stat";		// attribute for statistics only
	public static final String FUNCSCOPE_BILL             = "bill";		// attribute for bill only
	public static final String FUNCSCOPE_BILLSTAT         = "billstat";		// attribute for bill&stat
	public static final String FUNCSCOPE_DEF              = "reg";		// attributes to be handled as br9k used to
	
	public static final String LFSCOPE_DEF               = "all";
	public static final String LFSCOPE_NONE              = "none";

	public static final String LFSCOPE_VRT               = "vrt";		// license feature set applying to NE
	public static final String LFSCOPE_VRC               = "vrc";		// license feature set applying to CPS
	public static final String LFSCOPE_VRP               = "vrp";
	public static final String LFSCOPE_VRR               = "vrr";
	public static final String LFSCOPE_VR                = "vr";
	public static final String LFSCOPE_L2                = "l2";
	public static final String LFSCOPE_L3                = "l3";
	
	// ---

	public static final String TRUE           = "true";
	public static final String FALSE          = "false";

	// ---

	public static final String TYPE_SIMPLE          = "simple";
	public static final String TYPE_STRING          = "string";
	public static final String TYPE_BOOL        	= "boolean";
	public static final String TYPE_INTEGER         = "integer";
	public static final String TYPE_HEX             = "hex";
	public static final String TYPE_ENUM            = "enum"; // invariant list maintained in m9k.
	public static final String TYPE_ENUMPLUS        = "enumplus"; // list dynamically obtained.
    /**
     * Same value as TYPE_DENUM, so the two types cannot be told apart by their string.
     */
    public static final String TYPE_DENUMVSS      	= "denum"; // list retrived from VSS1000 dynamically.
	public static final String TYPE_DENUM        	= "denum"; // list retrived by device dynamically.
	public static final String TYPE_DENUMPLUS       = "denumplus"; // list dynamically obtained by device.
	public static final String TYPE_RANGE           = "range";
	public static final String TYPE_INTRANGE        = "intRange";
	public static final String TYPE_IPADDR          = "ipAddr";
	public static final String TYPE_IPADDRLIST      = "ipAddrList";
	public static final String TYPE_NETMASK         = "netmask";
	public static final String TYPE_MACADDR         = "macAddr";
	public static final String TYPE_IPADDRRANGE     = "ipAddrRange";
	public static final String TYPE_CIDRADDR        = "cidrAddr";
	public static final String TYPE_MGMTID          = "mgmtId";
	public static final String TYPE_DATE            = "date";
	public static final String TYPE_TIME            = "time";
	public static final String TYPE_DATETIME        = "dateTime";
	public static final String TYPE_NOTEPAD         = "notepad";
	/**
	 * Quoting and length notes here are descriptions only; nothing in this interface enforces
	 * them.
	 */
	public static final String TYPE_ANYID           = "anyId"; // can be as long as 255 characters, and can be enclosed', "', (), [], {}, or `
	public static final String TYPE_OPENMASK        = "openMask"; // represents a binary Long mask, for example, 0x01CB
	public static final String TYPE_FIXEDMASK       = "fixedMask"; // represents a binary fixed-size mask like 11CB 
	public static final String TYPE_IOPORT          = "ioPort";
	public static final String TYPE_UNDEFINED       = "undefined";
	public static final String TYPE_PASSWORD          = "password";
	public static final String TYPE_BITSET          = "bitSet";
	public static final String TYPE_VECTOR          = "vector";
	public static final String TYPE_BITMAPVECTOR    = "bitMapVector";
	public static final String TYPE_ORDEREDINT      = "orderedInt"; // a simple integer but cannot change a value once it has been set.
	public static final String TYPE_DISPLAYNAME     = "dispName"; // can be as long as 63 characters, and can be enclosed', "', (), [], {}, or `
	public static final String TYPE_ADDROBJECT      = "addrObject"; // can be as long as 63 characters, and can be enclosed', "', (), [], {}, or `
	public static final String TYPE_KEYINDEX        = "keyIndex";   // a Java identifier, keyword is not allowed. Variable names are case-sensitive.
	public static final String TYPE_MONITOR         = "monitor";
	public static final String TYPE_DEVICEFILE      = "deviceFile";

	// ---

	// constants
	
	public static int MGMTID_MAX_LEN = 64; // may change, currently mgmt-domain, customer-id, name, host-name may 64 max.
	/**
	 * Range and enum values share '|' as separator, the same character as OR below.
	 */
	public static char RANGE_SEPARATOR = '|';
	public static char ENUM_SEPARATOR = '|';

	public static final String IOP_SEPARATOR = "/";
	
	// USP 14 card slots max = 16, including 2 MCSS and 2 FSCs
	// NSP 14 card slots max = 16, including 2 MCSS and 2 FSCs

	public static final int MAX_SLOT = 14;
	
	// USP 6 Role G2-E1 Role x6, 28 ports max
	// NSP-8 Role x8, 32 ports max, DCM supports upto 4 SPs, i.e, 32 ports.

	public static final int MAX_PORT = 32;
	
	// types whose values are subject to the attribute length check
	public static final String[] LENGTH_CHECK_TYPE_LIST =
	{
		TYPE_SIMPLE, 
		TYPE_STRING,
		TYPE_PASSWORD,
		TYPE_KEYINDEX,
		TYPE_DISPLAYNAME,
		TYPE_ANYID,
		TYPE_NOTEPAD,
		TYPE_UNDEFINED
	};

	// ---

	// syntax strings
	
	public static final String HEX      = "[0-9a-fA-F]";		// Hex character
	/**
	 * Perl5 regular expression fragments, compiled with the shared compiler below.
	 */
	public static final String HS       = "[0-9a-fA-F]+";		// Hex String
	public static final String ANS      = "[a-zA-Z0-9]+";   // Alphanumeric String
	public static final String WC       = "[\\w\\-\\.]+";   	// Word Character
	public static final String INVALID_CHARS = "[^\\w\\s\\-]"; // invalid character set
	public static final String NS       = "\\-?[0-9]+";	    // Numeric String
	public static final String SPACE    = "\\s+";			    // Space
	public static final String SELF     = "self";			    // self
	public static final String MULTIWORD  = "[\\w\\s]*[\\w]+\\s+[\\w]+[\\w\\s]*";	// MultiWord
	public static final String INVALID_DISP_CHARS = "[^\\w\\s\\-\\#\\@\\&\\.]";
	public static final String INVALID_KI_CHARS = "[\\s\\\"\\'\\$\\%\\^\\&\\?]";
	public static final String OR       = "|"; // vertical bar.
	/**
	 * Quantifier with an optional leading count: e.g. "2,*" or "{1,3}".
	 */
	public static final String QFIER    = "((\\d+)\\,)?([*+?]|(\\{\\d+(\\,\\d+)?\\}))";
	public static final String DEPTH    = "\\d+";

	/**
	 * Reserved words that cannot be used as names; SELF and the SPACE pattern are part of the
	 * list.
	 */
	public static final String[] KEYWORDS =
	{
		"template", "vr", "virtualrack", "auth", "port", "null", "system", 
		 "graph", "node", "view", "customer", "organization", 
		"cps", "package", "vss", "interface", "vr-port", "vsm", SELF, SPACE
	};

	/**
	 * Bounds written as "min,max": a CIDR prefix length runs from 1 to 32.
	 */
	public static final String CIDR_PREFIX_RANGE = "1,32";
	public static final String MAX_IPADDR_RANGE = "32";
	public static final String IPADDR_BIT_RANGE = "1,32";
	
	// Invariant should be checked whenever a range value is set.

	public static final String IPADDR_RANGE = "1,100"; // min num range == 1, max num range == 100
	public static final String IPADDR_OCTET_RANGE = "0,255"; // range for each ip addr octet.

	public static final String IPOCTET  = "(\\d{1,3})";
	public static final String DOT      = "\\.";
	/**
	 * Each octet allows one to three digits, so values above 255 still match; IPADDR_OCTET_RANGE
	 * gives the numeric bounds.
	 */
	public static final String IPADDR   = IPOCTET + DOT + IPOCTET + DOT + IPOCTET + DOT + IPOCTET;
	public static final String CIDR     = "(" + IPADDR + ")\\s*[\\/](\\d{1,2})";
	public static final String IPRANGE  = "(" + IPADDR + ")\\s*[\\,](\\d{1,3})";
	public static final String COLON    = "\\:";
	public static final String MACOCTET = "([0-9a-fA-F]{2})";
	public static final String MACADDR  = MACOCTET + COLON + MACOCTET + COLON + MACOCTET + COLON + MACOCTET + COLON + MACOCTET + COLON + MACOCTET;
    /**
     * Dotted form of a MAC address, accepted alongside the colon form above.
     */
    public static final String MACADDR2 = MACOCTET + DOT + MACOCTET + DOT + MACOCTET + DOT + MACOCTET + DOT + MACOCTET + DOT + MACOCTET;

	// ---

	// statics

	public static PatternCompiler compiler = new Perl5Compiler ();
	public static PatternMatcher matcher = new Perl5Matcher ();
	
	// ---

	// Metadata DB table names

	public static final String ROOT          = "Object";
	public static final String ATTRIBUTE     = "Attribute";
	public static final String TABLE         = "Table";
	public static final String COMMAND       = "Command";
	public static final String SUBCOMMAND    = "SubCommand";
	public static final String ARGUMENT      = "Argument";
	public static final String GROUP         = "Group";
	public static final String MEMBER        = "Member";
	public static final String CUSTOM_FORM   = "CustomForm";
	public static final String CUSTOM_MENU   = "CustomMenu";
	public static final String CUSTOM_REPORT = "CustomReport";
	public static final String VA_FORM    = "VaForm";
	public static final String WEB_FORM    = "WebForm";
	public static final String LOG    = "Log";
	
	
	public static final String DEF_GROUP_NAME   = "General";
	public static final String SECURITY_GROUP   = "Groups Security";
	
	// ---

	// Metadata attribute definitions from dcm_m9k

	public static final String TYPE      = "Type";
	public static final String SYNTAX    = "Syntax";
	public static final String VALIDATOR = "Validator";
	public static final String VALUE     = "Value";

	public static final String DESCSHORT = "DescShort";

	public static final String TRANSACT_SINGLE = "single";
	public static final String TRANSACT_MULTIPLE = "multiple";
	
	// Metadata attribute definitions for group-access table.
	public static final String TBL_GA    = "group-access";
        public static final String ACCESS_READ = "read";
        public static final String ACCESS_WRITE = "write";


	public static final String UIA_READ	    	= "read";		// (default) attribute/table can be read through the UI.
	public static final String UIA_WRITE		= "write";
	public static final String UIA_NODELETE		= "noDelete";  	// (applies to table only) no rows can be deleted for this table
	public static final String UIA_NOADD		= "noAdd";		// (applies to table only) no rows can be added for this table (except by the system)
	public static final String UIA_WRITEONCE	= "writeOnce";	// attribute only - Once an attribute is set, it cannot be changed afterwards.

	// ---

	// Attributes

	public static final String AT_NAME          = "Name";
	public static final String AT_DNAME         = "DispName";
	public static final String AT_MODE          = "Mode";
	public static final String AT_FILTERTAG     = "FilterTag"; //This tag is for vss only now
	public static final String AT_FILTERSET     = "FilterSet"; //This tag is for vss only now
	public static final String AT_FOREIGNKEY    = "ForeignKey"; //This tag is for vss only now
	public static final String AT_TOPIC         = "Topic";
	public static final String AT_APPSCOPE      = APPSCOPE;
	public static final String AT_UIV			= LFSCOPE;
	public static final String AT_HIDDEN        = "Hidden";
	public static final String AT_VALTYPE       = "ValType";
	public static final String AT_OPTIONAL      = "Optional";
	public static final String AT_KEYINDEX      = "KeyIndex";

	// ---

	// various data types

	public static final String DATA_TYPE_TABLE = DataTable.class.getName();
	public static final String DATA_TYPE_VECTOR = "java.util.Vector";
	public static final String DATA_TYPE_STRING_CLASS = "java.lang.String";
	
}
