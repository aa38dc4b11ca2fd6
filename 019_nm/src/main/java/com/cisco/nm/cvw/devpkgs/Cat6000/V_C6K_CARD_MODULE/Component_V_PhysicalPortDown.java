/*
 * Shows a fixed brown port image and takes no construction or runtime arguments. It sets no kind
 * or selection flags and overrides no menu, dialog or monitor factory. Component_V_PhysicalPortUp
 * differs only in its image path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_PhysicalPortDown extends ComponentDD implements GeneratedIf  {

    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    // Default constructor
    public Component_V_PhysicalPortDown() {
        super();
        _descriptor = Descriptor._Object;
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "port/e10a100BaseTX/V_e10a100BaseTX-brown.gif";
    }

    public void _$acceptCArgs() throws Exception {
    }

    // Runtime methods
    
    public void _$acceptPArgs() throws Exception {
    }

}
