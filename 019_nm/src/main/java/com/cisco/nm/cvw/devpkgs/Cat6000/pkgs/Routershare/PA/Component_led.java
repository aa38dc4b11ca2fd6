/*
 * Holds the slot coordinates of an LED and offers a static lookup from a parent slot and slot to
 * an index in the shared card tables of procs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_led extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public procs common;
	public int parentSlot, slot, $scBaseIdx ;

	public Component_led()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(procs com, int pslot,int sl) throws Exception
	{
		common = com; parentSlot = pslot; slot = sl;
	}

	public void _$acceptPArgs() throws Exception {}

	/**
	 * A parentSlot of -1 defers to common.SlotToIndex. Otherwise the first entry whose slot
	 * matches and whose containing card sits in parentSlot gives the result. For example, slot 2
	 * under parent 1 returns indexC[i] of that entry. The result is 0 when nothing matches.
	 */
	static int SlotToIndex(procs common, int parentSlot, int slot)
	{
		int index=0;
		if(parentSlot==-1) {
			index=common.SlotToIndex(slot);
		} else {
			// The loop is bounded by indexC, so slotC and contByIdxC must be at least as long.
			for(int i=0; i<common.indexC.length; i++) {
				if(common.slotC[i]==slot) {
					int parentElement = common.GetCardTableElementForIndex(common.contByIdxC[i]);
					if(common.slotC[parentElement]==parentSlot) {
						index = common.indexC[i];
						break;
					}
				}
			}
		}
		return index;
	}

}
