/*
 * Reuses Component_EnLed's argument handling unchanged, supplying only its own visual descriptor
 * and forwarding the inherited status to that visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_masterEnLed extends Component_EnLed implements GeneratedIf
{
	private static final boolean isADP = false;

	public int $scBaseIdx ;

	public Component_masterEnLed()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() { super.m$initConsts(); }

	public void _$acceptCArgs(procs com, int pslot,int sl) throws Exception
	{
		super._$acceptCArgs(com,pslot,sl);
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();
	}

	protected void m$passPArgs() throws Exception
	{
		// status is declared in Component_EnLed and is passed on without change.
		_visual.m$acceptPArgs(status);
	}

	public void m$constructVisual()
	{
		_visual = new VisualDD(this, Visual_masterEnLed_Visual.descr);
	}

}
