package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Declaration of enumeration HeaderFieldType.
 * <p/>
 * ASN.1 Syntax:<br><pre>
 * HeaderFieldType ::= ENUMERATED
 * {
 *   msisdn(0),
 *   referer(1),
 *   accept(2),
 *   encoding(3),
 *   charset(4),
 *   connection(5),
 *   cookies(6),
 *   cache-control(7),
 *   pragma(8),
 *   host(9),
 *   language(10),
 *   user-agent(11),
 *   request-line(12)
 * }
 *
 * </pre>
 */
public final class HeaderFieldType
		extends DescrBase
{

	/**
	 * Keep this fixed so streams written earlier still deserialize.
	 */
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Static map used for building the labels of the enumeration.
	 */
	private static Map _LabelMap = null;

	public static final int msisdn_Val = 0;
	public static final int referer_Val = 1;
	public static final int accept_Val = 2;
	public static final int encoding_Val = 3;
	public static final int charset_Val = 4;
	public static final int connection_Val = 5;
	public static final int cookies_Val = 6;
	public static final int cache_control_Val = 7;
	public static final int pragma_Val = 8;
	public static final int host_Val = 9;
	public static final int language_Val = 10;
	public static final int user_agent_Val = 11;
	public static final int request_line_Val = 12;
	/**
	 * Must stay above the constants, since each constructor passes _ValueMap to super and static
	 * initializers run in textual order; declared below, it would still be null there.
	 */
	private static Map _ValueMap = new HashMap();
/**
 *  Internal method. Clients should not call this method directly.
 *
 */
private HeaderFieldType ( ) {
	// compiler should not generate a public default constructor
}
/**
 * Creates <code>HeaderFieldType</code> objects.
 * Each constructor call creates one enumeration element.
 *
 * @param val the value the newly constructed enumeration element will have.
 * @param label the label the newly constructed enumeration element will have.
 * @param descr the description the newly constructed enumeration element will have
 *         (optional, may be <code>null</code>).
 */
private HeaderFieldType
(
	int val, 		// value
	String label, 	// label
	String descr	// description
)
{
	super ( _ValueMap, val, label, descr);
}
/**
 * Labels use underscores where the ASN.1 names use hyphens, as in cache_control and user_agent;
 * descriptions keep the hyphen.
 */
public static final HeaderFieldType msisdn = new HeaderFieldType(0, "msisdn", "MSISDN");
public static final HeaderFieldType referer = new HeaderFieldType(1, "referer", "REFERER");
public static final HeaderFieldType accept = new HeaderFieldType(2, "accept", "ACCEPT");
public static final HeaderFieldType encoding = new HeaderFieldType(3, "encoding", "ENCODING");
public static final HeaderFieldType charset = new HeaderFieldType(4, "charset", "CHARSET");
public static final HeaderFieldType connection = new HeaderFieldType(5, "connection", "CONNECTION");
public static final HeaderFieldType cookies = new HeaderFieldType(6, "cookies", "COOKIES");
public static final HeaderFieldType cache_control = new HeaderFieldType(7, "cache_control", "CACHE-CONTROL");
public static final HeaderFieldType pragma = new HeaderFieldType(8, "pragma", "PRAGMA");
public static final HeaderFieldType host = new HeaderFieldType(9, "host", "HOST");
public static final HeaderFieldType language = new HeaderFieldType(10, "language", "LANGUAGE");
public static final HeaderFieldType user_agent = new HeaderFieldType(11, "user_agent", "USER-AGENT");
public static final HeaderFieldType request_line = new HeaderFieldType(12, "request_line", "REQUEST-LINE");
/**
 * Array position is the index used by lookupIndex; for the built-in constants it equals the value,
 * 0 to 12.
 */
private static HeaderFieldType[] _All =
	{
		msisdn,
		referer,
		accept,
		encoding,
		charset,
		connection,
		cookies,
		cache_control,
		pragma,
		host,
		language,
		user_agent,
		request_line,
	};
/**
 * Extends the enumeration with elements having values, labels and
 * descriptions as specified. It is considered
 * to be a fatal error (will be thrown as an exception) if a label is
 * already in use with a different value or if a value is already in use
 * with a different label.
 *
 * @param vals The values for the new enumeration elements in the order specified.
 * @param lbls The labels for the new enumeration elements in the order specified.
 * @param descrs array of new descriptions.
 * @throws Exception in case label or value conflicts have been detected.
 */
public static void extendWith ( int[] vals, String[] lbls, String[] descrs)
throws Exception
{
	// The label map is built lazily, on first extension or label lookup.
	if (_LabelMap == null)
	{
		_LabelMap = constructLabelMap ( _All);
	}
	// Sized for the case where every label is new; skipped duplicates leave the tail unused.
	HeaderFieldType[] tmpEls = new HeaderFieldType[_All.length + lbls.length];
	System.arraycopy ( _All, 0, tmpEls, 0, _All.length);
	int dstIdx = _All.length;
	// Set initial value
	int newValue = _All[_All.length - 1]._value;
	for (int i = 0; i < lbls.length; ++i)
	{
		String newLabel = lbls[i];
		if (i < vals.length)
		{
			newValue = vals[i];
		}
		else
		{
			++newValue;
		}
		HeaderFieldType newEl = new HeaderFieldType();
		newEl._value = newValue;
		newEl._label = newLabel;
		newEl._index = _ValueMap.size();
		// Labels beyond the end of descrs get no description.
		if (i < descrs.length)
		{
			newEl._descr = descrs[i];
		}
		Object p = _ValueMap.get ( new Integer ( newValue));
		// Reusing a value with the same label is accepted and adds nothing to _All; a different
		// label throws.
		if (p != null)
		{
			if (!((HeaderFieldType)p)._label.equals ( newLabel))
			{
				throw new Exception ( "inconsistent enumeration extension " +
					newEl.toAsn1String ());
			}
		}
		else
		{
			p = _LabelMap.get ( newLabel);
			if (p != null)
			{
				throw new Exception ( "label of enumeration " + newEl.toAsn1String () + " already defined");
			}
			_LabelMap.put ( newLabel, newEl);
			_ValueMap.put ( new Integer ( newValue), newEl);
			// dstIdx counts only elements really appended, so it is also the new length.
			tmpEls[dstIdx++] = newEl;
		}
	}
	// A new array replaces _All, so arrays returned earlier by getAll do not show the extension.
	_All = new HeaderFieldType[dstIdx];
	System.arraycopy ( tmpEls, 0, _All, 0, dstIdx);
}
/**
 * Looks up a <code>HeaderFieldType</code> by its value.
 *
 * @param val value of the <code>HeaderFieldType</code> to be looked up.
 * @return the <code>HeaderFieldType</code> having the value given or
 *         <code>null</code> if there is no such <code>HeaderFieldType</code>.
 */
protected Base lookup ( int val)
{
	return (Base)_ValueMap.get ( new Integer ( val));
}
/**
 * Looks up a <code>HeaderFieldType</code> by its label.
 *
 * @param str label of the <code>HeaderFieldType</code> to be looked up.
 * @return the <code>HeaderFieldType</code> by the label given or <code>
 *         null</code> if there is no such <code>HeaderFieldType</code>.
 */
protected Base lookup ( String str)
{
	// Goes through lookupEnum so the label map is built before use.
	return lookupEnum ( str);
}
/**
 * Looks up a <code>HeaderFieldType</code> by its label.
 *
 * @param str label of the <code>HeaderFieldType</code> to be looked up.
 * @return the <code>HeaderFieldType</code> by the label given or <code>
 *         null</code> if there is no such <code>HeaderFieldType</code>.
 */
public static HeaderFieldType lookupEnum ( String str)
{
	if (_LabelMap == null)
	{
		_LabelMap = constructLabelMap ( _All);
	}
	return (HeaderFieldType)_LabelMap.get ( str);
}
/**
 * Looks up a <code>HeaderFieldType</code> by its value.
 *
 * @param val value of the <code>HeaderFieldType</code> to be looked up.
 * @return the <code>HeaderFieldType</code> having the value given or
 *         <code>null</code> if there is no such <code>HeaderFieldType</code>.
 */
public static HeaderFieldType lookupEnum ( int val)
{
	return (HeaderFieldType)_ValueMap.get ( new Integer ( val));
}
/**
 * Looks up the label of a <code>HeaderFieldType</code> by its value.
 *
 * @param val value of the <code>HeaderFieldType</code> to look up the label for.
 * @return the label related to the value given or, if there is
 *         no such <code>HeaderFieldType</code> the default string'HeaderFieldType('value')'.
 */
public static String lookupLabel ( int val)
{
	Object elem = _ValueMap.get ( new Integer ( val));
	// Unknown values yield a placeholder, for example 99 gives "HeaderFieldType(99)".
	return elem == null ? ("HeaderFieldType(" + val + ")") : ((HeaderFieldType)elem)._label;
}	
/**
 * Looks up a <code>HeaderFieldType</code> by its array index.
 *
 * @param obj <code>Integer</code> index of the <code>HeaderFieldType</code> to look up.
 * @return the <code>HeaderFieldType</code> by the index given or <code>
 *         null</code> if there is no such <code>HeaderFieldType</code>.
 */
public static HeaderFieldType lookupIndex ( Integer obj)
{
	if (obj != null)
	{
		int idx = obj.intValue ();
		// null, negative or too large indices return null instead of throwing.
		if (0 <= idx && idx < _All.length)
		{
			return _All[idx];
		}
	}
	return null;
}	
/**
 * Returns an array containing all defined <code>HeaderFieldType</code>'s.
 *
 * @return array containing all defined <code>HeaderFieldType</code>'s.
 */
public static HeaderFieldType[] getAll ()
{
	// This is the live internal array, not a copy; writing into it changes what lookupIndex
	// returns.
	return _All;
}
/**
 * Returns the ASN.1 syntax of this enumeration.
 *
 * @return ASN.1 syntax of all defined <code>HeaderFieldType</code>'s.
 */
public static String toAsn1Syntax ()
{
	return Base.toAsn1Syntax ( _All);
}

}
