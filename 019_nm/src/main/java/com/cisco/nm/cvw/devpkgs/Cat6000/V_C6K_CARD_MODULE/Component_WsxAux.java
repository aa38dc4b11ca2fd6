/*
 * Defines a static component that takes no arguments and always gets the same console image from
 * m$evalCAttrs, with the shared Descriptor._Object bound in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxAux extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxAux()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    /**
     * Both argument hooks are empty, since nothing about this part varies.
     */
    public void _$acceptCArgs()
        throws Exception
    {
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        {
            _image = "console/aux-green.gif";
        }
    }

    
    public void _$acceptPArgs()
        throws Exception
    {
    }

}
