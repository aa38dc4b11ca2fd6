package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;
import java.util.Objects;

/**
 * The top most Policy Map Class
 *
 */

public class PolicyMap implements Serializable {

    public FeatureType    _featureType;
    public Integer        _seqInterval;
    public String         _name;
    public String         _descr;
    public PolicyRules    _rules;


    /* Constructor */
    public PolicyMap (String name,
                      FeatureType featureType) {
        // Only the rules list is created here; _seqInterval and _descr stay null until set, and
        // print as "null".
        _rules = new PolicyRules();
        _name = name;
        _featureType = featureType;
    }

    /**
     * the PolicyMap Print method for traces.
     *
     *
     */
    public void printPolicyMap(StringBuffer   sb) {
        PolicyRule[]   _list;
        int            l;
        int            i;

        sb.append("*********************************\n");
        sb.append("Name: ").append(_name).append("\n");
        sb.append("Sequence Interval: ").append(_seqInterval).append("\n");
        sb.append("FeatureType: ").append(_featureType).append("\n");

        // Recurse......
        if (_rules != null) {
           // Each rule prints its own block inside this map's separator lines.
           _list = _rules.toArray();
           l = _list.length;
           for (i=0; i <l; i++) {
               _list[i].printPolicyRule(sb);
           }
        }
        sb.append("*********************************\n");
    }
/*
* Compares name, feature type, sequence interval and rules; the description is not compared.
*
*/
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance is never equal to a PolicyMap.
        if ((obj == null) || (getClass() != obj.getClass()))  {
            return false;
        }
        PolicyMap pm = (PolicyMap)obj;
        //Check for name
        if (!(this._name.equals(pm._name))) {
            return false;
        }
        //Check for featureType
        if (!(this._featureType == pm._featureType)) {
            return false;
        }
        //Check for seq Intervals
        if (!Objects.equals(this._seqInterval, pm._seqInterval)) {
            return false;
        }
        // A null rules list equals only another null list.
        if ((this._rules == null) && (pm._rules != null)) {
            return false;
        } else if ((this._rules != null) && (pm._rules == null)) {
            return false;
        } else if ((this._rules != null) && (pm._rules != null)) {
            PolicyRule[] cList = this._rules.toArray();
            PolicyRule[] bList = pm._rules.toArray();
            int cn = cList.length;
            int bn = bList.length;
            // Lists of different lengths are never equal.
            if (cn != bn) {
                return false;
            }
            boolean retbool = isModified(bList, cList);
            if (retbool || MPCUtil.PRModified(bList, cList)) {
                return false;
            }
        }
        return true;

    }
    /**
     * Returns the ActionGroup types of this PolicyMap.
     * A service policy only uses the first action group of its first rule;
     * a class map collects the types of the action groups of all its rules.
     *
     */
    public ActionGroupType[] getActionGroupTypes() {

        ActionGroupTypes actionGroupTypes = new ActionGroupTypes();
        PolicyRule[]     list;
        ActionGroup[]    agList;
        int              l, k;

        // Every feature type except L3_L4_Classification is handled as a service policy.
        if (this._featureType != FeatureType.L3_L4_Classification) {
            // For service-policy getting the ActionGroupType is straight forward.
            if (this._rules.toArray().length > 0) {
                if (this._rules.get(0)._actionGroups.toArray().length > 0) {
                    // Only the first action group of the first rule counts; an empty map gives an
                    // empty array.
                    actionGroupTypes.add(this._rules.get(0)._actionGroups.get(0)._actionGroupType);
                }
            }
            return actionGroupTypes.toArray();
        }
        // For class-map, it needs traversing the set of rules and actionGroups....
        if (this._rules != null) {
            list = this._rules.toArray();
            l = list.length;
            for (int i=0; i < l; i++) {
                agList = list[i]._actionGroups.toArray();
                k = agList.length;
                for (int j=0; j < k; j++) {
                    // Duplicates are skipped, so each type appears once, in the order first met.
                    if (!(actionGroupTypes.contains(agList[j]._actionGroupType))) {
                        actionGroupTypes.add(agList[j]._actionGroupType);
                    }
                }
            }
        }
        return actionGroupTypes.toArray();
    }
    /**
     * getPolicyRulesByActionGroupType() method is to return PolicyRule[]
     * This method take ActionGroupType as argument
     * Returns all the PolicyRules for a given ActionGroupType.
     */
    public PolicyRule[] getPolicyRulesByActionGroupType(ActionGroupType agType) {

        // Collects the matches; it stays empty when nothing matches.
        PolicyRules  rules = new PolicyRules();
        ActionGroup[]    agList;
        PolicyRule[]   list;
        int           l, k;

        if (this._featureType != FeatureType.L3_L4_Classification) {
            if (this._rules.toArray().length > 0) {
                // For service-policy, with only one rule
                if (this._rules.get(0)._actionGroups.toArray().length > 0) {
                    // For a service policy, either every rule is returned or none, decided by the
                    // first group of the first rule.
                    if (agType == this._rules.get(0)._actionGroups.get(0)._actionGroupType) {
                        return this._rules.toArray();
                    }
                }
            }
            // Returning empty rules
            return rules.toArray();
        }
        if (this._rules != null) {
            // class-map has multiple rules, needs to check each rule for the actionGroupType
            // As more than one rule might have the same actionGroupType will return an Array.
            list = this._rules.toArray();
            l = list.length;
            for (int i=0; i < l; i++) {
                agList = list[i]._actionGroups.toArray();
                k = agList.length;
                for (int j=0; j < k; j++) {
                    if (agList[j]._actionGroupType == agType) {
                        // A rule with several groups of this type is added only once.
                        if (!(rules.contains(list[i]))) {
                            rules.add(list[i]);
                        }
                    }
                }
            }
        }
        return rules.toArray();

    }

/*
* This method is to compare the OldValue with any proposed added value, to see if there is
* any difference.
*/
    private boolean isModified(PolicyRule[] oldpr, PolicyRule[] newpr) {
        // Null and empty arrays are treated alike; true only when exactly one side has rules.
        if (((oldpr == null) || (oldpr.length == 0)) &&
            ((newpr == null) || (newpr.length == 0))) {
            return false;
        }
        if ((oldpr != null) && (oldpr.length > 0)) {
            if ((newpr == null) || (newpr.length == 0)) {
                return true;
            }
        }
        if (((oldpr == null) || (oldpr.length == 0)) && (newpr != null) && (newpr.length > 0)) {
            return true;
        }
        return false;
    }


}
