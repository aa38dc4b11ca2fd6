/*
 * Models a card with two children, a Component_Aries child ($sc0) and a status LED ($sc1), and
 * reads one per-slot value through a shadow object. _$acceptCArgs stores rc and wc and creates
 * $so0 for the slot. m$evalCAttrs then reads ip from $so0, and m$passCArgs hands slotNo, ip, rc
 * and wc to $sc0. These calls must run in that order, or $so0 is null or $sc0 receives a null ip.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6302MsmCard extends Component_Wsx6all implements GeneratedIf {

	private static final boolean isADP = false;

	/********** Components **********/
	public Component_Aries        $sc0;
	public Component_WsxStatusLed $sc1;

	public int    $scBaseIdx;

	/********** Properties **********/
	// shadow object holding the module's IP address
	transient public ShadowObject $so0; 	
	public String rc,wc; 
	public String ip; 

	
	public Component_Wsx6302MsmCard() {
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		super.m$initConsts();
		_hasDialog = true ;
	}
	

	public void _$acceptCArgs(int p_slotNo, SwInfo p_swInfo, String p_rc, String p_wc) throws Exception {
		super._$acceptCArgs(p_slotNo,p_swInfo); 
		rc = p_rc; 
		wc = p_wc; 
		// The instance is keyed by the slotNo field, not by p_slotNo.
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(slotNo)); 
	} 
	
	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();
		_image = "card/wsx6302msm.gif"; 
		// Throws NullPointerException if _$acceptCArgs has not run yet, because $so0 is then null.
		ip = $so0.scalar().stringVal(); 
	}

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer,sw_info.loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();
	}

	protected void m$passCArgs(int p_idx) throws Exception {
		switch (p_idx-$scBaseIdx) {
		case 0:
			// The Aries child gets -100,-100, while the status LED gets 36,50.
			h$initSub($sc0,-100,-100); 
			$sc0._$acceptCArgs(slotNo,ip,rc,wc);
			break;
		case 1:
			h$initSub($sc1,36,50); 
			$sc1._$acceptCArgs();
			break;
		default:
			super.m$passCArgs(p_idx);
		}
	}

	protected void m$passPArgs(int p_idx) throws Exception
	{
		switch (p_idx-$scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs(); 
			break;
		case 1:
			// modulePortStatus must be non-empty, or charAt throws
			// StringIndexOutOfBoundsException.
			$sc1._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		default:
			super.m$passPArgs(p_idx);
		}
	}

}
