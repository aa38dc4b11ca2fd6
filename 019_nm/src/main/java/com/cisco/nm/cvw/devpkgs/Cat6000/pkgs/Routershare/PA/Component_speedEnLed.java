/*
 * Drives one port LED component by comparing the speed argument with a value read from the device.
 * _$acceptCArgs stores the slot and port arguments, asks common.InstProc for the instance, and
 * binds shadow object $so0 to that instance. m$evalPAttrs then reads $so0 into confgdSpeed and
 * derives findStatus. m$passPArgs hands findStatus to a VisualDD built from
 * Visual_enableLED_Visual.descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_speedEnLed extends ComponentDD implements GeneratedIf
{
    // value for use in descriptor for the component type
    private static final boolean isADP = false;
    
    public int $scBaseIdx;
    public transient ShadowObject $so0;

    public Component_speedEnLed()
    {
        _descriptor = Descriptor._Object;
    }

    //-------------------------------------------------------------------------
    public void _$acceptCArgs(procs p$common, int p$speed, int p$parentSlot, int p$slot, int p$portNo) throws Exception
    {
        common = p$common;
        speed = p$speed;
        parentSlot = p$parentSlot;
        slot = p$slot;
        portNo = p$portNo;
        // index has to be computed before $so0 is created, because it is the instance passed to
        // inst for the OID.
        index = common.InstProc (parentSlot, slot, portNo);
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(index) );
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
        // Order matters here: findStatus compares speed against confgdSpeed. Reading confgdSpeed
        // second would compare against the value left from an earlier evaluation, or 0 before any
        // evaluation.
        confgdSpeed = _$catch0();
        findStatus = _$catch1();
    }
    protected void m$passPArgs() throws Exception
    {
	    _visual.m$acceptPArgs(findStatus);
    }
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_enableLED_Visual.descr);
    }
    //-------------------------------------------------------------------------
    public procs common; // Constructor Arg: p$common
    public int speed; // Constructor Arg: p$speed
    public int parentSlot; // Constructor Arg: p$parentSlot
    public int slot; // Constructor Arg: p$slot
    public int portNo; // Constructor Arg: p$portNo
    public int index; // Initialized c-attr based on: common.InstProc (parentSlot, slot, portNo)

    public int confgdSpeed;
    public int findStatus;

    private int _$catch0()
    {
        try
        {
            return $so0.scalar().intVal();
        }
        catch (Exception u)
        {
            // A failed read yields 0, so findStatus then becomes 1 unless speed is also 0.
            return 0;
        }
    }
    private int _$catch1()
    {
        try
        {
            // Example: speed 100 with confgdSpeed 100 gives 2, while confgdSpeed 10 gives 1.
            return speed == confgdSpeed ? 2 : 1;
        }
        catch (Exception u)
        {
            return 1;
        }
    }
}
