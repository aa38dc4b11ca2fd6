/*
 * Builds a card from one image, with two port subcomponents and one LED subcomponent placed
 * according to orientation. m$evalCAttrs picks the image name and sizes the position arrays.
 * m$passCArgs is then driven with subcomponent indices: offset 0 runs Dypos to fill the positions,
 * and offsets 1 to 3 place and configure the two ports and the LED at those positions. m$passPArgs
 * forwards the second argument stage to the same subcomponents. Offset 0 must be handled before
 * offsets 1 to 3, because those cases read the arrays that Dypos fills.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa2oc3possw
extends Component_card
implements GeneratedIf
{
private static final boolean isADP = false;

protected void m$initConsts () {
    super.m$initConsts();
}

public Component_card_pa2oc3possw () {
    _descriptor = Descriptor._Object;
}

public void _$acceptCArgs (String orientation ,int parentSlot ,int slot ,procs common ,int cardType) throws Exception {
    super._$acceptCArgs(orientation,parentSlot,slot,common,cardType);
}

protected void m$evalCAttrs () throws Exception {
    super.m$evalCAttrs();
    {
        // For orientation "h" this gives "pa-pos-2oc3-h.gif". The arrays are only allocated here
        // and stay empty until Dypos fills them.
        _image = new StringBuffer().append("pa-pos-2oc3-").append(orientation).append(".gif").toString();
        pos = new Portpos[2];
        ledpos = new PortLed[1];
    }
}

public void _$acceptPArgs () throws Exception {
    super._$acceptPArgs();
}

public Component_ExecuteProc $sc0;

public Component_rport_common $sc1;

public Component_rport_common $sc2;

public Component_EnLed $sc3;

public int $scBaseIdx;

public Portpos[] pos;

public PortLed[] ledpos;

protected void m$passCArgs (int scIdx) throws Exception {
    // Indices are relative to $scBaseIdx, so with a base of 5, index 7 selects case 2 and the
    // second port. Any other offset goes to the superclass.
    switch (scIdx-$scBaseIdx) {
    case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
    case 1:
        h$initSub($sc1,pos[0].x,pos[0].y);
        // The fourth argument is the zero-based port index, which matches the pos entry used for
        // placement. The other arguments are identical for both ports.
        $sc1._$acceptCArgs(33,cardType,orientation,0,parentSlot,slot,common,"OLD");
        break;
    case 2:
        h$initSub($sc2,pos[1].x,pos[1].y);
        $sc2._$acceptCArgs(33,cardType,orientation,1,parentSlot,slot,common,"OLD");
        break;
    case 3:
        h$initSub($sc3,ledpos[0].x,ledpos[0].y);
        $sc3._$acceptCArgs(common,parentSlot,slot);
        break;
    default:
        super.m$passCArgs(scIdx);
    }
}

protected void m$passPArgs (int scIdx) throws Exception {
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
    default:
        super.m$passPArgs(scIdx);
    }
}

// Fills the port and LED positions for the orientation; the result is only a placeholder argument.
int Dypos (String orientation) {
    // Only "h" and "v" fill the arrays. Any other orientation leaves the entries null, and the
    // reads such as pos[0].x in m$passCArgs then throw NullPointerException.
    if ( (orientation.equals("h")) )
    {
        pos[0] = new Portpos(137,10);
        pos[1] = new Portpos(195,10);
        ledpos[0] = new PortLed(7,29);
    }
    if ( (orientation.equals("v")) )
    {
        pos[0] = new Portpos(6,137);
        pos[1] = new Portpos(6,195);
        ledpos[0] = new PortLed(2,7);
    }
    return 1;
}
}
