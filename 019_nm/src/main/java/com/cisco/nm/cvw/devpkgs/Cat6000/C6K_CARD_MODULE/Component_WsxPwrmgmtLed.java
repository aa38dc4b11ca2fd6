/*
 * Describes a power-management LED drawn from led/D9.xbm with one parameter, redundant.
 * _$acceptPArgs stores it, and m$passPArgs forwards it to a VisualDD built from
 * Visual_WsxPwrmgmtLedVisual.descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxPwrmgmtLed extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception {
	} 

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	} 

	// PARAMS;
	public int redundant;




	public void _$acceptPArgs(int redundant) throws Exception {
		// Component_WsxSUP720 passes the result of its powerLed helper here. That result is -1
		// when its standby value is 3, and the power mode otherwise.
		this.redundant = redundant;
	} 

	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(redundant);
	} 

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxPwrmgmtLedVisual.descr);
	} 

	public Component_WsxPwrmgmtLed() {
		_descriptor = Descriptor._Object;
	} 

}
