/*
 * Group holding one table, Dialog_DevCon$104, with two columns. The first is a
 * Property_cggsnQosDiffServPhbprop configured through a no-argument _$acceptCArgs call, and the
 * second is the integer cggsnQosDscp bound to its OID string through Dsg.walk. The elements are
 * built in m$construct from _thisElement, while the constructor only records the owning
 * DialogDevConClosure102.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosDiffServPhbprop;

class Dialog_DevCon$103 extends GroupDD {

	public Property_cggsnQosDiffServPhbprop cggsnQosDiffServPhbprop;
	public IntegerImplPropertyDD cggsnQosDscp;

	private final DialogDevConClosure102 owner;

	Dialog_DevCon$103(DialogDevConClosure102 owner, ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		// The public fields are set while the array is being built, so they name the same column
		// objects that the table holds.
		h$setElements(new ElementDD[] { new Dialog_DevCon$104(this,
				_thisElement, new ElmtConstrArg())
				.h$set(new PropertyDD[] {
						cggsnQosDiffServPhbprop = new Property_cggsnQosDiffServPhbprop(
								_thisElement,
								new ElmtConstrArg().label("cggsnQosDiffServPhbprop"))
								._$acceptCArgs(),
						cggsnQosDscp = new IntegerImplPropertyDD(
								_thisElement,
								new ElmtConstrArg().label("cggsnQosDscp"),
								Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.2.1.2")) }) });
	}
}
