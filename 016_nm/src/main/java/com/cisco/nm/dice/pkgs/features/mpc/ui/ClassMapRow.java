/*
 * Builds an expandable grid row for one policy rule and fills it with one MatchConditionRow child
 * per match condition of the rule's class map. The constructor resolves the device's MPC model by
 * class and waits until that model reaches CONSTRUCTED. It then reads the class map named by a
 * CompoundRule, while an InlineRule adds no children. getDisplayText reads the same model again,
 * so its text reflects the class map as it is at call time.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionsIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.jidesoft.grid.DefaultExpandableRow;

/** A row that represents a Class Map entry of a policy rule.
 * It holds all the entries that represent the Match Conditions in the Class Map.
 */
public class ClassMapRow extends DefaultExpandableRow {

	/**
	 * Any exception from the model lookup or while adding children is printed and not rethrown. The row then
	 * keeps only the children added before the failure.
	 */
	public ClassMapRow(Device device, ServicePolicy servicePolicy, PolicyRule policyRule) {
		_device = device;
		_servicePolicy = servicePolicy;
		_policyRule = policyRule;
		try {
			// The Class object is looked up on first use and kept in the static field for every
			// later row.
			_mpcModel = (AbstractMPCModel)_device.getModel(abstractMPCModelClass == null ? abstractMPCModelClass = loadClass("com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel") : abstractMPCModelClass);
			_mpcModel.waitForState(ModelState.CONSTRUCTED);
			addMatchConditions();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void addMatchConditions() {
		if (_policyRule instanceof CompoundRule) {
			String cMapName = ((CompoundRule)_policyRule)._classMapName;
			// If this lookup returns null, the next line throws and the constructor's catch prints
			// it, leaving the row without children.
			ClassMap cMap = _mpcModel.getClassMap(cMapName);
			MatchConditionsIterator itr = cMap._matchConditions.iterator();
			while (itr.hasNext()) {
				addChild(new MatchConditionRow(_device, _servicePolicy, cMap, itr.next()));
			}
		}
		else if (_policyRule instanceof InlineRule) {
		}
	}
	
	/**
	 * Every column yields the row itself, so the renderer decides what each column shows.
	 */
	public Object getValueAt(int columnIndex) {
		return this;	
	}
	
	public String getDisplayText() {
		String retStr = "";
		if (_policyRule instanceof CompoundRule) {
			String cMapName = ((CompoundRule)_policyRule)._classMapName;
			// _mpcModel stays null when the constructor's lookup failed, and the text then holds
			// only the class map name. Example: class map web with description mail gives Traffic
			// Class : web ; Match Type: followed by the match type's description and (mail).
			ClassMap cMap = _mpcModel == null ? null : _mpcModel.getClassMap(cMapName);
			
			retStr = "Traffic Class : "+cMapName; 
			if (cMap != null) {
				retStr += " ; Match Type: "+cMap._matchType.getDescr();
				if (cMap._descr != null) {
					retStr += " ("+cMap._descr+")";
				}
			}
		}
		else if (_policyRule instanceof InlineRule) {
			retStr = "Match Condition";
		}
		return retStr;
	}

	/**
	 * Wraps the missing class in NoClassDefFoundError; being an Error, it passes through the
	 * constructor's catch (Exception).
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	Device _device;
	PolicyRule _policyRule;
	ServicePolicy _servicePolicy;
	AbstractMPCModel _mpcModel;
	static Class abstractMPCModelClass;
}
