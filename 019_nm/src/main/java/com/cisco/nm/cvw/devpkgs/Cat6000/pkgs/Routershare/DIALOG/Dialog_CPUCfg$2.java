/*
 * Builds the inline group of seven card properties for the CPU configuration dialog. Each property
 * is created in m$construct and bound to a key fetched through Dsg, then instanced with the owning
 * dialog's index, reached through the enclosing category. That index is read only when this group
 * is constructed, so the dialog must have set it by then.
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

class Dialog_CPUCfg$2 extends GroupDD
{
	public IntegerImplPropertyDD cardIndex;
	public ChoiceImplPropertyDD cardType;
	public StringImplPropertyDD cardDescr;
	public IntegerImplPropertyDD cardSerial;
	public StringImplPropertyDD cardHwVersion;
	public StringImplPropertyDD cardSwVersion;
	public IntegerImplPropertyDD cardSlotNumber;
	/**
	 * Enclosing category; its owner field gives the dialog whose index selects the instance for
	 * every property below.
	 */
	private final Dialog_CPUCfg$1 category;

	Dialog_CPUCfg$2(Dialog_CPUCfg$1 category, ElementDD e) throws SnmpException,
			ShadobException
	{
		super(e);
		this.category = category;
	}

	protected void m$construct() throws Exception
	{
		// Each element is assigned to its public field inside the array, so callers can reach a
		// property by name after construction; array order is the order handed to h$setElements,
		// and only cardIndex gets an alias.
		h$setElements(new ElementDD[] {
				(cardIndex = new IntegerImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("cardIndex").alias("Index"),
						Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.1").inst(
								category.owner.index))),
				(cardType = new ChoiceImplPropertyDD(
						_thisElement,
						new ElmtConstrArg().label("cardType"),
						Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.2")
								.inst(category.owner.index))),
				(cardDescr = new StringImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("cardDescr"), Dsg.get(
								".1.3.6.1.4.1.9.3.6.11.1.3").inst(
								category.owner.index))),
				(cardSerial = new IntegerImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("cardSerial"), Dsg.get(
								".1.3.6.1.4.1.9.3.6.11.1.4").inst(
								category.owner.index))),
				(cardHwVersion = new StringImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("cardHwVersion"), Dsg.get(
								".1.3.6.1.4.1.9.3.6.11.1.5").inst(
								category.owner.index))),
				(cardSwVersion = new StringImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("cardSwVersion"), Dsg.get(
								".1.3.6.1.4.1.9.3.6.11.1.6").inst(
								category.owner.index))),
				(cardSlotNumber = new IntegerImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("cardSlotNumber"), Dsg.get(
								".1.3.6.1.4.1.9.3.6.11.1.7").inst(
								category.owner.index))) });
	}
}
