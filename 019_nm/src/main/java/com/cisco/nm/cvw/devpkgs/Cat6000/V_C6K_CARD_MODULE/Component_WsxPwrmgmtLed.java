/*
 * Defines a power-management LED whose only varying input is an integer named redundant.
 * _$acceptPArgs stores it, and m$passPArgs forwards it to a VisualDD built from
 * Visual_WsxPwrmgmtLedVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxPwrmgmtLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxPwrmgmtLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    public int redundant;

    protected void m$passPArgs()
        throws Exception
    {
        // Passes redundant where the other LEDs pass a state; the value goes through unchanged,
        // and _visual must already exist from m$constructVisual.
        _visual.m$acceptPArgs(redundant);
    }

    public void _$acceptPArgs(int p$redundant)
            throws Exception
    {
        redundant = p$redundant;
    }

    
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

    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_WsxPwrmgmtLedVisual.descr);
    }
    
}
