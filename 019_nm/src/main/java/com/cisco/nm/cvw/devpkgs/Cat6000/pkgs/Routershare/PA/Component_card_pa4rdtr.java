/*
 * Builds a card from one image, with four port subcomponents, one status LED and four per-port
 * speed LEDs placed according to orientation. Unlike separate arrays, all LED positions share one
 * ten-slot ledpos array. m$passCArgs first calls Dypos at offset 0 to fill pos and ledpos. Offsets
 * 1 to 4 then place ports 0 to 3, offset 5 places the status LED from ledpos[0], and offsets 6 to
 * 9 place the speed LEDs from ledpos[5] to ledpos[8]. m$passPArgs forwards the second argument
 * stage to the same ten subcomponents by offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa4rdtr
extends Component_card
implements GeneratedIf
{
private static final boolean isADP = false;

protected void m$initConsts () {
    super.m$initConsts();
}

public Component_card_pa4rdtr () {
    _descriptor = Descriptor._Object;
}

public void _$acceptCArgs (String orientation ,int parentSlot ,int slot ,procs common ,int cardType) throws Exception {
    super._$acceptCArgs(orientation,parentSlot,slot,common,cardType);
}

protected void m$evalCAttrs () throws Exception {
    super.m$evalCAttrs();
    {
        _image = new StringBuffer().append("pa-4r-dtr-").append(orientation).append(".gif").toString();
        pos = new Portpos[4];
        // In m$passCArgs, index 0 of ledpos is read for the status LED and indices 5 to 8 for the
        // speed LEDs. Dypos must fill those entries before they are read.
        ledpos = new PortLed[10];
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

public Component_speedEnLed $sc6;

public Component_speedEnLed $sc7;

public Component_speedEnLed $sc8;

public Component_speedEnLed $sc9;

public int $scBaseIdx;

public Portpos[] pos;

public PortLed[] ledpos;

protected void m$passCArgs (int scIdx) throws Exception {
    // Offsets are relative to $scBaseIdx. Offset 0 must come first, because offsets 1 to 9
    // dereference entries that Dypos creates.
    switch (scIdx-$scBaseIdx) {
    case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
    case 1:
        h$initSub($sc1,pos[0].x,pos[0].y);
        // The fourth argument is the zero-based port index, which matches pos[k]. The constant 12
        // and "OLD" are shared by all four ports.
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
    case 6:
        // Speed LED k reads ledpos[5+k] and receives k as its last argument. For example, $sc6
        // uses ledpos[5] for port 0, and $sc9 uses ledpos[8] for port 3.
        h$initSub($sc6,ledpos[5].x,ledpos[5].y);
        $sc6._$acceptCArgs(common,16000000,parentSlot,slot,0);
        break;
    case 7:
        h$initSub($sc7,ledpos[6].x,ledpos[6].y);
        $sc7._$acceptCArgs(common,16000000,parentSlot,slot,1);
        break;
    case 8:
        h$initSub($sc8,ledpos[7].x,ledpos[7].y);
        $sc8._$acceptCArgs(common,16000000,parentSlot,slot,2);
        break;
    case 9:
        h$initSub($sc9,ledpos[8].x,ledpos[8].y);
        $sc9._$acceptCArgs(common,16000000,parentSlot,slot,3);
        break;
    default:
        super.m$passCArgs(scIdx);
    }
}

protected void m$passPArgs (int scIdx) throws Exception {
    // Only forwards the second stage. It depends on the placements made earlier by m$passCArgs.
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
    // In "h" the ports step 60 along x (38, 98, 158, 218) at y 18, and the speed LEDs at y 24 sit
    // 24 to the right of each port (62 to 242). In "v" the same steps run along y instead.
    if ( (orientation.equals("h")) )
    {
        pos[0] = new Portpos(38,18);
        pos[1] = new Portpos(98,18);
        pos[2] = new Portpos(158,18);
        pos[3] = new Portpos(218,18);
        ledpos[0] = new PortLed(7,16);
        ledpos[1] = new PortLed(62,17);
        ledpos[2] = new PortLed(122,17);
        ledpos[3] = new PortLed(182,17);
        ledpos[4] = new PortLed(242,17);
        ledpos[5] = new PortLed(62,24);
        ledpos[6] = new PortLed(122,24);
        ledpos[7] = new PortLed(182,24);
        ledpos[8] = new PortLed(242,24);
    }
    if ( (orientation.equals("v")) )
    {
        pos[0] = new Portpos(1,38);
        pos[1] = new Portpos(1,98);
        pos[2] = new Portpos(1,158);
        pos[3] = new Portpos(1,218);
        ledpos[0] = new PortLed(14,60);
        ledpos[1] = new PortLed(13,62);
        ledpos[2] = new PortLed(13,122);
        ledpos[3] = new PortLed(13,182);
        ledpos[4] = new PortLed(13,242);
        ledpos[5] = new PortLed(7,62);
        ledpos[6] = new PortLed(7,122);
        ledpos[7] = new PortLed(7,182);
        ledpos[8] = new PortLed(7,242);
    }
    return 1;
}
}
