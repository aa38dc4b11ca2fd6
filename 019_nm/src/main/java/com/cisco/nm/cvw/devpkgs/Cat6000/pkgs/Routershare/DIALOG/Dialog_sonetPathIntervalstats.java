/*
 * Builds a monitor-mode dialog showing four path interval statistics for one SONET path interval.
 * A caller gets one through either create factory, which builds the dialog from an instance number
 * and an interval index and returns the result of Device.getEffDialogDD for it. m$construct then
 * sets the descriptor and title and adds one category whose inline group holds the four
 * properties. Both inst and index are kept in fields and passed unchanged to every property
 * through _$acceptCArgs, so all four are built from the same pair.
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

public class Dialog_sonetPathIntervalstats extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Instance number, passed first to the constructor arguments of each of the four properties.
	 */
	public int inst;
	/**
	 * Interval index, shown in the title and passed to each property after inst.
	 */
	public int index;

	/**
	 * Factory with an explicit device context; it returns what Device.getEffDialogDD yields for
	 * the new dialog rather than the new object directly.
	 */
	public static DialogDD create(DeviceContext p_dc$, int p$inst, int p$index
			) throws Exception { // static factory method
		return Device.getEffDialogDD(
		new Dialog_sonetPathIntervalstats(p_dc$,p$inst, p$index));
	}
	/**
	 * Same as the other factory, but the constructor receives a null device context.
	 */
	public static DialogDD create(int p$inst, int p$index) throws Exception {
		return Device.getEffDialogDD(//default constr
		new Dialog_sonetPathIntervalstats(null,p$inst, p$index));
	}
	public Dialog_sonetPathIntervalstats(DeviceContext p_dc$,int p$inst, int p$index) throws Exception {
		super(p_dc$);
		inst = p$inst;
		index = p$index;
		_isMonitor = true;
	}
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// The title joins the context's IP address with the index, so index 3 gives
		// "<address>:Monitor interval 3".
		_title = dc().ipAddress() + ":Monitor interval " + index;

		h$setCategories(new CategoryDD[] { 
		new CategoryDD(_dialog, "", "Path Interval Statistics", "if:Monitoring_SONET_Path_Interval_Statistics") {
			protected void m$construct() throws Exception {
				h$setInlineGroup(
				new GroupDD(_category) {
					public Property_sonetPathIntervalESsprop sonetPathIntervalESsprop;
					public Property_sonetPathIntervalSESsprop sonetPathIntervalSESsprop;
					public Property_sonetPathIntervalCVsprop sonetPathIntervalCVsprop;
					public Property_sonetPathIntervalUASsprop sonetPathIntervalUASsprop;
					protected void m$construct() throws Exception {
						// Each property takes its field name as label, chart(0) and the same
						// (inst, index) pair; the array order fixes the order in which the
						// elements are registered.
						h$setElements(new ElementDD[] {
						sonetPathIntervalESsprop =
						new Property_sonetPathIntervalESsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetPathIntervalESsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						),//end Property_sonetPathIntervalESsprop
						sonetPathIntervalSESsprop =
						new Property_sonetPathIntervalSESsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetPathIntervalSESsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						),//end Property_sonetPathIntervalSESsprop
						sonetPathIntervalCVsprop =
						new Property_sonetPathIntervalCVsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetPathIntervalCVsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						),//end Property_sonetPathIntervalCVsprop
						sonetPathIntervalUASsprop =
						new Property_sonetPathIntervalUASsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetPathIntervalUASsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						)//end Property_sonetPathIntervalUASsprop
		});//end setElements()
					}//end m$construct
				}
				);//end setInlineGroup()
			}//end m$construct
		}//end CategoryDD
		});//end setCategories

		return this;
	}//end m$construct() 
}//end Dialog_sonetPathIntervalstats
