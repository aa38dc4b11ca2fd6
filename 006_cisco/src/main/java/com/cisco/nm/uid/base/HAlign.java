package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of horizontal alignments: the constants LEFT, CENTER and RIGHT, plus any values
 * added at run time through extendWith.
 */
public final class HAlign
 extends DescrBase
{
static final long serialVersionUID = -4763238605719389509L;

/**
Map from enumeration value to enumerated value object.
 */
private static Map
_ValueMap = new HashMap();

/**
Map from enumerated value label to enumerated value object.
 */
private static Map
_LabelMap = null;

/**
Hide the constructor to prevent instantiation
 */
private HAlign()
{
}

/**
Construct an enumerated value of an enumeration.
@param	value	The enumeration value of this enumerated value.
@param	label	The label of this enumerated value.
@param	descr	The description of this enumerated value.
 */
private HAlign(
 int		value,
 String		label,
 String		descr
)
{
	super(_ValueMap, value, label, descr);
}

/**
Extend the enumeration with new values.
@param	values	The array of new enumeration values allocated by the extension.
@param	labels	The array of labels of the new enumeration values.
@param	descrs	The array of descriptive names of the new enumeration values.
 */
public static void extendWith(
 int		values[],
 String		labels[],
 String		descrs[]
)
throws Exception
{
	// The label map is built lazily from _All on first use; lookupEnum(String) does the same.
	if (_LabelMap == null)
	{
		_LabelMap = constructLabelMap(_All);
	}

	HAlign
	tmp[] = new HAlign[_All.length + labels.length];

	System.arraycopy(_All, 0, tmp, 0, _All.length);

	// Without explicit values, numbering continues from the last entry; e.g. after RIGHT (2), two
	// labels with an empty values array get 3 and 4.
	int
	dst = _All.length,
	value = _All[_All.length-1]._value;

	for (int i = 0; i < labels.length; i++)
	{
		String label = labels[i];

		if (i < values.length)
		{
			value = values[i];
		}
		else
		{
			value++;
		}

		HAlign entry = new HAlign();
		entry._value = value;
		entry._label = label;
		// The index is the number of values already mapped, e.g. 3 for the first entry added after
		// the three constants, which is also its slot in _All.
		entry._index = _ValueMap.size();

		if (i < descrs.length)
		{
			entry._descr = descrs[i];
		}

		Object
		previous = _ValueMap.get(new Integer(value));

		// A repeated value is accepted only with the same label, and is not appended to _All a
		// second time.
		if (previous != null)
		{
		/*
		An already defined enumeration value may only be
		redefined with the same label.
		*/
			if (! ((HAlign) previous)._label.equals(label))
			{
				throw new Exception(
					"inconsistent enumeration extension "
					+ entry.toAsn1String()
				);
			}

			continue;
		}

		// A new value may not reuse a label already held by another value.
		previous = _LabelMap.get(label);

		if (previous != null)
		{
			throw new Exception(
				"label of enumeration "
				+ entry.toAsn1String()
				+ " already defined"
			);
		}

		_LabelMap.put(label, entry);
		_ValueMap.put(new Integer(value), entry);
		tmp[dst++] = entry;
	}

	// tmp was sized for every label; copying trims the slots left unused by skipped repeats.
	_All = new HAlign[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
}

/**
Lookup an enumerated value based on its enumeration value.
@return	Enumerated value if found, otherwise null.
 */
protected Base lookup(
 int		value
)
{
	return (Base) _ValueMap.get(new Integer(value));
}

/**
Lookup an enumerated value based on its label.
@return	Enumerated value if found, otherwise null.
 */
protected Base lookup(
 String		label
)
{
	return lookupEnum(label);
}

/**
Lookup an enumerated value based on its label.
@return	Enumerated value if found, otherwise null.
 */
static
public HAlign lookupEnum(
 String		label
)
{
	if (_LabelMap == null)
	{
		_LabelMap = constructLabelMap(_All);
	}

	return (HAlign) _LabelMap.get(label);
}

/**
Lookup an enumerated value based on its enumeration value.
@return	Enumerated value if found, otherwise null.
 */
public static
HAlign lookupEnum(
 int		value
)
{
	return (HAlign) _ValueMap.get(new Integer(value));
}

/**
Lookup an enumerated value based on its enumeration value and
return that enumerated value's label.
@return	Label (if the enumerated value is found), or a generic label of
	the form "HAlign(nnn)" (if the enumerated value is not found).
 */
public static
String lookupLabel(
 int		value
)
{
	Object o = _ValueMap.get(new Integer(value));
	// Unknown values get a generic label, e.g. "HAlign(7)".
	return (o == null ? "HAlign(" + value + ")" : ((HAlign) o)._label);
}

/**
Lookup an enumerated value based on its index.
@return	Enumerated value if found, otherwise null.
 */
static
public HAlign lookupIndex(
 Integer	index
)
{
	int i;

	// A null or out-of-range index gives null rather than throwing.
	if (index != null
	 && 0 <= (i = index.intValue())
	 && i < _All.length)
	{
		return _All[i];
	}

	return null;
}

/**
Return all enumerated values of this enumeration.
@return	All enumerated values of this enumeration.
 */
static
public HAlign[]
getAll()
{
	// Returns the internal array itself; extendWith later replaces it with a new array.
	return _All;
}

/**
Return all enumerated values of this enumeration in an
ASN.1 tag template syntax.
@return	All enumerated values of this enumeration in an ASN.1 tag template syntax.
 */
static
public String
toAsn1Syntax()
{
	return Base.toAsn1Syntax(_All);
}

/**
 * Static fields initialize in source order: _ValueMap above must exist before these constants are
 * built, and _All below is filled only after them.
 */
public static final
HAlign LEFT = new HAlign(0, "LEFT", "LEFT");
public static final
HAlign CENTER = new HAlign(1, "CENTER", "CENTER");
public static final
HAlign RIGHT = new HAlign(2, "RIGHT", "RIGHT");
public static final int LEFT_Val = 0;
public static final int CENTER_Val = 1;
public static final int RIGHT_Val = 2;

/**
List of all enumerated values of this enumeration.
 */
private static HAlign
_All[] =
{
	LEFT, CENTER, RIGHT
};
}
