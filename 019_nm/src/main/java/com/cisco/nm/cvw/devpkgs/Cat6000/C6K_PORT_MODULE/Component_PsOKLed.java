/*
 * Holds one power-supply OK LED's status value and forwards it to a visual built from
 * Visual_PsOKLedStatus.descr. The supply components set it through _$acceptPArgs with either a
 * getFanStatus result or the chassis status shadow value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PsOKLed extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Regular Computed Attributes
    public int               status;
    
    public Component_PsOKLed() {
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
        // Needs m$constructVisual to have set _visual first; status stays 0 until _$acceptPArgs is
        // called.
        _visual.m$acceptPArgs(status);
    }
    
    public void    m$constructVisual() {
        _visual = new VisualDD(this,Visual_PsOKLedStatus.descr);
    }
    
}
