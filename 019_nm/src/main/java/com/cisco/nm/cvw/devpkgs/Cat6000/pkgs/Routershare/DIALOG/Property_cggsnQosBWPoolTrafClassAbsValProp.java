/*
 * Reads a read-only integer property with one SNMP get per row. Through _$acceptCArgs the caller
 * supplies an array whose first element is a String[] of index suffixes. The row index passed to
 * m$read picks which suffix is queried.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

public class Property_cggsnQosBWPoolTrafClassAbsValProp extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	public java.lang.Object[] obj;


	public Property_cggsnQosBWPoolTrafClassAbsValProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_isReadonly = true;
	}


	public  Property_cggsnQosBWPoolTrafClassAbsValProp _$acceptCArgs(java.lang.Object[] objnames_) throws Exception
	{
		// The array is kept by reference, and obj[0] is read again on each m$read call, so later
		// changes to that element show up in later reads.
		obj = objnames_;

		_label = "cggsnQosBWPoolTrafClassAbsVal";
		if (_alias == null)
			_alias = "Absolute Value of BW Allocated";
		if (_label == null)
			_label = "cggsnQosBWPoolTrafClassAbsValProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		String[] curIdxs= 	(String[]) obj[0];
		if(curIdxs==null)
			throw new com.cisco.nm.cvw.devapi.EndOfTableException();
		// A null suffix list, or an index at or past its length, throws EndOfTableException. With
		// three suffixes, rows 0 to 2 are read and row 3 throws.
		if(index >= curIdxs.length)
			throw new com.cisco.nm.cvw.devapi.EndOfTableException();
		// For example, suffix "5.2" queries "cggsnQosBWPoolTrafClassAbsVal.5.2" and keeps its
		// integer value.
		value = (snmpGet("cggsnQosBWPoolTrafClassAbsVal." + curIdxs[index]).intVal());
	}

};
