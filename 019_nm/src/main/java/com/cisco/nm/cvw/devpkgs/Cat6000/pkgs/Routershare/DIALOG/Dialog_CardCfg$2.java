/*
 * Inline group for the plain card view. m$construct creates seven properties, and each one is
 * bound through Dsg.get(oid).inst(parent.owner.index), so every value is tied to the card index
 * the dialog was created with. The parent.owner chain goes through the Dialog_CardCfg$1 category
 * to the dialog, which sets index in its constructor. Unlike Dialog_CardCfg$4, this group has no
 * csaEnableProp.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_CardCfg$2 extends GroupDD
	{
	private final Dialog_CardCfg$1 parent;
	/**
	 * Public handles to the created properties. They are null until m$construct has run.
	 */
	public IntegerImplPropertyDD cardIndex;
	public ChoiceImplPropertyDD cardType;
	public StringImplPropertyDD cardDescr;
	public IntegerImplPropertyDD cardSerial;
	public StringImplPropertyDD cardHwVersion;
	public StringImplPropertyDD cardSwVersion;
	public IntegerImplPropertyDD cardSlotNumber;

	Dialog_CardCfg$2(Dialog_CardCfg$1 dialog_CardCfg$1, ElementDD _category)
			throws SnmpException, ShadobException
		{
		super(_category);
		this.parent = dialog_CardCfg$1;
		}

	protected void m$construct()
			throws Exception
		{
		// Example: a dialog created by create(dc, 3) binds cardIndex to the column ending in .1
		// with instance 3. All seven columns share that instance and differ only in their last OID
		// component, from .1 to .7.
		h$setElements(new ElementDD[] { cardIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardIndex").alias("Index"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.1").inst(parent.owner.index)),cardType = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardType"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.2").inst(parent.owner.index)),cardDescr = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardDescr"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.3").inst(parent.owner.index)),cardSerial = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardSerial"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.4").inst(parent.owner.index)),cardHwVersion = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardHwVersion"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.5").inst(parent.owner.index)),cardSwVersion = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardSwVersion"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.6").inst(parent.owner.index)),cardSlotNumber = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardSlotNumber"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.7").inst(parent.owner.index)) });
		}

	}
