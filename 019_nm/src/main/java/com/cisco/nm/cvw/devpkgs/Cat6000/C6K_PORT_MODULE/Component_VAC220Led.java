/*
 * Holds one VAC220 LED's status and forwards it to a visual built from
 * Visual_VAC220LedStatus.descr; Component_Ps9000WAC sets it from the same psVal entry that it
 * gives the matching input LED.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_VAC220Led extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Regular Computed Attributes
    public int               status;
    
    public Component_VAC220Led() {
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
        // Relies on m$constructVisual having set _visual; status is 0 until _$acceptPArgs runs.
        _visual.m$acceptPArgs(status);
    }
    
    public void    m$constructVisual() {
        _visual = new VisualDD(this,Visual_VAC220LedStatus.descr);
    }
    
}
