/*
 * Models an "msfc" slot that holds a single MSM sub-component and passes the slot's IP address and
 * read and write community strings to it, with QoS off. Unlike Component_V_Aries, it has no
 * console sub-component and sets a kind instead of an image.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Draco extends ComponentDD implements GeneratedIf  {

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

    // Default constructor
    public Component_V_Draco() {
        super();
        _descriptor = Descriptor._Object;
    }

    // Construction-time methods
    protected void m$initConsts() {
    	_kind = "msfc";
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
	// Only offset 0 from $scBaseIdx is handled; any other sub-index is ignored.
	switch (subIdx - $scBaseIdx) {
		case 0:
			// MSM
			h$initSub($sc0, 0, 0);
			// The false flag becomes the MSM's withQos, which the MSM hands to its configuration
			// dialog.
			$sc0._$acceptCArgs(ip, rc, wc, false);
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
	    default:
		break;
	}
    }

}
