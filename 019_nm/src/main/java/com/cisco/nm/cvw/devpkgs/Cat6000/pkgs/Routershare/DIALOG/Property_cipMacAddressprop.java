/*
 * Exposes a read-only octet-string property, displayed as a MAC address, whose value comes from
 * the index of a walked table row rather than from a cell value. _$acceptCArgs must run before
 * m$read, because it stores the instance number and creates both shadow objects that m$read
 * dereferences. m$read is then called with a row number and fills value only when that row's first
 * integer index equals the stored instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cipMacAddressprop extends OctetsPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

	/**
	 * Instance number compared against the first integer index of each row in m$read.
	 */
	public int inst;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public Property_cipMacAddressprop(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isReadonly=true;
	}

	public Property_cipMacAddressprop _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		// Both shadow objects walk the same table: $so0 supplies the integer index used for
		// matching, and $so1 supplies the ASCII form of the same row's index.
		$so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.84.1.2.1.1.3"));
		$so1=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.84.1.2.1.1.3"));


		// _label is assigned before its null fallback, so that fallback cannot apply; only _alias
		// keeps a value already supplied.
		_label="cipMacAddress";
		if (_alias==null) _alias="MAC Address";

		if(_label==null) _label="cipMacAddressprop";
		if(_alias==null) _alias=_label;

		return this;
	}
	
	protected void m$read(int i) throws Exception
	    {
	        int tmp[]= $so0.row(i).intIndex();
		if(tmp[0] ==inst)
		{
			// A non-matching row leaves value as it was.
			String index= new String($so1.row(i).asciiIndex());
			int len=index.length();
			// drop the first two characters of the index
			 String indexf=index.substring(2,len);
			int lenindexf=indexf.length();
			byte[] indexval = new byte[lenindexf];
			 indexval=indexf.getBytes();
			for(i=0;i<indexval.length;i++) {}
			// value holds the default-charset bytes of the trimmed index string.
			value=indexval;
		}


		    
	    }
	
}
