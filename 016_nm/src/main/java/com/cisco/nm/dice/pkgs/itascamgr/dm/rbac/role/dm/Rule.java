/*
 * Holds one numbered rule of a role: a number from 0 to 16, checked in the constructor, plus
 * permit, operation and feature strings that start empty.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class Rule implements Serializable {

    public Rule(int ruleNum) throws DiceException {
        if (ruleNum < 0 || ruleNum > 16)
            throw new DiceException("Invalid rule num.. valid range 1-16.");
        _ruleNum = ruleNum;
    }

    public String toString() {
        return new StringBuffer().append("Rule:").append(_ruleNum).
                append(" ").append(_permitOperation).append(" ").append(_ruleOperation).append(" ").append(_featureName).toString();
    }

    /**
     * This overloads Object.equals rather than overriding it, so maps and sets still compare rules
     * by identity. Only calls with a Rule-typed argument reach this field-by-field test.
     */
    public boolean equals(Rule rul) {
        if (this._ruleNum == rul._ruleNum
                && this._permitOperation.equals(rul._permitOperation)
                && this._ruleOperation.equals(rul._ruleOperation)
                && this._featureName.equals(rul._featureName))
            return true;
        else
            return false;
    }


    public int _ruleNum;
    public String _ruleOperation = "";
    public String _permitOperation = "";
    public String _featureName = "";
}
