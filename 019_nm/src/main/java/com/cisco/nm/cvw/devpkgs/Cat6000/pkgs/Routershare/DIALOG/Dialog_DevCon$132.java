/*
 * A table element whose rows the user can create and delete. m$init marks rows as creatable and
 * deletable and opens a shadow object on a fixed OID through _dc. m$delete writes the row status
 * through that object. Row creation is delegated to a Dialog_DevCon$133 creation dialog that
 * m$getCreationDialog builds with three input properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_DevCon$132 extends TableDD {
	/**
	 * The field is transient and is assigned only in m$init, so m$delete depends on m$init having
	 * run first.
	 */
	public transient ShadowObject $so0;
	Dialog_DevCon$132 (Dialog_DevCon$131 outer,ElementDD parent,ElmtConstrArg args)
		throws ShadobException {
		super(parent,args);
	}
	protected void m$init()
		throws Exception {
		_descriptor = Descriptor._Object;
		_rowsAreCreatable = true;
		_rowsAreDeletable = true;
		this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));
	}
	protected CreationDialogDD m$getCreationDialog()
		throws Exception {
		CreationDialogDD dlg = new Dialog_DevCon$133(this,Descriptor._Object,_thisElement);
		// The inputs sit at positions 0, 1 and 2 in this array. Dialog_DevCon$133.m$init casts
		// them back by those positions, so reordering them breaks its casts or binds the wrong
		// input.
		return dlg.h$set(new ElementDD[]
		{
			new IntegerPropertyDD(dlg._category,new ElmtConstrArg().
			label("APNindex").alias("APN Index")),
			new StringPropertyDD(dlg._category,new ElmtConstrArg().label("Aggreadd").
			alias("Aggregate Address")),
			new IntegerPropertyDD(dlg._category,new ElmtConstrArg().label("AggreMask").
			alias("Aggregate Mask"))
		});
	}
	protected void m$delete(int row)
		throws Exception {
		// row status 6 = destroy
		$so0.row(row).set(6);
		$so0.save(row);
	}
}
