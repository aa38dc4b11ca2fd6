/*
 * Builds a card from one image, with four port subcomponents, four per-port speed LED
 * subcomponents and one status LED placed according to orientation. m$evalCAttrs picks the image
 * and allocates three position arrays. m$passCArgs handles offset 0 first, where Dypos fills all
 * three arrays. Offsets 1 to 4 then place ports 0 to 3, offsets 5 to 8 place the speed LEDs for
 * ports 0 to 3, and offset 9 places the status LED. m$passPArgs repeats the same offset mapping
 * for the second argument stage.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa4r
extends Component_card
implements GeneratedIf
{
private static final boolean isADP = false;

protected void m$initConsts () {
    super.m$initConsts();
}

public Component_card_pa4r () {
    _descriptor = Descriptor._Object;
}

public void _$acceptCArgs (String orientation ,int parentSlot ,int slot ,procs common ,int cardType) throws Exception {
    super._$acceptCArgs(orientation,parentSlot,slot,common,cardType);
}

protected void m$evalCAttrs () throws Exception {
    super.m$evalCAttrs();
    {
        _image = new StringBuffer().append("pa-4r-").append(orientation).append(".gif").toString();
        pos = new Portpos[4];
        // speedledpos has one entry per port, matched by index to the port numbers 0 to 3 that the
        // speed LED subcomponents receive.
        speedledpos = new PortLed[4];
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

public Component_speedEnLed $sc5;

public Component_speedEnLed $sc6;

public Component_speedEnLed $sc7;

public Component_speedEnLed $sc8;

public Component_EnLed $sc9;

public int $scBaseIdx;

public Portpos[] pos;

public PortLed[] speedledpos;

public PortLed[] ledpos;

protected void m$passCArgs (int scIdx) throws Exception {
    // Offsets map as follows: 0 is Dypos, 1 to 4 are the ports at pos[0..3], 5 to 8 are the speed
    // LEDs at speedledpos[0..3], and 9 is the status LED at ledpos[0]. With a base of 10, index 16
    // selects case 6, which is the speed LED for port 1.
    switch (scIdx-$scBaseIdx) {
    case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
    case 1:
        h$initSub($sc1,pos[0].x,pos[0].y);
        // The fourth argument is the port index. The constant 14 and "OLD" are passed unchanged to
        // all four ports.
        $sc1._$acceptCArgs(14,cardType,orientation,0,parentSlot,slot,common,"OLD");
        break;
    case 2:
        h$initSub($sc2,pos[1].x,pos[1].y);
        $sc2._$acceptCArgs(14,cardType,orientation,1,parentSlot,slot,common,"OLD");
        break;
    case 3:
        h$initSub($sc3,pos[2].x,pos[2].y);
        $sc3._$acceptCArgs(14,cardType,orientation,2,parentSlot,slot,common,"OLD");
        break;
    case 4:
        h$initSub($sc4,pos[3].x,pos[3].y);
        $sc4._$acceptCArgs(14,cardType,orientation,3,parentSlot,slot,common,"OLD");
        break;
    case 5:
        h$initSub($sc5,speedledpos[0].x,speedledpos[0].y);
        // The last argument is the port index, so $sc5 through $sc8 pair with ports 0 to 3. The
        // value 16000000 is the same for each of them.
        $sc5._$acceptCArgs(common,16000000,parentSlot,slot,0);
        break;
    case 6:
        h$initSub($sc6,speedledpos[1].x,speedledpos[1].y);
        $sc6._$acceptCArgs(common,16000000,parentSlot,slot,1);
        break;
    case 7:
        h$initSub($sc7,speedledpos[2].x,speedledpos[2].y);
        $sc7._$acceptCArgs(common,16000000,parentSlot,slot,2);
        break;
    case 8:
        h$initSub($sc8,speedledpos[3].x,speedledpos[3].y);
        $sc8._$acceptCArgs(common,16000000,parentSlot,slot,3);
        break;
    case 9:
        h$initSub($sc9,ledpos[0].x,ledpos[0].y);
        $sc9._$acceptCArgs(common,parentSlot,slot);
        break;
    default:
        super.m$passCArgs(scIdx);
    }
}

protected void m$passPArgs (int scIdx) throws Exception {
    // This stage reads no positions and never calls Dypos. It relies on m$passCArgs having already
    // run for each offset.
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
    case 6:
        $sc6._$acceptPArgs();
        break;
    case 7:
        $sc7._$acceptPArgs();
        break;
    case 8:
        $sc8._$acceptPArgs();
        break;
    case 9:
        $sc9._$acceptPArgs();
        break;
    default:
        super.m$passPArgs(scIdx);
    }
}

// Fills the port and LED positions for the orientation; the result is only a placeholder argument.
int Dypos (String orientation) {
    // In "h" the speed LEDs sit at y 25 with x values 15, 25, 34 and 44, and the ports step 52
    // along x from 59 to 215 at y 16. In "v" the same steps run along y, with a fixed x of 5 for
    // the speed LEDs and 1 for the ports. Any other orientation leaves all entries null.
    if ( (orientation.equals("h")) )
    {
        speedledpos[0] = new PortLed(15,25);
        speedledpos[1] = new PortLed(25,25);
        speedledpos[2] = new PortLed(34,25);
        speedledpos[3] = new PortLed(44,25);
        pos[0] = new Portpos(59,16);
        pos[1] = new Portpos(111,16);
        pos[2] = new Portpos(163,16);
        pos[3] = new Portpos(215,16);
        ledpos[0] = new PortLed(7,20);
    }
    if ( (orientation.equals("v")) )
    {
        speedledpos[0] = new PortLed(5,15);
        speedledpos[1] = new PortLed(5,25);
        speedledpos[2] = new PortLed(5,34);
        speedledpos[3] = new PortLed(5,44);
        pos[0] = new Portpos(1,59);
        pos[1] = new Portpos(1,111);
        pos[2] = new Portpos(1,163);
        pos[3] = new Portpos(1,215);
        ledpos[0] = new PortLed(11,7);
    }
    return 1;
}
}
