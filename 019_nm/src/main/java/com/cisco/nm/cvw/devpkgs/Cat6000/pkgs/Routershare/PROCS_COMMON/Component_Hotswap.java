/*
 * Watches a change counter and two indexed status values, and calls Device.rediscoverDevice when
 * any of them differs from the value read during the configuration pass. _$acceptCArgs moves onto
 * a new session with poll interval 15 and creates three polled shadow objects for the current
 * values. It also creates three immediate shadow objects for the same instances and reads them
 * once into the prev fields. m$evalPAttrs refreshes the next fields, and m$passPArgs runs
 * checkHotSwap on them, handing its result to the Component_NullComp child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Hotswap extends ComponentDD
    implements GeneratedIf
{
    public Component_Hotswap()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Datacollectors (SitelObjects)
    //------------------------------------------------

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;
    public transient ShadowObject $so5;

    //------------------------------------------------
    // Computed Attributes
    //------------------------------------------------

    public  int nextlastchange;
    public  int nextEnvSupplyState1;
    public  int nextEnvSupplyState2;
    public  int prevlastchange;
    public  int prevEnvSupplyState1;
    public  int prevEnvSupplyState2;

    //------------------------------------------------
    // Sessions & Sub-Objects
    //------------------------------------------------

    public int $scBaseIdx;
    public  Component_NullComp $sc0;

    //------------------------------------------------
    // Configuration Attributes ...
    //------------------------------------------------

    public void _$acceptCArgs()
        throws Exception
    {
    	_dc = _dc.newSession().setPollInterval(15);
        // $so0 to $so2 are the polled objects read in m$evalPAttrs. $so3 to $so5 address the same
        // OID instances and are read just once below to set the baseline.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.3.6.15" ).inst( 0 ) );
        $so1 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.5.1.3" ).inst( 1 ) );
        $so2 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.5.1.3" ).inst( 2 ) );
        $so3 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.3.6.15" ).inst( 0 ) );
        // This read goes through no helper, so a failure throws out of _$acceptCArgs instead of
        // becoming -1.
        prevlastchange = $so3.scalar().intVal();
        $so4 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.5.1.3" ).inst( 1 ) );
        // The status reads use helpers and fall back to -1. A baseline of -1 from a failed read
        // then differs from any later successful read.
        prevEnvSupplyState1 = readPrevEnvState1() ;
        $so5 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.5.1.3" ).inst( 2 ) );
        prevEnvSupplyState2 = readPrevEnvState2() ;
    }
    
    private int readNextEnvState1(){
    	try{
    		return $so1.scalar().intVal();
    	}
    	catch(Exception ex){
    		return -1;
    	}
    }
    private int readNextEnvState2(){
    	try{
    		return $so2.scalar().intVal();
    	}
    	catch(Exception ex){
    		return -1;
    	}
    }
    private int readPrevEnvState1(){
    	try{
    		return $so4.scalar().intVal();
    	}
    	catch(Exception ex){
    		return -1;
    	}
    }
    private int readPrevEnvState2(){
    	try{
    		return $so5.scalar().intVal();
    	}
    	catch(Exception ex){
    		return -1;
    	}
    }


    
    

    //------------------------------------------------
    // state Attributes ...
    //------------------------------------------------

    public void _$acceptPArgs()
        throws Exception
    {
    }

    protected void m$evalPAttrs()
        throws Exception
    {
	    // Unlike the status values, the counter read is unguarded, so a failed read throws from
	    // m$evalPAttrs.
	    nextlastchange = $so0.scalar().intVal();
	    nextEnvSupplyState1 = readNextEnvState1();
	    nextEnvSupplyState2 = readNextEnvState2();
    }

    protected void m$passCArgs(int childIdx)
        throws Exception
    {
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                h$initSub($sc0);
                $sc0._$acceptCArgs();
                break;
        }
    }

    protected void m$passPArgs(int childIdx)
        throws Exception
    {
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                $sc0._$acceptPArgs(checkHotSwap(nextlastchange,nextEnvSupplyState1,nextEnvSupplyState2));
                break;
        }
    }

    /**
     * The prev values are assigned only in _$acceptCArgs, so every poll compares against that
     * configuration-time baseline. The method returns 1 whether or not rediscovery is triggered or
     * throws.
     */
    int checkHotSwap(int nextlastchange,int nextEnvSupplyState1,int nextEnvSupplyState2){

    	try {
	    	// Any one difference is enough. For example, prev state 2 against next -1 from a
	    	// failed read counts as a change, as does prev counter 40 against next 41.
	    	if ((prevlastchange != nextlastchange) || (prevEnvSupplyState1 != nextEnvSupplyState1) || (prevEnvSupplyState2 != nextEnvSupplyState2)) {
	    		Device.rediscoverDevice(_dc,"Hotswap detected");
	    		}
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
        return 1;
    }

    
    
    
    private static final boolean isADP = false;
}
