/*
 * Defines a system LED whose look follows an integer status. _$acceptPArgs stores the status, and
 * m$passPArgs forwards it to a VisualDD built from Visual_WsxSystemLedVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxSystemLed extends ComponentDD implements GeneratedIf
{

    
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    
    public Component_WsxSystemLed()
    {
        
        _descriptor = Descriptor._Object;
    }

    
    /**
     * Named status rather than state, but handled the way the other LEDs handle state: stored as
     * given, with no range check here.
     */
    public int status;

    protected void m$passPArgs()
        throws Exception
    {
        // _visual must already be set by m$constructVisual.
        _visual.m$acceptPArgs(status);
    }

    public void _$acceptPArgs(int p$status)
            throws Exception
    {
        status = p$status;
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
        _visual = new VisualDD(this, Visual_WsxSystemLedVisual.descr);
    }
    
}
