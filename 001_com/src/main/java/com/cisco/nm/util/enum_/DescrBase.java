/*
 * Adds a description string beside each constant's value and label; equality still compares
 * values, but it only matches another DescrBase.
 */
package com.cisco.nm.util.enum_;

import java.util.Map;

public abstract class DescrBase extends Base
{
    protected DescrBase() { }
    protected DescrBase (Map<Integer,Base> values,
			 int v, String l, String d)
    {
	super(values,v,l);
	_descr = d;
    }
    protected String _descr;
    public final String getDescr() { return _descr; }
    
    public boolean equals(Object that)
    {
	return (that instanceof DescrBase &&
		((DescrBase)that)._value==_value);
    }
}
