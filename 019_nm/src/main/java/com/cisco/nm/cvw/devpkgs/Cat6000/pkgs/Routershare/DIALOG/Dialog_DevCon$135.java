/*
 * A group shown inline by DialogDevConClosure134 whose only element is the Dialog_DevCon$136 table
 * with three columns. The first and last columns are PROPERTY package classes finished by
 * _$acceptCArgs. The middle column is a LongImplPropertyDD bound to an OID string through
 * Dsg.walk. Each column object is kept in the public field of the same name once m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtCfgNotifIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtCfgNotifReasonprop;

class Dialog_DevCon$135 extends GroupDD {
	public Property_cgprsAccPtCfgNotifIndexprop cgprsAccPtCfgNotifIndexprop;
	public LongImplPropertyDD cgprsAccPtCfgNotifAccPtIndex;
	public Property_cgprsAccPtCfgNotifReasonprop cgprsAccPtCfgNotifReasonprop;
	Dialog_DevCon$135 (DialogDevConClosure134 outer,ElementDD parent)
		throws Exception {
		super(parent);
	}
	protected void m$construct()
		throws Exception {
		// The array order, index, access point index and then reason, is the order handed to
		// h$set. The trailing comma adds no element.
		h$setElements(new ElementDD[] {
			new Dialog_DevCon$136(this,_thisElement,new ElmtConstrArg())
				.h$set(new PropertyDD[] {
					 (cgprsAccPtCfgNotifIndexprop = new Property_cgprsAccPtCfgNotifIndexprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtCfgNotifIndexprop"))._$acceptCArgs()),
					 (cgprsAccPtCfgNotifAccPtIndex = new LongImplPropertyDD(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtCfgNotifAccPtIndex"),Dsg.walk(".1.3.6.1.4.1.9.9.183.1.2.1.1.2"))),
					 (cgprsAccPtCfgNotifReasonprop = new Property_cgprsAccPtCfgNotifReasonprop(_thisElement,
					new ElmtConstrArg().label("cgprsAccPtCfgNotifReasonprop"))._$acceptCArgs()),
				})
		});
	}
}
