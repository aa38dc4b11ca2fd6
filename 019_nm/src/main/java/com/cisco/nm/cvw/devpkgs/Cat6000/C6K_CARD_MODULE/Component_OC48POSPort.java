/*
 * Describes a port element whose picture is driven by interface status read from the device rather
 * than by a value handed in. _$acceptCArgs binds two shadow objects to the ifTable row numbered
 * inst. On each attribute pass, m$evalPAttrs reads both into one packed status code, which
 * m$passPArgs forwards to the visual. The menu and both dialogs are keyed only by inst, through
 * the IOS variants.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_IOSPortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_IOSPortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_IOSPortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public
class Component_OC48POSPort extends ComponentDD
	implements GeneratedIf
{
	private static final boolean isADP = false;
	public int $scBaseIdx;

    
    public int slotNo;
    public int inst;
    public SwInfo sw_info;
    
    /**
     * These are transient, so Java serialization skips them and they come back null, which
     * computeStatus turns into -1.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

	public Component_OC48POSPort() {
		_descriptor = Descriptor._Object;
	}
    
	/**
	 * The argument order is slot, SwInfo, then instance, unlike the other port components; _dc
	 * must already be set because both shadow objects are created from it.
	 */
	public void _$acceptCArgs(int slotNo, SwInfo sw_info, int inst) 
			throws Exception {
	  this.slotNo = slotNo;
	  this.inst = inst;
	  this.sw_info = sw_info;

	  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));
	  $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));
	}
	protected void m$evalCAttrs() throws Exception {
	  	this._image = "port/OC48-normal.gif";
	  	}
	protected void m$initConsts() {
		_kind = "posport";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
		}
	// ifOperStatus shifted left by two, combined with ifAdminStatus; -1 if unreadable
	private int computeStatus() {
	  try {
	    int operStatus = $so0.scalar().intVal();
	    int adminStatus = $so1.scalar().intVal();

	    // Oper status goes above the low two bits and admin status into them: oper 1 with admin 1
	    // gives 4|1 = 5, and oper 2 with admin 1 gives 8|1 = 9.
	    return (operStatus << 2) | adminStatus;
	  } catch (Exception e) {
	    return -1;
	  }
	}
	protected MenuDD m$getMenu() throws Exception {
		return new Menu_IOSPortMenu( _dc, inst);
		}
	protected DialogDD m$getDialog() throws Exception  {
		return new Dialog_IOSPortCfg(  _dc, inst)
		  	.i$construct();
		}
	protected DialogDD m$getMonitor() throws Exception {
		return new Dialog_IOSPortMon( _dc, inst)
	          .i$construct();
		}
	public int status;
    public void _$acceptPArgs() throws Exception {
    }
	protected void m$evalPAttrs() throws Exception {
	  this.status = computeStatus();
	}
	/**
	 * Before the first m$evalPAttrs, status is still 0.
	 */
	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs( status );
		}

    public void m$constructVisual() {
      this._visual = new VisualDD( this, Visual_OC48POSPortVisual.descr);
    }
	}
