/*
 * Variable operation that only carries a default value and adds no range check of its own.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

class RangedBoolVarOp extends VarOp {

    String _defvalue;

    RangedBoolVarOp(Variables type, String defvalue) {
        super(type);
        _defvalue = defvalue;
    }

    String getDefaultValue() {
        return _defvalue;
    }
}
