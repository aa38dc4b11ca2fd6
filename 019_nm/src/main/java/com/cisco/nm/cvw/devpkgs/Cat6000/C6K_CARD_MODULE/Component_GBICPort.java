/*
 * Models a GBIC port on a card. It keeps the slot, software info and interface instance it is
 * given, and creates two shadow objects keyed by that instance. On each property evaluation it
 * folds their two scalar values into one status code, and m$passPArgs hands that code to the
 * visual built in m$constructVisual. The menu, configuration dialog and monitor dialog are all
 * keyed by the same instance number. Until _$acceptCArgs has created the shadow objects,
 * computePortState falls into its catch and yields -1.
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

public class Component_GBICPort extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int slotNo;
    public int inst;
    public int status;
    public SwInfo sw_info;

    public Component_GBICPort()
	{
		_descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        _kind = "gbicport";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }

    public void _$acceptCArgs(int slotNumber, SwInfo swInfo, int	instance) throws Exception {
	    slotNo = slotNumber;
		sw_info = swInfo;
		inst = instance;
			// Both shadow objects use the same inst index, so the two values combined in
			// computePortState always describe one interface.
			$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

    protected void m$evalCAttrs() throws Exception {
	    // The image is fixed here, so the port status does not change it.
	    _image = "port/GBIC/GBIC-empty.gif";
    }

    // Operational status in the upper bits, admin status in the lower two; -1 if unavailable.
    private int computePortState() {
	    try {
		     // Example: values 1 and 2 give (1 << 2) | 2 = 6.
		     return ($so0.scalar().intVal() << 2) | $so1.scalar().intVal();
		} catch (Exception e) {
		     // Any exception, including a null shadow object, collapses to -1, so the failure
		     // never propagates to the caller.
		     return -1;
		}
    }
	protected MenuDD m$getMenu() throws Exception {
        return new Menu_IOSPortMenu(_dc, inst);
    }
	protected DialogDD m$getDialog() throws Exception {
        return new Dialog_IOSPortCfg (_dc, inst).i$construct();
    }

    protected DialogDD m$getMonitor() throws Exception {
        return new Dialog_IOSPortMon (_dc, inst).i$construct();
    }

    protected void m$passPArgs() throws Exception {
		// Forwards the last value stored by m$evalPAttrs, or 0 if that has not run yet.
		_visual.m$acceptPArgs(
			status);
	}

    public void _$acceptPArgs(
		) throws Exception
	{
	}

    protected void m$evalPAttrs() throws Exception {
        status = computePortState();
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_GBICPortVisual.descr);
    }

}
