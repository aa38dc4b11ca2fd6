/*
 * Builds a port-adapter card whose image and child layout depend on orientation. After the
 * superclass stores the creation arguments, m$evalCAttrs picks the image and allocates the
 * position arrays. m$passCArgs then starts four children by their offset from $scBaseIdx: an
 * ExecuteProc, two rport_common ports and an EnLed. Offset 0 must be handled first, because Dypos
 * runs while its argument is being built and fills the pos and ledpos entries that offsets 1 to 3
 * read. m$passPArgs forwards the second argument pass to the same four children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vxb2t1e1plus extends Component_card implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_EnLed $sc3;
    public int $scBaseIdx;
    public Portpos[] pos;
    public PortLed[] ledpos;

    public Component_card_vxb2t1e1plus() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super. m$initConsts();
    }

    public void _$acceptCArgs(String        orientation,
                               int             parentSlot,
                               int      slot,
                               procs common,
                               int             cardType
                                                              ) throws Exception
	{
		super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
	}

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();
		// For orientation "h" this gives pa-vxb-2t1e1+-h.gif; the two arrays must exist before
		// Dypos writes into them.
		_image = ("pa-vxb-2t1e1+-" + orientation + ".gif");
		pos = new Portpos[2];
		ledpos = new PortLed[2];
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();
	}

	protected void m$passCArgs(int $scIdx) throws Exception
	{
		// Example: with $scBaseIdx 4, index 6 gives offset 2, which places $sc2 at pos[1] as port
		// 1. Offsets outside 0 to 3 go to the superclass.
		switch ($scIdx-$scBaseIdx) {
			case 0: h$initSub($sc0); $sc0._$acceptCArgs((Dypos(orientation))); break;
			case 1: h$initSub($sc1, pos[0].x, pos[0].y); $sc1._$acceptCArgs(12, cardType, orientation, 0, parentSlot, slot, common, "OLD"); break;
			case 2: h$initSub($sc2, pos[1].x, pos[1].y); $sc2._$acceptCArgs(12, cardType, orientation, 1, parentSlot, slot, common, "OLD"); break;
			case 3: h$initSub($sc3, ledpos[0].x, ledpos[0].y); $sc3._$acceptCArgs(common, parentSlot, slot); break;
			default: super.m$passCArgs($scIdx);
		}
	}

	protected void m$passPArgs(int $scIdx) throws Exception
	{
		switch ($scIdx-$scBaseIdx) {
			case 0: $sc0._$acceptPArgs(); break;
			case 1: $sc1._$acceptPArgs(); break;
			case 2: $sc2._$acceptPArgs(); break;
			case 3: $sc3._$acceptPArgs(); break;
			default: super.m$passPArgs($scIdx);
		}
	}

	/**
	 * Always returns 1; its real work is filling pos and ledpos. If o is neither "h" nor "v",
	 * nothing is set, so the pos[0].x read at offset 1 throws a NullPointerException.
	 */
	int Dypos(String o){
		if(o.equals("h")){
			pos[0] = new Portpos(19,17);
			pos[1] = new Portpos(221,17);
			ledpos[0] = new PortLed(6,19);
		}
		if(o.equals("v")){
			pos[0] = new Portpos(3,19);
			pos[1] = new Portpos(3,221);
			ledpos[0] = new PortLed(14,6);
		}
		return 1;
	}
}
