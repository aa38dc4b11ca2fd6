/*
 * Defines a status LED driven by one integer state. It follows the same store-then-forward path as
 * the link LED: _$acceptPArgs saves the state, and m$passPArgs passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxPhoneStatus extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxPhoneStatus()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    public int state;

    protected void m$passPArgs()
        throws Exception
    {
        _visual.m$acceptPArgs(state);
    }

    public void _$acceptPArgs(int p$state)
            throws Exception
    {
        state = p$state;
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
        // Reuses the link LED descriptor, so this indicator draws from the same image set as
        // Component_WsxLinkLed.
        _visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
    }
    
}
