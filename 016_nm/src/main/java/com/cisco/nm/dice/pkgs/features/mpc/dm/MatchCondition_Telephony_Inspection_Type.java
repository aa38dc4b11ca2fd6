/*
 * Defines the fixed-instance enumeration of the eleven attributes a telephony inspection condition
 * can match, from called_party (0) through uri_length (10), each with an integer value, a label
 * and an identical description. Lookup works by value through a map handed to each instance's base
 * constructor, by label through a map built from _All on first need, and by index, which is the
 * position in _All. extendWith can append attributes at run time; it replaces _All with a new
 * array rather than changing the old one.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration for MatchCondition_Telephony_Inspection_Type
 */
public final class MatchCondition_Telephony_Inspection_Type
extends DescrBase
{
	// For serialization
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Must be declared ahead of the constants because static fields initialize top to bottom;
	 * placed after them, it would still be null when the constructors pass it to the base class.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap  = null;

	/**
	 * Each _Val constant equals the value of the instance with the same name below, so raw int
	 * values can be compared against these constants.
	 */
	public static final int called_party_Val = 0;
	public static final int calling_party_Val = 1;
	public static final int sip_content_type_Val = 2;
	public static final int sip_content_length_Val = 3;
	public static final int im_subscriber_Val = 4;
	public static final int media_type_Val = 5;
	public static final int message_id_Val = 6;
	public static final int message_path_Val = 7;
	public static final int sip_request_method_Val = 8;
	public static final int third_party_Val = 9;
	public static final int uri_length_Val = 10;

	/** To prevent instances from outside */
	private MatchCondition_Telephony_Inspection_Type(){ /* nothing to do */ }

	private MatchCondition_Telephony_Inspection_Type(int value, String label, String descr)
	{ super(_ValueMap, value, label, descr); }

	/** To extend list with additional enumeration values. */
	public static void extendWith(int[] values, String[] labels, String[] descrs)
	throws Exception
	{
		// Builds the label map, if needed, before the new labels are checked against it.
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);

		MatchCondition_Telephony_Inspection_Type[] tmp = new MatchCondition_Telephony_Inspection_Type[_All.length+labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;

		// Sets the value used once values runs out: it starts at uri_length's 10, so
		// extendWith(new int[]{20}, {"a","b"}, {}) gives a the value 20 and b the value 21.
		int value = _All[_All.length-1]._value;

		for (int i=0; i<labels.length; i++)
		{
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				value++;

			// Built with the no-argument constructor and filled field by field, so added entries
			// skip the base constructor that the built-in constants go through.
			MatchCondition_Telephony_Inspection_Type e = new MatchCondition_Telephony_Inspection_Type();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];

			MatchCondition_Telephony_Inspection_Type o = (MatchCondition_Telephony_Inspection_Type) _ValueMap.get(new Integer(value));
			// A value already present is accepted only with the same label, and then nothing is
			// added; a different label for it throws.
			if (o != null)
			{
				if(!o._label.equals(label))
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
			}
			else
			{
				MatchCondition_Telephony_Inspection_Type l =
					(MatchCondition_Telephony_Inspection_Type) _LabelMap.get(label);

				// A new value whose label is already in use also throws. If an exception is thrown
				// partway, earlier additions stay in both maps while _All keeps its old contents.
				if (l != null)
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");

				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}

		// Trims the array to the entries actually added; when every label was already present,
		// _All gets the same contents in a new array.
		_All = new MatchCondition_Telephony_Inspection_Type[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
	protected Base lookup(String label) { return lookupEnum(label); }

	/** Lookup of the base type by label. */
	public static MatchCondition_Telephony_Inspection_Type lookupEnum(String label) {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);

		return (MatchCondition_Telephony_Inspection_Type) _LabelMap.get(label);
	}

	/** Lookup of the base type by value. */
	public static MatchCondition_Telephony_Inspection_Type lookupEnum(int value)
	{ return (MatchCondition_Telephony_Inspection_Type) _ValueMap.get(new Integer(value)); }

	/** Similar to lookup, but never returns null. */
	public static String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value falls back to generated text, so 42 gives
		// MatchCondition_Telephony_Inspection_Type(42).
		if (o == null)
			return ("MatchCondition_Telephony_Inspection_Type("+value+")");
		else
			return (((MatchCondition_Telephony_Inspection_Type)o)._label);
	}

	/** Lookup of the base type by enumeration index. */
	public static MatchCondition_Telephony_Inspection_Type lookupIndex(Integer index) {
		// A null or out-of-range index gives null; lookupIndex(3) returns sip_content_length, its
		// position in _All.
		if (index != null)
		{
			int i = index.intValue();
			if (0 <= i && i < _All.length)
				return _All[i];
		}

		return null;
	}

	/**
	 * Returns _All itself, so a caller holding an earlier result keeps the old array after
	 * extendWith.
	 */
	public static MatchCondition_Telephony_Inspection_Type[] getAll()
	{ return _All; }

	public static String toAsn1Syntax()
	{ return Base.toAsn1Syntax(_All); }

	/** Called party */
	public static final MatchCondition_Telephony_Inspection_Type called_party = 
		new MatchCondition_Telephony_Inspection_Type(0, "called_party", "called_party");
	/** Calling party */
	public static final MatchCondition_Telephony_Inspection_Type calling_party = 
		new MatchCondition_Telephony_Inspection_Type(1, "calling_party", "calling_party");
	/** SIP content type */
	public static final MatchCondition_Telephony_Inspection_Type sip_content_type = 
		new MatchCondition_Telephony_Inspection_Type(2, "sip_content_type", "sip_content_type");
	/** SIP content length  */
	public static final MatchCondition_Telephony_Inspection_Type sip_content_length = 
		new MatchCondition_Telephony_Inspection_Type(3, "sip_content_length", "sip_content_length");
	/** IM subscriber */
	public static final MatchCondition_Telephony_Inspection_Type im_subscriber = 
		new MatchCondition_Telephony_Inspection_Type(4, "im_subscriber", "im_subscriber");
	/** Media type */
	public static final MatchCondition_Telephony_Inspection_Type media_type = 
		new MatchCondition_Telephony_Inspection_Type(5, "media_type", "media_type");
	/** Message id */
	public static final MatchCondition_Telephony_Inspection_Type message_id = 
		new MatchCondition_Telephony_Inspection_Type(6, "message_id", "message_id");
	/** Message path */
	public static final MatchCondition_Telephony_Inspection_Type message_path = 
		new MatchCondition_Telephony_Inspection_Type(7, "message_path", "message_path");
	/** SIP request method */
	public static final MatchCondition_Telephony_Inspection_Type sip_request_method = 
		new MatchCondition_Telephony_Inspection_Type(8, "sip_request_method", "sip_request_method");
	/** Third party */
	public static final MatchCondition_Telephony_Inspection_Type third_party = 
		new MatchCondition_Telephony_Inspection_Type(9, "third_party", "third_party");
	/** URI length */
	public static final MatchCondition_Telephony_Inspection_Type uri_length = 
		new MatchCondition_Telephony_Inspection_Type(10, "uri_length", "uri_length");

	private static MatchCondition_Telephony_Inspection_Type[] _All = {
		called_party,
		calling_party,
		sip_content_type,
		sip_content_length,		
		im_subscriber,
		media_type,
		message_id,
		message_path,
		sip_request_method,
		third_party,
		uri_length
	};
} // MatchCondition_Telephony_Inspection_Type
