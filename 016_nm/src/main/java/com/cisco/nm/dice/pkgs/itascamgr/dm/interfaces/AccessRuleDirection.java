package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** ACL rule direction enumeration */
public final
class AccessRuleDirection extends DescrBase
{
	/**
	 * Fixed, so serialized instances stay readable after recompiling.
	 */
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Must be initialised before the constants below, because each constant's constructor passes
	 * this map to super. Static fields initialise in textual order.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Built lazily from _All on the first label lookup or extension.
	 */
	private static Map _LabelMap = null;

	private AccessRuleDirection() { }

	private AccessRuleDirection(int value, String label, String descr)
	{ super(AccessRuleDirection._ValueMap, value, label, descr); }

	/**
	 * Values missing from the array continue from the last one. With OUTPUT=2 last, labels
	 * {"A","B"} and values {5} give A=5 and B=6. With no values they give 3 and 4. Missing
	 * descriptions stay null.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs)
		throws Exception
	{
		if (AccessRuleDirection._LabelMap == null)
			AccessRuleDirection._LabelMap = Base.constructLabelMap(AccessRuleDirection._All);
		AccessRuleDirection[] tmp = new AccessRuleDirection[AccessRuleDirection._All.length + labels.length];
		System.arraycopy(AccessRuleDirection._All, 0, tmp, 0, AccessRuleDirection._All.length);
		int dst = AccessRuleDirection._All.length;
		// Requires _All to be non-empty.
		int value = AccessRuleDirection._All[AccessRuleDirection._All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			}
			else {
				value++;
			}
			AccessRuleDirection e = new AccessRuleDirection();
			e._value = value;
			e._label = label;
			// Taken before the put, so the first new value after the three built-ins gets index 3.
			e._index = AccessRuleDirection._ValueMap.size();
			if (i < descrs.length) {
				e._descr = descrs[i];
			}
			// A value already defined is accepted only with the same label and is not appended
			// again. A new value whose label is already taken throws. If an exception is thrown,
			// entries put earlier in this call stay in the maps, while _All keeps its old
			// contents.
			Object o = AccessRuleDirection._ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((AccessRuleDirection) o)._label.equals(label)) {
					throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
				}
			}
			else if (AccessRuleDirection._LabelMap.get(label) != null) {
				throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
			}
			else {
				AccessRuleDirection._LabelMap.put(label, e);
				AccessRuleDirection._ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Trimmed to the entries actually appended.
		AccessRuleDirection._All = new AccessRuleDirection[dst];
		System.arraycopy(tmp, 0, AccessRuleDirection._All, 0, dst);
	}

	protected Base lookup(int value) { return (Base) AccessRuleDirection._ValueMap.get(new Integer(value)); }

	protected Base lookup(String label) { return lookupEnum(label); }

	/** Map function for String label into the corresponding object of type
	 *	AccessRuleDirection. Returns null if no object has this label. */
	public static AccessRuleDirection lookupEnum(String label) {
		if (AccessRuleDirection._LabelMap == null)
			AccessRuleDirection._LabelMap = Base.constructLabelMap(AccessRuleDirection._All);
		return (AccessRuleDirection) AccessRuleDirection._LabelMap.get(label);
	}

	/** Map function for the integer value into the corresponding object of type
	 *	AccessRuleDirection. Returns null if no object has this value. */
	public static AccessRuleDirection lookupEnum(int value)
	{ return (AccessRuleDirection) AccessRuleDirection._ValueMap.get(new Integer(value)); }

	/** Forward lookup of the specified integer value. */
	public static String lookupLabel(int value) {
		Object o = AccessRuleDirection._ValueMap.get(new Integer(value));
		// An unknown value gives a text form, e.g. 7 gives "AccessRuleDirection(7)".
		return o == null ? new StringBuffer().append("AccessRuleDirection(").append(value).append(")").toString()
			: ((AccessRuleDirection) o)._label;
	}

	/** Index selection function from the interval 0 .. (_All.length-1). */
	public static AccessRuleDirection lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			// Null or out-of-range indexes give null.
			if (0 <= i && i < AccessRuleDirection._All.length) return AccessRuleDirection._All[i];
		}
		return null;
	}

	/** Returns a list of all defined enumeration objects for type enumeration. */
	public static AccessRuleDirection[] getAll() { return _All; }

	/** Returns the ASN.1 definitions of enumeration type. */
	public static String toAsn1Syntax() { return Base.toAsn1Syntax(AccessRuleDirection._All); }

	/**
	 * Must come before _All, which reads these constants during static initialisation.
	 */
	public static final AccessRuleDirection INOUT = new AccessRuleDirection(0, "INOUT", "Input & Output");
	public static final AccessRuleDirection INPUT = new AccessRuleDirection(1, "INPUT", "Input");
	public static final AccessRuleDirection OUTPUT = new AccessRuleDirection(2, "OUTPUT", "Output");

	/**
	 * Must equal the values passed to the constructors above.
	 */
	public static final int INOUT_Val = 0;
	public static final int INPUT_Val = 1;
	public static final int OUTPUT_Val = 2;

	/** Internal list of all enumeration objects; must follow the constants above. */
	private static AccessRuleDirection[] _All = new AccessRuleDirection[] {
		AccessRuleDirection.INOUT,
		AccessRuleDirection.INPUT,
		AccessRuleDirection.OUTPUT,
	};
} // AccessRuleDirection
