/*
 * Shows and edits an IP address held as a four-octet table column, converting between the raw
 * bytes and dotted-decimal text. _$acceptCArgs takes the column name and display alias and builds
 * two walk shadow objects on it, one for reading and one for writing, so it must run first. m$read
 * formats a row's octets. m$write parses the text, checks each part and then the whole string, and
 * only after that stores four bytes in the row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;

public class Property_TabIPAddressProp extends StringPropertyDD implements GeneratedIf
{

	private static final boolean isADP        = false;

	public transient ShadowObject	$so0;

	public transient ShadowObject	$so1;

	public String mibVar;
	public String alias;

	public Property_TabIPAddressProp(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;


	}

	public Property_TabIPAddressProp _$acceptCArgs(String p$mibVar, String p$alias)throws Exception
	{
		mibVar = p$mibVar;
		alias = p$alias;


		$so0 = _dc.createSO(Dsg.walk(""+mibVar,Descriptor._Object));

		$so1 = _dc.createSO(Dsg.walk(""+mibVar,Descriptor._Object));

		_label = mibVar;
		if (_alias == null)
			_alias = alias;

		if (_label == null)
			_label = "TabIPAddressProp";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read(int index1) throws Exception
	{
		// Masking with 0xff turns each signed byte back into the range 0 to 255, so a stored byte
		// of -64 prints as 192. A column with fewer than four octets fails on indexing.
		byte[] foo = $so0.row(index1).octetVal();
		value = new StringBuffer()
			.append((int)foo[0]&0xff)
			
			.append(".")
			
			.append((int)foo[1]&0xff)
			
			.append(".")
			
			.append((int)foo[2]&0xff)
			
			.append(".")
			
			.append((int)foo[3]&0xff)
			
			.toString();
	}

	protected void m$write(int index1) throws Exception
	{


		byte[] buff = new byte[4];
		int i = 0;
		try
		{
			StringTokenizer st = new
							StringTokenizer(value, ".");
			int address;
			while(st.hasMoreTokens())
			{
				address = Integer.parseInt(st.nextToken());
				if(address < 0 || address > 255)
				{
					throw(new DevApiException(
					"Invalid IP", 3,
					(byte) 2));
				}
				buff[i] = ((new Integer(address)).byteValue());
				// A fifth part overflows the buffer, and that error is caught and rethrown as
				// invalid. Fewer parts, or empty parts between dots, are rejected below.
				i++;
			}
			if(!validation.valIPAddr(value))
			{
				throw(new DevApiException(
				"Invalid IP", 3,
				(byte) 2));
			}
		}
		catch(Exception e)
		{
			throw(new DevApiException(
			"Invalid IP", 3,
			(byte) 2));

		}


		$so1.row(index1).set(new SnmpOctet(buff));


	}//m$write

}//class Property_TabIPAddressProp
