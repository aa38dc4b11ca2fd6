/*
 * Models a slot containing two sub-components, an MSM and its console link, and routes
 * construction and runtime arguments to each by sub-index. The IP address and the read and write
 * community strings given to _$acceptCArgs are passed on to the MSM with QoS turned on.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Aries extends ComponentDD implements GeneratedIf  {

    private static final boolean isADP = false;
    public int $scBaseIdx;
    // Construction parameter definitions
	public int slotNo;
	// IP address of device
	public String ip;
	// snmp community read
	public String rc;
	// snmp community write
	public String wc;

    // Sub-components
	// Virtual MSM
	public Component_V_Msm $sc0;
	// Link between the slot and the MSM
	public Component_V_MsmConsole $sc1;

    // Default constructor
    public Component_V_Aries() {
        super();
        _descriptor = Descriptor._Object;
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "console/V_console-white.gif";
    }

    public void _$acceptCArgs(int arg_slotNo, String arg_ip, String arg_rc, String arg_wc) throws Exception {
        slotNo = arg_slotNo;
        ip = arg_ip;
        rc = arg_rc;
        wc = arg_wc;
    }

    // Runtime methods
    
    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIdx) throws Exception {
	// Sub-indices are relative to $scBaseIdx. With a base of 5, subIdx 5 selects the MSM, 6
	// selects the console, and any other value does nothing.
	switch (subIdx - $scBaseIdx) {
		case 0:
			// MSM
			h$initSub($sc0, 0, 0);
			// The true flag becomes the MSM's withQos, which the MSM passes to its configuration
			// dialog.
			$sc0._$acceptCArgs(ip, rc, wc, true);
			break;
		
		// Console
		case 1:
			h$initSub($sc1, -1, 198);
			$sc1._$acceptCArgs();
			break;	
			
		default:
			break;
	}
    }

    protected void m$passPArgs(int subIdx) throws Exception {
	switch (subIdx - $scBaseIdx) {
	    case 0:
		// MSM
		$sc0._$acceptPArgs();
		break;
	    case 1:
		// Console
		$sc1._$acceptPArgs();
		break;
	    default:
		break;
	}
    }

}
