/*
 * Monitor dialog for IP MAC statistics, keyed by an int inst, an int index1 and a String index2.
 * Both static create methods construct an instance and return whatever Device.getEffDialogDD
 * yields for it. m$construct sets the descriptor and a title built from the device context's IP
 * address, then adds one category. That category's inline group reads the three key fields back
 * through the dialog reference, so the fields must hold their values before the group is built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ipMacstatconfig extends DialogDD 
implements GeneratedIf {
	private final static boolean isADP = false;

	/* member variables */
	public int inst;  
	public int index1;  
	public String index2;  

	public static DialogDD create (DeviceContext dc,
			int inst,
			int index1,
			String index2)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_ipMacstatconfig (dc,inst,index1,index2));
	}

	/**
	 * Same as the other create, except that a null DeviceContext goes to the base constructor.
	 */
	public static DialogDD create (int inst,
			int index1,
			String index2)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_ipMacstatconfig (null,inst,index1,index2));
	}    

	/**
	 * Constructor
	 * @param dc   context
	 * @param inst  : To Define the instance
	 * @throws Exception
	 */
	public Dialog_ipMacstatconfig (DeviceContext dc,
			int inst,
			int index1,
			String index2)
	throws Exception {
		super (dc);
		this.inst   = inst;
		this.index1 = index1;
		this.index2 = index2;
		// Set here and again in m$construct, so the dialog is flagged as a monitor both before and
		// after construction.
		_isMonitor = true;
	}

	protected DialogDD m$construct ()
	throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		_title = new StringBuffer().append(dc().ipAddress()).append(": IP MAC Statistics").toString();
		// A single category with an empty name. It receives this dialog twice, once as the
		// concrete type so the group can read the keys and once as DialogDD for the base class.
		h$setCategories(new CategoryDD[] {
				new Dialog_ipMacstatconfig$1 (this, _dialog, "", "IP MAC Statistics...", "if:Monitoring_IP_MAC_Statistics"),
		});
		return this;
	}
}
