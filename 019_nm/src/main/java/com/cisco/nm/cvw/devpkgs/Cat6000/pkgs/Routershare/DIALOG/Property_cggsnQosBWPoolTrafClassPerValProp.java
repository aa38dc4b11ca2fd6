/*
 * Edits a string property that holds a percentage. m$read fetches it by SNMP get, using suffixes
 * from the String[] in obj[0]. m$write parses the typed text and sends it back as an integer set.
 * Unlike the read-only properties beside it, it leaves _isReadonly unset, and it offers m$write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

public class Property_cggsnQosBWPoolTrafClassPerValProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	public java.lang.Object[] obj;


	public Property_cggsnQosBWPoolTrafClassPerValProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
	}


	public  Property_cggsnQosBWPoolTrafClassPerValProp _$acceptCArgs(java.lang.Object[] objnames_) throws Exception
	{
		obj = objnames_;

		_label = "cggsnQosBWPoolTrafClassPerVal";
		if (_alias == null)
			_alias = "% of BW Allocated";
		if (_label == null)
			_label = "cggsnQosBWPoolTrafClassPerValProp";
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
		value = (snmpGet("cggsnQosBWPoolTrafClassPerVal." + curIdxs[index]).stringVal());
	}

	protected void m$write(int index) throws Exception
	{
		String[] curIdxs= 	(String[]) obj[0];
		int val;
		try
		{
			// Text such as "12.5", "" or "abc" fails parseInt here and becomes the "Invalid
			// number" error with code 3, so nothing is sent.
			val= Integer.parseInt(value);
		}
		catch (Exception e)
		{
			throw new com.cisco.nm.cvw.devapi.DevApiException("Invalid number.Please enter a number between 0 and 100",3);
		}
		// Both bounds are inclusive: "0" and "100" are sent, while "101" or "-1" throw the
		// out-of-range error, which carries an extra byte argument of 2.
		if(val >=0 && val <=100)
		{
			// The value goes out as an Integer, while m$read reads it back with stringVal. Row i
			// writes to "cggsnQosBWPoolTrafClassPerVal." plus curIdxs[i].
			com.cisco.nm.cvw.devapi.Snmp.snmpSet(dc(),"cggsnQosBWPoolTrafClassPerVal."+curIdxs[index],new Integer(val));
		}
		else
			throw new com.cisco.nm.cvw.devapi.DevApiException("cggsnQosBWPoolTrafClassPerVal out of range.Not between 0 and 100",3,(byte)2);
	}

};
