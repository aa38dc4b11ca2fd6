/*
 * Defines a status LED driven by one integer state. _$acceptPArgs stores the state, and
 * m$passPArgs forwards it to a VisualDD built from Visual_WsxStatusLedState.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxStatusLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxStatusLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    public int state;

    protected void m$passPArgs()
        throws Exception
    {
        // Needs _visual, which only m$constructVisual assigns in this class, so that call must
        // come first.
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
            // Uses the D11 bitmap, unlike the D9 bitmap that most LEDs in this package start from.
            _image = "led/D11.xbm";
        }
    }

    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_WsxStatusLedState.descr);
    }
    
}
