/*
 * Shows the PS/unknown_H.gif image for a power slot whose type value Component_Ps_H does not match
 * as 35, 36 or 2; it is marked kind "power" and keeps only the supply number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PsUnknown_H extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Constructor arguments
    public int               psNo;
    
    public Component_PsUnknown_H() {
        _descriptor = Descriptor._Object;
    }
    
    protected void  m$initConsts() {
        _kind = "power";
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber) throws Exception {
        // The stored psNo is not read anywhere in this class.
        psNo    = psNumber;
    }
    
    // Computed Attributes
    protected void  m$evalCAttrs() throws Exception
    {
        _image = ((("PS/unknown_H")+(".gif")));
    }
    
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
}
