/*
 * Serves as the child that Component_Ps_H and Component_Ps_H_7606 create when the slot's type
 * value is 2; it marks itself kind "power", keeps only the supply number and sets no image.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PsOther extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Constructor arguments
    public int               psNo;
    
    public Component_PsOther() {
        _descriptor = Descriptor._Object;
    }
    
    protected void  m$initConsts() {
        _kind = "power";
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber) throws Exception {
        psNo    = psNumber;
    }
    
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
}
