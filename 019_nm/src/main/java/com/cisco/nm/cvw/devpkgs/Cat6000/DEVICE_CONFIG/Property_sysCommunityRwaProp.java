/*
 * Handles one string setting of the device, read from a shadow object and written back with a
 * named SNMP set. _$acceptCArgs takes the instance and the value known before editing, stored as
 * oldrwa, and builds the shadow object. m$read loads value from the device. m$write changes the
 * device only when value no longer matches oldrwa, and maps any failure to a DevApiException.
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

public class Property_sysCommunityRwaProp extends StringPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public 	  int 				        	inst;
  /**
   * Holds the value as it was before editing. m$write compares against it to skip unneeded sets.
   */
  public 	  String 				        oldrwa;
  public transient ShadowObject               	$so0;




  //-------- acceptCArgs ------------------------------

  public Property_sysCommunityRwaProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
    _descriptor      =   Descriptor._Object;

  }

  public Property_sysCommunityRwaProp
  _$acceptCArgs (int val,  String val1) throws Exception
  {
	inst  = val;
	 oldrwa = val1;
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.21").inst (inst));
	_label = "sysCommunityRwa";

	if (_alias == null)
	  _alias = "Read Write All";


	if (_label == null)
	  _label = "sysCommunityRwaProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	value = $so0.scalar ().stringVal () ;
  }

  protected void m$write() throws Exception
{
	// Writes only on a real change. Identical strings, including the same case, leave the device
	// untouched.
	if (value.compareTo(oldrwa) != 0)
	{
		// The name-based target is "sysCommunityRwa." plus the instance, for example
		// "sysCommunityRwa.0" when inst is 0.
		String rwa = "sysCommunityRwa" + "." + inst;

		try
		{
			SnmpResult resp = this.snmpSet (rwa, this.value);
			int status = resp.errStatus ();
			// A nonzero error status is raised as an exception with the shared message about the
			// read-write-all string.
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
			// An SnmpException is reported with this generic message, and the SNMP error itself is
			// dropped.
			DevApiException dae = new DevApiException ("Cannot change community string");
			dae.setPresentation ((byte) 2);
			throw dae;
		}
	}
}
}
