/*
 * Type-safe enumeration of policy types with the constants TCP (value 0) and SSL (value 1). Each
 * constant's constructor passes _ValueMap to DescrBase, and that map answers lookups by value.
 * _LabelMap is built from _All on first use and answers lookups by label, and _All answers index
 * lookups. extendWith appends constants at run time, replacing _All and adding to both maps.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

/**
 * Class for type safe enumerations
   policy type enumeration
  */
public final class PolicyType
extends DescrBase
{

	static final long serialVersionUID = -4763238605719389509L;

	private static java.util.Map _ValueMap
	= new java.util.HashMap();

	private static java.util.Map _LabelMap
	= null;

	private
	PolicyType()
	{
	}

	private
	PolicyType(int value,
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
		PolicyType[] tmp = new PolicyType[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int i = _All.length;
		// A label past the end of values continues from the previous value. With _All ending at 1
		// and values {5} for labels {A, B}, A gets 5 and B gets 6; with values empty they get 2
		// and 3.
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
			PolicyType e = new PolicyType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (n < descrs.length) {
				e._descr = descrs[n];
			}
			Object o = _ValueMap.get(new Integer(value));
			// A value already present with the same label is skipped without error, so repeating
			// an extension adds nothing, while a different label throws. Entries added earlier in
			// the same call stay in both maps after a throw, and _All is left unchanged.
			if (o != null) {
				if (!(((PolicyType)o)._label.equals(label))) {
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
		_All = new PolicyType[i];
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
	PolicyType lookupEnum(String label)
	{
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (PolicyType)_LabelMap.get(label);
	}

	static
	public
	PolicyType lookupEnum(int value)
	{
		return (PolicyType)_ValueMap.get(new Integer(value));
	}

	static
	public
	String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		return (o == null)
		? ("PolicyType(" + value + ")")
		: (((PolicyType)o)._label);
	}

	static
	public
	PolicyType lookupIndex(Integer index)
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
	PolicyType[] getAll()
	{
		// Returns the array held in _All itself. extendWith swaps in a new array, so a reference
		// returned earlier does not show later extensions.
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
	PolicyType
	TCP
	= new PolicyType(PolicyType.TCP_Val,
	"TCP",
	"TCP");

	static
	public
	final int TCP_Val = 0;

	static
	public
	final
	PolicyType
	SSL
	= new PolicyType(PolicyType.SSL_Val,
	"SSL",
	"SSL");

	static
	public
	final int SSL_Val = 1;

	static
	private
	PolicyType[] _All
	= new PolicyType[] {
		TCP,
		SSL,
	};

}
