/*
 * Builds an expanded grid row for one policy map, with a child per policy rule in rule-array
 * order. A compound rule becomes an HttpInspectClassMapRow, an inline rule becomes an
 * HttpInspectMatchConditionRow wrapping its condition, and any other rule type is skipped.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.jidesoft.grid.DefaultExpandableRow;

public
class HttpInspectPolicyRow extends DefaultExpandableRow {

	public HttpInspectPolicyRow(Device device, PolicyMap pMap) {
		_device = device;
		_policyMap =pMap;
		addPolicyMapRows();
		// Starts expanded, so the rule rows show without user action.
		this.setExpanded(true);
	}
	
	private void addPolicyMapRows() {
	    	// now we need to process all the PolicyRules
			PolicyRule[] policyRulesArray = _policyMap._rules.toArray();
			for (int i = 0; i < policyRulesArray.length; i++) {
				PolicyRule policyRule = policyRulesArray[i];
				if (policyRule instanceof CompoundRule) {
					addChild(new HttpInspectClassMapRow(_device, (CompoundRule)policyRule));
				}
				else if (policyRule instanceof InlineRule) {
					addChild(new HttpInspectMatchConditionRow(_device, ((InlineRule)policyRule)._matchCondition));
				}
			}
	}
	
	public Object getValueAt(int columnIndex) {
		return this;	
	}
	
	public String getDisplayText() {
		// Example: a map named http-pol gives Policy : http-pol.
		return new StringBuffer().append("Policy : ").append(_policyMap._name).toString();
	}
	
	Device _device;
	PolicyMap _policyMap;
}
