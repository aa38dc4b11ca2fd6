/*
 * Models a power-supply slot that reads the type value for chassisPs<n>Type.0 through an immediate
 * shadow object and builds one child for it. m$evalCAttrs copies the value into psType, and
 * m$discover creates the child and records its offset in $discoveredIdx. m$passPArgs then forwards
 * pass arguments to that child alone.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps_H_7606 extends SlotDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Subcomponents
    public Component_Ps1900W  $sc0;
    public Component_PsOther  $sc1;
    public Component_PsUnknown_H_7606  $sc2;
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
    
    public Component_Ps_H_7606() {
        _descriptor = Descriptor._Object;
    }
    
    protected void  m$initConsts() {
        _kind = "power";
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber, int hiVersion, int loVersion) throws Exception {
        // hiVer and loVer are only passed on to a Component_Ps1900W child.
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
        // Needs psType from m$evalCAttrs. Types 38 and 39 both give a Component_Ps1900W at offset
        // 0 with the supply number and versions. Type 2 gives a Component_PsOther at offset 1, and
        // any other value gives a Component_PsUnknown_H_7606 at offset 2.
        if( (psType == 38) || (psType == 39)) {
            h$initSub($sc0 = new Component_Ps1900W());
            $sc0._$acceptCArgs(psNo, hiVer, loVer);
            $discoveredIdx = ($scBaseIdx + (0));
            return $sc0;
        } else if( psType == 2) {
            h$initSub($sc1 = new Component_PsOther());
            $sc1._$acceptCArgs(psNo);
            $discoveredIdx = ($scBaseIdx + (1));
            return $sc1;
        } else {
            h$initSub($sc2 = new Component_PsUnknown_H_7606());
            $sc2._$acceptCArgs(psNo);
            $discoveredIdx = ($scBaseIdx + (2));
            return $sc2;
        }
    }
    
    protected void m$passPArgs(int  scIdx) throws Exception
    {
        // scIdx is ignored; the switch follows $discoveredIdx, so only the child built by
        // m$discover gets its pass arguments.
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
        }
    }
    
}
