/*
 * Type-safe enumeration of how an SSL connection is closed, with DEFAULT, STRICT and NONE at
 * values 0, 1 and 2 and descriptions Default, Strict and None. Value lookups go through _ValueMap,
 * label lookups through _LabelMap and index lookups through _All. lookupLabel falls back to text
 * such as SSLCloseProtocol(7) for an unknown value.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

/**
 Class for type safe enumerations
   ssl close protocol enumeration
  */
public final class SSLCloseProtocol
extends DescrBase
{

	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Declared ahead of the constants because static fields initialize in textual order, and each
	 * constant's constructor passes this map to DescrBase.
	 */
	private static java.util.Map _ValueMap
	= new java.util.HashMap();

	private static java.util.Map _LabelMap
	= null;

	private
	SSLCloseProtocol()
	{
	}

	private
	SSLCloseProtocol(int value,
	String label,
	String descr)
	{
		super(_ValueMap, value, label, descr);
	}

	/**
	  Extend the enumeration with the given values,
	 labels and descriptions.

	 Note: not multithread-safe!
	 */
	static
	public
	void
	extendWith(int[] values,
	String[] labels,
	String[] descrs)
	throws Exception
	{
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		// Sized for the case where every label is new. The loop counts the labels actually added
		// in i, and the array is trimmed to i at the end.
		SSLCloseProtocol[] tmp = new SSLCloseProtocol[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int i = _All.length;
		int v = _All[_All.length - 1]._value;
		for (int n = 0; n < labels.length; n++)
		{
			String label = labels[n];
			int value;
			if (n < values.length) {
				v = value = values[n];
			} else {
				value = ++v;
			}
			SSLCloseProtocol e = new SSLCloseProtocol();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (n < descrs.length) {
				e._descr = descrs[n];
			}
			// Extending with value 1 and label STRICT again is skipped quietly. Value 1 with any
			// other label throws, and so does a new value whose label already exists.
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!(((SSLCloseProtocol)o)._label.equals(label))) {
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
				}
			} else {
				if (_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[i++] = e;
			}
		}
		// generate new list
		_All = new SSLCloseProtocol[i];
		System.arraycopy(tmp, 0, _All, 0, i);
	} // extendWith()

	protected
	Base lookup(int value)
	{
		return (Base)_ValueMap.get(new Integer(value));
	}

	protected
	Base lookup(String label)
	{
		return lookupEnum(label);
	}

	static
	public
	SSLCloseProtocol lookupEnum(String label)
	{
		// Built lazily, the first time a label lookup or extendWith needs it.
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (SSLCloseProtocol)_LabelMap.get(label);
	}

	static
	public
	SSLCloseProtocol lookupEnum(int value)
	{
		return (SSLCloseProtocol)_ValueMap.get(new Integer(value));
	}

	static
	public
	String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		return (o == null)
		? ("SSLCloseProtocol(" + value + ")")
		: (((SSLCloseProtocol)o)._label);
	}

	static
	public
	SSLCloseProtocol lookupIndex(Integer index)
	{
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length) {
				return _All[i];
			}
		}
		return null;
	}

	static
	public
	SSLCloseProtocol[] getAll()
	{
		return _All;
	}

	static
	public
	String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}

	static
	public
	final
	SSLCloseProtocol
	DEFAULT
	= new SSLCloseProtocol(SSLCloseProtocol.DEFAULT_Val,
	"DEFAULT",
	"Default");

	static
	public
	final int DEFAULT_Val = 0;

	static
	public
	final
	SSLCloseProtocol
	STRICT
	= new SSLCloseProtocol(SSLCloseProtocol.STRICT_Val,
	"STRICT",
	"Strict");

	static
	public
	final int STRICT_Val = 1;

	static
	public
	final
	SSLCloseProtocol
	NONE
	= new SSLCloseProtocol(SSLCloseProtocol.NONE_Val,
	"NONE",
	"None");

	static
	public
	final int NONE_Val = 2;

	/**
	 * Listed after the constants so that they already exist when the array is built; the order
	 * here is also their index order, 0 to 2.
	 */
	static
	private
	SSLCloseProtocol[] _All
	= new SSLCloseProtocol[] {
		DEFAULT,
		STRICT,
		NONE,
	};

}
