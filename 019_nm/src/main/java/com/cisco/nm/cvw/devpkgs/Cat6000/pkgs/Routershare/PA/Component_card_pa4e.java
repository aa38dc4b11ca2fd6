/*
 * Builds a card from one image, with four port subcomponents and one LED subcomponent placed
 * according to orientation. m$evalCAttrs chooses the image and allocates four port slots and one
 * LED slot. m$passCArgs, indexed relative to $scBaseIdx, first calls Dypos at offset 0 to fill
 * those slots. It then places ports 0 to 3 at offsets 1 to 4 and the LED at offset 5. m$passPArgs
 * forwards the second argument stage to the same six subcomponents, and unknown offsets fall
 * through to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa4e
extends Component_card
implements GeneratedIf
{
private static final boolean isADP = false;

protected void m$initConsts () {
    super.m$initConsts();
}

public Component_card_pa4e () {
    _descriptor = Descriptor._Object;
}

public void _$acceptCArgs (String orientation ,int parentSlot ,int slot ,procs common ,int cardType) throws Exception {
    super._$acceptCArgs(orientation,parentSlot,slot,common,cardType);
}

protected void m$evalCAttrs () throws Exception {
    super.m$evalCAttrs();
    {
        // The arrays are created here, before m$passCArgs runs, because Dypos writes into them
        // rather than creating them. For "v" the image name becomes "pa-4e-v.gif".
        _image = new StringBuffer().append("pa-4e-").append(orientation).append(".gif").toString();
        pos = new Portpos[4];
        ledpos = new PortLed[1];
    }
}

public void _$acceptPArgs () throws Exception {
    super._$acceptPArgs();
}

public Component_ExecuteProc $sc0;

public Component_rport_common $sc1;

public Component_rport_common $sc2;

public Component_rport_common $sc3;

public Component_rport_common $sc4;

public Component_EnLed $sc5;

public int $scBaseIdx;

public Portpos[] pos;

public PortLed[] ledpos;

protected void m$passCArgs (int scIdx) throws Exception {
    // Offset 0 must run first, because its Dypos call fills pos and ledpos, which offsets 1 to 5
    // read. Reaching offset 1 first would dereference a null entry.
    switch (scIdx-$scBaseIdx) {
    case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
    case 1:
        h$initSub($sc1,pos[0].x,pos[0].y);
        // Each port receives its zero-based index as the fourth argument, so pos[k] pairs with
        // port k. The remaining arguments are the same constants and inherited fields for all four
        // ports.
        $sc1._$acceptCArgs(12,cardType,orientation,0,parentSlot,slot,common,"OLD");
        break;
    case 2:
        h$initSub($sc2,pos[1].x,pos[1].y);
        $sc2._$acceptCArgs(12,cardType,orientation,1,parentSlot,slot,common,"OLD");
        break;
    case 3:
        h$initSub($sc3,pos[2].x,pos[2].y);
        $sc3._$acceptCArgs(12,cardType,orientation,2,parentSlot,slot,common,"OLD");
        break;
    case 4:
        h$initSub($sc4,pos[3].x,pos[3].y);
        $sc4._$acceptCArgs(12,cardType,orientation,3,parentSlot,slot,common,"OLD");
        break;
    case 5:
        h$initSub($sc5,ledpos[0].x,ledpos[0].y);
        $sc5._$acceptCArgs(common,parentSlot,slot);
        break;
    default:
        super.m$passCArgs(scIdx);
    }
}

protected void m$passPArgs (int scIdx) throws Exception {
    // Only forwards the second stage. It reads no positions, so it depends on m$passCArgs having
    // already set up each subcomponent.
    switch (scIdx-$scBaseIdx) {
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
    case 4:
        $sc4._$acceptPArgs();
        break;
    case 5:
        $sc5._$acceptPArgs();
        break;
    default:
        super.m$passPArgs(scIdx);
    }
}

// Fills the port and LED positions for the orientation; the result is only a placeholder argument.
int Dypos (String orientation) {
    // In "h" the ports step 24 along x (22, 46, 70, 94) at y 17. In "v" the same steps run along y
    // at x 2. Any other orientation leaves every slot null.
    if ( (orientation.equals("h")) )
    {
        pos[0] = new Portpos(22,17);
        pos[1] = new Portpos(46,17);
        pos[2] = new Portpos(70,17);
        pos[3] = new Portpos(94,17);
        ledpos[0] = new PortLed(7,20);
    }
    if ( (orientation.equals("v")) )
    {
        pos[0] = new Portpos(2,22);
        pos[1] = new Portpos(2,46);
        pos[2] = new Portpos(2,70);
        pos[3] = new Portpos(2,94);
        ledpos[0] = new PortLed(11,7);
    }
    return 1;
}
}
