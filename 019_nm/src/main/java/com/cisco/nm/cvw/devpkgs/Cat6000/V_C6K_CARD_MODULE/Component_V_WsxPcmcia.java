/*
 * Slot that resolves to one of two PCMCIA children based on a single flag passed to _$acceptCArgs.
 * m$discover builds the inactive child at offset 0 when isActive is false, or the active child at
 * offset 1 when it is true, and records the choice in $discoveredIdx. m$passPArgs then uses that
 * offset to call the matching child's empty _$acceptPArgs. Neither child receives any data from
 * this slot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmcia extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;

	public Component_V_WsxPcmciaNotActive $sc0;
	public Component_V_WsxPcmciaActive $sc1;

    public Component_V_WsxPcmcia() {
					_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "pcmciaPort";
	}

	public boolean isActive;
	public void _$acceptCArgs(boolean active) throws Exception {
		this.isActive = active;
	}
		
	public void _$acceptPArgs() throws Exception {
	}

    protected ComponentDD m$discover() throws Exception {
        if (!isActive)
        {
            h$initSub($sc0 = new Component_V_WsxPcmciaNotActive());
            $sc0._$acceptCArgs();
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        }
        else
        if (isActive)
        {
            h$initSub($sc1 = new Component_V_WsxPcmciaActive());
            $sc1._$acceptCArgs();
            $discoveredIdx = $scBaseIdx + 1;
            return $sc1;
        }
        else
        {
            return null;
        }
    }

    protected void m$passPArgs(int discoveredIdx) throws Exception {
        // Any offset other than 0 or 1 falls to the default case and does nothing.
        switch (this.$discoveredIdx-$scBaseIdx) {
        case 0 : $sc0._$acceptPArgs(); break;
        case 1 : $sc1._$acceptPArgs(); break;
        default : break;
        }
    }
}
