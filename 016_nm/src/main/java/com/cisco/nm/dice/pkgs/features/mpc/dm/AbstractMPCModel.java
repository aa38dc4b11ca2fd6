/*
 * Holds a model's class maps and policy maps in two name-keyed collections that the constructor
 * creates empty, and answers every query by scanning them in iteration order. The filter methods
 * copy matching maps into a new ClassMaps or PolicyMaps keyed by name, and the name lookups return
 * the first match or null. The print methods append each map's own printout to a StringBuffer the
 * caller supplies; the feature-type print variants filter first. The policy-rule helpers find the
 * policy map by name and return null when none matches.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

public class AbstractMPCModel extends AbstractModelController
  implements Serializable {
    public AbstractMPCModel() {
	_policyMaps = new PolicyMaps();
	_classMaps = new ClassMaps();
    }

    public PolicyMaps	_policyMaps;
    public ClassMaps	_classMaps;
    
    /**
     * Returns a new collection, so adding to or removing from the result leaves _classMaps
     * unchanged, though the ClassMap objects in it are the same instances.
     */
    public ClassMaps getFeatureTypeClassMaps(FeatureType ft) {
	ClassMaps classMaps = new ClassMaps();
	for (ClassMapsValuesIterator e = _classMaps.valuesIterator(); e.hasNext(); ) {
	    ClassMap cm = e.next();
	    if (cm._featureType == ft)
		classMaps.put(cm._name, cm);
	}
	return classMaps;
    }

    public PolicyMaps getFeatureTypePolicyMaps(FeatureType ft) {
	PolicyMaps policyMaps = new PolicyMaps();
	for (PolicyMapsValuesIterator e = _policyMaps.valuesIterator(); e.hasNext(); ) {
	    PolicyMap pm = e.next();
	    if (pm._featureType == ft)
		policyMaps.put(pm._name, pm);
	}
	return policyMaps;
    }

    /**
     * Accepts four load-balancing feature types, while getSLBTypePolicyMaps also accepts
     * Rdp_Server_Load_Balancing. An Rdp class map is therefore left out here, but an Rdp policy
     * map is included there.
     */
    public ClassMaps getSLBTypeClassMaps() {
	ClassMaps classMaps = new ClassMaps();
	for (ClassMapsValuesIterator e = _classMaps.valuesIterator(); e.hasNext(); ) {
	    ClassMap cm = e.next();
	    if (cm._featureType == FeatureType.Radius_Server_Load_Balancing ||
		cm._featureType == FeatureType.Rtsp_Server_Load_Balancing ||
		cm._featureType == FeatureType.Generic_Server_Load_Balancing ||
		cm._featureType == FeatureType.Sip_Server_Load_Balancing)
		classMaps.put(cm._name, cm);
	}
	return classMaps;
    }

    public PolicyMaps getSLBTypePolicyMaps() {
	PolicyMaps policyMaps = new PolicyMaps();
	for (PolicyMapsValuesIterator e = _policyMaps.valuesIterator(); e.hasNext(); ) {
	    PolicyMap pm = e.next();
	    if (pm._featureType == FeatureType.Radius_Server_Load_Balancing ||
		pm._featureType == FeatureType.Rtsp_Server_Load_Balancing ||
		pm._featureType == FeatureType.Generic_Server_Load_Balancing ||
		pm._featureType == FeatureType.Sip_Server_Load_Balancing ||
		pm._featureType == FeatureType.Rdp_Server_Load_Balancing)
		policyMaps.put(pm._name, pm);
	}
	return policyMaps;
    }

    /**
     * A null or empty name returns null before any scan. Otherwise the first map whose name
     * matches exactly, with case counted, is returned, whatever its feature type.
     */
    public ClassMap getClassMap(String name) {
	if (name == null || name.length() == 0)
	    return null;
	for (ClassMapsValuesIterator e = _classMaps.valuesIterator(); e.hasNext(); ) {
	    ClassMap cm = e.next();
	    if (cm._name.equals(name))
		return cm;
	}
	return null;
    }

    /**
     * A map with the same name under another feature type is skipped, so "web" stored as an HTTP
     * inspection map is not found when asked for with a load-balancing type.
     */
    public ClassMap getClassMap(String name, FeatureType ft) {
	if (name == null || name.length() == 0)
	    return null;
	for (ClassMapsValuesIterator e = _classMaps.valuesIterator(); e.hasNext(); ) {
	    ClassMap cm = e.next();
	    if (cm._name.equals(name) && cm._featureType == ft)
		return cm;
	}
	return null;
    }

    public PolicyMap getPolicyMap(String name) {
	if (name == null || name.length() == 0)
	    return null;
	for (PolicyMapsValuesIterator e = _policyMaps.valuesIterator(); e.hasNext(); ) {
	    PolicyMap pm = e.next();
	    if (pm._name.equals(name))
		return pm;
	}
	return null;
    }

    public PolicyMap getPolicyMap(String name, FeatureType ft) {
	if (name == null || name.length() == 0)
	    return null;
	for (PolicyMapsValuesIterator e = _policyMaps.valuesIterator(); e.hasNext(); ) {
	    PolicyMap pm = e.next();
	    if (pm._name.equals(name) && pm._featureType == ft)
		return pm;
	}
	return null;
    }

    /**
     * The lookup ignores feature type, so with duplicate names the first map in iteration order
     * decides the result.
     */
    public ActionGroupType[] getActionGroupTypesByPolicyName(String policyMapName) {
	PolicyMap pm = getPolicyMap(policyMapName);
	if (pm == null)
	    return null;
	return pm.getActionGroupTypes();
    }

    public PolicyRule[] getPolicyRulesByActionGroupType (String policyMapName, ActionGroupType agType) {
	PolicyMap pm = getPolicyMap(policyMapName);
	if (pm == null)
	    return null;
	return pm.getPolicyRulesByActionGroupType(agType);
    }

    public void printAllClassMaps(StringBuffer sb) {
	for (ClassMapsValuesIterator e = _classMaps.valuesIterator(); e.hasNext(); ) {
	    ClassMap cm = e.next();
	    cm.printClassMap(sb);
	}
    }

    public void printAllPolicyMaps(StringBuffer sb) {
	for (PolicyMapsValuesIterator e = _policyMaps.valuesIterator(); e.hasNext(); ) {
	    PolicyMap pm = e.next();
	    pm.printPolicyMap(sb);
	}
    }

    public void printAllClassMaps(FeatureType ft, StringBuffer sb) {
	ClassMaps cMaps = getFeatureTypeClassMaps(ft);
	for (ClassMapsValuesIterator e = cMaps.valuesIterator(); e.hasNext(); ) {
	    ClassMap cm = e.next();
	    cm.printClassMap(sb);
	}
    }

    public void printAllPolicyMaps(FeatureType ft, StringBuffer sb) {
	PolicyMaps pMaps = getFeatureTypePolicyMaps(ft);
	for (PolicyMapsValuesIterator e = pMaps.valuesIterator(); e.hasNext(); ) {
	    PolicyMap pm = e.next();
	    pm.printPolicyMap(sb);
	}
    }
    
    /**
     * Transient, so serialization leaves it out and it is null on a deserialized model.
     */
    public transient AbstractMPCModel _backup;
}
