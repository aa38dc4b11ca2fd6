/*
 * Non-selectable indicator for one interface instance that shows port status only when the port's
 * connector type is one of the values listed in gbic_GigaStatus. _$acceptCArgs creates three
 * shadow objects for the instance. m$evalPAttrs reads them into iStatus and iConnectType, and
 * m$passPArgs reduces the pair to a single integer for the visual built by m$constructVisual. Read
 * failures become -1 rather than exceptions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_GBICinGigabit extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_GBICinGigabit() {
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
        // All three shadow objects are keyed by the same instance number, so the three values
        // describe the same interface row.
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
            // Packs oper status above admin status: oper is shifted left two bits and OR-ed with
            // admin, so oper 1 and admin 2 give 4 | 2 = 6; any exception from either read yields
            // -1 instead.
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
        // Uses the fields last set by m$evalPAttrs; before that runs, both are 0, and the switch
        // maps type 0 to 0.
        _visual.m$acceptPArgs(gbic_GigaStatus(iStatus, iConnectType));
    }
    // Port status only for GBIC-type connectors, 0 otherwise
    int gbic_GigaStatus(int iPortStat, int iConnectorType){
	// A connector type of -1 from a failed read falls to the default and gives 0, while a -1
	// status passes through only when the type is 7 to 11.
	switch(iConnectorType){
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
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
        _visual = new VisualDD(this, Visual_rporth_33_Visual.descr);
    }
    
   
}
