/*
 * Inline group that builds one ratio property for the MIP security violation category, with chart
 * position 0, and passes it the dialog's String index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecViolationRatioprop;

class Dialog_mipSecViolationMon$2 extends GroupDD {

	private final Dialog_mipSecViolationMon$1 category;
	public Property_mipSecViolationRatioprop mipSecViolationRatioprop;


	Dialog_mipSecViolationMon$2(Dialog_mipSecViolationMon$1 category, ElementDD parent)
	throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct ()
	throws Exception {
		// The field holds whatever _$acceptCArgs returns, which is handed the dialog's index. That
		// index is the only key this group forwards.
		h$setElements(new ElementDD[] {
				mipSecViolationRatioprop = new Property_mipSecViolationRatioprop(_thisElement, new ElmtConstrArg().label("mipSecViolationRatioprop").chart(0))._$acceptCArgs(category.dialog.index),
		});
	}
}
