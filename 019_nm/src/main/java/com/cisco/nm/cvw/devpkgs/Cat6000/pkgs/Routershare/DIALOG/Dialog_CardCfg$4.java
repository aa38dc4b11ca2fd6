/*
 * Inline group for the CSA card view. It has the same seven card properties as Dialog_CardCfg$2,
 * each bound with Dsg.get(oid).inst(parent.owner.index), plus a Property_csaEnableProp. Only one
 * of this group and the plain group is built for a given card type. A change to the shared card
 * columns therefore has to be made in both groups to keep the two views alike.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_CardCfg$4 extends GroupDD
	{
	private final Dialog_CardCfg$3 parent;
	public IntegerImplPropertyDD cardIndex;
	public ChoiceImplPropertyDD cardType;
	public StringImplPropertyDD cardDescr;
	public IntegerImplPropertyDD cardSerial;
	public StringImplPropertyDD cardHwVersion;
	public StringImplPropertyDD cardSwVersion;
	public IntegerImplPropertyDD cardSlotNumber;
	public Property_csaEnableProp csaEnableProp;

	Dialog_CardCfg$4(Dialog_CardCfg$3 dialog_CardCfg$3, ElementDD _category)
			throws Exception
		{
		super(_category);
		this.parent = dialog_CardCfg$3;
		}

	protected void m$construct()
			throws Exception
		{
		// csaEnableProp comes last and is the only element that gets the card index as an
		// _$acceptCArgs argument rather than through inst.
		h$setElements(new ElementDD[] { cardIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardIndex").alias("Index"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.1").inst(parent.owner.index)),cardType = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardType"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.2").inst(parent.owner.index)),cardDescr = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardDescr"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.3").inst(parent.owner.index)),cardSerial = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardSerial"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.4").inst(parent.owner.index)),cardHwVersion = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardHwVersion"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.5").inst(parent.owner.index)),cardSwVersion = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardSwVersion"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.6").inst(parent.owner.index)),cardSlotNumber = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cardSlotNumber"),Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.7").inst(parent.owner.index)),csaEnableProp = new Property_csaEnableProp(_thisElement,new ElmtConstrArg().label("csaEnableProp"))._$acceptCArgs(parent.owner.index) });
		}

	}
