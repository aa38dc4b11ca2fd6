/*
 * Builds a monitor-mode dialog of four section interval statistics for one SONET section interval;
 * it is the dialog that the OK button of Dialog_sonetSecIntStatDlg opens with the interval index
 * from the selected row. Either create factory builds it from an instance number and index and
 * returns the result of Device.getEffDialogDD for it. m$construct then sets the descriptor and
 * title and adds one category whose inline group holds the four properties. Each property gets the
 * same inst and index through _$acceptCArgs.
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

public class Dialog_sonetSectionIntervalstats extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Instance number, passed first to each property's constructor arguments.
	 */
	public int inst;
	/**
	 * Interval index from the caller, such as the parsed first value of the selected row; it is
	 * used in the title and passed to every property.
	 */
	public int index;

	public static DialogDD create(DeviceContext p_dc$, int p$inst, int p$index
			) throws Exception { // static factory method
		return Device.getEffDialogDD(
		new Dialog_sonetSectionIntervalstats(p_dc$,p$inst, p$index));
	}
	/**
	 * Variant that passes a null device context to the constructor.
	 */
	public static DialogDD create(int p$inst, int p$index) throws Exception {
		return Device.getEffDialogDD(//default constr
		new Dialog_sonetSectionIntervalstats(null,p$inst, p$index));
	}
	public Dialog_sonetSectionIntervalstats(DeviceContext p_dc$,int p$inst, int p$index) throws Exception {
		super(p_dc$);
		inst = p$inst;
		index = p$index;
		_isMonitor = true;
	}
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// An index of 12 from the selection dialog yields the title "<address>:Monitor interval
		// 12".
		_title = dc().ipAddress() + ":Monitor interval " + index;

		h$setCategories(new CategoryDD[] { 
		new CategoryDD(_dialog, "", "Section Interval Statistics", "if:Monitoring_SONET_Section_Interval_Statistics") {
			protected void m$construct() throws Exception {
				h$setInlineGroup(
				new GroupDD(_category) {
					public Property_sonetSectionIntervalESsprop sonetSectionIntervalESsprop;
					public Property_sonetSectionIntervalSESsprop sonetSectionIntervalSESsprop;
					public Property_sonetSectionIntervalSEFSsprop sonetSectionIntervalSEFSsprop;
					public Property_sonetSectionIntervalCVsprop sonetSectionIntervalCVsprop;
					protected void m$construct() throws Exception {
						// The element order ES, SES, SEFS, CV fixes the registration order; each
						// property takes its field name as label and chart(0).
						h$setElements(new ElementDD[] {
						sonetSectionIntervalESsprop =
						new Property_sonetSectionIntervalESsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetSectionIntervalESsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						),//end Property_sonetSectionIntervalESsprop
						sonetSectionIntervalSESsprop =
						new Property_sonetSectionIntervalSESsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetSectionIntervalSESsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						),//end Property_sonetSectionIntervalSESsprop
						sonetSectionIntervalSEFSsprop =
						new Property_sonetSectionIntervalSEFSsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetSectionIntervalSEFSsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						),//end Property_sonetSectionIntervalSEFSsprop
						sonetSectionIntervalCVsprop =
						new Property_sonetSectionIntervalCVsprop(_thisElement,
						new ElmtConstrArg()
						.label("sonetSectionIntervalCVsprop")
						.chart(0)					)
						._$acceptCArgs(
						inst,index
						)//end Property_sonetSectionIntervalCVsprop
		});//end setElements()
					}//end m$construct
				}
				);//end setInlineGroup()
			}//end m$construct
		}//end CategoryDD
		});//end setCategories

		return this;
	}//end m$construct() 
}//end Dialog_sonetSectionIntervalstats
