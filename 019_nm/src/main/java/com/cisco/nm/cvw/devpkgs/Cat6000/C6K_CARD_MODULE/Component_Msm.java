/*
 * Describes a selectable card element that opens its own device session. _$acceptCArgs replaces
 * the inherited _dc with a new session for the given address, and the telnet menu, configuration
 * dialog and monitor dialog are all built on that session. It sets no drag flag, builds no visual
 * of its own and takes no per-update arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig.Dialog_MsmCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor.Dialog_MsmMon;

public
class Component_Msm extends ComponentDD
	implements GeneratedIf
{
    private static final boolean isADP = false;
	public int $scBaseIdx;

	public String newip;
	public String rc;
	public String wc;
    public boolean withQos;

	public Component_Msm() {
		_descriptor = Descriptor._Object;
	}
    
	public void _$acceptCArgs( String newip ,String rc, String wc, boolean withQos ) 
			throws Exception {
	  this.newip = newip;
	  this.rc = rc;
	  this.wc = wc;
      this.withQos = withQos;
	  // Every later m$get* call uses this new session instead of the one the component started
	  // with.
	  this._dc = dc().newSession(newip);
	}
	protected void m$evalCAttrs() throws Exception {
	  	this._image = "card/wsx6302msm/msm.gif";
	  	}
	protected void m$initConsts() {
		_kind = "MsmPort";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
		}
	protected MenuDD m$getMenu() throws Exception {
		return new Menu_MsmTelnet( _dc, newip);
		}
	
	protected DialogDD m$getDialog() throws Exception  {
        return ( new Dialog_MsmCfg ( _dc, withQos)
				.i$construct());
	}
	protected DialogDD m$getMonitor() throws Exception {
        return ( new Dialog_MsmMon(_dc)
				.i$construct());
	}

    public void _$acceptPArgs() throws Exception {
	}
}
