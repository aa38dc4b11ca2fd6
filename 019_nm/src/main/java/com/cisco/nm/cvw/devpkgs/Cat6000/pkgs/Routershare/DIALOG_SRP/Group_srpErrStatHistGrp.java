/*
 * Shows a filtered table of per-side error counters for instance inst and opens
 * Dialog_srpIfsideIntErrStatDlg for the row the user picks. _$acceptCArgs stores inst before
 * m$construct, because both table properties are built with it. The table filter drops rows whose
 * side or number marks them as unusable. The Statistics button turns the selected row into a side
 * code and a number, and standard Cancel, Refresh, Print and Help buttons complete the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpErrCntIntInterfaceSideprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpErrCntIntNumberprop;

import javax.swing.JButton;

public class Group_srpErrStatHistGrp extends GroupDD
			implements GeneratedIf
{
	//----------------------------------------------------------
	
	private static final boolean isADP = false;
	
	//----------------------------------------------------------
	
	public static void create(CategoryDD _$parent, int inst) throws Exception
	{
		Group_srpErrStatHistGrp ge =
			new Group_srpErrStatHistGrp(_$parent, null)._$acceptCArgs(inst);
		_$parent.h$setNamedGroup(ge);
	}
	
	//----------------------------------------------------------
	
	public int inst;
	public ButtonDD	StatisticsLabel;
	public ButtonDD	cancel;
	public ButtonDD	refresh;
	public ButtonDD	print;
	public ButtonDD	help;
	public Property_srpErrCntIntInterfaceSideprop	srpErrCntIntInterfaceSideprop;
	public Property_srpErrCntIntNumberprop	srpErrCntIntNumberprop;
	public TableDD	srpErrIntTbl;
	
	//----------------------------------------------------------
	
	public Group_srpErrStatHistGrp(ElementDD _$parent, ElmtConstrArg _$cArgs)
	{
		super(_$parent, _$cArgs);
		
		_descriptor	= Descriptor._Object;
		
		_hasOnDisplay	= true;
		
		_label	= "srpErrStatHistGrp";
		
		
	}
	
	//----------------------------------------------------------
	// Called right after creation.
	//
	
	public Group_srpErrStatHistGrp _$acceptCArgs(int inst) throws Exception
	{
		// Must come before m$construct, because both column properties receive inst when they are
		// created there.
		this.inst = inst;
		
		m$construct();
		return this;
	}
	
	/* (generated code, don't modify: m$construct) */
	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD []
		{
			srpErrIntTbl =
				new TableDD(_thisElement, new ElmtConstrArg()
					.label("srpErrIntTbl"))
				{
					// m$init
					//
					protected void m$init() throws Exception
					{
						_descriptor	= Descriptor._Object;
						
						_hasFilter	= true;
					}
					// m$filter
					//
					protected boolean m$filter(int row) throws Exception
					{
						// A row is kept only if the side text starts with neither NA nor Unknown
						// and the number is not -1. For example, side A with number 3 is kept,
						// while side Unknown or number -1 is dropped. The row argument is not
						// read, so the test rests on the two properties' current values.
						return		!srpErrCntIntInterfaceSideprop.value.startsWith("NA")
							&&	!srpErrCntIntInterfaceSideprop.value.startsWith("Unknown")
							&&	srpErrCntIntNumberprop.value != -1;
					}
				}
				.h$set(new PropertyDD []
				{
					srpErrCntIntInterfaceSideprop =
						new Property_srpErrCntIntInterfaceSideprop(_thisElement, new ElmtConstrArg()
							.label("srpErrCntIntInterfaceSideprop"))
						._$acceptCArgs(inst),
					
					srpErrCntIntNumberprop =
						new Property_srpErrCntIntNumberprop(_thisElement, new ElmtConstrArg()
							.label("srpErrCntIntNumberprop"))
						._$acceptCArgs(inst),
				}),
		});
		
		h$setButtons(new ButtonDD []
		{
			StatisticsLabel =
				new ButtonDD(_thisElement, new ElmtConstrArg()
					.label("StatisticsLabel")
					.alias("Statistics"))
				{
					protected void m$action() throws Exception
					{
						TableIf tbl = Device.getDialog().getTable(srpErrIntTbl);
						int index1, index2;
						
						// If the current dialog has no table for srpErrIntTbl, the click does
						// nothing.
						if (tbl != null) 
						{
							Object[] val = tbl.getSelectedRowValue();
							// With no selected row, a message box asks for one and no dialog is
							// opened.
							if (val != null) 
							{
								String s_index1 = (String) val[0];
								// Any first cell starting with A maps to side 1; every other value
								// maps to side 2.
								if (s_index1.startsWith("A")) {
									index1 = 1;
								} else {
									index1 = 2;
								}
								// The second cell must be a numeric string. A non-String value
								// throws ClassCastException and non-numeric text throws
								// NumberFormatException, and in both cases no dialog opens. For a
								// row ("A", "12") the call becomes create(dc(), inst, 1, 12).
								index2 = Integer.parseInt((String) val[1]);
								
								Device.openDialog(
									Dialog_srpIfsideIntErrStatDlg.create(dc(),inst,index1, index2), 
									false);
							}
							else
							{
								Prompt.showMessageBox("CiscoView", "Please select a row",0);
							}
						}
						
						
					}
				},
			
			cancel =
				new StdButtonDD(_thisElement, new ElmtConstrArg()
					.label("cancel")
					.alias("Cancel"), 7),
			
			refresh =
				new StdButtonDD(_thisElement, new ElmtConstrArg()
					.label("refresh")
					.alias("Refresh"), 3),
			
			print =
				new StdButtonDD(_thisElement, new ElmtConstrArg()
					.label("print")
					.alias("Print"), 6),
			
			help =
				new StdButtonDD(_thisElement, new ElmtConstrArg()
					.label("help")
					.alias("Help"), 8),
		});
		
	}
	
	//----------------------------------------------------------
	// Called when CDD goes on display.
	//
	
	protected void m$onDisplay() throws Exception
	{
		JButton b;
		// Gives Statistics the S mnemonic; the cast throws ClassCastException if the dialog's
		// component is not a JButton.
		b = (JButton) Device.getDialog().getElement(StatisticsLabel).getJComponent();
		b.setMnemonic('S');
	}
	
	
}
// end
