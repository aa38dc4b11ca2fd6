/*
 * Describes a status LED drawn from led/D9.xbm that stores one parameter, state, in _$acceptPArgs
 * and passes it on to its visual in m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxPhoneStatus extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception {
	} 

	protected void m$evalCAttrs() throws Exception {
		_image = "led/D9.xbm";
	} 

	// PARAMS;
	public int state;




	public void _$acceptPArgs(int state) throws Exception {
		this.state = state;
	} 

	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(state);
	} 

	public void m$constructVisual() {
		// The visual comes from Visual_WsxLinkLedVisual.descr rather than a descriptor named for
		// this component, so that visual defines what each state value shows.
		_visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
	} 

	public Component_WsxPhoneStatus() {
		_descriptor = Descriptor._Object;
	} 

}
