/*
 * Defines a fixed LED component that takes no arguments, keeps no state and builds no visual of
 * its own; m$evalCAttrs only sets one static bitmap.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxDteDceLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxDteDceLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    public void _$acceptCArgs()
        throws Exception
    {
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        {
            // Also the base image of several other LEDs in this package, such as the link and
            // power LEDs.
            _image = "led/D9.xbm";
        }
    }

    
    public void _$acceptPArgs()
        throws Exception
    {
    }

}
