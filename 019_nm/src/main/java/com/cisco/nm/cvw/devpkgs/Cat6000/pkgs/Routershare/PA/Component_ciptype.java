/*
 * Decides whether a port slot holds a getType child and, if it does, creates one. _$acceptCArgs
 * only stores the eight creation values. m$discover later reads them and builds a fresh getType
 * child only while portNo is below numberoports. m$passPArgs then forwards the second pass to that
 * child, using the recorded $discoveredIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_ciptype extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_getType $sc0;
    public int $scBaseIdx;

    public Component_ciptype() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int     cardType,
                   String  orientation,
                   int     portNo,
		   int	   numberoports,
                   int     parentSlot,
                   int     slot,
                   procs common,
                   String  sModuleVendorType
                   ) throws Exception {
        this.cardType       = cardType;
        this.orientation    = orientation;
        this.portNo         = portNo;
		this.numberoports	= numberoports;
        this.parentSlot     = parentSlot;
        this.slot           = slot;
        this.common         = common;
        this.sModuleVendorType = sModuleVendorType;
    }
    public void _$acceptPArgs() throws Exception 
	{
	
	}

   protected ComponentDD m$discover() throws Exception
   {
		// Example: with numberoports 2, ports 0 and 1 get a child, while port 2 returns null and
		// leaves the slot empty. Each call replaces $sc0 with a new child.
		if (portNo < numberoports)
		{
	 		h$initSub($sc0 = new Component_getType());
     			$sc0._$acceptCArgs(cardType, orientation, portNo, parentSlot, slot, common, sModuleVendorType);
	 		$discoveredIdx = $scBaseIdx + 0;
         		return $sc0;
		}
		return null;
   }

    protected void m$passPArgs(final int $scIdx) throws Exception {
        // The switch uses $discoveredIdx, not $scIdx, so only the child chosen in m$discover gets
        // the call.
        switch($discoveredIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs(); break;
            default: break;
        }
    }

    public int cardType;
    public String orientation;
    public int portNo;
	public int numberoports;
    public int parentSlot;
    public int slot;
    public procs common;
    public String sModuleVendorType;
}
