/*
 * Edits an IPv4 address column of a table as dotted text, one row at a time. _$acceptCArgs sets up
 * two walks of the column named by mibVar: m$read turns the first four octets of a row into text,
 * and m$write parses text back into four octets and sets them on the row. Every parse or
 * validation failure in m$write becomes one "Invalid IP" error, and nothing is written unless all
 * checks pass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.validation;

public class Property_TabIPAddressProp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public String mibVar;
	public String alias;

	public Property_TabIPAddressProp(ElementDD c, ElmtConstrArg _cArgs)
	{
		super((c), _cArgs);
		_descriptor = Descriptor._Object;
	}

	public Property_TabIPAddressProp _$acceptCArgs(String _mibVar, String _alias) throws Exception
	{
		mibVar = _mibVar;
		alias = _alias;
		// Dsg.walk covers the whole column, so values are addressed by row number; $so0 is used
		// for reads and $so1 for writes.
		$so0 = _dc.createSO(Dsg.walk("" + mibVar, Descriptor._Object));
		$so1 = _dc.createSO(Dsg.walk("" + mibVar, Descriptor._Object));
		_label = mibVar;
		if (_alias == null)
		{
			_alias = alias;
		}
		if (_label == null)
		{
			_label = "TabIPAddressProp";
		}
		if (_alias == null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read(int row) throws Exception
	{
		// Expects at least four octets and shows only the first four.
		byte[] tmp = $so0.row(row).octetVal();
		// Masking with 0xFF turns signed bytes into 0..255; for example, byte -64 shows as 192.
		value = ((tmp[0] & 0xFF)) + "." + ((tmp[1] & 0xFF)) + "." + ((tmp[2] & 0xFF)) + "."
				+ ((tmp[3] & 0xFF));
	}

	protected void m$write(int row) throws Exception
	{
		// Fewer than four parts, such as "10.1", are rejected below.
		byte[] tmp = new byte[4];
		try
		{
			int j = 0;
			// An empty part such as "1..2" is skipped by the tokenizer, so it is rejected below.
			StringTokenizer st = new StringTokenizer(value, ".");
			while (st.hasMoreTokens())
			{
				// Text that is not a number throws NumberFormatException, which the catch below
				// turns into "Invalid IP".
				int i = Integer.parseInt(st.nextToken());
				if (i < 0 || i > 255)
				{
					throw new DevApiException("Invalid IP", 3, (byte) 2);
				}
				// Values above 127 are stored as negative bytes with the same bits; for example,
				// 200 is stored as -56, and m$read shows it as 200 again.
				tmp[j] = (new Integer(i)).byteValue();
				// A fifth part overruns the four-byte array, and the catch below reports that as
				// "Invalid IP" too.
				j++;
			}
			if (!validation.valIPAddr(value))
			{
				throw new DevApiException("Invalid IP", 3, (byte) 2);
			}
		}
		catch (Exception e)
		{
			// Every exception in the try block, including the DevApiExceptions thrown inside it,
			// ends up as this one message.
			throw new DevApiException("Invalid IP", 3, (byte) 2);
		}
		// Runs only after parsing and validation succeed, so a rejected value leaves the row
		// unchanged.
		$so1.row(row).set(new SnmpOctet(tmp));
	}
}
