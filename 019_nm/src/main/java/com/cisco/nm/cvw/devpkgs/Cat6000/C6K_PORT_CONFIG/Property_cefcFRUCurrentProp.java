/*
 * Read-only string property that shows two device values side by side. The first comes from a
 * column indexed by the port's entity physical id. The second is created with Dsg.getNext on a
 * bare column OID, so it does not depend on portEntPhyid.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cefcFRUCurrentProp extends StringPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;

	/**
	 * Entity physical id of the port, used only as the instance of $so0.
	 */
	public int portEntPhyid;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	
	public Property_cefcFRUCurrentProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Must run before m$read, which dereferences both shadow objects created here.
	 */
	public Property_cefcFRUCurrentProp _$acceptCArgs(int pPortEntPhyid) throws Exception {
		portEntPhyid = pPortEntPhyid;
		$so0 =
				_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.2.1.3").inst(portEntPhyid));
		$so1 =
				_dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.117.1.1.1.1.2"));

		_label = "cefcFRUCurrent";
		if (_alias == null)
			_alias = "FRU Current";
		if (_label == null)
			_label = "cefcFRUCurrentProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// The two string values are joined with one space; with "12" and "5" the displayed value
		// is "12 5".
		value = new StringBuffer()
			.append($so0.scalar().stringVal())
			.append(" ")
			.append($so1.scalar().stringVal()).toString();
	}
}
