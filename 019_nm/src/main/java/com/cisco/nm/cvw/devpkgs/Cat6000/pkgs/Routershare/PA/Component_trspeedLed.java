/*
 * Drives one port LED component from two device values. _$acceptCArgs gets the instance from
 * common.InstProc and binds $so0 and $so1 to two OIDs with it. m$evalPAttrs reads them into State
 * and Speed and combines them with findstatus. m$passPArgs hands the result to a VisualDD built
 * from Visual_trspeedLed_Visual.descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_trspeedLed extends ComponentDD implements GeneratedIf
{
    // value for use in descriptor for the component type
    private static final boolean isADP = false;
    
    public int $scBaseIdx;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Component_trspeedLed()
    {
        _descriptor = Descriptor._Object;
    }

    //-------------------------------------------------------------------------
    public void _$acceptCArgs(procs p$common, int p$parentSlot, int p$slot, int p$portNo) throws Exception
    {
        common = p$common;
        parentSlot = p$parentSlot;
        slot = p$slot;
        portNo = p$portNo;
        // inst must be set before either shadow object is created, because both are instanced by
        // it.
        inst = common.InstProc(parentSlot, slot, portNo);
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.1.1.4").inst(inst) );
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.1.1.6").inst(inst) );
    }
    public void _$acceptPArgs() throws Exception
    {
    }
    protected void m$evalCAttrs() throws Exception
    {
        _image = "wrap-led.xbm";
    }
    protected void m$evalPAttrs() throws Exception
    {
        // Both reads finish before findstatus runs, so status always reflects this evaluation's
        // State and Speed.
        State = _$catch0();
        Speed = _$catch1();
        status = findstatus(State, Speed);
    }
    protected void m$passPArgs() throws Exception
    {
	    _visual.m$acceptPArgs(status);
    }
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_trspeedLed_Visual.descr);
    }
    //-------------------------------------------------------------------------
    public procs common; // Constructor Arg: p$common
    public int parentSlot; // Constructor Arg: p$parentSlot
    public int slot; // Constructor Arg: p$slot
    public int portNo; // Constructor Arg: p$portNo
    public int inst; // Initialized c-attr based on: common.InstProc(parentSlot, slot, portNo)

    public int State;
    public int Speed;

    public int status;

    private int _$catch0()
    {
        try
        {
            return $so0.scalar().intVal();
        }
        catch (Exception u)
        {
            // A failed read gives -1; findstatus shows how that value carries into status.
            return -1;
        }
    }
    private int _$catch1()
    {
        try
        {
            return $so1.scalar().intVal();
        }
        catch (Exception u)
        {
            return -1;
        }
    }
    /**
     * Adds the parity of State to Speed. Example: State 3 with Speed 16 gives 1 + 16 = 17, and
     * State 2 gives 16. Java's % keeps the sign of the dividend, so a failed State read of -1
     * contributes -1. If Speed is also -1, the result is -2.
     */
    int findstatus(int State, int Speed)
    {
    	int returnvalue = 0;
    	
    	returnvalue = State%2 + Speed;
    	
    	return(returnvalue);
    	
    }
}
