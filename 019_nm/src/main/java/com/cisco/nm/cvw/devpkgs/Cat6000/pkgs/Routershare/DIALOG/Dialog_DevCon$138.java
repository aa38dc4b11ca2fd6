/*
 * A group shown inline by DialogDevConClosure137 whose only element is the Dialog_DevCon$139
 * table. All three of its columns are property classes from the PROPERTY package. m$construct
 * creates each column with a label equal to its field name and finishes it with _$acceptCArgs. It
 * also records each column in the public field before the array reaches h$set, so the fields point
 * at the same objects the table holds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtGtpRespMesgWaitAcctngprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListInEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListOutEnableprop;

class Dialog_DevCon$138 extends GroupDD {
	public Property_cgprsAccPtIPAccListInEnableprop cgprsAccPtIPAccListInEnableprop;
	public Property_cgprsAccPtIPAccListOutEnableprop cgprsAccPtIPAccListOutEnableprop;
	public Property_cgprsAccPtGtpRespMesgWaitAcctngprop cgprsAccPtGtpRespMesgWaitAcctngprop;
	Dialog_DevCon$138 (DialogDevConClosure137 outer,ElementDD parent)
		throws Exception {
		super(parent);
	}
	protected void m$construct()
		throws Exception {
		// The columns reach h$set in this array order, inbound, outbound and then the wait
		// setting. The trailing comma does not add an element.
		h$setElements(new ElementDD[] {
			new Dialog_DevCon$139(this,_thisElement,new ElmtConstrArg())
				.h$set(new PropertyDD[] {
					 (cgprsAccPtIPAccListInEnableprop = new Property_cgprsAccPtIPAccListInEnableprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtIPAccListInEnableprop"))._$acceptCArgs()),
					 (cgprsAccPtIPAccListOutEnableprop = new Property_cgprsAccPtIPAccListOutEnableprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtIPAccListOutEnableprop"))._$acceptCArgs()),
					 (cgprsAccPtGtpRespMesgWaitAcctngprop = new Property_cgprsAccPtGtpRespMesgWaitAcctngprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtGtpRespMesgWaitAcctngprop"))._$acceptCArgs()),
				})
		});
	}
}
