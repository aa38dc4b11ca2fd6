/*
 * Reads and writes a per-row secret key as text. _$acceptCArgs creates $so0 for reading and $so1
 * for writing on the same column. m$read decodes the row's octets into value, and m$write stores
 * value back as a string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *
 * Shared secret key of the SA, read as octets and written as a string.
 *
 */
public class Property_cmiSecKey2Prop extends StringPropertyDD implements GeneratedIf {
	public Property_cmiSecKey2Prop(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		// Unlike the read-only properties, this constructor leaves _isReadonly untouched, and the
		// class defines m$write.
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;

	public Property_cmiSecKey2Prop _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.9"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.9"));

		_label =  "cmiSecKey2";
		if(_alias == null) _alias =  "Shared Secret Key";
		if(_label == null) _label =  "cmiSecKey2Prop";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		byte[] val = $so0.row(row).octetVal();
		// new String(byte[]) decodes the octets with the platform's default charset.
		value = new String(val);
	}

	protected void m$write(int row) throws Exception 
	{
		// The string itself is handed to set, not the byte array that m$read decoded.
		$so1.row(row).set(value);
	}

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
}
