/*
 * Describes an LED drawn from led/D9.xbm with one parameter, insert. _$acceptPArgs stores insert,
 * and m$passPArgs hands it on to a VisualDD built from Visual_WsxPcmciaLedVisual.descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxPcmciaLed extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception {
	} 

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	} 

	// PARAMS;
	public int insert;



	public void _$acceptPArgs(int insert) throws Exception {
		this.insert = insert;
	} 

	protected void m$passPArgs() throws Exception {
		// Forwards the value last stored by _$acceptPArgs. In this class, _visual is assigned only
		// by m$constructVisual, so that method has to run before this one.
		_visual.m$acceptPArgs(insert);
	}

	public void m$constructVisual() {
		_visual = new VisualDD(this, Visual_WsxPcmciaLedVisual.descr);
	}

	public Component_WsxPcmciaLed() {
		_descriptor = Descriptor._Object;
	} 

}
