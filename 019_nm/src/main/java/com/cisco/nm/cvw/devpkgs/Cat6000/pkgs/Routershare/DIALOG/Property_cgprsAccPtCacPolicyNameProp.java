/*
 * Edits the CAC policy name of each access point. _$acceptCArgs creates two shadow objects over
 * one column: $so0 feeds m$read, and $so1 gives m$write the row's instance index. A write sends
 * the trimmed name by direct SNMP set and reports any device error as a nonexistent policy.
 * _$acceptCArgs must run before reads or writes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtCacPolicyNameProp extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	/**
	 * Used for reading only; $so1 covers the same column and is used only for its row index during
	 * writes.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public Property_cgprsAccPtCacPolicyNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	};

	public Property_cgprsAccPtCacPolicyNameProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.7.1.1.1"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.7.1.1.1"));
_label = "cgprsAccPtCacPolicyName";
if (_alias == null)
	_alias = "Policy Name";
if (_label == null)
	_label = "cgprsAccPtCacPolicyNameProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		String temp = $so0.row(vIdx).stringVal();
		// Trailing or leading spaces in the device string are removed before display.
		value = temp.trim();
	}

	protected void m$write(int vIdx) throws Exception {
		//Checking if the cgprsAccPtCacPolicyName exists
    String cpn = value.trim();
    // The index of the row vIdx selects is appended to the column name to address the instance
    // being changed.
    String key = $so1.row(vIdx).stringIndex();
    SnmpResult res = Snmp.snmpSet(dc(), 
    	"cgprsAccPtCacPolicyName"+key, new String(cpn));
	// A nonzero error status from the set, of any kind, raises the nonexistent-policy message.
	if(res.errStatus()!=0){
		  throw new DevApiException("Modification failed."+
             "CAC policy "+cpn+" doesnt exist",
              3,(byte) 2);	
	}
	}
}
