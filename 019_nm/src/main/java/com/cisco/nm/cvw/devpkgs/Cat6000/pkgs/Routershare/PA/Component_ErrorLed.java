/*
 * Shows an error LED using Component_BootLed's whole path: the parent builds the card-instance
 * shadow object and refreshes status on each poll, and this class only swaps in its own visual
 * descriptor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_ErrorLed extends Component_BootLed
         implements GeneratedIf
{
	public Component_ErrorLed(){
	        _descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
	public int $scBaseIdx;
	
	protected void m$initConsts() {
		super.m$initConsts();
	}
	public void _$acceptCArgs(procs commonProcs,final int parentSlotNo ,final int slotNo) throws Exception{
		super._$acceptCArgs(commonProcs,parentSlotNo,slotNo);
	}

	public void _$acceptPArgs() throws Exception{
		super._$acceptPArgs();  
	}

	protected void m$passPArgs() throws Exception{
		// Passes the inherited status that the parent's m$evalPAttrs filled.
		_visual.m$acceptPArgs(status);
	}

	public void m$constructVisual() {
	_visual = new VisualDD(this, Visual_ErrorLed_Visual.descr);
	}

}
