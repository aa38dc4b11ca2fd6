/*
 * A creation dialog for Dialog_DevCon$132. m$init opens two shadow objects on the same OID and
 * picks up the three inputs by position. m$create uses those inputs to key the first object and
 * sets the row status on the second.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_DevCon$133 extends CreationDialogDD {
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public IntegerPropertyDD APNindex;
	public IntegerPropertyDD AggreMask;
	public StringPropertyDD Aggreadd;
	Dialog_DevCon$133 (Dialog_DevCon$132 outer,DescriptorDD descriptor,ElementDD parent)
		throws ShadobException {
		super(descriptor,parent);
	}
	protected void m$init()
		throws Exception {
		_descriptor = Descriptor._Object;
		this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));
		this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));
		// These casts rely on positions 0 to 2 matching the array order in
		// Dialog_DevCon$132.m$getCreationDialog. A mismatch between Integer and String inputs
		// throws ClassCastException.
		APNindex = (IntegerPropertyDD) h$getEffectiveProperty(0);
		Aggreadd= (StringPropertyDD) h$getEffectiveProperty(1);
		AggreMask = (IntegerPropertyDD) h$getEffectiveProperty(2);
	}
	protected void m$create()
		throws Exception {
		// row status 4 = createAndGo
		int value = 4;
		String str = APNindex.value + "." + 1 + ".4." + Aggreadd.value + "." + AggreMask.value;
		this.$so0.setKey(str);
		this.$so1.row(0).set(value);
		}
}
