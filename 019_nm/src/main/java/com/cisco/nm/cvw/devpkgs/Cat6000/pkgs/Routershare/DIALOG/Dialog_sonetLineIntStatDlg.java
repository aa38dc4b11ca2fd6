/*
 * Builds a dialog that lists the SONET line intervals of one instance in a table and opens a
 * detail dialog for the row the user picks. The static create methods pass a new dialog through
 * Device.getEffDialogDD, and m$construct then sets the descriptor, the title and one category.
 * That category's inline group holds a filtered table bound to a single interval-number property,
 * plus OK and Cancel buttons. OK reads the selected row's first cell as an interval index and
 * opens Dialog_sonetLineIntervalstats with the same context and instance.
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

public class Dialog_sonetLineIntStatDlg extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * Instance number given to the interval-number property and forwarded unchanged to the detail
	 * dialog.
	 */
	public int inst;

	public static DialogDD create(DeviceContext dc, int instance) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_sonetLineIntStatDlg(dc, instance));
	}

	public static DialogDD create(int instance) throws Exception
	{
		// Same as the other factory, except a null DeviceContext is passed to the constructor.
		return Device.getEffDialogDD(new Dialog_sonetLineIntStatDlg(null, instance));
	}

	public Dialog_sonetLineIntStatDlg(DeviceContext dc, int instance) throws Exception
	{
		super(dc);
		this.inst = instance;
	}

	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		// The title is prefixed with the device IP address taken from dc().
		_title = dc().ipAddress() + ":Monitor SONET Line Interval Statistics";

		h$setCategories(
			new CategoryDD[]
			{
				new CategoryDD(_dialog,"","SONET Line Interval Statistics","if:Monitoring_SONET_Line_Current_Statistics")
				{
					protected void m$construct() throws Exception
					{
						h$setInlineGroup(
							new GroupDD(_category)
							{
								// Held as fields of the group because the filter and the OK action
								// below refer to the table and the property after construction.
								public TableDD selsonetL;
								public ButtonDD OK;
								public ButtonDD Cancel;
								public Property_sonetLineIntervalNumberprop sonetLineIntervalNumberprop;									

								protected void m$construct() throws Exception
								{
									h$setElements(
										new ElementDD[]
										{
											selsonetL = new TableDD(_thisElement,new ElmtConstrArg().label("selsonetL"))
											{
												protected void m$init() throws Exception
												{
													_descriptor = Descriptor._Object;
													_hasFilter = true;
												}
												protected boolean m$filter(int row) throws Exception
												{
													// The row argument is not used: the result is true
													// only while the property's current value is not -1.
													return sonetLineIntervalNumberprop.value!=-1;
												}
											}.h$set(
												new PropertyDD[]
												{
													sonetLineIntervalNumberprop = new Property_sonetLineIntervalNumberprop(_thisElement,new ElmtConstrArg().label("sonetLineIntervalNumberprop"))._$acceptCArgs(inst),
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
													// The table is looked up through the currently open
													// dialog, and if no table is found the button does
													// nothing.
													TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(selsonetL);
													if (tbl == null)
													{
														return;
													}
													Object[] val = tbl.getSelectedRowValue();
													// With no row selected, a message box is shown and
													// no detail dialog is opened.
													if (val == null)
													{
														 com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
														return;
													}
													// The first column of the selected row is cast to
													// String and parsed. For example, "3" gives index 3,
													// and the detail dialog's title then ends in
													// "Monitor interval 3". A non-numeric cell makes
													// parseInt throw out of m$action.
													int index = Integer.parseInt((String) val[0]);
													com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_sonetLineIntervalstats.create(dc(),inst,index),false);
												}
											},
											Cancel = new ButtonDD(_thisElement,new ElmtConstrArg().label("Cancel").alias("Cancel"))
											{
												protected void m$action() throws Exception
												{
													// Cancel closes whichever dialog Device.getDialog()
													// returns.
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
