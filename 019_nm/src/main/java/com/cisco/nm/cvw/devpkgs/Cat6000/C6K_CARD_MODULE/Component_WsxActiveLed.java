/*
 * Shows an LED whose state is pushed in by its parent rather than polled here. _$acceptPArgs keeps
 * the integer in status, and m$passPArgs hands that same value to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxActiveLed extends ComponentDD implements GeneratedIf {
	private static final boolean isADP = false;

	public int $scBaseIdx;
	public int status;

	public Component_WsxActiveLed() {
		 _descriptor= Descriptor._Object;
	}

	public void _$acceptCArgs() throws Exception {
	}

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	}

	public void _$acceptPArgs(int p_status) throws Exception {
		// For example, the card classes pass their $so2 reading here, and m$passPArgs forwards it
		// unchanged.
		status = p_status;
	}

	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(status);
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxActiveLedVisual.descr);
	}
}
