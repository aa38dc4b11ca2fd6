/*
 * Backs the editable table of admission-control policies. Creation goes through the dialog built
 * here, and deletion writes through a shadow object that m$init creates on a walked column. m$init
 * has to run before any delete, because m$delete uses that shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Group_GgsnCacPolicyGrp$1 extends TableDD {
	/**
	 * Shadow object over the walked column; m$delete addresses its rows by the table row position.
	 */
	public transient ShadowObject so;
	private final Group_GgsnCacPolicyGrp group;

Group_GgsnCacPolicyGrp$1(Group_GgsnCacPolicyGrp group, ElementDD parent, ElmtConstrArg constrArg)
		throws ShadobException, DevApiException, SnmpException {
	super(parent, constrArg);
this.group = group;
}

protected void m$init() throws Exception {
    	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;

	_rowsAreCreatable = true;
	_rowsAreDeletable = true;
	so = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.2"));
	}

protected CreationDialogDD m$getCreationDialog() throws Exception {
			CreationDialogDD dlg = null; 
			dlg = 
			new Group_GgsnCacPolicyGrp$2(this, com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object, _thisElement);
			// A single string property; the dialog's m$init casts effective property 0 to
			// StringPropertyDD, so it must stay first.
			return( dlg.h$set(
				new ElementDD[] { 
				new StringPropertyDD(dlg._category,new ElmtConstrArg().label("policyName").alias("CAC Policy Name")) } ) );
}

// Sets the row status to destroy (6)
protected void m$delete(int index) throws Exception {
			so.row( index).set(6);
			so.save( index);
	}
}
