/*
 * Checks that a variable's value parses as an int within an inclusive range, and supplies its
 * default.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.dice.DiceException;

class RangedIntVarOp extends VarOp {

    int _min, _max;
    String _defvalue;
    String _errmsg;

    RangedIntVarOp(Variables type, int min, int max, String defvalue,
			String errmsg) {
	super(type);
	_min = min;
	_max = max; 
	_defvalue = defvalue;
	_errmsg = errmsg;
    }

    /**
     * With min 1 and max 10, 10 passes, while 11, null or abc throw. The range throw is caught by
     * the same catch and rethrown with the same message and bounds.
     */
    void checkValue(String value) throws DiceException{
        try {
	    int val = Integer.parseInt(value);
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
