/*
 * Describes a carrier card drawn from a blank image, with two daughter-card positions. Offset 0
 * fills the positions through Dypos. Offset 1 hands the result of common.DaughterCardDiscoverProc
 * for this slot to a second child. Offsets 2 and 3 place one daughter-card child each, passing the
 * type that common.GetcardType reports for index 0 or 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_182 extends Component_card implements GeneratedIf 
{ 

public Portpos[] pos;

protected void m$initConsts()
{
    super.m$initConsts();
}

public Component_card_182()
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
    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
}

protected void m$evalCAttrs()
    throws Exception
{
    super.m$evalCAttrs();
    {
          _image = "vip-blank-" + orientation + ".gif";
          // Two entries, one per daughter card; they stay null until the offset 0 child call runs
          // Dypos.
          pos = new Portpos[2];
    } 
}

public void _$acceptPArgs()
    throws Exception
{
    super._$acceptPArgs();
}
private static final boolean isADP = false;
public int $scBaseIdx;
public Component_ExecuteProc $sc0;
public Component_ExecuteProc $sc1;
public Component_DCardType $sc2;
public Component_DCardType $sc3;

protected void m$passCArgs(int subIdx)
    throws Exception
{
    switch(subIdx - $scBaseIdx)
    {
    case 0:
        {
            h$initSub($sc0);
            $sc0._$acceptCArgs(Dypos(orientation));
            return;
        }
    case 1:
        {
            h$initSub($sc1);
            // The discovery call is evaluated here as an argument, and its return value is what
            // $sc1 receives.
            $sc1._$acceptCArgs(common.DaughterCardDiscoverProc(slot));
            return;
        }
    case 2:
        {
            h$initSub($sc2, pos[0].x, pos[0].y);
            // Daughter index 0 uses pos[0] and common.GetcardType(0); case 3 repeats this with
            // index 1 and pos[1].
            $sc2._$acceptCArgs(orientation, slot, 0, common.GetcardType(0), common);
            return;
        }
    case 3:
        {
            h$initSub($sc3, pos[1].x, pos[1].y);
            $sc3._$acceptCArgs(orientation, slot, 1, common.GetcardType(1), common);
            return;
        }
    default:
        // Offsets outside 0 to 3 are handled by the parent class.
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
    case 3:
        {
            $sc3._$acceptPArgs();
            return;
        }
    default:
        super.m$passPArgs(subIdx);
    }
}
// Fills in the daughter card positions for the given orientation ("h" or "v").
int Dypos(String orientation)
{
    if(orientation.equals("h"))
    {
        // The horizontal layout puts the two daughter cards 270 pixels apart along x (49 and 319);
        // the vertical layout uses the same 270 gap along y.
        pos[0] = new Portpos(   49,  1 );
        pos[1] = new Portpos(  319, 1 );
    }
    if(orientation.equals("v"))
    {
        pos[0] = new Portpos(   7,  49 );
        pos[1] = new Portpos( 7,  319 );
    }
    return 1;
}

}
