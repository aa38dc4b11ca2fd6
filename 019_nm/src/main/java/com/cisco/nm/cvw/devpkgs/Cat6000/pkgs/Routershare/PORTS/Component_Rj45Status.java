/*
 * Non-selectable LED component that shows the connector type of one interface instance.
 * _$acceptCArgs binds a shadow object to that instance and m$evalPAttrs reads its value into
 * iStatus. m$passPArgs forwards that value unchanged to the visual built in m$constructVisual, so
 * the visual receives a connector type despite the field name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Rj45Status extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_Rj45Status() {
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
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.13.1.5")      //portConnectorType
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
    private int readConnectType()
    {
        try
        {
            // Any exception from the read becomes -1, so the visual gets -1 rather than an error
            // when the value cannot be read.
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
        iStatus = readConnectType();
    }
    public int iStatus;
    
    /**
     * Args Passing
     * @throws Exception
     */
    protected void m$passPArgs() throws Exception
    {
        // No mapping is done here, unlike the gigabit components: the raw connector type or -1
        // goes to the visual, or 0 before m$evalPAttrs has run.
        _visual.m$acceptPArgs(iStatus);
    }
    
    /**
     * Build Visual
     */
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_RJ45Status_Visual.descr);
    }
    
   
}
