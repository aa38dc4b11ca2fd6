/*
 * Builds a monitor dialog that shows four counters for one SONET line interval, chosen by an
 * instance number and an interval index. The create methods pass a new dialog through
 * Device.getEffDialogDD. m$construct sets a title that includes the index and one category, whose
 * inline group holds the four properties. Every property gets the same inst and index through
 * _$acceptCArgs and is labelled with chart(0), so all four read the same interval.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_sonetLineIntervalstats extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * The instance and interval index come from the caller. Dialog_sonetLineIntStatDlg passes the
	 * index parsed from its selected table row.
	 */
	public int inst, index;

	public static DialogDD create(DeviceContext dc, int instance, int idx) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_sonetLineIntervalstats(dc, instance, idx));
	}

	public static DialogDD create(int instance, int idx) throws Exception
	{
		// Passes a null DeviceContext to the constructor.
		return Device.getEffDialogDD(new Dialog_sonetLineIntervalstats(null, instance, idx));
	}

	public Dialog_sonetLineIntervalstats(DeviceContext dc, int instance, int idx) throws Exception
	{
		super(dc);
		this.inst = instance;
		this.index = idx;
		// The dialog is flagged as a monitor as soon as it exists, before m$construct runs.
		this._isMonitor = true;
	}

	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		// The flag is set again here, so it is still true after construction even if something
		// reset it in between.
		_isMonitor = true;
		// The title includes the interval index. For example, index 5 gives "<address>:Monitor
		// interval 5".
		_title = dc().ipAddress() + ":Monitor interval " + index;
		h$setCategories(
			new CategoryDD[]
			{
				new CategoryDD(_dialog,"","Line Interval Statistics","if:Monitoring_SONET_Line_Interval_Statistics")
				{
					protected void m$construct() throws Exception
					{
						h$setInlineGroup(
							new GroupDD(_category)
							{
								public Property_sonetLineIntervalESsprop sonetLineIntervalESsprop;
								public Property_sonetLineIntervalSESsprop sonetLineIntervalSESsprop;
								public Property_sonetLineIntervalCVsprop sonetLineIntervalCVsprop;
								public Property_sonetLineIntervalUASsprop sonetLineIntervalUASsprop;
								protected void m$construct() throws Exception
								{
									h$setElements(
										new ElementDD[]
										{
											sonetLineIntervalESsprop = new Property_sonetLineIntervalESsprop(_thisElement,new ElmtConstrArg().label("sonetLineIntervalESsprop").chart(0))._$acceptCArgs(inst,index),
											sonetLineIntervalSESsprop = new Property_sonetLineIntervalSESsprop(_thisElement,new ElmtConstrArg().label("sonetLineIntervalSESsprop").chart(0))._$acceptCArgs(inst,index),
											sonetLineIntervalCVsprop = new Property_sonetLineIntervalCVsprop(_thisElement,new ElmtConstrArg().label("sonetLineIntervalCVsprop").chart(0))._$acceptCArgs(inst,index),
											sonetLineIntervalUASsprop = new Property_sonetLineIntervalUASsprop(_thisElement,new ElmtConstrArg().label("sonetLineIntervalUASsprop").chart(0))._$acceptCArgs(inst,index),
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
