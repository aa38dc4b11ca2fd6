/*
 * Holds one power-supply fail LED's status value and passes it to a visual built from
 * Visual_PsFailLedStatus.descr; the owning supply component sets the value through _$acceptPArgs
 * before m$passPArgs forwards it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PsFailLed extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Regular Computed Attributes
    public int               status;
    
    public Component_PsFailLed() {
        _descriptor = Descriptor._Object;
    }
    
    // Constructor
    public void    _$acceptCArgs() throws Exception {
    }
    
    // Computed Attributes
    protected void  m$evalCAttrs() throws Exception
    {
        _image = ( "led/D9" + ".xbm" );
    }
    
    // Pass Arguments
    public void    _$acceptPArgs( int statusValue) throws Exception
    {
        // Assign values
        status = statusValue;
    }
    
    protected void m$passPArgs() throws Exception
    {
        // _visual is set only in m$constructVisual, so that must run before this; status is 0
        // until _$acceptPArgs sets it.
        _visual.m$acceptPArgs(status);
    }
    
    public void    m$constructVisual() {
        _visual = new VisualDD(this,Visual_PsFailLedStatus.descr);
    }
    
}
