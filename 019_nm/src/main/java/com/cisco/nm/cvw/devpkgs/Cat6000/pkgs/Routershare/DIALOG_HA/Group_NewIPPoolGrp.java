/*
 * Defines the dialog group that lists local IP address pools in a single table, with four pool
 * property columns, standard dialog buttons and a Monitor button. Setup takes two steps: create
 * builds the group with no constructor arguments, then _$acceptCArgs runs m$construct to fill in
 * the table and the buttons, and the result is registered as a named group on the category. The
 * Monitor action reads the row the user picked in that table from the current dialog. It turns the
 * pool name in the first column into an index string and opens the pool monitor dialog with it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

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
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_NewIPPoolGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;
	public ButtonDD OK;
	public ButtonDD APPLY;
	public ButtonDD MO;
	public ButtonDD REF;
	public ButtonDD CANCEL;
	public ButtonDD PRINT;
	public ButtonDD HEL;
	public Property_cIpLocalPoolNameInfoProp cIpLocalPoolNameInfoProp;
	public Property_cIpLocalPoolStatHiWaterUsedAddrsProp cIpLocalPoolStatHiWaterUsedAddrsProp;
	public Property_cIpLocalPoolStatInUseAddrThldLoProp cIpLocalPoolStatInUseAddrThldLoProp;
	public Property_cIpLocalPoolStatInUseAddrThldHiProp cIpLocalPoolStatInUseAddrThldHiProp;
	public TableDD NewIPPoolTable;

	/**
	 * Builds the group, runs its construction step, and hands the finished group to the category
	 * as a named group; the constructor alone leaves the table and buttons unset.
	 */
	public static void create(CategoryDD c) throws Exception
	{
		c.h$setNamedGroup(new Group_NewIPPoolGrp(c, null)._$acceptCArgs());
		return;
	}

	public Group_NewIPPoolGrp(ElementDD c, ElmtConstrArg _cArgs)
	{
		super((c), _cArgs);
		_descriptor = Descriptor._Object;
		_label = "NewIPPoolGrp";
	}

	/**
	 * Returns this so that create can chain construction and registration in one expression.
	 */
	public Group_NewIPPoolGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception
	{
		// The table must be assigned here before any button action runs, because the Monitor
		// action looks it up in the dialog by this field.
		h$setElements(new ElementDD[]
		{ NewIPPoolTable = new TableDD(_thisElement, new ElmtConstrArg().label("NewIPPoolTable"))
		{
			protected void m$init() throws Exception
			{
				_descriptor = Descriptor._Object;
			}

		}.h$set(new PropertyDD[]
		{ cIpLocalPoolNameInfoProp = new Property_cIpLocalPoolNameInfoProp(_thisElement,
				new ElmtConstrArg().label("cIpLocalPoolNameInfoProp"))._$acceptCArgs(),
				cIpLocalPoolStatHiWaterUsedAddrsProp = new Property_cIpLocalPoolStatHiWaterUsedAddrsProp(_thisElement,
						new ElmtConstrArg().label("cIpLocalPoolStatHiWaterUsedAddrsProp"))._$acceptCArgs(),
				cIpLocalPoolStatInUseAddrThldLoProp = new Property_cIpLocalPoolStatInUseAddrThldLoProp(_thisElement,
						new ElmtConstrArg().label("cIpLocalPoolStatInUseAddrThldLoProp"))._$acceptCArgs(),
				cIpLocalPoolStatInUseAddrThldHiProp = new Property_cIpLocalPoolStatInUseAddrThldHiProp(_thisElement,
						new ElmtConstrArg().label("cIpLocalPoolStatInUseAddrThldHiProp"))._$acceptCArgs() })
		, });
		// The standard buttons differ only by label, alias and the number passed to StdButtonDD;
		// Monitor is the only button with its own action.
		h$setButtons(new ButtonDD[]
		{ OK = new StdButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1),
				APPLY = new StdButtonDD(_thisElement, new ElmtConstrArg().label("APPLY").alias("Apply"), 2),
				MO = new ButtonDD(_thisElement, new ElmtConstrArg().label("MO").alias("Monitor..."))
				{
					protected void m$action() throws Exception
					{
						DialogIf dlg = Device.getDialog();
						TableIf tbl = dlg.getTable(NewIPPoolTable);
						Object[] oid = tbl.getSelectedRowValue();
						// A null result means no row is selected, so the user is prompted instead
						// of a dialog opening.
						if (oid != null)
						{
							// The first column of the selected row holds the pool name as a
							// String; the cast fails if it holds anything else.
							String var = (String) oid[0];
							String s = (String) oid[0];
							// Build the OID index: name length followed by each character code
							StringBuffer lsOid = new StringBuffer();
							for (int i = 0; i < s.length(); i++)
							{
								lsOid = lsOid.append(".");
								lsOid = lsOid.append((int) s.charAt(i));
							}
							// The length goes first and each character's code follows; for a name
							// "ab" the loop yields ".97.98", so var becomes "2.97.98".
							var = s.length() + lsOid.toString();
							Device.openDialog(Dialog_NewIPPoolMon.create(dc(), var), false);
						}
						else
						{
							Prompt.showMessageBox("CiscoView", "Please select a row", 0);
						}
					}
				}, REF = new StdButtonDD(_thisElement, new ElmtConstrArg().label("REF").alias("Refresh"), 3),
				CANCEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7),
				PRINT = new StdButtonDD(_thisElement, new ElmtConstrArg().label("PRINT").alias("Print"), 6),
				HEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("HEL").alias("Help"), 8) });
		return;
	}

}
