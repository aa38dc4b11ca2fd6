/*
 * Asks which interface side to watch, then opens Dialog_srpCurIntStatHiLyrDlg for the stored
 * IfIndex and the chosen side. create constructs the group and registers it as a named group of
 * its category. _$acceptCArgs saves the index and calls m$construct to add the side property and
 * the Monitor and Cancel buttons. m$onDisplay attaches a mnemonic to Monitor when the group is
 * shown.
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

public class Group_srpCurIntStatHiLyrSideSelGrp extends GroupDD
			implements GeneratedIf
{
	//----------------------------------------------------------
	
	private static final boolean isADP = false;
	
	//----------------------------------------------------------
	
	public static void create(CategoryDD _$parent, int ifIndex) throws Exception
	{
		// No constructor arguments are passed; the index is supplied afterwards by _$acceptCArgs,
		// whose return value lets creation and setup chain in one expression.
		Group_srpCurIntStatHiLyrSideSelGrp ge =
			new Group_srpCurIntStatHiLyrSideSelGrp(_$parent, null)._$acceptCArgs(ifIndex);
		_$parent.h$setNamedGroup(ge);
	}
	
	//----------------------------------------------------------
	
	public int IfIndex;public int iIfSide;
	public ButtonDD	MonitorLabel;
	public ButtonDD	CANCEL;
	public Property_SelectInterfaceSide	SelectInterfaceSide;
	
	//----------------------------------------------------------
	
	public Group_srpCurIntStatHiLyrSideSelGrp(ElementDD _$parent, ElmtConstrArg _$cArgs)
	{
		super(_$parent, _$cArgs);
		
		_descriptor	= Descriptor._Object;
		
		_hasOnDisplay	= true;
		
		_label	= "srpCurIntStatHiLyrSideSelGrp";
		
		
	}
	
	//----------------------------------------------------------
	// Called right after creation.
	//
	
	public Group_srpCurIntStatHiLyrSideSelGrp _$acceptCArgs(int ifIndex) throws Exception
	{
		this.IfIndex = ifIndex;
		// Resetting iIfSide to 0 means no side is recorded until the Monitor action computes one.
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
						// Adds one to the property's selected value to form the side, for example
						// 0 becomes side 1. Each press reads the current selection again, so the
						// user can monitor one side and then the other from the same group.
						iIfSide = SelectInterfaceSide.value +1;
						Device.openDialog(
							Dialog_srpCurIntStatHiLyrDlg.create(dc(), IfIndex, iIfSide),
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
		// The Swing component looked up for MonitorLabel is cast to JButton, which throws
		// ClassCastException for any other component type. Setting M makes Monitor reachable from
		// the keyboard.
		b = (JButton) Device.getDialog().getElement(MonitorLabel).getJComponent();
		b.setMnemonic('M');
	}
	
	
}
// end
