/*
 * Shows a card with no child parts: both argument hooks are empty and only the image
 * card/V_other.gif is set, so the slot is drawn without ports or LEDs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6Unknown extends ComponentDD implements GeneratedIf {
	private static final boolean isADP = false;
	public int $scBaseIdx;
	public Component_V_Wsx6Unknown() {
		_descriptor = Descriptor._Object;
	}
	public void _$acceptCArgs() throws Exception {
	}
	protected void m$evalCAttrs() throws Exception {
		_image = "card/V_other.gif";
	}
	public void _$acceptPArgs() throws Exception {
	}
}
