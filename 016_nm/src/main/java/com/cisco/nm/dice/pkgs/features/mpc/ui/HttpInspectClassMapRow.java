/*
 * Builds an expandable grid row for one compound rule of an HTTP inspection policy, with one
 * HttpInspectMatchConditionRow child per match condition of the rule's class map. Unlike
 * ClassMapRow it resolves the model with lookupModel rather than getModel and handles only
 * compound rules. Its display text uses the same "Traffic Class : name ; Match Type: ..." form.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionsIterator;
import com.jidesoft.grid.DefaultExpandableRow;

public
class HttpInspectClassMapRow extends DefaultExpandableRow {

	public HttpInspectClassMapRow(Device device, CompoundRule compoundRule) {
		_device = device;
		_compoundRule = compoundRule;
		try {
			// Class maps are read only after the model reaches CONSTRUCTED. Any exception is
			// printed and not rethrown, leaving only the children added before it.
			_abstractMpcModel = (AbstractMPCModel)_device.lookupModel(abstractMPCModelClass == null ? abstractMPCModelClass = loadClass("com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel") : abstractMPCModelClass);
			_abstractMpcModel.waitForState(ModelState.CONSTRUCTED);
			addMatchConditions();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
                  
	private void addMatchConditions() {
		String cMapName = _compoundRule._classMapName;
		// If this lookup returns null, the iterator call below throws and the constructor's catch
		// prints it.
		ClassMap cMap = _abstractMpcModel.getClassMap(cMapName);
		MatchConditionsIterator itr = cMap._matchConditions.iterator();
		while (itr.hasNext()) {
			  
			addChild(new HttpInspectMatchConditionRow(_device, itr.next()));
		}
	}
	
	/**
	 * Every column returns the row, leaving per-column text to the label renderer.
	 */
	public Object getValueAt(int columnIndex) {
		return this;    
	}
	
	public String getDisplayText() {
		String retStr = "";
		
		String cMapName = _compoundRule._classMapName;
		// A null model means construction failed, and only the class map name is shown.
		ClassMap cMap = _abstractMpcModel == null ? null : _abstractMpcModel.getClassMap(cMapName);
		      
		retStr = "Traffic Class : "+cMapName; 
		if (cMap != null) {
			retStr += " ; Match Type: "+cMap._matchType.getDescr();
			if (cMap._descr != null) {
				retStr += " ("+cMap._descr+")";
			}
		}
		
		return retStr;
	}

	/**
	 * Rethrows as NoClassDefFoundError, which as an Error escapes the constructor's catch
	 * (Exception).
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
	CompoundRule _compoundRule;
	AbstractMPCModel _abstractMpcModel;
	static Class abstractMPCModelClass;
}
