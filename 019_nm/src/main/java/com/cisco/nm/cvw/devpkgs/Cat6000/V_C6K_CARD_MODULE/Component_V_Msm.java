/*
 * Models an MSM with a session of its own. _$acceptCArgs stores the address, the community strings
 * and the QoS flag, and then replaces _dc with a new session opened from dc() for that address.
 * The menu, configuration dialog and monitor all use this replaced _dc. The menu also gets the
 * address, and the configuration dialog gets the QoS flag.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_MsmTelnet;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig.Dialog_MsmCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor.Dialog_MsmMon;

public class Component_V_Msm extends ComponentDD implements GeneratedIf  {

    private static final boolean isADP = false;
    public int $scBaseIdx;
    // Construction parameter definitions
	// IP address of device
	public String newip;
	// snmp community read
	public String rc;
	// snmp community write
	public String wc;

	/**
	 * This is true when the MSM is built by Component_V_Aries and false when it is built by
	 * Component_V_Draco.
	 */
	public boolean withQos;

    // Default constructor
    public Component_V_Msm() {
        super();
        _descriptor = Descriptor._Object;
    }

    // Construction-time methods
    protected void m$initConsts() {
    	_kind = "MsmPort";
    	_isSelectable = true;
    	_hasMenu = true;
    	_hasDialog = true;
    	_hasMonitor = true;
 	
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "card/wsx6302msm/V_msm.gif";
    }

    public void _$acceptCArgs(String arg_ip, String arg_rc, String arg_wc, boolean qos) throws Exception {
        newip = arg_ip;
        rc = arg_rc;
        wc = arg_wc;
        withQos = qos;
        // The MSM is managed through its own session at its address
    	_dc = dc().newSession(arg_ip);
    }

    // Runtime methods

    public void _$acceptPArgs() throws Exception {
    }
    
    protected MenuDD m$getMenu() throws Exception {
        // This uses newip, the address stored by _$acceptCArgs, which is null before that call.
        return new Menu_MsmTelnet(_dc, newip);
    }

    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_MsmCfg(_dc,withQos).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        return new Dialog_MsmMon(_dc).i$construct();
    }

}
