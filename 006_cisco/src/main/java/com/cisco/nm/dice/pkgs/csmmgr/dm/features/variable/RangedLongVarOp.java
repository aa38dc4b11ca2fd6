/*
 * Checks that a variable's value parses as a long within an inclusive range, and supplies its
 * default.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.dice.DiceException;

class RangedLongVarOp extends VarOp {

    long _min, _max;
    String _defvalue;
    String _errmsg;

    RangedLongVarOp(Variables type, long min, long max, String defvalue,
			String errmsg) {
	super(type);
	_min = min;
	_max = max; 
	_defvalue = defvalue;
	_errmsg = errmsg;
    }

    /**
     * Null or non-numeric text fails in parseLong, and out-of-range values throw. Both paths end
     * in one DiceException carrying the message and the bounds.
     */
    void checkValue(String value) throws DiceException{
        try {
	    long val = Long.parseLong(value);
	    if (val < _min || _max < val)
		throw new DiceException(_errmsg, _min+"", _max+"");
	} catch(Exception ex) {
	    throw new DiceException(_errmsg, _min+"", _max+"");
	}
    }

    String getDefaultValue() {
        return _defvalue;
    }
}
