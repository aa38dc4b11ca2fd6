/*
 * Draws the AC variant of a "pem" slot child as a fixed image that can be selected to open
 * Dialog_PsCfg. The slot number and versions stored by _$acceptCArgs are used only by m$getDialog,
 * which passes them to the dialog; the class reads no device values itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_PemAC
          extends ComponentDD
          implements GeneratedIf
{
	private final static boolean isADP = false;

	// C-args
	public int psNo;
	public int hiVer;
	public int loVer;

	// fudge fields
	public int $scBaseIdx;

	public Component_PemAC()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts()
	{
		_kind = "pem";
		_isSelectable = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int psNo, int hiVer, int loVer) throws Exception
	{
		this.psNo = psNo;
		this.hiVer = hiVer;
		this.loVer = loVer;
	}

	protected void m$evalCAttrs() throws Exception
	{
		_image = "PS/pem_ac.gif";
	}
	
	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_PsCfg(_dc, psNo, hiVer, loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception
	{
	}
}
