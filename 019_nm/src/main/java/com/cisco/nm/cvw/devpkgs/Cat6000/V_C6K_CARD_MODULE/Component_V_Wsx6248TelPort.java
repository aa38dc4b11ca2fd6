/*
 * A leaf subcomponent showing one port connector. It holds no state, and its two argument hooks do
 * nothing. m$evalCAttrs only sets a fixed image without a superclass call, so every instance looks
 * the same.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6248TelPort extends ComponentDD
    implements GeneratedIf {
    public Component_V_Wsx6248TelPort() {
	_descriptor = Descriptor._Object;
    }

    // CONTAINMENT declarations

    private static final boolean isADP = false;

    public int $scBaseIdx;

    // I/O data

    public void _$acceptCArgs() throws Exception {
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "V_telco.gif";
    }

    public void _$acceptPArgs() throws Exception {
    }
}
