/*
 * Reads a read-only long property with one SNMP get per row. The suffix for each row comes from
 * the String[] held in obj[0], which is set by _$acceptCArgs. A null list or a row past its end
 * ends the read with EndOfTableException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

public class Property_cggsnQosBWPoolTrafClassAvailBwProp extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	public java.lang.Object[] obj;


	public Property_cggsnQosBWPoolTrafClassAvailBwProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_isReadonly = true;
	}


	public  Property_cggsnQosBWPoolTrafClassAvailBwProp _$acceptCArgs(java.lang.Object[] objnames_) throws Exception
	{
		obj = objnames_;

		_label = "cggsnQosBWPoolTrafClassAvailBw";
		if (_alias == null)
			_alias = "Available Unused BW";
		if (_label == null)
			_label = "cggsnQosBWPoolTrafClassAvailBwProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		String[] curIdxs= 	(String[]) obj[0];
		if(curIdxs==null)
			throw new com.cisco.nm.cvw.devapi.EndOfTableException();
		if(index >= curIdxs.length)
			throw new com.cisco.nm.cvw.devapi.EndOfTableException();
		// For example, suffix "5.2" queries "cggsnQosBWPoolTrafClassAvailBw.5.2". The reading is
		// taken with longVal, so values above the int range are kept.
		value = (snmpGet("cggsnQosBWPoolTrafClassAvailBw." + curIdxs[index]).longVal());
	}

};
