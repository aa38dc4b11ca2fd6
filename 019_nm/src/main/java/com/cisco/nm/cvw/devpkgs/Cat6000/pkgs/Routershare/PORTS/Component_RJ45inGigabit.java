/*
 * Non-selectable indicator for one interface instance that shows port status only when the
 * connector type is 3, and 0 otherwise. _$acceptCArgs binds three shadow objects to the instance.
 * m$evalPAttrs reads operational status, admin status and connector type into fields, and
 * m$passPArgs filters the packed status through rj45_GigaStatus before handing it to the visual
 * from m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_RJ45inGigabit extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_RJ45inGigabit() {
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
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8")          //ifOperStatus
            .inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7")         //ifAdminStatus
            .inst(inst));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.13.1.5")      //portConnectorType
            .inst(inst));
    }
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public int inst;
    
    /**
     * Get a cached value
     * @return value
     */
    private int readPortStatus()
    {
        try
        {
            // Oper status is shifted left two bits and OR-ed with admin status, so oper 2 and
            // admin 1 give 8 | 1 = 9; any read exception returns -1 instead.
            return $so0.scalar().intVal() << 2 |
                $so1.scalar().intVal();
        }
        catch (Exception e)
        {
            return -1;
        }
    }
    
    /**
     * Get a cached value
     * @return value
     */
    private int readConnectType()
    {
        try
        {
            // A failed read returns -1, which rj45_GigaStatus treats like any type other than 3
            // and maps to 0.
            return $so2.scalar().intVal();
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
        iStatus = readPortStatus();
        iConnectType = readConnectType();
    }
    public int iStatus;
    public int iConnectType;
    
    /**
     * Args Passing
     * @throws Exception
     */
    protected void m$passPArgs() throws Exception
    {
        // Reads the fields set by m$evalPAttrs: with connector type 3 and status 9 the visual
        // receives 9, and with type 4 it receives 0.
        _visual.m$acceptPArgs(rj45_GigaStatus(iStatus, iConnectType));
    }
    int rj45_GigaStatus(int iPortStat, int iConnectorType){
  switch(iConnectorType){
     case 3:/* RJ45 */
  		return iPortStat;
     default:
  		return 0;
  }
    }
    
    /**
     * Build Visual
     */
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_rporth_47_Visual.descr);
    }
    
   
}
