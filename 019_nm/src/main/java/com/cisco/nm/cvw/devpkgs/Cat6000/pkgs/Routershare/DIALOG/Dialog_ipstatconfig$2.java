/*
 * Inline group for the IP precedence statistics category that builds two long-valued properties,
 * one for switched packets and one for switched bytes. Each property is bound to a fixed OID that
 * is extended with the dialog's inst, index1 and index2, taken through the category's dialog
 * reference.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_ipstatconfig$2 extends GroupDD {

	/**
	 * Used only in m$construct, to reach the dialog's key fields.
	 */
	private final Dialog_ipstatconfig$1 category;
	public LongImplPropertyDD cipPrecedenceSwitchedPkts;
	public LongImplPropertyDD cipPrecedenceSwitchedBytes;


	Dialog_ipstatconfig$2(Dialog_ipstatconfig$1 category, ElementDD parent)
	throws SnmpException, ShadobException {
		super(parent);
		this.category = category;
	}

	protected void m$construct ()
	throws Exception {
		// The keys are added in the order inst, index1, index2, and changing the order builds a
		// different suffix. All three are ints here, while the MAC dialog passes a String as its
		// last key.
		h$setElements(new ElementDD[] {
				cipPrecedenceSwitchedPkts = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cipPrecedenceSwitchedPkts"), Dsg.get(".1.3.6.1.4.1.9.9.84.1.1.1.1.3").inst(category.dialog.inst).inst(category.dialog.index1).inst(category.dialog.index2)),
				cipPrecedenceSwitchedBytes = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cipPrecedenceSwitchedBytes"), Dsg.get(".1.3.6.1.4.1.9.9.84.1.1.1.1.4").inst(category.dialog.inst).inst(category.dialog.index1).inst(category.dialog.index2))
		});
	}
}
