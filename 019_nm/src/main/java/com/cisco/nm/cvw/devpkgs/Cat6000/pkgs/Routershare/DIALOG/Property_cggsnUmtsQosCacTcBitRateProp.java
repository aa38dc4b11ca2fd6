/*
 * Edits a bit rate shown as a string. m$read fetches it by SNMP get for the suffix at the row's
 * position in the String[] held in obj[0]. m$write parses the text and sends it back as an
 * Integer. Allowed values are whole numbers from 1 to 16000 inclusive.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

public class Property_cggsnUmtsQosCacTcBitRateProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	public java.lang.Object[] obj;


	public Property_cggsnUmtsQosCacTcBitRateProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
	}


	public  Property_cggsnUmtsQosCacTcBitRateProp _$acceptCArgs(java.lang.Object[] objnames_) throws Exception
	{
		obj = objnames_;

		_label = "cggsnUmtsQosCacTcBitRate";
		if (_alias == null)
			_alias = "Bit Rate";
		if (_label == null)
			_label = "cggsnUmtsQosCacTcBitRateProp";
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
		value = (snmpGet("cggsnUmtsQosCacTcBitRate." + curIdxs[index]).stringVal());
	}

	protected void m$write(int index) throws Exception
	{
		String[] curIdxs= 	(String[]) obj[0];
		int val;
		try
		{
			// Non-numeric text, decimals or numbers beyond the int range fail here and give the
			// "Invalid number" error with code 3.
			val= Integer.parseInt(value);
		}
		catch (Exception e)
		{
			throw new com.cisco.nm.cvw.devapi.DevApiException("Invalid number.Please enter a number between 1 and 16000",3);
		}
		// For example, "16000" is sent, while "0" or "16001" raises the out-of-range error with an
		// extra byte argument of 2.
		if(val >=1 && val <=16000)
		{
			// The set uses the same suffix as the read, so row i writes to
			// "cggsnUmtsQosCacTcBitRate." plus curIdxs[i].
			com.cisco.nm.cvw.devapi.Snmp.snmpSet(dc(),"cggsnUmtsQosCacTcBitRate."+curIdxs[index],new Integer(val));
		}
		else
			throw new com.cisco.nm.cvw.devapi.DevApiException("cggsnUmtsQosCacTcBitRate out of range.Not between 1 and 16000",3,(byte)2);
	}

};
