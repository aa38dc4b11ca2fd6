/*
 * Adds a name list to the card component, read from a shadow object that is built from a fixed
 * dotted path when the construction arguments arrive. The calls must come in order: _$acceptCArgs
 * sets $so0, m$evalCAttrs reads it into name, and m$passCArgs for offset 0 hands name to the
 * single child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_cardWithFlash extends Component_card implements GeneratedIf 
{ 

public String[] name;
/**
 * Transient, so it is skipped when the object is serialized; it is only set in _$acceptCArgs.
 */
public transient ShadowObject $so0;
private static final boolean isADP = false;
public int $scBaseIdx;
public Component_dummyComp $sc0;


protected void m$initConsts()
{
    super.m$initConsts();
}

public Component_cardWithFlash()
{
    _descriptor = Descriptor._Object;
}


public void _$acceptCArgs(
    String orientation,
    int parentSlot,
    int slot,
    procs common,
    int cardType)
    throws Exception
{
    super._$acceptCArgs(orientation,parentSlot, slot, common, cardType);
    {
       $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.2.1.7"));
    }
}

protected void m$evalCAttrs()
    throws Exception
{
    super.m$evalCAttrs();
    {
        name = readNames();
    } 
}
// Reads the name column; falls back to "none" when the read fails.
private String[] readNames() {
        try {
            return $so0.rows().stringVal();
        } catch (Exception e) {
            return new String[]{"none"};
        }
    }

    
public void _$acceptPArgs()
    throws Exception
{
    super._$acceptPArgs();
}

protected void m$passCArgs(int subIdx)
    throws Exception
{
    // Offset 0 from $scBaseIdx is this class's only child; every other offset goes to the parent.
    switch(subIdx - $scBaseIdx)
    {
    case 0:
        {
            h$initSub($sc0, 0, 0);
            $sc0._$acceptCArgs(name);
            return;
        }
    default:
        super.m$passCArgs(subIdx);
    }
}

protected void m$passPArgs(int subIdx)
    throws Exception
{
    switch(subIdx - $scBaseIdx)
    {
    case 0:
        {
            $sc0._$acceptPArgs();
            return;
        }
    default:
        super.m$passPArgs(subIdx);
    }
}

}
