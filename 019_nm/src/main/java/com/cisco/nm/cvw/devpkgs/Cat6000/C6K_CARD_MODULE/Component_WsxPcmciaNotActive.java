/*
 * Describes a PCMCIA slot drawn with PCMCIA/PCMCIA-brown.gif that takes no construction or
 * parameter arguments and builds no visual of its own here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxPcmciaNotActive extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;

	public void _$acceptCArgs() throws Exception {
	} 

	protected void m$evalCAttrs() throws Exception {
		_image = "PCMCIA/PCMCIA-brown.gif";
	} 

	public void _$acceptPArgs() throws Exception {
	} 

	protected void m$initConsts() {
        _kind = "pcmcia";
        // The kind string pcmcia is set together with _isSelectable false, so this image is not
        // selectable, unlike the card that holds it.
        _isSelectable = false;
    }

	public Component_WsxPcmciaNotActive() {
		_descriptor = Descriptor._Object;
	} 

}
