/*
 * Counterpart of Component_V_PhysicalPortDown that shows the "-Up" image. Both take empty
 * construction and runtime arguments and set no kind, selection flags, menu, dialog or monitor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_PhysicalPortUp extends ComponentDD implements GeneratedIf  {

    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    // Default constructor
    public Component_V_PhysicalPortUp() {
        super();
        _descriptor = Descriptor._Object;
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "port/e10a100BaseTX/V_e10a100BaseTX-brown-Up.gif";
    }

    public void _$acceptCArgs() throws Exception {
    }

    // Runtime methods
    
    public void _$acceptPArgs() throws Exception {
    }

}
