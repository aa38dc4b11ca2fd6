/*
 * Describes a card with one port and one LED, drawn from an image chosen by orientation.
 * m$evalCAttrs allocates one-slot position arrays, and the offset 0 child call fills them through
 * Dypos. Children 1 and 2 are then placed at those coordinates. m$passPArgs forwards the second
 * stage to the same child by offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_100vg extends Component_card implements GeneratedIf 
{ 


public Portpos[] pos;
public PortLed ledpos[];
private static final boolean isADP = false;
public int $scBaseIdx;
public Component_ExecuteProc $sc0;
public Component_rport_common $sc1;
public Component_EnLed $sc2;


protected void m$initConsts()
{
    super.m$initConsts();
}

public Component_card_100vg()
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
}

protected void m$evalCAttrs()
    throws Exception
{
    super.m$evalCAttrs();
    {
      // For orientation "h" this gives pa-100vg-h.gif.
      _image = "pa-100vg-" + orientation + ".gif";              
      pos = new Portpos[1];
      ledpos = new PortLed[1];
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
    switch(subIdx - $scBaseIdx)
    {
    case 0:
        {
            h$initSub($sc0);
            // Dypos runs as an argument expression, so the positions are filled here, before cases
            // 1 and 2 read pos[0] and ledpos[0]; its return value is always 1.
            $sc0._$acceptCArgs(Dypos(orientation));
            return;
        }
    case 1:
        {
            h$initSub($sc1, pos[0].x, pos[0].y);
            // Port index 0 and the values 12 and "OLD" are passed unchanged to the port child.
            $sc1._$acceptCArgs(12, cardType, orientation, 0,parentSlot, slot, common, "OLD");
            return;
        }
    case 2:
        {
            h$initSub($sc2, ledpos[0].x, ledpos[0].y);
            $sc2._$acceptCArgs(common,parentSlot,slot);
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
    case 1:
        {
            $sc1._$acceptPArgs();
            return;
        }
    case 2:
        {
            $sc2._$acceptPArgs();
            return;
        }
    default:
        super.m$passPArgs(subIdx);
    }
}
// Fills in port and LED positions for the given orientation ("h" or "v").
int Dypos(String orientation)
{
    // Any orientation other than "h" or "v" leaves both entries null.
    if(orientation.equals("h"))
    {
        pos[0] = new Portpos(75,   18);
        ledpos[0] = new PortLed(5,  17 );
    }
    if(orientation.equals("v"))
    {
        pos[0] = new Portpos(1,   75);
        ledpos[0] = new PortLed( 14,  5 );
    }
    return 1;
}
}
