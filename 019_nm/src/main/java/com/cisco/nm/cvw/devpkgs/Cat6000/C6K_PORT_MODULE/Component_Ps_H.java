/*
 * Models a power-supply slot that reads its type value through an immediate shadow object for
 * chassisPs<n>Type.0 and builds the matching child component. _$acceptCArgs stores the supply
 * number and versions and creates that object, and m$evalCAttrs copies its value into psType.
 * m$discover then creates one child based on psType and records the child's offset in
 * $discoveredIdx. m$passPArgs uses that offset to forward pass arguments to that child alone.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps_H extends SlotDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Subcomponents
    public Component_Ps950WAC  $sc0;
    public Component_Ps950WAC  $sc1;
    public Component_PsOther  $sc2;
    public Component_PsUnknown_H  $sc3;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Subobjects
    public transient ShadowObject              $so0;
    // Constructor arguments
    public int               psNo;
    public int               hiVer;
    public int               loVer;
    // Regular Computed Attributes
    public int               psType;
    
    public Component_Ps_H() {
        _descriptor = Descriptor._Object;
    }
    
    protected void  m$initConsts() {
        _kind = "power";
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber, int hiVersion, int loVersion) throws Exception {
        psNo    = psNumber;
        hiVer    = hiVersion;
        loVer    = loVersion;
        // Construct Subobjects
        $so0         = _dc.createImmediateSO( Dsg.get("chassisPs" + psNo + "Type" + ".0",Descriptor._Object));
    }
    
    // Computed Attributes
    protected void  m$evalCAttrs() throws Exception
    {
        // Assign values
        psType = $so0.scalar().intVal();
    }
    
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
    protected  ComponentDD m$discover() throws Exception
    {
        // psType must be set by m$evalCAttrs before this runs. Type 35 gives offset 0 and type 36
        // gives offset 1, both a Component_Ps950WAC. Type 2 gives a Component_PsOther at offset 2,
        // and every other value, including 0, gives a Component_PsUnknown_H at offset 3.
        if( psType == 35) {
            h$initSub($sc0 = new Component_Ps950WAC());
            $sc0._$acceptCArgs(psNo, hiVer, loVer);
            $discoveredIdx = ($scBaseIdx + (0));
            return $sc0;
        } else if( psType == 36) {
            h$initSub($sc1 = new Component_Ps950WAC());
            $sc1._$acceptCArgs(psNo, hiVer, loVer);
            $discoveredIdx = ($scBaseIdx + (1));
            return $sc1;
        } else if( psType == 2) {
            h$initSub($sc2 = new Component_PsOther());
            $sc2._$acceptCArgs(psNo);
            $discoveredIdx = ($scBaseIdx + (2));
            return $sc2;
        } else {
            h$initSub($sc3 = new Component_PsUnknown_H());
            $sc3._$acceptCArgs(psNo);
            $discoveredIdx = ($scBaseIdx + (3));
            return $sc3;
        }
    }
    
    protected void m$passPArgs(int  scIdx) throws Exception
    {
        // The scIdx argument is not used; the switch follows $discoveredIdx, so only the child
        // that m$discover created is called.
        switch (($discoveredIdx - $scBaseIdx) ) {
            case 0:
                $sc0._$acceptPArgs();
                break;
            case 1:
                $sc1._$acceptPArgs();
                break;
            case 2:
                $sc2._$acceptPArgs();
                break;
            case 3:
                $sc3._$acceptPArgs();
                break;
        }
    }
    
}
