/*
 * Holds the current roles keyed by name and reports how they differ from the backup model in
 * _backup. Role diffs match roles by name. Roles only in the current set are new, roles only in
 * the backup are deleted, and roles in both are modified when the description or any rule differs.
 * Rule diffs match one role's rules by rule number against the backup role of the same name, and
 * getModifiedRoles is built on all three rule diffs. Every diff method reads _backup, so it has to
 * be assigned before any of them is called.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.dice.AbstractModelController;

public class AbstractRoleModel extends AbstractModelController {

    /**
     * The snapshot that the diff methods compare against. It is marked transient, so default Java
     * serialization skips it.
     */
    public transient AbstractRoleModel _backup;

    public RoleCollection _roleCollection = new RoleCollection();

    public AbstractRoleModel() {
    }

    public Role getRole(String roleName) {
        // Returns null when no role has this name.
        return (_roleCollection.get(roleName));
    }

    public void clear() {
        _roleCollection.clear();
    }

    public RoleCollection getNewRoles() {
        RoleCollection rcoll = new RoleCollection();
        Role[] roles = _roleCollection.toArray();
        for (int i = 0; i < roles.length; i++) {
            Role role = roles[i];
            // Only the name is compared, so a role renamed since the backup appears here under its
            // new name and in getDeletedRoles under its old one.
            if (!_backup._roleCollection.containsKey(role._roleName))
                rcoll.put(role._roleName, role);
        }
        return rcoll;
    }

    public RoleCollection getModifiedRoles() {
        RoleCollection rcoll = new RoleCollection();
        Role[] roles = _roleCollection.toArray();
        for (int i = 0; i < roles.length; i++) {
            Role role = roles[i];
            if (_backup._roleCollection.containsKey(role._roleName)) {

                Role backuprole = _backup._roleCollection.get(role._roleName);

                // The || chain stops at the first true test, so a changed description skips the
                // three rule diffs. Example: backup rules {1,2} and current rules {1,3} give one
                // new rule (3) and one deleted rule (2), so the role is listed.
                if (!backuprole._description.equals(role._description)
                    || getNewRules(role).toArray().length > 0
                    || getDeletedRules(role).toArray().length > 0
                    || getModifiedRules(role).toArray().length > 0) {
                    // Either role description change, or rule change
                    rcoll.put(role._roleName, role);
                }
            }
        }
        return rcoll;

    }

    public RoleCollection getDeletedRoles() {
        RoleCollection rcoll = new RoleCollection();
        // Walks the backup rather than the current set, which mirrors getNewRoles.
        Role[] roles = _backup._roleCollection.toArray();
        for (int i = 0; i < roles.length; i++) {
            Role role = roles[i];
            if (!_roleCollection.containsKey(role._roleName))
                rcoll.put(role._roleName, role);
        }
        return rcoll;
    }

    public RuleCollection getNewRules(Role role) {
        RuleCollection rulecollection = new RuleCollection();
        Role backuprole = _backup._roleCollection.get(role._roleName);
        RuleCollection newrules = role.getRules();
        // When the backup has no role of this name, the result is empty even if the role has
        // rules; the same holds in the two methods below.
        if (backuprole != null) {
            RuleCollection bakrules = backuprole.getRules();
            Rule newrulearray[] = newrules.toArray();
            for (int i = 0; i < newrulearray.length; i++) {
                Rule rule = newrulearray[i];
                if (!bakrules.containsKey(rule._ruleNum)) {
                    rulecollection.put(rule._ruleNum, rule);
                }
            }
        }

        return rulecollection;
    }

    public RuleCollection getDeletedRules(Role role) {
        RuleCollection rulecollection = new RuleCollection();
        Role backuprole = _backup._roleCollection.get(role._roleName);

        RuleCollection newrules = role.getRules();
        if (backuprole != null) {
            RuleCollection bakrules = backuprole.getRules();
            Rule bakrulearray[] = bakrules.toArray();
            for (int i = 0; i < bakrulearray.length; i++) {
                Rule rule = bakrulearray[i];
                if (!newrules.containsKey(rule._ruleNum))
                    rulecollection.put(rule._ruleNum, rule);
            }
        }

        return rulecollection;
    }

    public RuleCollection getModifiedRules(Role role) {
        RuleCollection rulecollection = new RuleCollection();
        Role backuprole = _backup._roleCollection.get(role._roleName);
        RuleCollection newrules = role.getRules();
        if (backuprole != null) {
            RuleCollection bakrules = backuprole.getRules();
            Rule newrulearray[] = newrules.toArray();
            for (int i = 0; i < newrulearray.length; i++) {
                Rule rule = newrulearray[i];
                Rule bakrule = bakrules.get(rule._ruleNum);
                // Both operands are typed Rule, so this calls Rule.equals(Rule), which compares
                // number, permit, operation and feature. A rule missing from the backup is left to
                // getNewRules.
                if (bakrule != null && (!bakrule.equals(rule)))
                    rulecollection.put(rule._ruleNum, rule);
            }
        }
        return rulecollection;
    }

}
