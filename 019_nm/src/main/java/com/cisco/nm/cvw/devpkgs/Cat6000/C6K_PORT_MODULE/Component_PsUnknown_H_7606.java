/*
 * Shows the PS/unknown_H_7606.gif image for a power slot whose type value Component_Ps_H_7606 does
 * not match as 38, 39 or 2, and keeps only the supply number; unlike the other unknown components
 * it has no m$initConsts, so it sets no _kind here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PsUnknown_H_7606 extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Constructor arguments
    public int               psNo;
    
    public Component_PsUnknown_H_7606() {
        _descriptor = Descriptor._Object;
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber) throws Exception {
        psNo    = psNumber;
    }
    
    // Computed Attributes
    protected void  m$evalCAttrs() throws Exception
    {
        _image = ((("PS/unknown_H_7606")+(".gif")));
    }
    
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
}
