/*
 * Builds a dialog that lists the SONET path intervals of one instance and opens a per-interval
 * statistics dialog for the row the user selects. create wraps a new dialog with
 * Device.getEffDialogDD, and m$construct then sets the title and one category. That category's
 * inline group holds a filtered table over a single path interval-number property, plus OK and
 * Cancel buttons. OK takes the first cell of the selected row as an interval index and opens
 * Dialog_sonetPathIntervalstats with this dialog's context and instance.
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
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_sonetPathIntStatDlg extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * Instance number used to build the interval-number property and passed on to the path
	 * interval dialog.
	 */
	public int inst;

	public static DialogDD create(DeviceContext dc, int instance) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_sonetPathIntStatDlg(dc, instance));
	}

	public static DialogDD create(int instance) throws Exception
	{
		// Variant without a context, which hands null to the constructor.
		return Device.getEffDialogDD(new Dialog_sonetPathIntStatDlg(null, instance));
	}

	public Dialog_sonetPathIntStatDlg(DeviceContext dc, int instance) throws Exception
	{
		super(dc);
		this.inst = instance;
	}

	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		// The title starts with the IP address returned by dc().ipAddress().
		_title = dc().ipAddress() + ":Monitor SONET Path Interval Statistics";

		h$setCategories(
			new CategoryDD[]
			{
				new CategoryDD(_dialog,"","SONET Path Interval Statistics","if:Monitoring_SONET_Path_Current_Statistics")
				{
					protected void m$construct() throws Exception
					{
						h$setInlineGroup(
							new GroupDD(_category)
							{
								// Declared as group fields so that the filter and the OK action
								// can reach the table and the property after m$construct returns.
								public TableDD selsonetP;
								public ButtonDD OK;
								public ButtonDD Cancel;
								public Property_sonetPathIntervalNumberprop sonetPathIntervalNumberprop;									

								protected void m$construct() throws Exception
								{
									h$setElements(
										new ElementDD[]
										{
											selsonetP = new TableDD(_thisElement,new ElmtConstrArg().label("selsonetP"))
											{
												protected void m$init() throws Exception
												{
													_descriptor = Descriptor._Object;
													// Turns filtering on, so m$filter below is consulted
													// for the table's rows.
													_hasFilter = true;
												}
												protected boolean m$filter(int row) throws Exception
												{
													// The row index is ignored. True is returned only
													// when the property's current value differs from -1.
													return sonetPathIntervalNumberprop.value!=-1;
												}
											}.h$set(
												new PropertyDD[]
												{
													sonetPathIntervalNumberprop = new Property_sonetPathIntervalNumberprop(_thisElement,new ElmtConstrArg().label("sonetPathIntervalNumberprop"))._$acceptCArgs(inst),
												}
											),
										}
									);
									h$setButtons(
										new ButtonDD[]
										{
											OK = new ButtonDD(_thisElement,new ElmtConstrArg().label("OK").alias("Monitor..."))
											{
												protected void m$action() throws Exception
												{
													// The table is looked up in the current dialog, and
													// the action stops silently if there is none.
													TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(selsonetP);
													if (tbl == null)
													{
														return;
													}
													Object[] val = tbl.getSelectedRowValue();
													// If no row is selected, a message box is shown and
													// the method returns without opening anything.
													if (val == null)
													{
														 com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
														return;
													}
													// The first cell is cast to String and parsed as an
													// int. For example, "7" opens the path interval
													// dialog with (inst, 7). A cell that is not a number
													// makes parseInt throw.
													int index = Integer.parseInt((String) val[0]);
													com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_sonetPathIntervalstats.create(dc(),inst,index),false);
												}
											},
											Cancel = new ButtonDD(_thisElement,new ElmtConstrArg().label("Cancel").alias("Cancel"))
											{
												protected void m$action() throws Exception
												{
													// Cancel closes the dialog returned by
													// Device.getDialog().
													com.cisco.nm.cvw.devapi.DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
													dlg.close();
												}
											},
										}
									);
								}
							}
						);
					}
				}
			}
		);


		return this;
	}
}
