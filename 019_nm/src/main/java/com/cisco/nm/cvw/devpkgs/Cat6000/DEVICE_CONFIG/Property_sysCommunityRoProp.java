/*
 * Presents one writable string setting on the device. It is read through a shadow object and
 * written back by name with an SNMP set. _$acceptCArgs stores the instance and the previously
 * known string as oldro, then builds the shadow object. m$read fills value from that object.
 * m$write sends a set only when value differs from oldro, and reports every failure as a
 * DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_sysCommunityRoProp extends StringPropertyDD
implements GeneratedIf {

	private static final boolean isADP = false;

	public int inst;
	/**
	 * The prior value is kept so that m$write can skip the device round trip when nothing was
	 * edited.
	 */
	public String oldro;
	public transient ShadowObject $so0;


	//-------- acceptCArgs ------------------------------

	public Property_sysCommunityRoProp (ElementDD parent, ElmtConstrArg ca)
	{
		super (parent, ca);
		_descriptor      =   Descriptor._Object;

	}

	public Property_sysCommunityRoProp _$acceptCArgs (int val, String oldro) throws Exception
	{
		inst  = val;
		this.oldro = oldro;
		$so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.23").inst (inst));

		_label = "sysCommunityRo";

		if (_alias == null)
			_alias = "Read Only";

		if (_label == null)
			_label = "sysCommunityRoProp";
		if (_alias == null)
			_alias = _label;

		return this;
	}


	protected void m$read () throws Exception
	{
		value = $so0.scalar ().stringVal () ;
	}

	protected void m$write() throws Exception
	{
		// compareTo is exact and case-sensitive, so "Public" and "public" count as a change. Equal
		// strings send nothing.
		if (value.compareTo(oldro) != 0)
		{
			// The set addresses the object by name plus instance rather than by the OID used for
			// reading. For example, inst=0 gives "sysCommunityRo.0".
			String ro = "sysCommunityRo"+ "." + inst;
			try
			{
				SnmpResult resp = this.snmpSet (ro, this.value);
				int status = resp.errStatus ();
				// A nonzero error status from the device is raised as an exception telling the
				// user what access the device was opened with, not returned to the caller.
				if (status != 0)
				{
					String msg = "To change community strings device needs to be open with read-write-all community string";
					DevApiException dae = new DevApiException (msg);
					dae.setPresentation ((byte) 2);
					throw dae;
				}
			}
			catch (SnmpException se)
			{
				// An SnmpException from the set call is replaced by this shorter message, so the
				// original cause is not passed on.
				DevApiException dae = new DevApiException ("Cannot change read community string");
				dae.setPresentation ((byte) 2);
				throw dae;
			}
		}
	}
}
