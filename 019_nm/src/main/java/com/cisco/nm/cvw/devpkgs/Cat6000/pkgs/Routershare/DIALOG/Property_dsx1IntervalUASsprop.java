/*
 * Read-only integer property for unavailable seconds, addressed by two indices under its own
 * dotted identifier. The constructor marks it read-only with unit text "Nos"; _$acceptCArgs binds
 * $so0 and names the property; m$read copies the current integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1IntervalUASsprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	transient public ShadowObject $so0;
	public int index1;
	public int index2;
	
	public Property_dsx1IntervalUASsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor    = Descriptor._Object;
		_units			= "Nos";
		_isReadonly = true;
	}

	public Property_dsx1IntervalUASsprop _$acceptCArgs(int index1, int index2) throws Exception
	{
		this.index1 = index1;
		this.index2 = index2;

		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.18.8.1.6" ).inst(index1).inst(index2) );
		// The label is replaced on every call, whereas the alias below keeps any value set
		// beforehand and only takes the default text when null.
		_label = "dsx1IntervalUASs";
		if( _alias == null ){
			_alias = "Unavailable Seconds";
		}

		if( _label == null ){
			_label = "dsx1IntervalUASsprop";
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
		// Whatever integer the shadow object reports is stored as is, so zero or any other value
		// passes through unchanged.
		value = ($so0.scalar().intVal());
	}
}
