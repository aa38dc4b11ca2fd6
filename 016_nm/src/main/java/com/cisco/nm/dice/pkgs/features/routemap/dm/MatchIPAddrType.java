package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of match ip address kinds: acl (1) and prefixlist (2). _ValueMap is handed to
 * DescrBase on construction.
 */
public final class MatchIPAddrType extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;

	//~ fields .................................................................

	private static Map _ValueMap  = new HashMap();
	/**
	 * This stays null until the first label lookup or extendWith builds it from _All.
	 */
	private static Map _LabelMap  = null;

	/** AS.1 Value Enumerations
	 */
	public static final int acl_Val  = 1;
	public static final int prefixlist_Val  = 2;


	//~ constructors ...........................................................

	private MatchIPAddrType()
	{
	}

	private MatchIPAddrType(int value, String label, String descr)
	{
		super(_ValueMap, value, label, descr);
	}


	//~ methods ................................................................

	/** Extend the asn.1 enumeration with new values.
	 * The start value for new values is the last existing value + 1.
	 * @param values
	 *        possible new values;
	 *        this array needs not to have the same length as labels;
	 *        if for some label no corresponding value is given,
	 *        the next higher value will be used
	 * @param labels new labels
	 * @param descrs new descriptions
	 */
	public static void 
	extendWith( int[] values, String[] labels, String[] descrs ) throws Exception
	{
		// The label map must exist before extending, so that new labels are checked against the
		// existing ones.
		if(_LabelMap==null)
		    _LabelMap = constructLabelMap(_All);

		MatchIPAddrType[] a1 = new MatchIPAddrType[_All.length + labels.length];
		System.arraycopy(_All, 0, a1, 0, _All.length);
		int j = _All.length;
		// Missing values continue from the last one. With acl=1 and prefixlist=2, labels {"a","b"}
		// and values {} give 3 and 4; values {10} give 10 and 11.
		int value = _All[_All.length - 1]._value;

		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value += 1;
			}

			MatchIPAddrType e = new MatchIPAddrType();
			e._value = value;
			e._label = label;
			// lookupIndex reads _All by position. So _index matches the array slot only while
			// _ValueMap holds exactly the entries of _All.
			e._index = _ValueMap.size();
			if (i < descrs.length) {
				e._descr = descrs[i];
			}
			Object o = _ValueMap.get(new Integer(value));
			
			// A value that is already present with the same label is accepted but not appended
			// again. A different label throws, and entries put into the maps before the throw
			// remain while _All is unchanged.
			if (o != null) {
				if (! ((MatchIPAddrType)o)._label.equals(label))
					throw (new Exception("inconsistent enumeration extension "
								+ e.toAsn1String()));
			}
			else {
				if (_LabelMap.get(label) != null)
					throw (new Exception("label of enumeration "
								+ e.toAsn1String()
								+ " already defined"));
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				a1[j++] = e;
			}
		}
		// Trims the array to the entries actually added.
		_All = new MatchIPAddrType[j];
		System.arraycopy(a1, 0, _All, 0, j);
	}
	// extendWith

	/** Lookup methods adapting to our own type.
	 */
	protected Base lookup(int value)
	{
		return (Base)_ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label)
	{
		return MatchIPAddrType.lookupEnum(label);
	}

	/** Lookup an enumeration value ("atom") by its label.
	 * _LabelMap is built lazily on first use.
	 */
	public static MatchIPAddrType lookupEnum (String label)
	{
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (MatchIPAddrType) _LabelMap.get(label);
	}


	/** Lookup an enumeration value ("atom") by its value.
	 */
	public static MatchIPAddrType lookupEnum (int value)
	{
		return (MatchIPAddrType) _ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		if (o == null) {
			// An unknown value yields e.g. "MatchIPAddrType(7)".
			return "MatchIPAddrType" + "(" + value + ")";
		} else {
			return ((MatchIPAddrType) o)._label;
		}
	}


	/** Lookup an enumeration value by its index.
	 */
	public static MatchIPAddrType lookupIndex(Integer index)
	{
		// A null or out-of-range index gives null.
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length) {
				return _All[i];
			}
		}
		return null;
	}

	/** Get the array of all possible enumeration values.
	 *
	 * <p><b>WARNING: Do not modify this array!</b></p>
	 *
	 */
	public static MatchIPAddrType[] getAll() { return _All; }

	/**
	 * @return  This object in ASN 1 notation
	 */
	public static String toAsn1Syntax()
	{
		return toAsn1Syntax(_All);
	}

	//~ attributes .............................................................

	/** AS.1 Value Enumerations
	 * The constructor calls are executed after _ValueMap has been
	 * initialized so that we may invoke extendWith() to add newly
	 * defined enumerations before _All is initialized.
	 */

	public static final  MatchIPAddrType acl, prefixlist;

	static{
		acl
			= new MatchIPAddrType(acl_Val, "acl", "ACL");
		prefixlist
			= new MatchIPAddrType(prefixlist_Val, "prefixlist", "Prefix List");
	}

	/**
	 * Static initializers run in textual order, so acl and prefixlist are set before this array is
	 * built. Placing it above the static block would fill it with nulls.
	 */
	private static MatchIPAddrType[] _All = {
		acl,prefixlist
	};

}
// MatchIPAddrType
