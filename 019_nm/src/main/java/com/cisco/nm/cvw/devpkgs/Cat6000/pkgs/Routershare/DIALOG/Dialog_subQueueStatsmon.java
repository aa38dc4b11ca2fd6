/*
 * Builds a monitor dialog for sub-queue statistics, addressed by the pair inst and index1. Both
 * factories construct an instance, passing a null context in the shorter overload, and pass it
 * through Device.getEffDialogDD. m$construct sets the descriptor and a title taken from the device
 * IP address. It then adds one category holding an inline group with two properties, and each
 * property is given inst and index1 as its arguments.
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

public class Dialog_subQueueStatsmon extends DialogDD implements GeneratedIf
{
	//################# Dialog Arguments ###############################

	public int				inst;
	public int				index1;

    public static DialogDD create(DeviceContext dc, int inst, int index1) throws Exception { return Device.getEffDialogDD(new Dialog_subQueueStatsmon(dc, inst, index1)); }
	public static DialogDD create(                  int inst, int index1) throws Exception { return Device.getEffDialogDD(new Dialog_subQueueStatsmon(null, inst, index1)); }

	public Dialog_subQueueStatsmon(DeviceContext dc, int inst, int index1 ) throws Exception {
		super(dc);
		this.inst = inst;
		this.index1 = index1;
		// _isMonitor is also set again in m$construct, so the flag is true both before and after
		// construction runs.
		_isMonitor  = true;
    }

	protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog     = this;
        _isMonitor  = true;
        _title      = dc().ipAddress() + ": Sub Queue Statistics";

        h$setCategories(new CategoryDD[] {
    		new CategoryDD(_dialog, "", "Sub-Queue Statistics...", "config:Sub-Queue_Statistics_Table") {
				protected void m$construct() throws Exception {
					// The group's public fields are assigned inside the element array, so the
					// named references and the registered elements are the same objects.
					h$setInlineGroup(new GroupDD(_category) {
							public Property_cQStatsDepthprop cQStatsDepthprop;
							public Property_cQStatsDiscardsprop cQStatsDiscardsprop;
				    		protected void m$construct() throws Exception {
								// The two properties differ only in their label and chart value: 1
								// for depth and 0 for discards. Both take their arguments in the
								// same order, inst and then index1.
								h$setElements(new ElementDD[] {
									cQStatsDepthprop = new Property_cQStatsDepthprop(_thisElement, new ElmtConstrArg()
										.label("cQStatsDepthprop")
										.chart(1)
										)._$acceptCArgs(
										inst,
										index1
										),
									cQStatsDiscardsprop = new Property_cQStatsDiscardsprop(_thisElement, new ElmtConstrArg()
										.label("cQStatsDiscardsprop")
										.chart(0)
										)._$acceptCArgs(
										inst,
										index1
										),
								});
							}
						}
					);
				}
			},
        });

	    return this;
    }

    private final static boolean isADP = false;
}
