/*
 * Monitor dialog for MIP security violation statistics, keyed by one String index. Both static
 * create methods construct an instance and return whatever Device.getEffDialogDD yields for it.
 * m$construct sets the descriptor and one category whose inline group passes index to its ratio
 * property. Unlike the IP statistics dialogs, it sets no title.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_mipSecViolationMon extends DialogDD 
implements GeneratedIf {
	private final static boolean isADP = false;

	/* member variables */
	public String index;  

	public static DialogDD create (DeviceContext dc,
			String index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_mipSecViolationMon (dc,index));
	}

	/**
	 * Same as the other create, except that a null DeviceContext goes to the base constructor.
	 */
	public static DialogDD create (String index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_mipSecViolationMon (null,index));
	}    

	public Dialog_mipSecViolationMon (DeviceContext dc,
			String index)
	throws Exception {
		super (dc);
		this.index = index;
		_isMonitor = true;
	}

	protected DialogDD m$construct ()
	throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// A single category with an empty name and a "monitor:" key, where the IP dialogs use an
		// "if:" key.
		h$setCategories(new CategoryDD[] {
				new Dialog_mipSecViolationMon$1 (this, _dialog, "", "MIP Security Violations Statistics", "monitor:Mip_Security_Violations_Statistics"),
		});
		return this;
	}
}
