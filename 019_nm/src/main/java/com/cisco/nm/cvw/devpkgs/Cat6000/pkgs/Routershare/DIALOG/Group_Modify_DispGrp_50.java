/*
 * Builds a dialog group with two sets of checkboxes in two horizontal subgroups, and writes each
 * set as a one-byte bit mask over SNMP. The sup set goes to the cgprsAccPtSetRadiusAttributes
 * instance and the disp set to the cgprsAccPtSuppressRadiusAttribs instance, both picked by
 * severity. _$acceptCArgs stores severity and parentDlg before m$construct, because the checkboxes
 * and the OK and Apply buttons use them. In each set, checking the first box disables the others.
 * m$action, m$onChange and the _onChange script also clear those other boxes, while m$onDisplay
 * only changes their enabled state.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

public class Group_Modify_DispGrp_50 extends GroupDD  implements GeneratedIf
{
	private static final boolean isADP= false; 

	public int severity;
	/**
	 * The dialog that the OK and Apply buttons refresh after a successful modify.
	 */
	public DialogDD parentDlg;

	public ButtonDD ok; 
	public ButtonDD cancel; 
	public ButtonDD apply; 
	public ButtonDD print; 

	// set Radius Attributes
	public Property_supCheckbox sup1; 
	public Property_supCheckbox sup2;
	public Property_supCheckbox sup3; 

	// Radius Reqeust Suppress
	public Property_dispCheckbox disp1;
	public Property_dispCheckbox disp2;
	public Property_dispCheckbox disp3;
	public Property_dispCheckbox disp4;

	/** static factory */
	public static void create(CategoryDD c,int p$severity,DialogDD p$parentDlg)throws Exception  {
		c.h$setNamedGroup(new Group_Modify_DispGrp_50(c, null)
			._$acceptCArgs(p$severity,p$parentDlg));
	}

	public Group_Modify_DispGrp_50(ElementDD parent, ElmtConstrArg elmtConstrArg)  
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._hasAction = true;
		this._hasOnDisplay = true;
		this._label = "Modify_DispGrp_50";
	}

	public Group_Modify_DispGrp_50 _$acceptCArgs(int p$severity,DialogDD p$parentDlg)throws Exception 
	{
		this.severity = p$severity;
		this.parentDlg = p$parentDlg;
		this.m$construct();
		return this;
	}

	protected void m$construct()throws Exception  
	{
		h$setElements(new ElementDD[]
		{ 
			new GroupDD(this._thisElement, new ElmtConstrArg().layout('H').alias("Radius Attribute Values(cgprsAccPtSetRadiusAttributes)"))
			.h$setElements(new ElementDD[]{
				sup1 = (new Property_supCheckbox(this._thisElement, new ElmtConstrArg().label("sup1"))._$acceptCArgs("None",severity)),
				sup2 = (new Property_supCheckbox(this._thisElement, new ElmtConstrArg().label("sup2"))._$acceptCArgs("userNameMsisdn",severity)),
				sup3 = (new Property_supCheckbox(this._thisElement, new ElmtConstrArg().label("sup3"))._$acceptCArgs("accSessIdChargingId",severity)),
			}),
			new GroupDD(this._thisElement, new ElmtConstrArg().layout('H').alias("Radius Server Request Suppressed(cgprsAccPtSuppressRadiusAttribs)"))
			.h$setElements(new ElementDD[]{
				disp1 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp1"))._$acceptCArgs("none",severity)),
				disp2 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp2"))._$acceptCArgs("imsi",severity)),
				disp3 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp3"))._$acceptCArgs("sgsnAddr",severity)),
				disp4 = (new Property_dispCheckbox(this._thisElement, new ElmtConstrArg().label("disp4"))._$acceptCArgs("qos",severity)),
			}), 
		});

		h$setButtons(new ButtonDD[]
		{
			ok = new ButtonDD(this._thisElement, new ElmtConstrArg().label("ok").alias("Ok")) {
				protected void m$action() throws Exception {
					if (Device.getDialog().modify()) {
						Device.getDialog().close();
						Device.getDialog(parentDlg).refresh();
					}
				}
			},
			cancel = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("cancel"),7),
			apply = new ButtonDD(this._thisElement, new ElmtConstrArg().label("apply").alias("Apply")) {
				protected void m$action() throws Exception {
					if (Device.getDialog().modify()) {
						Device.getDialog().refresh();
						Device.getDialog(parentDlg).refresh();
					}
				}
			},
			print = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("print"),6),
		});
	}
	/**
	 * Stores, as script text, the same rules that m$onChange applies: when sup1 or disp1 is
	 * checked, the other boxes in its set are disabled and set to 0; when it is unchecked, they
	 * are enabled again.
	 */
	protected void m$initOnChange()
	{
		this._onChange=
		"{"  +
		"if (sup1.getValue()==true)"+
		"    {"+
		"        sup2.setEnabled(false);"+
		"        sup3.setEnabled(false);"+
		"        sup2.setValue(0);"+
		"        sup3.setValue(0);"+
		"    }"+
		"if (sup1.getValue()==false)"+
		"    {"+
		"        sup2.setEnabled(true);"+
		"        sup3.setEnabled(true);"+
		"    }"+
		"if (disp1.getValue()==true)"+
		"    {"+
		"        disp2.setEnabled(false);"+
		"        disp3.setEnabled(false);"+
		"        disp4.setEnabled(false);"+
		"        disp2.setValue(0);"+
		"        disp3.setValue(0);"+
		"        disp4.setValue(0);"+
		"    }"+
		"if (disp1.getValue()==false)"+
		"    {"+
		"        disp2.setEnabled(true);"+
		"        disp3.setEnabled(true);"+
		"        disp4.setEnabled(true);"+
		"    }"+

		"}"  ; 
	}


	/** Encodes both checkbox groups as bit masks and writes them to the device. */
	protected void m$write()throws Exception  {

		// One mask per set, both starting at zero.
		byte[] dispVal = new byte[1];
		byte[] supVal = new byte[1];

		if(disp1.value)
			dispVal[0] = (byte)(dispVal[0] | 0x80);
		if(disp2.value)
			dispVal[0] = (byte)(dispVal[0] | 0x40);
		if(disp3.value)
			dispVal[0] = (byte)(dispVal[0] | 0x20);
		if(disp4.value)
			dispVal[0] = (byte)(dispVal[0] | 0x10);
		if(disp2.value && disp3.value && disp4.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x70);
		if(disp2.value && disp3.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x60);
		if(disp2.value && disp4.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x50);
		if(disp3.value && disp4.value) 
			dispVal[0] = (byte)(dispVal[0] | 0x30);
		// sup bits are 0x80, 0x40 and 0x20. Example: sup2 and sup3 give 0x40|0x20 = 0x60, and the
		// OR with 0x60 leaves 0x60.
		if(sup1.value)
			supVal[0] = (byte)(supVal[0] | 0x80);
		if(sup2.value)
			supVal[0] = (byte)(supVal[0] | 0x40);
		if(sup3.value)
			supVal[0] = (byte)(supVal[0] | 0x20);
		if(sup2.value && sup3.value) 
			supVal[0] = (byte)(supVal[0] | 0x60);

		try { 
			// The suppress object is sent first. If it throws, the set-radius object is never
			// sent; if only the second send fails, the first has already been applied.
			SnmpResult res = Snmp.snmpSet(dc(),"cgprsAccPtSuppressRadiusAttribs."+severity,new SnmpOctet(dispVal)); 
			res = Snmp.snmpSet(dc(),"cgprsAccPtSetRadiusAttributes."+severity,new SnmpOctet(supVal)); 
		}
		catch(SnmpException sEx) { 
			String s = "Snmp error: Failed to modify \n" + sEx.getMessage();
			throw new DevApiException(s,3,(byte)0x01); 
		}
	}

	/**
	 * When sup1 or disp1 is checked, the other boxes in that set are also cleared. A later m$write
	 * then sends 0x80 alone for that set: sup1 and sup2 both checked gives supVal 0x80, not 0xC0.
	 */
	protected void m$action()throws Exception  {

		if(sup1.value){
			Device.getDialog().getElement(sup2).setEnabled(false);
			Device.getDialog().getElement(sup3).setEnabled(false);
			sup2.value=false;
			sup3.value=false;
		}else{
			Device.getDialog().getElement(sup2).setEnabled(true);
			Device.getDialog().getElement(sup3).setEnabled(true);
		}
		if(disp1.value){
			Device.getDialog().getElement(disp2).setEnabled(false);
			Device.getDialog().getElement(disp3).setEnabled(false);
			Device.getDialog().getElement(disp4).setEnabled(false);
			disp2.value=false;
			disp3.value=false;
			disp4.value=false;
		}else{
			Device.getDialog().getElement(disp2).setEnabled(true);
			Device.getDialog().getElement(disp3).setEnabled(true);
			Device.getDialog().getElement(disp4).setEnabled(true);
		}
	}

	/**
	 * This only changes enabled state. Values loaded from the device are shown as they are, even
	 * when a dependent box is checked together with sup1 or disp1.
	 */
	protected void m$onDisplay()throws Exception  {

		// Set Radius Attributes
		if(sup1.value){
			Device.getDialog().getElement(sup2).setEnabled(false);
			Device.getDialog().getElement(sup3).setEnabled(false);
		}else{
			Device.getDialog().getElement(sup2).setEnabled(true);
			Device.getDialog().getElement(sup3).setEnabled(true);
		}
		// Radius Suppressed Attributes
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

	/**
	 * Applies the same rules as the _onChange script, using the elements' getValue, setEnabled and
	 * setValue. Setting 0 clears a dependent box.
	 */
	private void m$onChange()  {

		// Set Radius Attributes
		if(sup1.getValue()){
			sup2.setEnabled(false);
			sup3.setEnabled(false);
			sup2.setValue(0);
			sup3.setValue(0);
		}
		if(!sup1.getValue()){
			sup2.setEnabled(true);
			sup3.setEnabled(true);
		}
		/* Radius Suppressed Attributes*/
		if(disp1.getValue()){
			disp2.setEnabled(false);
			disp3.setEnabled(false);
			disp4.setEnabled(false);
			disp2.setValue(0);
			disp3.setValue(0);
			disp4.setValue(0);
		}
		if(!disp1.getValue()){
			disp2.setEnabled(true);
			disp3.setEnabled(true);
			disp4.setEnabled(true);
		}
	}
}
