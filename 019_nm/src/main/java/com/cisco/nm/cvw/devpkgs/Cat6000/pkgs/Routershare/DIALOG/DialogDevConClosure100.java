/*
 * Group holding one table, Dialog_DevCon$101, with three columns in the order
 * cggsnQosUmtsTrafficClassprop, cggsnQosUmtsDiffServPhbgroup, then cggsnQosUmtsPdpsprop. The first
 * and last are property subclasses from the PROPERTY package, and the middle one is a
 * ChoiceImplPropertyDD bound to an OID string through Dsg.walk.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosUmtsPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosUmtsTrafficClassprop;

class DialogDevConClosure100 extends GroupDD {

	public Property_cggsnQosUmtsTrafficClassprop cggsnQosUmtsTrafficClassprop;
	public ChoiceImplPropertyDD cggsnQosUmtsDiffServPhbgroup;
	public Property_cggsnQosUmtsPdpsprop cggsnQosUmtsPdpsprop;

	private final DialogDevConClosure99 owner;

	DialogDevConClosure100(DialogDevConClosure99 owner, ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		// The two Property_ subclasses are set up by a no-argument _$acceptCArgs call, and its
		// return value is what goes into both the field and the array. The choice column instead
		// takes its data source directly as a constructor argument.
		h$setElements(new ElementDD[] { new Dialog_DevCon$101(this, _thisElement,
				new ElmtConstrArg()).h$set(new PropertyDD[] {
				cggsnQosUmtsTrafficClassprop = new Property_cggsnQosUmtsTrafficClassprop(
						_thisElement, new ElmtConstrArg().label("cggsnQosUmtsTrafficClassprop"))
						._$acceptCArgs(),
				cggsnQosUmtsDiffServPhbgroup = new ChoiceImplPropertyDD(
						_thisElement, new ElmtConstrArg().label("cggsnQosUmtsDiffServPhbgroup"),
						Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.1.1.2")),
				cggsnQosUmtsPdpsprop = new Property_cggsnQosUmtsPdpsprop(
						_thisElement, new ElmtConstrArg().label("cggsnQosUmtsPdpsprop"))
						._$acceptCArgs() }) });
	}
}
