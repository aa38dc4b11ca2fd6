/*
 * Lists the SONET section intervals of one instance in a filtered table and lets the user open the
 * detail dialog of the chosen interval. m$construct builds one category whose inline group holds
 * the table selsonetS, backed by the interval-number property, plus OK and Cancel buttons. OK
 * reads the selected row of that table, parses its first value as the interval index and opens
 * Dialog_sonetSectionIntervalstats with this dialog's context and inst; Cancel closes the current
 * dialog. The table and property fields are assigned inside the element array, and both the filter
 * and the OK action read them through those fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_sonetSecIntStatDlg extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Instance number, given to the interval-number property and carried on to the detail dialog
	 * that OK opens.
	 */
	public int inst;

	public static DialogDD create(DeviceContext p_dc$, int p$inst
			) throws Exception { // static factory method
		return Device.getEffDialogDD(
		new Dialog_sonetSecIntStatDlg(p_dc$,p$inst));
	}
	public static DialogDD create(int p$inst) throws Exception {
		return Device.getEffDialogDD(//default constr
		new Dialog_sonetSecIntStatDlg(null,p$inst));
	}
	public Dialog_sonetSecIntStatDlg(DeviceContext p_dc$,int p$inst) throws Exception {
		super(p_dc$);
		inst = p$inst;
	}
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_title = dc().ipAddress() + ":Monitor SONET Section Interval Statistics";

		h$setCategories(new CategoryDD[] { 
		new CategoryDD(_dialog, "", "SONET Section Interval Statistics", "if:Monitoring_SONET_Section_Current_Statistics") {
			protected void m$construct() throws Exception {
				h$setInlineGroup(
				new GroupDD(_category) {
					public ButtonDD OK;
					public ButtonDD Cancel;
					public Property_sonetSectionIntervalNumberprop sonetSectionIntervalNumberprop;
					public TableDD selsonetS;
					protected void m$construct() throws Exception {
						h$setElements(new ElementDD[] {
						selsonetS =
						new TableDD(_thisElement,
						new ElmtConstrArg()
						.label("selsonetS")				)
						{
							// Turns on filtering for this table through _hasFilter, which is what
							// puts m$filter to use.
							protected void m$init() throws Exception {
								_descriptor = Descriptor._Object;
								_hasFilter = true;
							}//end m$init

							// The row index $idx is not used: a row is kept while the
							// interval-number property's current value is anything but -1, and
							// dropped when it is -1.
							protected boolean m$filter(int $idx) throws Exception { 
								return (sonetSectionIntervalNumberprop.value != -1 ) ? true : false;
							}
						}	.h$set(new PropertyDD[] { sonetSectionIntervalNumberprop =
						new Property_sonetSectionIntervalNumberprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetSectionIntervalNumberprop")				)
						._$acceptCArgs(
						inst
						) //end Property_sonetSectionIntervalNumberprop
						})
		});
						h$setButtons(new ButtonDD[]{
						OK = new ButtonDD(_thisElement,
						new ElmtConstrArg()
						.label("OK")
						.alias( "Monitor..."			)) {
							protected void m$action() throws Exception {
								// Fully qualified because the imported Device is the cddapi class;
								// if no table comes back, the action ends without a message.
								TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(selsonetS);
								Object[] val = null;
								if (tbl != null) {
									val = tbl.getSelectedRowValue();
									// With no selected row, a message box asks the user to choose
									// one and no dialog is opened.
									if (val != null) {
										// The first value of the selected row becomes the index,
										// so "7" gives index 7; a value that is not a decimal
										// integer makes parseInt throw NumberFormatException out
										// of m$action.
										int index = Integer.parseInt((String)val[0]);
										// Passes this dialog's dc() and inst along, so the detail
										// dialog is built for the same context and instance as
										// this table.
										com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_sonetSectionIntervalstats.create(dc(),inst,index), false);
									} else
										Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
								}
							}//end action
						},//end Button
						Cancel = new ButtonDD(_thisElement,
						new ElmtConstrArg()
						.label("Cancel")
						.alias( "Cancel"		)) {
							// Cancel only closes the dialog that the devapi Device reports as
							// current.
							protected void m$action() throws Exception {
								DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog(); 
								dlg.close();
							}//end action
						}//end Button
					});//end setButtons
					}//end m$construct
				}
				);//end setInlineGroup()
			}//end m$construct
		}//end CategoryDD
		});//end setCategories

		return this;
	}//end m$construct() 
}//end Dialog_sonetSecIntStatDlg
