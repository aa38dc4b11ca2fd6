/*
 * Abstract single-value field holding a RangedInt. The setter always stores the new value but
 * calls notifyChange only when it differs, and getStringVal shows null as an empty string.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.enum_.RangedInt;

public abstract class RangedIntFieldBD extends FieldBD
{
	//
	// access methods
	//

	public final RangedInt g$getValue()
	{
		return _value;
	}


	public final RangedInt g$setVal_FromImpl(RangedInt v)
	{
		RangedInt ov = _value;
		_value = v;

		if (!Helper.areEqual(v, ov)) {
			notifyChange();
		}

		return ov;
	}

	public final String getStringVal()
	{
		return (_value == null ? "" : _value.toString());
	}

	//
	// the members
	//
	protected RangedInt _value;
}
