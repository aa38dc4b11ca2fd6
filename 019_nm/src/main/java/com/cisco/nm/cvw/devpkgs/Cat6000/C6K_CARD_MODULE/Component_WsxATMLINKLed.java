/*
 * Drives one LED from a single per-interface SNMP value. The caller supplies the interface index
 * directly, and m$passPArgs gives that value's integer to the visual made by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxATMLINKLed extends ComponentDD implements GeneratedIf {
	private static final boolean isADP = false;
	
	public int $scBaseIdx;
	public transient ShadowObject $so0;
	public int slotNo;
	public int stackIf;

	public Component_WsxATMLINKLed() {
		 _descriptor= Descriptor._Object;
	}

	public void _$acceptCArgs(int p_slotNumber,int p_stackIf)
			throws Exception {
		slotNo = p_slotNumber;
		stackIf = p_stackIf;
		// No slot-and-port lookup happens here, since stackIf is used directly as the instance;
		// slotNo is stored but plays no part in $so0.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(stackIf));
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	}

	public void _$acceptPArgs() throws Exception {
	}

	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs($so0.scalar().intVal());
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxATMLINKLedVisual.descr);
	}
}
