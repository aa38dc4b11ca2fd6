/*
 * Represents the console link under Component_V_Aries as a fixed green console image. It takes no
 * construction or runtime arguments and overrides no menu, dialog or monitor factory.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_MsmConsole extends ComponentDD implements GeneratedIf  {

    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    // Default constructor
    public Component_V_MsmConsole() {
        super();
        _descriptor = Descriptor._Object;
    }

    protected void m$evalCAttrs() throws Exception {
	_image = "console/V_console-green.gif";
	}

    public void _$acceptCArgs() throws Exception {
    }

    // Runtime methods
    
    public void _$acceptPArgs() throws Exception {
    }

}
