/*
 * Lets the user choose an interface side, then opens Dialog_srpCurIntErrStatDlg for the stored
 * IfIndex and that side. create builds the group and hands it to the parent. _$acceptCArgs stores
 * the index and runs m$construct, which wires one side property plus Monitor and Cancel buttons.
 * m$onDisplay then gives Monitor its keyboard mnemonic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_SelectInterfaceSide;

import javax.swing.JButton;

public class Group_srpCurIntErrStatSideSelGrp extends GroupDD
			implements GeneratedIf
{
	//----------------------------------------------------------
	
	private static final boolean isADP = false;
	
	//----------------------------------------------------------
	
	public static void create(CategoryDD _$parent, int ifIndex) throws Exception
	{
		// Constructor arguments are null here; the interface index arrives through _$acceptCArgs,
		// which also builds the elements before the group is registered.
		Group_srpCurIntErrStatSideSelGrp ge =
			new Group_srpCurIntErrStatSideSelGrp(_$parent, null)._$acceptCArgs(ifIndex);
		_$parent.h$setNamedGroup(ge);
	}
	
	//----------------------------------------------------------
	
	public int IfIndex;public int iIfSide;
	public ButtonDD	MonitorLabel;
	public ButtonDD	CANCEL;
	public Property_SelectInterfaceSide	SelectInterfaceSide;
	
	//----------------------------------------------------------
	
	public Group_srpCurIntErrStatSideSelGrp(ElementDD _$parent, ElmtConstrArg _$cArgs)
	{
		super(_$parent, _$cArgs);
		
		_descriptor	= Descriptor._Object;
		
		_hasOnDisplay	= true;
		
		_label	= "srpCurIntErrStatSideSelGrp";
		
		
	}
	
	//----------------------------------------------------------
	// Called right after creation.
	//
	
	public Group_srpCurIntErrStatSideSelGrp _$acceptCArgs(int ifIndex) throws Exception
	{
		this.IfIndex = ifIndex;
		// iIfSide stays 0 until Monitor is pressed; only the button action gives it a real side.
		this.iIfSide = 0;
		
		m$construct();
		return this;
	}
	
	/* (generated code, don't modify: m$construct) */
	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD []
		{
			SelectInterfaceSide =
				new Property_SelectInterfaceSide(_thisElement, new ElmtConstrArg()
					.label("SelectInterfaceSide")
					.alias("SelectInterfaceSide"))
				._$acceptCArgs(),
		});
		
		h$setButtons(new ButtonDD []
		{
			MonitorLabel =
				new ButtonDD(_thisElement, new ElmtConstrArg()
					.label("MonitorLabel")
					.alias("Monitor"))
				{
					protected void m$action() throws Exception
					{
						// The side number is the selected property value plus one, so value 0
						// gives side 1 and value 1 gives side 2. It is recomputed on every click,
						// so a changed selection applies to the next dialog opened.
						iIfSide = SelectInterfaceSide.value +1;
						Device.openDialog(
									Dialog_srpCurIntErrStatDlg.create(dc(),IfIndex, iIfSide),
									false);
					}
				},
			
			CANCEL =
				new StdButtonDD(_thisElement, new ElmtConstrArg()
					.label("CANCEL")
					.alias("Cancel"), 7),
		});
		
	}
	
	//----------------------------------------------------------
	// Called when CDD goes on display.
	//
	
	protected void m$onDisplay() throws Exception
	{
		JButton b;
		// The cast expects the dialog's component for MonitorLabel to be a JButton; any other type
		// throws ClassCastException. Mnemonic M then lets the keyboard press Monitor.
		b = (JButton) Device.getDialog().getElement(MonitorLabel).getJComponent();
		b.setMnemonic('M');
	}
	
	
}
// end
