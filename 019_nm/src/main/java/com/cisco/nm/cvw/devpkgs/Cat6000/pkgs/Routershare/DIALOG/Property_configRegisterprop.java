/*
 * Reads one integer cell and turns it into a read-only descriptive string. _$acceptCArgs must
 * record the instance and create the shadow object before the no-argument m$read runs. m$read
 * either matches the integer against fixed values and ranges or falls back to its hex form.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_configRegisterprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public int inst;
	public transient ShadowObject $so0;

	public Property_configRegisterprop(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isReadonly=true;
	}

	public Property_configRegisterprop _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		// A single cell addressed by the instance, so m$read reads a scalar instead of walking
		// rows.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.9").inst(inst));

		_label="configRegister";
		if (_alias==null) _alias="Configuration Register";

		if(_label==null) _label="configRegisterprop";
		if(_alias==null) _alias=_label;

		return this;
	}

	protected void m$read() throws Exception
    {
	 // describe well-known register values, otherwise show the value in hex
	 int x=$so0.scalar().intVal();
	 // Checks run top to bottom with exact comparisons. For example, 0 and 1 have their own texts,
	 // 5 falls in the 2 to 15 range, 260 falls in 259 to 271, and 8450 matches exactly. A value
	 // just past a listed one, such as 8451 or 16, falls through to hex.
	 if(x==0)
	       value="Stays at the system bootstrap prompt on a reload";
	else if(x==1)
	       value="Boots the boot help image as a system image";
	else if(x<=15 && x>=2)
	       value="Enables default booting from system Flash memory";
	else if(x==256)	
	       value="Boot system manually";
	else if (x==257)
	       value="Boot ROM s/w";
	else if (x==258)  
	       value="Break disabled; default booting from system Flash mem";
	else if (x>=259 && x<272)
		 value="Default booting from system Flash mem";
	else if (x==8192)
		value="Boot def ROM s/w if net boot fails";
	else if (x==8450)
		value="Boot def ROM s/w if net boot fails; Break disabled; Boot from flash";	
	else 
	       value="0x"+Integer.toHexString(x);
	 }

}
