/*
 * Resolves a GBIC port slot into its single port child and derives that child's display state from
 * two values read from the device. _$acceptCArgs stores the slot, port, mapper and switch info,
 * and creates two shadow objects indexed by slot and then port. m$discover builds the child with
 * the same four arguments. m$passPArgs reads both shadow values, combines them through
 * gbicPortStatus and passes the result to the child. Both earlier calls must run before
 * m$passPArgs, because it dereferences $so0, $so1 and $sc0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsxGbicPort extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int $scBaseIdx;
	
	public Component_V_WsxGbicPortWithoutTT $sc0;
	
	public Component_V_WsxGbicPort() {
					_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		_kind = "port";
	}

	public int slotNo;
	public int portNo;
	public AbstractIfMapper ifMapper;
	public SwInfo sw_info;
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;
	public void _$acceptCArgs(AbstractIfMapper ifMapper,int slotNo,int portNo,SwInfo sw_info) 
		throws Exception {
			this.ifMapper = ifMapper;
			this.slotNo = slotNo;
			this.portNo = portNo;
			this.sw_info = sw_info;
			// $so0 and $so1 are created only here, so they stay bound to the slot and port given
			// in this call.
			this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(portNo));
			this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(portNo));
	}
		
	public void _$acceptPArgs() throws Exception {
	}

    protected ComponentDD m$discover() throws Exception {
        {
            h$initSub($sc0 = new Component_V_WsxGbicPortWithoutTT());
            $sc0._$acceptCArgs(ifMapper,slotNo,portNo,sw_info);
            // Only one child exists, so the recorded offset is 0, which is the single case
            // m$passPArgs handles.
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        }
    }

    protected void m$passPArgs(int discoveredIdx) throws Exception {
        switch (this.$discoveredIdx-$scBaseIdx) {
        // The first reading is the port type and the second is the port status.
        case 0 : $sc0._$acceptPArgs(gbicPortStatus($so0.scalar().intVal(),$so1.scalar().intVal())); break;
        }
    }
    
    // maps port type and port status to the visual state index
    int gbicPortStatus(int portType,int portStatus) {
				// Types 77 to 85 add a base of 4 times (type minus 76), so type 83 with status 1
				// gives 28 + 1 = 29. Types 34 and 86 add 40. Type 31 ignores the status and gives
				// 0, and any unlisted type gives 41.
				int retVal = 0;
				
				switch(portType) {
				case 31: retVal=0; break;
				case 32: case 33: case 35: case 36: // purposely falling through
				case 27: case 28: case 29: retVal=portStatus; break;
				case 34: case 86: retVal=(40+portStatus); break;
				case 80: retVal=16+portStatus; break;
				case 79: retVal=12+portStatus; break;
				case 78: retVal=8+portStatus; break;
				case 77: retVal=4+portStatus; break;
				case 85: retVal=36+portStatus; break;
				case 84: retVal=32+portStatus; break;
				case 83: retVal=28+portStatus; break;
				case 82: retVal=24+portStatus; break;
				case 81: retVal=20+portStatus; break;
				default: retVal=41; break;
				}
				return retVal;
    }
}
