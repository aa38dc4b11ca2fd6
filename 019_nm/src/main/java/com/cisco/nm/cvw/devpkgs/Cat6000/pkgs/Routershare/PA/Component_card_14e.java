/*
 * Describes a card with fourteen ports, a duplex LED beside each port and one card LED, drawn from
 * an image chosen by orientation. Child offsets from $scBaseIdx follow one fixed layout: 0 runs
 * the layout step, 1 to 14 are the ports, 15 to 28 are the duplex LEDs and 29 is the card LED.
 * m$evalCAttrs sizes the position arrays, the construction call for offset 0 fills them through
 * Dypos, and every later offset reads its coordinates from them. m$passPArgs forwards the second
 * stage to the same child by offset, and offsets outside 0 to 29 go to the parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_14e extends Component_card implements GeneratedIf 
{ 

/**
 * Port children, one per port: $scN draws port N-1 at pos[N-1] and is told that zero-based index.
 */
public Component_rport_common $sc1;
public Component_rport_common $sc2;
public Component_rport_common $sc3;
public Component_rport_common $sc4;
public Component_rport_common $sc5;
public Component_rport_common $sc6;
public Component_rport_common $sc7;
public Component_rport_common $sc8;
public Component_rport_common $sc9;
public Component_rport_common $sc10;
public Component_rport_common $sc11;
public Component_rport_common $sc12;
public Component_rport_common $sc13;
public Component_rport_common $sc14;
/**
 * Duplex LED children: $scN shows the LED for port N-15 at fdxpos[N-15], so $sc15 covers port 0
 * and $sc28 covers port 13.
 */
public Component_FdxEnLed $sc15;
public Component_FdxEnLed $sc16;
public Component_FdxEnLed $sc17;
public Component_FdxEnLed $sc18;
public Component_FdxEnLed $sc19;
public Component_FdxEnLed $sc20;
public Component_FdxEnLed $sc21;
public Component_FdxEnLed $sc22;
public Component_FdxEnLed $sc23;
public Component_FdxEnLed $sc24;
public Component_FdxEnLed $sc25;
public Component_FdxEnLed $sc26;
public Component_FdxEnLed $sc27;
public Component_FdxEnLed $sc28;
/**
 * Single card LED placed at ledpos[0]; unlike the duplex LEDs it receives no port index.
 */
public Component_EnLed $sc29;


protected void m$initConsts()
{
    super.m$initConsts();
}
private static final boolean isADP = false;
/**
 * Subtracted from subIdx in m$passCArgs and m$passPArgs, so a subIdx equal to $scBaseIdx selects
 * $sc0.
 */
public int $scBaseIdx;
/**
 * Layout child; Dypos is called while its construction arguments are built.
 */
public Component_ExecuteProc $sc0;


public Component_card_14e()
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
    // Only forwards to the parent; orientation, cardType, parentSlot, slot and common are then
    // read as inherited fields in m$evalCAttrs and m$passCArgs.
    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
}
/**
 * Fourteen entries, one per port, indexed 0 to 13 and filled by Dypos.
 */
public Portpos[] pos;
/**
 * Duplex LED positions, one per port and indexed the same way as pos.
 */
public PortLed   fdxpos[];
/**
 * One-entry array for the card LED position.
 */
public PortLed ledpos[];
protected void m$evalCAttrs()
    throws Exception
{
    super.m$evalCAttrs();
    {
      // For orientation "v" this gives pa-14e-v.gif.
      _image = "pa-14e-" + orientation + ".gif";
      // The arrays are allocated here with null entries that only the offset 0 child call fills.
      // m$evalCAttrs must therefore run before m$passCArgs, or pos[0] in case 1 dereferences a
      // null array.
      pos = new Portpos[14];
      fdxpos = new PortLed[14];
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
    // Example: subIdx equal to $scBaseIdx + 3 selects case 3, which places $sc3 at pos[2] and
    // passes port index 2. subIdx equal to $scBaseIdx + 17 places $sc17 at fdxpos[2] with index 2.
    switch(subIdx - $scBaseIdx)
    {
    case 0:
        {
            h$initSub($sc0);
            // Dypos is evaluated as the argument, so all three arrays are filled before offsets 1
            // to 29 read them; its result is always 1.
            $sc0._$acceptCArgs(Dypos(orientation));
            return;
        }
    case 1:
        {
             h$initSub($sc1, pos[0].x, pos[0].y);
             // Every port child gets 34, the card type, orientation, its zero-based port index,
             // the slots, common and "OLD"; only the index and the position change from case to
             // case.
             $sc1._$acceptCArgs(34, cardType, orientation,  0, parentSlot, slot, common, "OLD");
             return;
         }
     case 2:
         {
             h$initSub($sc2, pos[1].x, pos[1].y);
             $sc2._$acceptCArgs(34, cardType, orientation,  1, parentSlot, slot, common, "OLD");
             return;
         }
     case 3:
         {
             h$initSub($sc3, pos[2].x, pos[2].y);
             $sc3._$acceptCArgs(34, cardType, orientation,  2, parentSlot, slot, common, "OLD");
             return;
         }
     case 4:
         {
             h$initSub($sc4, pos[3].x, pos[3].y);
             $sc4._$acceptCArgs(34, cardType, orientation,  3, parentSlot, slot, common, "OLD");
             return;
         }
     case 5:
         {
             h$initSub($sc5, pos[4].x, pos[4].y);
             $sc5._$acceptCArgs(34, cardType, orientation,  4, parentSlot, slot, common, "OLD");
             return;
         }
     case 6:
         {
             h$initSub($sc6, pos[5].x, pos[5].y);
             $sc6._$acceptCArgs(34, cardType, orientation,  5, parentSlot, slot, common, "OLD");
             return;
         }
     case 7:
         {
             h$initSub($sc7, pos[6].x, pos[6].y);
             $sc7._$acceptCArgs(34, cardType, orientation,  6, parentSlot, slot, common, "OLD");
             return;
         }
     case 8:
         {
             h$initSub($sc8, pos[7].x, pos[7].y);
             $sc8._$acceptCArgs(34, cardType, orientation,  7, parentSlot, slot, common, "OLD");
             return;
         }
     case 9:
         {
             h$initSub($sc9, pos[8].x, pos[8].y);
             $sc9._$acceptCArgs(34, cardType, orientation,  8, parentSlot, slot, common, "OLD");
             return;
         }
     case 10:
         {
             h$initSub($sc10, pos[9].x, pos[9].y);
             $sc10._$acceptCArgs(34, cardType, orientation,  9, parentSlot, slot, common, "OLD");
             return;
         }
     case 11:
         {
             h$initSub($sc11, pos[10].x, pos[10].y);
             $sc11._$acceptCArgs(34, cardType, orientation,  10, parentSlot, slot, common, "OLD");
             return;
         }
     case 12:
         {
             h$initSub($sc12, pos[11].x, pos[11].y);
             $sc12._$acceptCArgs(34, cardType, orientation,  11, parentSlot, slot, common, "OLD");
             return;
         }
     case 13:
         {
             h$initSub($sc13, pos[12].x, pos[12].y);
             $sc13._$acceptCArgs(34, cardType, orientation,  12, parentSlot, slot, common, "OLD");
             return;
         }
     case 14:
         {
             h$initSub($sc14, pos[13].x, pos[13].y);
             $sc14._$acceptCArgs(34, cardType, orientation,  13, parentSlot, slot, common, "OLD");
             return;
         }
     case 15:
         {
             h$initSub($sc15, fdxpos[0].x, fdxpos[0].y);
             // Each duplex LED receives common, the slots and the same zero-based port index as
             // the matching port case fourteen offsets earlier.
             $sc15._$acceptCArgs(common,parentSlot,slot,0);
             return;
         }
     case 16:
         {
             h$initSub($sc16, fdxpos[1].x, fdxpos[1].y);
             $sc16._$acceptCArgs(common,parentSlot,slot,1);
             return;
         }
     case 17:
         {
             h$initSub($sc17, fdxpos[2].x, fdxpos[2].y);
             $sc17._$acceptCArgs(common,parentSlot,slot,2);
             return;
         }
     case 18:
         {
             h$initSub($sc18, fdxpos[3].x, fdxpos[3].y);
             $sc18._$acceptCArgs(common,parentSlot,slot,3);
             return;
         }
     case 19:
         {
             h$initSub($sc19, fdxpos[4].x, fdxpos[4].y);
             $sc19._$acceptCArgs(common,parentSlot,slot,4);
             return;
         }
     case 20:
         {
             h$initSub($sc20, fdxpos[5].x, fdxpos[5].y);
             $sc20._$acceptCArgs(common,parentSlot,slot,5);
             return;
         }
     case 21:
         {
             h$initSub($sc21, fdxpos[6].x, fdxpos[6].y);
             $sc21._$acceptCArgs(common,parentSlot,slot,6);
             return;
         }
     case 22:
         {
             h$initSub($sc22, fdxpos[7].x, fdxpos[7].y);
             $sc22._$acceptCArgs(common,parentSlot,slot,7);
             return;
         }
     case 23:
         {
             h$initSub($sc23, fdxpos[8].x, fdxpos[8].y);
             $sc23._$acceptCArgs(common,parentSlot,slot,8);
             return;
         }
     case 24:
         {
             h$initSub($sc24, fdxpos[9].x, fdxpos[9].y);
             $sc24._$acceptCArgs(common,parentSlot,slot,9);
             return;
         }
     case 25:
         {
             h$initSub($sc25, fdxpos[10].x, fdxpos[10].y);
             $sc25._$acceptCArgs(common,parentSlot,slot,10);
             return;
         }
     case 26:
         {
             h$initSub($sc26, fdxpos[11].x, fdxpos[11].y);
             $sc26._$acceptCArgs(common,parentSlot,slot,11);
             return;
         }
     case 27:
         {
             h$initSub($sc27, fdxpos[12].x, fdxpos[12].y);
             $sc27._$acceptCArgs(common,parentSlot,slot,12);
             return;
         }
     case 28:
         {
             h$initSub($sc28, fdxpos[13].x, fdxpos[13].y);
             $sc28._$acceptCArgs(common,parentSlot,slot,13);
             return;
         }
     case 29:
         {
             h$initSub($sc29, ledpos[0].x, ledpos[0].y);
             // The card LED takes only common and the slots.
             $sc29._$acceptCArgs(common,parentSlot,slot);
             return;
         }
     default:
         // Negative offsets and offsets above 29 are handled by the parent class.
         super.m$passCArgs(subIdx);
    }
}
protected void m$passPArgs(int subIdx)
    throws Exception
{
    // Mirrors m$passCArgs offset for offset but uses no positions, since h$initSub is only called
    // in the construction stage.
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
    case 4:
        {
            $sc4._$acceptPArgs();
            return;
        }
    case 5:
        {
            $sc5._$acceptPArgs();
            return;
        }
    case 6:
        {
            $sc6._$acceptPArgs();
            return;
        }
    case 7:
        {
            $sc7._$acceptPArgs();
            return;
        }
    case 8:
        {
            $sc8._$acceptPArgs();
            return;
        }
    case 9:
        {
            $sc9._$acceptPArgs();
            return;
        }
    case 10:
        {
            $sc10._$acceptPArgs();
            return;
        }
    case 11:
        {
            $sc11._$acceptPArgs();
            return;
        }
    case 12:
        {
            $sc12._$acceptPArgs();
            return;
        }
    case 13:
        {
            $sc13._$acceptPArgs();
            return;
        }
    case 14:
        {
            $sc14._$acceptPArgs();
            return;
        }
    case 15:
        {
            $sc15._$acceptPArgs();
            return;
        }
    case 16:
        {
            $sc16._$acceptPArgs();
            return;
        }
    case 17:
        {
            $sc17._$acceptPArgs();
            return;
        }
    case 18:
        {
            $sc18._$acceptPArgs();
            return;
        }
    case 19:
        {
            $sc19._$acceptPArgs();
            return;
        }
    case 20:
        {
            $sc20._$acceptPArgs();
            return;
        }
    case 21:
        {
            $sc21._$acceptPArgs();
            return;
        }
    case 22:
        {
            $sc22._$acceptPArgs();
            return;
        }
    case 23:
        {
            $sc23._$acceptPArgs();
            return;
        }
    case 24:
        {
            $sc24._$acceptPArgs();
            return;
        }
    case 25:
        {
            $sc25._$acceptPArgs();
            return;
        }
    case 26:
        {
            $sc26._$acceptPArgs();
            return;
        }
    case 27:
        {
            $sc27._$acceptPArgs();
            return;
        }
    case 28:
        {
            $sc28._$acceptPArgs();
            return;
        }
    case 29:
        {
            $sc29._$acceptPArgs();
            return;
        }
    default:
         super.m$passPArgs(subIdx);
    }
}
// Fills in port, duplex LED and card LED positions for the given orientation ("h" or "v").
int Dypos(String orientation)
{
    // Horizontal layout: ports sit on y 18, 37 or 38 pixels apart (pos[1].x 55 is 18 plus 37).
    // Each duplex LED is 11 to 13 pixels right of its port, on y 11.
    if(orientation.equals("h"))
    {
            fdxpos[0] = new PortLed( 30,   11 );
            fdxpos[1] = new PortLed( 66,  11 );
            fdxpos[2] = new PortLed( 104,  11 );
            fdxpos[3] = new PortLed( 141,  11 );
            fdxpos[4] = new PortLed( 178,  11 );
            fdxpos[5] = new PortLed( 215,  11 );
            fdxpos[6] = new PortLed( 252,  11 );
            fdxpos[7] = new PortLed( 289,  11 );
            fdxpos[8] = new PortLed( 326,  11 );
            fdxpos[9] = new PortLed( 363,  11 );
            fdxpos[10] = new PortLed( 401,  11 );
            fdxpos[11] = new PortLed( 438,  11 );
            fdxpos[12] = new PortLed( 475,  11 );
            fdxpos[13] = new PortLed( 512,  11 );

            pos[0] = new Portpos( 18,   18 );
            pos[1] = new Portpos( 55,   18 );
            pos[2] = new Portpos( 92,   18 );
            pos[3] = new Portpos( 129,  18 );
            pos[4] = new Portpos( 166,  18 );
            pos[5] = new Portpos( 203,  18 );
            pos[6] = new Portpos( 240,  18 );
            pos[7] = new Portpos( 277,  18 );
            pos[8] = new Portpos( 314,  18 );
            pos[9] = new Portpos( 351,  18 );
            pos[10] = new Portpos( 388,  18 );
            pos[11] = new Portpos( 426,  18 );
            pos[12] = new Portpos( 463,  18);
            pos[13] = new Portpos( 500,  18 );
            
            ledpos[0] = new PortLed( 4, 3);
     }   
    // Vertical layout swaps the axes: ports sit at x 1 and LEDs at x 20. The duplex LEDs reuse the
    // horizontal x values as y values, so fdxpos[2] is (104, 11) across and (20, 104) down.
    if(orientation.equals("v"))
    {
            fdxpos[0] = new PortLed(   20,  30 );
            fdxpos[1] = new PortLed( 20,  66 );
            fdxpos[2] = new PortLed( 20,  104 );
            fdxpos[3] = new PortLed( 20,  141 );
            fdxpos[4] = new PortLed( 20,  178 );
            fdxpos[5] = new PortLed( 20,  215 );
            fdxpos[6] = new PortLed( 20,  252 );
            fdxpos[7] = new PortLed( 20,  289 );
            fdxpos[8] = new PortLed( 20,  326 );
            fdxpos[9] = new PortLed( 20,  363 );
            fdxpos[10] = new PortLed( 20,  401 );
            fdxpos[11] = new PortLed( 20,  438 );
            fdxpos[12] = new PortLed( 20,  475 );
            fdxpos[13] = new PortLed( 20,  512 );
            
            // Port y values here do not equal the horizontal x values: pos[1] is (55, 18) across
            // but (1, 54) down, so the two tables have to be edited separately.
            pos[0] = new Portpos(   1,  16 );
            pos[1] = new Portpos( 1,  54 );
            pos[2] = new Portpos( 1,  91 );
            pos[3] = new Portpos( 1,  128 );
            pos[4] = new Portpos( 1,  164 );
            pos[5] = new Portpos( 1,  201 );
            pos[6] = new Portpos( 1,  239 );
            pos[7] = new Portpos( 1,  276 );
            pos[8] = new Portpos( 1,  312);
            pos[9] = new Portpos( 1,  349);
            pos[10] = new Portpos( 1,  386 );
            pos[11] = new Portpos( 1,  424);
            pos[12] = new Portpos( 1,  461);
            pos[13] = new Portpos( 1,  498 );
            
            ledpos[0] = new PortLed( 28, 4);
    }
    // The return value carries no layout data; it only gives the offset 0 child an int argument.
    // An orientation other than "h" or "v" still returns 1, with every entry left null.
    return 1;
}

}
