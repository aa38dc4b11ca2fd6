/*
 * Slot that resolves to an inactive or an active PCMCIA child from an integer status set by
 * _$acceptCArgs. m$discover stores the chosen child in $sc0 or $sc1 and records offset 0 or 1 in
 * $discoveredIdx. m$passPArgs later uses that offset to pick the same child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxPcmcia1 extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;
	
	public Component_V_WsxPcmcia1NotActive $sc0;
	public Component_V_WsxPcmcia1Active $sc1;
	
  public Component_V_WsxPcmcia1() {
					_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "pcmciaPort";
	}

	public int status;
	public void _$acceptCArgs(int status) 
		throws Exception {
			this.status = status;
	}
		
	public void _$acceptPArgs() throws Exception {
	}
	
  protected ComponentDD m$discover() throws Exception {
            if (status==-1) // status -1 selects the inactive component
            {
                h$initSub($sc0 = new Component_V_WsxPcmcia1NotActive());
                $sc0._$acceptCArgs();
                $discoveredIdx = $scBaseIdx + 0;
                return $sc0;
            }
            else
            if (status != -1)
            {
                h$initSub($sc1 = new Component_V_WsxPcmcia1Active());
                // Only the active child receives the status; for example, status 3 gives $sc1
                // holding 3 and $discoveredIdx equal to the base plus 1.
                $sc1._$acceptCArgs(status);
                $discoveredIdx = $scBaseIdx + 1;
                return $sc1;
            }
            else
            {
                return null;
            }
  }

  protected void m$passPArgs(int discoveredIdx) throws Exception {
          // This switch must match the offsets set in m$discover; a child added there needs a case
          // here as well.
          switch (this.$discoveredIdx-$scBaseIdx) {
          case 0 : $sc0._$acceptPArgs(); break;
          case 1 : $sc1._$acceptPArgs(); break;
          default : break;
          }
  }
}
