/*
 * Shows an LED from one device value indexed by slot and 0. The value is bound in _$acceptCArgs,
 * read into status by m$evalPAttrs, and passed to the visual from m$constructVisual by
 * m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_signalLed extends ComponentDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public int status, slot, $scBaseIdx;

	public Component_signalLed()
	{
	    super();
	    _descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs(int sl) throws Exception
	{
		slot = sl;
		// The instance is built from the slot and then 0, so slot 5 reads instance 5.0.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.4").inst(slot).inst(0));
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "wrap-led.xbm";
	}

	private int readStatus() {
	    // A read that throws, including one made before $so0 is bound, leaves status at -1.
	    int inSt=-1;
	    try {
		inSt = $so0.scalar().intVal();
	    } catch(Exception e) {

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
	_visual = new VisualDD(this, Visual_signalLed_Visual.descr);
	}

}
