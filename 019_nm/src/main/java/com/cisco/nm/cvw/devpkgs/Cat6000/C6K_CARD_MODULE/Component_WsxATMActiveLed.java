/*
 * Drives one LED for a port in two steps. First, an immediate SNMP read turns the slot and port
 * into an interface index. Second, a per-interface value keyed by that index is polled and handed
 * to the visual made by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxATMActiveLed extends ComponentDD implements GeneratedIf {
	private static final boolean isADP = false;
	
	public int $scBaseIdx;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int slotNo;
	public int portNo;
	public int ifIdx;

	public Component_WsxATMActiveLed() {
		 _descriptor= Descriptor._Object;
	}

	public void _$acceptCArgs(int p_slotNumber,int p_portNumber)
			throws Exception {
		slotNo = p_slotNumber;
		portNo = p_portNumber;
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11")
				.inst(slotNo).inst(portNo));
		// The index must be read before $so1 is built, because $so1 is instanced by it; any
		// exception from this read propagates out of _$acceptCArgs.
		ifIdx = $so0.scalar().intVal();
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.60.1.1.1.1.5").inst(ifIdx));
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs($so1.scalar().intVal());
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxATMActiveLedVisual.descr);
	}
}
