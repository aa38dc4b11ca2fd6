/*
 * Builds a dialog group with two horizontal rows: a table whose only column is the access-point
 * index property, and a "Monitor" button. Pressing the button finds that table in the current
 * dialog and reads the selected row. It parses the row's first cell as an int and opens a
 * per-index monitor dialog built by Dialog_PerApnMonDlg. The constructor only sets the descriptor
 * and label, so _$acceptCArgs must run m$construct before the group has any children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_ApnMonGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements GeneratedIf 
{
	private static final boolean isADP = false;




	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;
	public com.cisco.nm.cvw.cddbase.dlg.TableDD apnTable;

	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD stat;


	public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD c) throws Exception
	{
			// The group is fully built before it is registered as the category's named group,
			// because the constructor alone leaves it without children.
			c.h$setNamedGroup(new Group_ApnMonGrp(c,null)._$acceptCArgs());
	}

	public Group_ApnMonGrp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);

		_descriptor = Descriptor._Object;
		_label = "ApnMonGrp";

	}

	public Group_ApnMonGrp _$acceptCArgs() throws Exception
	{
		m$construct();

		return this;
	}

	protected void m$construct() throws Exception
	{

		// The fields apnTable and stat are assigned inside the array initializer, so they refer to
		// the same elements placed in the dialog, and the button's action can look up apnTable.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			new com.cisco.nm.cvw.cddbase.dlg.GroupDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().layout('H'))
			.h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			 		apnTable = new com.cisco.nm.cvw.cddbase.dlg.TableDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("apnTable"))
			 		{
						 protected void m$init() throws Exception
						 {
								  _descriptor = Descriptor._Object;

						 }

			 		}.h$set(new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[] {
				 			    cgprsAccPtIndexprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cgprsAccPtIndexprop"))._$acceptCArgs(),

				})})
	,
			new com.cisco.nm.cvw.cddbase.dlg.GroupDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().layout('H'))
			.h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			 		stat = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("stat").alias("Monitor"))
			 		{
						 protected void m$action() throws Exception
						 {
							com.cisco.nm.cvw.devapi.DialogIf dlg = null;
						   dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
						  // Maps the apnTable description to the live table in the current dialog;
						  // if there is no such table, the action ends without a message.
						  com.cisco.nm.cvw.devapi.TableIf tbl = dlg.getTable(apnTable);
							  if(tbl == null) return;
						   Object[] val = tbl.getSelectedRowValue();
							 // A null value means no row is selected, so the user is prompted and
							 // no dialog is opened.
							 if ( val == null){
								 com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView","Please select a row",0);
								 return;
							 }
							 // A first cell of "3" gives index 3 for the new dialog; a cell that
							 // is not numeric throws NumberFormatException out of m$action, since
							 // this parse sits outside the try.
							 int index =  Integer.parseInt((String) val[0]);



                               com.cisco.nm.cvw.cddbase.dlg.DialogDD apndlg = null;
							  try
					            {
						        // apndlg is still null here, so each press takes this branch and
						        // creates and opens a new dialog.
						        if ((apndlg == null) || (com.cisco.nm.cvw.devapi.Device.getDialog(apndlg) == null))  //open one if dialog was never opened
						         {
								 apndlg = Dialog_PerApnMonDlg.create(dc(),index);
								 com.cisco.nm.cvw.devapi.Device.openDialog(apndlg,false);
								 }
							 } catch (Exception e) {
								 // Errors from building or opening the dialog are shown to the
								 // user instead of being thrown from the action.
								 com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView","Unable to open monitor dialog: " + e.getMessage(),0);
							}

						 }

			 		}

				})

		});
	}

}
