/*
 * Defines a link LED with no construction arguments whose look follows one integer state.
 * _$acceptPArgs stores the state, and m$passPArgs hands it to the VisualDD that m$constructVisual
 * builds from Visual_WsxLinkLedVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxLinkLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxLinkLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    public int state;

    protected void m$passPArgs()
        throws Exception
    {
        // Uses _visual, which this class sets only in m$constructVisual, so that call must come
        // before this one.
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
        _visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
    }
    
}
