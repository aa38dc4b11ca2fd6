/*
 * Shows an LED whose state comes from one device value. _$acceptCArgs turns parent slot, slot and
 * port into an instance number through the shared procs object and binds a shadow object to that
 * instance. m$evalPAttrs reads the shadow object into status, and m$passPArgs hands status to the
 * visual built in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_insertLed extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	public transient ShadowObject $so0;
	
	public procs common;
	public int status, inst, parentSlot, slot, $scBaseIdx, portNo;

	public Component_insertLed()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(procs com, int pslot,int sl, int pno) throws Exception
	{
		common = com; parentSlot = pslot; slot = sl; portNo = pno;
		// inst comes from common.InstProc using the three fields just set, so they must be
		// assigned before this call.
		inst = common.InstProc(parentSlot,slot,portNo);
		// The shadow object is keyed by the dotted identifier plus the single instance value inst.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.1.1.4").inst(inst));
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "wrap-led.xbm";
	}

	private int readStatus() {
		// The result stays -1 when the read throws, including when $so0 was never bound.
		int inSt=-1;
		try {
			inSt = $so0.scalar().intVal();
		} 
		catch(Exception e) {

		}
		return inSt;
	}

	public void _$acceptPArgs() throws Exception {}

	protected void m$evalPAttrs() throws Exception
	{
		status=readStatus();
	}

	protected void m$passPArgs() throws Exception
	{
		_visual.m$acceptPArgs(status);
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_insertLed_Visual.descr);
	}

}
