/*
 * Non-selectable LED component that shows the operational status of one interface instance.
 * _$acceptCArgs binds a shadow object to that instance and m$evalCAttrs sets a fixed image.
 * m$evalPAttrs copies the current value into iStatus, and m$passPArgs forwards it unchanged to the
 * visual created in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_LinkStatus extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_LinkStatus() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Homebrew initialization
     */
    protected void m$initConsts()
    {
        _isSelectable = false;
    }
    
    /**
     * Regular component constructor
     * @param inst Instance Number
     * @throws Exception
     */
    public void _$acceptCArgs(int inst) throws Exception
    {
        this.inst = inst;
        // Calling _$acceptCArgs again replaces $so0, so later reads follow the new instance.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8")          //ifOperStatus
            .inst(inst));
    }
    public transient ShadowObject $so0;
    public int inst;
    
    /**
     * Constant attributes evaluation
     * @throws Exception
     */
    protected void m$evalCAttrs() throws Exception
    {
        _image = "wrap-led.xbm";
    }
    
    /**
     * Get a cached value
     * @return value
     */
    private int readStatus()
    {
        try
        {
            // Any exception raised by the read becomes -1, and that -1 is what m$passPArgs later
            // sends to the visual.
            return $so0.scalar().intVal();
        }
        catch (Exception e)
        {
            return -1;
        }
    }
    
    /**
     * Regular component constructor
     * @throws Exception
     */
    public void _$acceptPArgs() throws Exception
    {
    }
    
    /**
     * Proxy attributes evaluation
     * @throws Exception
     */
    protected void m$evalPAttrs() throws Exception
    {
        iStatus = readStatus();
    }
    public int iStatus;
    
    /**
     * Args Passing
     * @throws Exception
     */
    protected void m$passPArgs() throws Exception
    {
        // No mapping is applied here: the raw value or -1 goes straight to the visual, and it is 0
        // if m$evalPAttrs has not run yet.
        _visual.m$acceptPArgs(iStatus);
    }
    
    /**
     * Build Visual
     */
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_LedStatus_Visual.descr);
    }
    
   
}
