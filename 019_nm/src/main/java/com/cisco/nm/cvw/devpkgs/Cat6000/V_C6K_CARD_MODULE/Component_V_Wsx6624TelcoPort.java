/*
 * A leaf port view that takes no construction or status arguments and only sets a fixed telco port
 * image and the shared descriptor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6624TelcoPort extends ComponentDD implements GeneratedIf {
    
    private static final boolean isADP = false;

    /**
     * Empty, because this component keeps no data from its parent.
     */
    public void _$acceptCArgs() throws Exception {
    }

    @Override
    protected void m$evalCAttrs() throws Exception {
        _image = "port/V_fxsTelcoPort.gif";
    }

    public void _$acceptPArgs() throws Exception {
    }

    public Component_V_Wsx6624TelcoPort() {
        _descriptor =  Descriptor._Object;
    }

    public int $scBaseIdx;

}
