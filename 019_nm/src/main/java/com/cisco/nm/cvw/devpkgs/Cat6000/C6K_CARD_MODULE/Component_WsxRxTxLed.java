/*
 * Describes an LED drawn from led/D9.xbm that takes no construction or parameter arguments and
 * defines no m$constructVisual or m$passPArgs here, so it forwards nothing to a visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxRxTxLed extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception {
	} 

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	} 

	public void _$acceptPArgs() throws Exception {
	} 

	public Component_WsxRxTxLed() {
		_descriptor = Descriptor._Object;
	} 

}
