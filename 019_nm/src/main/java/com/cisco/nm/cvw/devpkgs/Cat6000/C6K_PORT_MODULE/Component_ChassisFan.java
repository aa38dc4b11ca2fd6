/*
 * Shows a chassis fan as an LED image driven by one device value. _$acceptCArgs creates the shadow
 * object, m$evalPAttrs copies its integer into fanStat, and m$passPArgs forwards fanStat to the
 * visual that m$constructVisual builds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_ChassisFan
          extends ComponentDD
          implements GeneratedIf
{
	private final static boolean isADP = false;

	// P-attributes
	public int fanStat;

	// fudge fields
	public transient         ShadowObject $so0;
	public int $scBaseIdx;

	public Component_ChassisFan()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	public void _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.9.0"));
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "led/D11.xbm";
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected void m$evalPAttrs() throws Exception
	{
		// Reads the current integer each time P-attributes are evaluated, so _$acceptCArgs must
		// have run first or $so0 is still null.
		fanStat = $so0.scalar().intVal();
	}

	protected void m$passPArgs() throws Exception
	{
		_visual.m$acceptPArgs(fanStat);
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_ChassisFanLed.descr);
	}
}
