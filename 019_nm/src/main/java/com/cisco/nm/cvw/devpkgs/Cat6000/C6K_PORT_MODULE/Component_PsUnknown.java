/*
 * Shows a power supply with the fixed PS/unknown.gif image and marks it kind "power"; it stores
 * the supply number and takes no pass arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PsUnknown extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Constructor arguments
    public int               psNo;
    
    public Component_PsUnknown() {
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
        _image = ((("PS/unknown")+(".gif")));
    }
    
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
}
