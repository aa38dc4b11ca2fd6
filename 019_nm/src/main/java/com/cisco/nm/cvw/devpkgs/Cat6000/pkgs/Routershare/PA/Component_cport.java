/*
 * Turns an interface entry into a port child drawn horizontally or vertically. _$acceptCArgs
 * stores the interface index, type, card, slot and port data. m$discover makes a child only for a
 * nonzero inst, choosing the child type by orientation, and records the child's offset in
 * $discoveredIdx. m$passPArgs then forwards the second pass to that child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_cport extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_cportinsth $sc0;
    public Component_cportinstv $sc1;
    public int $scBaseIdx;

    public Component_cport() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs( int    inst,      // ifIndex
                               int    Iftype,    // ifType
                               int    cardType,
			       String orientation,
			       int    parentSlot,
			       int    slot,
			       int    portNo,
                               procs  common
			  ) throws Exception  {
        this.inst           = inst;
        this.Iftype         = Iftype;
        this.cardType       = cardType;
        this.orientation    = orientation;
        this.parentSlot     = parentSlot;
        this.slot           = slot;
        this.portNo         = portNo;
        this.common         = common;
    }
    public void _$acceptPArgs() throws Exception 
	{
		
	}

    protected ComponentDD m$discover() throws Exception 
	{
		// inst 0 returns null whatever the orientation. A nonzero inst with an orientation other
		// than "h" or "v" also returns null.
		if(inst != 0 && orientation.equals("h")) 
		{
  	 		h$initSub($sc0 = new Component_cportinsth());
  	 		// orientation is not passed on, because the child type already encodes it.
  	 		$sc0._$acceptCArgs(inst, Iftype, cardType, parentSlot, slot, portNo, common);
  	 		$discoveredIdx = $scBaseIdx + 0;
          		return $sc0;
        	} 
		else if(inst != 0 && orientation.equals("v")) 
			{
  	 			h$initSub($sc1 = new Component_cportinstv());
  	 			$sc1._$acceptCArgs(inst, Iftype, cardType, parentSlot, slot, portNo, common);
  	 			$discoveredIdx = $scBaseIdx + 1;
          			return $sc1;
        		} else
          			return null;
   	}

    protected void m$passPArgs(final int $scIdx) throws Exception {
        // Offsets match m$discover: 0 for the horizontal child and 1 for the vertical one.
        switch($discoveredIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs(); break;
            case 1: $sc1._$acceptPArgs(); break;
            default: break;
        }
    }

    public int    inst;              // ifIndex
    public int    Iftype;            // ifType
    public String orientation;
    public int    parentSlot;
    public int    cardType;
    public int    slot;
    public int    portNo;
    public procs  common;
}
