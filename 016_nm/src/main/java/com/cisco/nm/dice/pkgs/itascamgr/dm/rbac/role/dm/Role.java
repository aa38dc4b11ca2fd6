/*
 * Holds one role: its trimmed name, a description, an info string that starts as "System-defined",
 * and its rules keyed by rule number.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class Role implements Serializable {
    public String _roleName, _description;
    public String _roleInfo = "System-defined";
    public RuleCollection _rules = new RuleCollection();

    public Role(String rName)
            throws DiceException {
        // Null, empty and all-blank names are rejected. The name is trimmed before the length
        // test, so "  ops " becomes "ops", and at most 63 characters pass.
        if (rName == null || rName.trim().length() == 0) {
            throw new DiceException("Role name missing.");
        }
        _roleName = rName.trim();
        if (_roleName.length() >= 64)
            throw new DiceException(
                    "Role name too long. Cannot exceed 64 characters.");
    }

    public String getRoleName() {
        return _roleName;
    }

    public void setDescription(String descr) {
        _description = descr;
    }

    public String getDescription() {
        return _description;
    }

    public void setRoleInfo(String info) {
        _roleInfo = info;
    }

    public String getRoleInfo() {
        return _roleInfo;
    }

    public void setRules(RuleCollection rules) {
        _rules = rules;
    }

    public RuleCollection getRules() {
        return _rules;
    }

    public void setRule(Rule r) {
        // A rule numbered -1 is ignored; any other number replaces a rule already stored under it.
        if (r._ruleNum != -1)
            _rules.put(r._ruleNum, r);
    }

    public Rule getRule(int rulenum) {
        if (rulenum != -1) {
            return _rules.get(rulenum);
        } else
            return null;
    }

}
