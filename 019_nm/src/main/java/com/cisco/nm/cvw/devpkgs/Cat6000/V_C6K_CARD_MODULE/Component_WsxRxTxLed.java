/*
 * Defines a static LED with no arguments and no visual descriptor; it only sets the shared D9
 * bitmap in m$evalCAttrs and binds Descriptor._Object in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxRxTxLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxRxTxLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    /**
     * The hooks are empty because the part has no inputs to store.
     */
    public void _$acceptCArgs()
        throws Exception
    {
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        {
            _image = "led/D9.xbm";
        }
    }

    
    public void _$acceptPArgs()
        throws Exception
    {
    }

}
