/*
 * Builds a dialog group whose only element is a Dialog_DevCon$14 table with five property columns.
 * Four columns are bound to OID strings resolved through Dsg.walk, and one is a property class
 * finished by its own _$acceptCArgs call. Each column object is stored in a public field as it is
 * created, so after m$construct runs other code can reach the columns through these fields; before
 * that the fields are null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogDevConClosure13 extends GroupDD {
	public IntegerImplPropertyDD ipAdEntIfIndex;
	public IntegerImplPropertyDD ipAdEntBcastAddr;
	public Property_ipAdEnt_IfDescrprop ipAdEnt_IfDescrprop;
	public IpAddressImplPropertyDD ipAdEntAddr;
	public IpAddressImplPropertyDD ipAdEntNetMask;
	DialogDevConClosure13 (DialogDevConClosure12 outer,ElementDD parent)
		throws Exception {
		super(parent);
	}
	protected void m$construct()
		throws Exception {
		// h$set receives the properties in this array order, with the interface index first and
		// the broadcast address last, which is not the order the fields are declared in.
		h$setElements(new ElementDD[] {
			new Dialog_DevCon$14(this,_thisElement,new ElmtConstrArg())
				.h$set(new PropertyDD[] {
					 (ipAdEntIfIndex = new IntegerImplPropertyDD(_thisElement,
					new ElmtConstrArg().label("ipAdEntIfIndex"),Dsg.walk(".1.3.6.1.2.1.4.20.1.2"))),
					 (ipAdEnt_IfDescrprop = new Property_ipAdEnt_IfDescrprop(_thisElement,
					new ElmtConstrArg().label("ipAdEnt_IfDescrprop"))._$acceptCArgs()),
					 (ipAdEntAddr = new IpAddressImplPropertyDD(_thisElement,
					new ElmtConstrArg().label("ipAdEntAddr"),Dsg.walk(".1.3.6.1.2.1.4.20.1.1"))),
					 (ipAdEntNetMask = new IpAddressImplPropertyDD(_thisElement,
					new ElmtConstrArg().label("ipAdEntNetMask"),Dsg.walk(".1.3.6.1.2.1.4.20.1.3"))),
					 (ipAdEntBcastAddr = new IntegerImplPropertyDD(_thisElement,
					new ElmtConstrArg().label("ipAdEntBcastAddr"),Dsg.walk(".1.3.6.1.2.1.4.20.1.4")))
				})
		});
	}
}
