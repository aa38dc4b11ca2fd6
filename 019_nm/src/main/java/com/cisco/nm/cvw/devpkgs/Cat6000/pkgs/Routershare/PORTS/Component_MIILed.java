/*
 * LED component whose only input is a connector type supplied at construction. It sets a fixed
 * image and, on each argument pass, forwards the stored value unchanged to the visual built in
 * m$constructVisual. It reads no device data itself, so the value shown changes only when
 * _$acceptCArgs is called again.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_MIILed extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_MIILed() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Regular component constructor
     * @param connectortype connector type
     * @throws Exception
     */
    public void _$acceptCArgs(int connectortype) throws Exception
    {
        this.connectortype = connectortype;
    }
    public int connectortype;
    
    /**
     * Constant attributes evaluation
     * @throws Exception
     */
    protected void m$evalCAttrs() throws Exception
    {
        _image = "wrap-led.xbm";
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
        // Relies on _visual having been created by m$constructVisual; connectortype is 0 if
        // _$acceptCArgs never ran.
        _visual.m$acceptPArgs(connectortype);
    }
    
    /**
     * Build Visual
     */
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_MIILed_Visual.descr);
    }
    
   
}
