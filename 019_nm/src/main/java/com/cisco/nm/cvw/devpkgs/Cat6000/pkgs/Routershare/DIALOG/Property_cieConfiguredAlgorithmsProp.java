/*
 * Read-only integer field built from the first byte of an octet string. _$acceptCArgs binds the
 * object for one instance. m$read fetches the bytes and keeps only the first one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cieConfiguredAlgorithmsProp extends IntegerPropertyDD
		implements GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_cieConfiguredAlgorithmsProp(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}

	public transient ShadowObject $so0;
	public int inst;

	public Property_cieConfiguredAlgorithmsProp _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst; 
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.52.1.1.1").inst(inst));
		_label= "cieConfiguredAlgorithms";
		if (_alias==null) _alias="Configured Algorithms";

		// If label wasn't specified, use the symName
		if (_label==null) _label="cieConfiguredAlgorithmsProp";
		if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		byte[] byteInfo= $so0.scalar().octetVal() ;
		// Java bytes are signed, so a first byte of 0x05 gives 5 while 0xFF gives -1, and any
		// later bytes are dropped. An empty octet string makes byteInfo[0] throw
		// ArrayIndexOutOfBoundsException.
		value=byteInfo[0];
	}	
}
