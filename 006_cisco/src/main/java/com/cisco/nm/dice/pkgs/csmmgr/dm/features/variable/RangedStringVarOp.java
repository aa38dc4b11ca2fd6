/*
 * Checks a variable's string value for length and content, and supplies its default.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.dice.DiceException;

class RangedStringVarOp extends VarOp {

    int _min, _max;
    String _defvalue = null;
    String _errmsg;

    RangedStringVarOp(Variables type, int min, int max, String defvalue,
			String errmsg) {
	super(type);
	_min = min;
	_max = max;
	_defvalue = defvalue;
	_errmsg = errmsg;
    }

    /**
     * The length is measured after trimming and both bounds are inclusive. With min 1 and max 3, "
     * ab " passes as ab. Null, a length outside the bounds, or any question mark throws without
     * the bounds.
     */
    void checkValue(String value) throws DiceException{
	if (value == null)
	    throw new DiceException(_errmsg);
	value = value.trim();
	if (value.length() < _min || value.length() > _max ||
				value.indexOf("?") != -1)
	    throw new DiceException(_errmsg);
    }

    String getDefaultValue() {
	return _defvalue;
    }
}
