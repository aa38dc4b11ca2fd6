/*
 * Maps ImageConstant names to RequirementIf checks in a Hashtable, so callers can store, look up
 * and list them as key or value arrays.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageConstant;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Is a hashtable of requirements
 */
public class Requirements {
	private Hashtable _requirements = new Hashtable();

	public RequirementIf getRequirement(ImageConstant requirementName) {
		// Returns null when no requirement is stored under that name.
		RequirementIf requirement = (RequirementIf) _requirements
				.get(requirementName);
		return requirement;
	}

	public void putRequirement(ImageConstant requirementName,
			RequirementIf requirementHook) {
		// A second put under the same name replaces the first; Hashtable throws
		// NullPointerException on a null name or hook.
		_requirements.put(requirementName, requirementHook);
	}

	public ImageConstant[] getRequirementKeys() {
		ImageConstant[] keys;
		int size = _requirements.size();
		keys = new ImageConstant[size];
		int i = 0;
		Enumeration reqtKeys = _requirements.keys();
		// Keys come out in Hashtable order, which is not insertion order.
		while (reqtKeys.hasMoreElements()) {
			keys[i++] = (ImageConstant) reqtKeys.nextElement();
		}
		return keys;
	}

	public RequirementIf[] getRequirementValues() {
		RequirementIf[] requirements;
		Collection reqtValues = _requirements.values();
		int size = reqtValues.size();
		requirements = (RequirementIf[]) reqtValues.toArray(new RequirementIf[size]);
		return requirements;
	}
}
