/*
 * Builds a dialog group of four checkboxes and writes their combined state as a one-byte bit mask
 * over SNMP to the cgprsAccPtSuppressRadiusAttribs instance picked by severity. create makes the
 * group, and _$acceptCArgs stores severity before m$construct builds the checkboxes and buttons.
 * m$write reads the checkbox values, packs them into the byte and sends a single SNMP set.
 * m$action and m$onDisplay follow one rule: while disp1 is checked, disp2 to disp4 are disabled.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

public class Group_Modify_DispGrp extends GroupDD  implements GeneratedIf
{
	private static final boolean isADP= false; 
	
	/**
	 * Set only in _$acceptCArgs; it is passed to every checkbox and added to the object name as
	 * the instance suffix in m$write.
	 */
	public int severity;

	public ButtonDD ok; 
	public ButtonDD cancel; 
	public ButtonDD apply; 
	public ButtonDD print; 
	
	public Property_dispCheckbox disp1;
	public Property_dispCheckbox disp2;
	public Property_dispCheckbox disp3;
	public Property_dispCheckbox disp4;

	/** static factory */
	public static void create(CategoryDD c,int p$severity)throws Exception  {
		// The null ElmtConstrArg is allowed because the constructor sets the label itself; the
		// group is fully built before it is registered as the category's named group.
		c.h$setNamedGroup(new Group_Modify_DispGrp(c, null)
			._$acceptCArgs(p$severity));
	}

	public Group_Modify_DispGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)  
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._hasAction = true;
		this._hasOnDisplay = true;
		this._label = "Modify_DispGrp";
	}

	public Group_Modify_DispGrp _$acceptCArgs(int p$severity)throws Exception 
	{
		// Must be stored before m$construct, because each checkbox gets severity when it is
		// created there.
		this.severity = p$severity;
		this.m$construct();
		return this;
	}

	protected void m$construct()throws Exception  
	{
		// disp1 to disp4 are assigned inside this array expression, so they stay null until
		// m$construct has run; m$write, m$action and m$onDisplay all read them.
		h$setElements(new ElementDD[]
		{ 
			disp1 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp1"))._$acceptCArgs("none",severity)),
			disp2 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp2"))._$acceptCArgs("imsi",severity)),
			disp3 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp3"))._$acceptCArgs("sgsnAddr",severity)),
			disp4 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp4"))._$acceptCArgs("qos",severity)),
		});
		h$setButtons(new ButtonDD[]
		{
			ok = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("ok"),1),
			cancel = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("cancel"),7),
			apply = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("apply"),2),
			print = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("print"),6),
		});
	}

	/** Encodes the checkbox states as a bit mask and writes it to the device. */
	protected void m$write()throws Exception  {

		// Starts at zero; each checked box sets one of the top four bits, and the low four bits
		// are never set.
		byte[] dispVal = new byte[1];
		if(disp1.value)
			dispVal[0] = (byte)(dispVal[0] | 0x80);
		if(disp2.value)
			dispVal[0] = (byte)(dispVal[0] | 0x40);
		if(disp3.value)
			dispVal[0] = (byte)(dispVal[0] | 0x20);
		if(disp4.value)
			dispVal[0] = (byte)(dispVal[0] | 0x10);
		// Example: disp2 and disp4 checked gives 0x40|0x10 = 0x50, and the OR with 0x50 on the
		// disp2/disp4 branch leaves it 0x50.
		if(disp2.value && disp3.value && disp4.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x70);
		if(disp2.value && disp3.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x60);
		if(disp2.value && disp4.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x50);
		if(disp3.value && disp4.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x30);

		try { 
			// With severity 3 the object is "cgprsAccPtSuppressRadiusAttribs.3".
			Snmp.snmpSet(dc(),"cgprsAccPtSuppressRadiusAttribs."+severity,new SnmpOctet(dispVal)); 
		}
		catch(SnmpException sEx) { 
			// An SNMP failure is rethrown as DevApiException carrying the SNMP message.
			String s = "Snmp error: Failed to modify \n" + sEx.getMessage();
			throw new DevApiException(s,3,(byte)0x01); 
		}
	}

	protected void m$action()throws Exception  {

		// Only enabled state changes here; disp2 to disp4 keep their values, so m$write still ORs
		// their bits in next to 0x80.
		if(disp1.value){
			Device.getDialog().getElement(disp2).setEnabled(false);
			Device.getDialog().getElement(disp3).setEnabled(false);
			Device.getDialog().getElement(disp4).setEnabled(false);
		}else{
			Device.getDialog().getElement(disp2).setEnabled(true);
			Device.getDialog().getElement(disp3).setEnabled(true);
			Device.getDialog().getElement(disp4).setEnabled(true);
		}
	}

	protected void m$onDisplay()throws Exception  {

		// Applies the same disable rule when the dialog is shown, so the enabled state matches the
		// loaded value of disp1.
		if(disp1.value){
			Device.getDialog().getElement(disp2).setEnabled(false);
			Device.getDialog().getElement(disp3).setEnabled(false);
			Device.getDialog().getElement(disp4).setEnabled(false);
		}else{
			Device.getDialog().getElement(disp2).setEnabled(true);
			Device.getDialog().getElement(disp3).setEnabled(true);
			Device.getDialog().getElement(disp4).setEnabled(true);
		}
	}
}
