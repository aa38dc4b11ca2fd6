/*
 * Monitor button of Group_crpMonGrp. When pressed, it looks up the live table bound to the group's
 * pcfIpAddress element in the current dialog. It takes the selected row's first value as an index
 * suffix and opens the per-PCF monitor dialog for that index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Group_crpMonGrp$2 extends ButtonDD
{
	private final Group_crpMonGrp group;
							Group_crpMonGrp$2(
							final Group_crpMonGrp group, 
							final ElementDD parent, 
							final ElmtConstrArg elmtConstrArg)
						{
							super(parent, elmtConstrArg);
							this.group = group;
						}

						protected void m$action() throws Exception
						{
							TableIf tbl;
							Object rowValue[];
							final DialogIf dlg = Device.getDialog();
							tbl = dlg.getTable(group.pcfIpAddress);
							// There is no live table for this element in the current dialog, so
							// the method returns without showing any message.
							if (tbl == null)
								return;
							rowValue = tbl.getSelectedRowValue();
							if (rowValue == null)
							{
								Prompt.showMessageBox("CiscoView", "Please select a row", 0);
								return;
							}				
							// Instance index of the selected row, prefixed with "1.4."
							StringBuffer rowIndex = new StringBuffer("1.4.");
							rowIndex.append((String)rowValue[0]);
							try
							{
							 	// Any failure while creating or opening the dialog is reported
							 	// to the user in a message box.
							 	Device.openDialog(Dialog_crpPerPcfMon.create(dc(), rowIndex.toString()), false);


							 }	catch (Exception e)	{	Prompt.showMessageBox("CiscoView", "Unable to open the monitor dialog: " + e, 0);	}
						}}
