/*
 * Builds a dialog group with two horizontal rows: a table listing the ApnNumberProp and
 * ApnIntervalProp columns, and a "Throughput Statistics" button. Pressing the button reads the
 * selected row of that table from the current dialog. It joins the first two cells into a dotted
 * index string and opens a throughput dialog built by Dialog_PerApnthruputDlg for that index. As
 * in the sibling groups, create runs _$acceptCArgs, which calls m$construct before the group is
 * registered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_ApnthruputGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements GeneratedIf 
{
	private static final boolean isADP = false;



	public Property_ApnNumberProp ApnNumberProp;
	public Property_ApnIntervalProp ApnIntervalProp;
	public com.cisco.nm.cvw.cddbase.dlg.TableDD pathTable;

	public com.cisco.nm.cvw.cddbase.dlg.ButtonDD stat;


	public static void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD c) throws Exception
	{
			c.h$setNamedGroup(new Group_ApnthruputGrp(c,null)._$acceptCArgs());
	}

	public Group_ApnthruputGrp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);

		_descriptor = Descriptor._Object;
		_label = "ApnthruputGrp";

	}

	public Group_ApnthruputGrp _$acceptCArgs() throws Exception
	{
		m$construct();

		return this;
	}

	protected void m$construct() throws Exception
	{

		// Assigning pathTable, stat and both column properties inside the initializer keeps the
		// fields pointing at the elements actually shown, and the button's action depends on
		// pathTable.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			new com.cisco.nm.cvw.cddbase.dlg.GroupDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().layout('H'))
			.h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			 		pathTable = new com.cisco.nm.cvw.cddbase.dlg.TableDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("pathTable"))
			 		{
						 protected void m$init() throws Exception
						 {
								  _descriptor = Descriptor._Object;

						 }

			 		}.h$set(new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[] {
				 			    ApnNumberProp = new Property_ApnNumberProp(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("ApnNumberProp"))._$acceptCArgs(),
				 			    ApnIntervalProp = new Property_ApnIntervalProp(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("ApnIntervalProp"))._$acceptCArgs(),

				})})
	,
			new com.cisco.nm.cvw.cddbase.dlg.GroupDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().layout('H'))
			.h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
			 		stat = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("stat").alias("Throughput Statistics"))
			 		{
						 protected void m$action() throws Exception
						 {
							com.cisco.nm.cvw.devapi.DialogIf dlg = null;
						   dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
						  // Gets the live table for pathTable in the current dialog; a null result
						  // ends the action without a message.
						  com.cisco.nm.cvw.devapi.TableIf tbl = dlg.getTable(pathTable);
							  if(tbl == null) return;
						   Object[] val = tbl.getSelectedRowValue();
							 // With no row selected the user is asked to pick one, and nothing is
							 // opened.
							 if ( val == null){
								 com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView","Please select a row",0);
								 return;
							 }
                           // Both cells are cast to String and kept as text, not parsed, so cells
                           // "5" and "2" give "5.2"; a cell that is not a String throws
                           // ClassCastException outside the try.
                           String index = ((String)val[0]) + "." + ((String)val[1]) ;


                           	com.cisco.nm.cvw.cddbase.dlg.DialogDD tcdlg = null;
							  try
					            {
									// tcdlg is null at this point, so each press creates and opens
									// a new throughput dialog.
									if ((tcdlg == null) || (com.cisco.nm.cvw.devapi.Device.getDialog(tcdlg) == null))  //open one if dialog was never opened
									 {
									 tcdlg = Dialog_PerApnthruputDlg.create(dc(),index);
									 com.cisco.nm.cvw.devapi.Device.openDialog(tcdlg,false);
									 }
                                  } catch (Exception e) {
								// The stack trace goes to standard error, and the user sees the
								// exception's type and message from toString.
								e.printStackTrace();
								com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView", e.toString(), 0);
							}

						 }

			 		}

				})

		});
	}

}
