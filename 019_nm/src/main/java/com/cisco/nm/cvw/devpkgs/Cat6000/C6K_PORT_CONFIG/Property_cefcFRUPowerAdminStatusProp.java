/*
 * Choice property that maps between device integers and two choice indices: device 2 is index 0
 * ("off") and device 3 is index 1 ("inlineAuto"). All three shadow objects point at the same OID
 * instance. Reads go through $so0, and writes go through $so1 for index 0 and $so2 for index 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cefcFRUPowerAdminStatusProp extends ChoicePropertyDD implements GeneratedIf {
	private final static boolean isADP = false;

	public int portEntPhyid;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	
	public Property_cefcFRUPowerAdminStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_labels = new String[2];
		_labels[0] = "off";
		_labels[1] = "inlineAuto";
	}

	/**
	 * Must run before m$read or m$write; all three shadow objects are built on the identical OID
	 * and portEntPhyid instance.
	 */
	public Property_cefcFRUPowerAdminStatusProp _$acceptCArgs(int pPortEntPhyid) throws Exception {
		portEntPhyid = pPortEntPhyid;
		$so0 =
				_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.2.1.1").inst(portEntPhyid));
		$so1 =
				_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.2.1.1").inst(portEntPhyid));
		$so2 =
				_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.2.1.1").inst(portEntPhyid));

		_label = "cefcFRUPowerAdminStatus";
		if (_alias == null)
			_alias = "Admin FRU Power Status";
		if (_label == null)
			_label = "cefcFRUPowerAdminStatusProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	/**
	 * Only device values 2 and 3 update value; any other value leaves the previous choice index
	 * unchanged.
	 */
	protected void m$read() throws Exception {
		int val = $so0.scalar().intVal();
		if(val == 2){
			value = 0;
		}
		if(val == 3){
			value = 1;
		}
	}

	/**
	 * Index 0 writes 2 and index 1 writes 3; any other index writes nothing.
	 */
	protected void m$write() throws Exception {
		if(value == 0){
			$so1.scalar().set(2);
		}
		if(value == 1){
			$so2.scalar().set(3);
		}
	}
}
