/*
 * LED component that stores a port speed given at construction and, on each argument pass,
 * forwards it unchanged to its visual, using a fixed image set in m$evalCAttrs. It reads no device
 * data, so the value stays as given until _$acceptCArgs is called again.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_Port_Speed_100_Led extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_Port_Speed_100_Led() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Regular component constructor
     * @param PortSpeed port speed
     * @throws Exception
     */
    public void _$acceptCArgs(int PortSpeed) throws Exception
    {
        this.PortSpeed = PortSpeed;
    }
    public int PortSpeed;
    
    /**
     * Constant attributes evaluation
     * @throws Exception
     */
    protected void m$evalCAttrs() throws Exception
    {
        _image = "gbic_EnLed_normal.gif";
    }
    
    /**
     * Regular component constructor
     * @throws Exception
     */
    public void _$acceptPArgs() throws Exception
    {
    }
    
    /**
     * Args Passing
     * @throws Exception
     */
    protected void m$passPArgs() throws Exception
    {
        // No check or mapping is applied here: the stored speed is passed as is, or 0 if
        // _$acceptCArgs never ran.
        _visual.m$acceptPArgs(PortSpeed);
    }
    
    /**
     * Build Visual
     */
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_Port_Speed_100_Led_Visual.descr);
    }
    
   
}
