/*
 * Turns a device integer for one instance into a read-only text value naming its loopback setting.
 * _$acceptCArgs binds $so0 to the identifier with one instance appended and sets label and alias;
 * m$read fetches the integer and maps it through a switch to one of four names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1LoopbackConfigprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	transient public ShadowObject $so0;
	public int inst;
	
	public Property_dsx1LoopbackConfigprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor    = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_dsx1LoopbackConfigprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.18.6.1.9" ).inst(inst) );
		_label = "dsx1LoopbackConfig";
		if( _alias == null ){
			_alias = "Loopback Configuration";
		}

		if( _label == null ){
			_label = "dsx1LoopbackConfigprop";
		}
		if( _alias == null ){
			_alias = _label;
		}

		return this;
	}

	// read value from device and update the value
	// directly from ShadowObject
	protected void m$read() throws Exception
	{
		int tmp = $so0.scalar().intVal();

		// simulate enum datatype
		switch (tmp){
		case 1:
			value = "dsx1NoLoop";
			break;
		case 2:
			value = "dsx1PayloadLoop";
			break;
		case 3:
			value = "dsx1LineLoop";
			break;
		case 4:
			value = "dsx1OtherLoop";
			break;
		default:
			value = "";
		}
	}
}
