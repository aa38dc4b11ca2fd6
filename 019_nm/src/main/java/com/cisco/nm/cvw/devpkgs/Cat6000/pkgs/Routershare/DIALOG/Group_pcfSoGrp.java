/*
 * Builds a group that places a two-column table beside three stacked buttons, and opens a
 * statistics dialog for the selected row. Buttons Group_pcfSoGrp$2 to $4 each call launchDialog
 * with one int code. launchDialog finds the live table bound to pcfSoTable, joins the selected
 * row's first two values into an index string, and opens the dialog that matches the code.
 * m$construct, reached through _$acceptCArgs, must assign pcfSoTable before any button is pressed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_pcfSoGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;

    public static void create(final CategoryDD c) throws Exception
    {
		c.h$setNamedGroup(new Group_pcfSoGrp(c, null)._$acceptCArgs());
    }

	public Group_pcfSoGrp(final ElementDD parent, final ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_label = "pcfSoGrp";
	}

	public Group_pcfSoGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}
	
	public Property_cCdmaPcfSoRpRegIpAddrProp cCdmaPcfSoRpRegIpAddrProp;

	public Property_cCdmaPcfSoRpRegServiceOptionProp cCdmaPcfSoRpRegServiceOptionProp;

	/**
	 * Assigned in m$construct and read by launchDialog to find the live table. It is null until
	 * construction runs.
	 */
	public TableDD pcfSoTable;

	protected void m$construct() throws Exception
	{
		h$setElements(new ElementDD[] {
			new GroupDD(_thisElement, (new ElmtConstrArg()).layout('H')).h$setElements(new ElementDD[] {
				(pcfSoTable = new Group_pcfSoGrp$1(this, _thisElement, (new ElmtConstrArg()).label("pcfSoTable")).h$set(new PropertyDD[] {
					(cCdmaPcfSoRpRegIpAddrProp = new Property_cCdmaPcfSoRpRegIpAddrProp(_thisElement, (new ElmtConstrArg()).label("cCdmaPcfSoRpRegIpAddrProp"))._$acceptCArgs()),
					(cCdmaPcfSoRpRegServiceOptionProp = new Property_cCdmaPcfSoRpRegServiceOptionProp(_thisElement, (new ElmtConstrArg()).label("cCdmaPcfSoRpRegServiceOptionProp"))._$acceptCArgs())
					})),
				new GroupDD(_thisElement, (new ElmtConstrArg()).layout('V')).h$setElements(new ElementDD[] {
					new Group_pcfSoGrp$2(this, _thisElement, (new ElmtConstrArg()).alias("RP Registration Statistics")),
					new Group_pcfSoGrp$3(this, _thisElement, (new ElmtConstrArg()).alias("   RP Update Statistics   ")),
					new Group_pcfSoGrp$4(this, _thisElement, (new ElmtConstrArg()).alias("   PPP Setup Statistics   "))
				})
			})
		});
	}	
	
	/**
	 * Codes the three buttons pass to launchDialog. Each code selects one case of its switch.
	 */
	final int RP_REG_DLG = 1;					
	final int RP_UPD_DLG = 2;
	final int PPP_STP_DLG = 3;

	void launchDialog(int dialog)
	{
		TableIf tbl;
		Object rowValue[];
		final DialogIf dlg = Device.getDialog();
		tbl = dlg.getTable(pcfSoTable);
		if (tbl == null)
			return;
		rowValue = tbl.getSelectedRowValue();
		if (rowValue == null)
		{
			Prompt.showMessageBox("CiscoView", "Please select a row", 0);
			return;
		}				
		// Instance index built from the two index columns of the selected row
		StringBuffer rowIndex = new StringBuffer("1.4.");
		rowIndex.append((String)rowValue[0]);
		rowIndex.append(".");
		// The row needs at least two String values: values 4 and 1 give 1.4.4.1. Fewer values, or
		// a non-String value, throw an exception here, outside any try, so the exception leaves
		// launchDialog.
		rowIndex.append((String)rowValue[1]);
		// A code other than the three constants matches no case, so nothing opens and no message
		// is shown.
		switch(dialog)
		{
		 case RP_REG_DLG:
		 	 // A failure to create or open the dialog is shown as the exception's own text in a
		 	 // message box, and launchDialog still returns normally.
		 	 try
			 {
			 	Device.openDialog(Dialog_pcfSoRgMon.create(dc(), rowIndex.toString()), false);
			
			 }	catch (Exception e)	{	Prompt.showMessageBox("CiscoView", e.toString(), 0);	}
			 break;
		 case RP_UPD_DLG:
		 	 try
			 {
			 	// The update case opens Dialog_pcfSoUpdMon. Group_pcfSo1Grp opens
			 	// Dialog_pcfSo1UpdMon for the same code.
			 	Device.openDialog(Dialog_pcfSoUpdMon.create(dc(), rowIndex.toString()), false);
			 	
			 }	catch (Exception e)	{	Prompt.showMessageBox("CiscoView", e.toString(), 0);	}
			 break;
		 case PPP_STP_DLG:
			try
			 {
			 	Device.openDialog(Dialog_pcfSoPppMon.create(dc(), rowIndex.toString()), false);
			 	
			 }	catch (Exception e)	{	Prompt.showMessageBox("CiscoView", e.toString(), 0);	}
			break;
		 }
	}
}
