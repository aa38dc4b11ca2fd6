/*
 * Models a slot of kind "pem" that reads the supply type from the device and fills itself with an
 * AC or DC child. _$acceptCArgs stores the slot number and versions and creates a shadow object,
 * m$evalCAttrs reads psType from it, and m$discover builds the matching child and records its
 * index for m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Pem
          extends SlotDD
          implements GeneratedIf
{
	private final static boolean isADP = false;

	// C-args
	public int psNo;
	public int hiVer;
	public int loVer;

	// C-attributes
	public int psType;

	// children
	public Component_PemAC $sc0;
	public Component_PemDC $sc1;

	// fudge fields
	public transient         ShadowObject $so0;
	public int $scBaseIdx;

	public Component_Pem()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts()
	{
		_kind = "pem";
	}

	public void _$acceptCArgs(int psNo, int hiVer, int loVer) throws Exception
	{
		this.psNo = psNo;
		this.hiVer = hiVer;
		this.loVer = loVer;
		// For psNo 1 the key is "chassisPs1Type.0"; unlike the leaf components, the object is made
		// with createImmediateSO.
		$so0 = _dc.createImmediateSO(Dsg.get(new StringBuffer().append("chassisPs").append(psNo).append("Type.0").toString(), Descriptor._Object));
	}

	protected void m$evalCAttrs() throws Exception
	{
		psType = $so0.scalar().intVal();
	}

	public void _$acceptPArgs() throws Exception
	{
	}

	protected ComponentDD m$discover() throws Exception 
	{
		// Types 35 and 39 give the AC child and 36 and 38 the DC child; any other type yields null
		// and no child.
		if(psType == 35 || psType == 39)  {
			h$initSub($sc0 = new Component_PemAC());
			$sc0._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;
		}
		if(psType == 36 || psType == 38)  {
			h$initSub($sc1 = new Component_PemDC());
			$sc1._$acceptCArgs(psNo, hiVer, loVer);
			$discoveredIdx = $scBaseIdx + 1;
			return $sc1;
		}
		return null;
	}

	protected void m$passPArgs(int idx) throws Exception
	{
		// Dispatches on the index m$discover stored rather than on idx, so only the child it
		// created is called.
		switch($discoveredIdx - $scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs();
			break;
		case 1:
			$sc1._$acceptPArgs();
			break;
		}
	}
}
