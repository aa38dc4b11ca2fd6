/*
 * Exposes one editable string setting of the device. Like its read-only and read-write-all
 * siblings, it reads through a shadow object and writes with a named SNMP set. _$acceptCArgs binds
 * the instance and records the starting value in oldrw. m$write compares value with oldrw and
 * issues the set only when they differ. Both an error status and an SnmpException are turned into
 * a DevApiException.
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

public class Property_sysCommunityRwProp extends StringPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public 	  int 				        	inst;
  /**
   * Baseline string that m$write uses to decide whether a write is needed at all.
   */
  public 	  String 				        oldrw;
  public transient ShadowObject               	$so0;




  //-------- acceptCArgs ------------------------------

  public Property_sysCommunityRwProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
    _descriptor      =   Descriptor._Object;

  }

  public Property_sysCommunityRwProp
  _$acceptCArgs (int val, String val1) throws Exception
  {
	inst  = val;
	oldrw = val1;
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.22").inst (inst));
	_label = "sysCommunityRw";
	if (_alias == null)
	  _alias = "Read Write";


	if (_label == null)
	  _label = "sysCommunityRwProp";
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
	// The comparison is exact string ordering, so any difference in case or whitespace triggers a
	// set.
	if (value.compareTo(oldrw) != 0)
	{
		// The set target is the object name joined to the instance with a dot. For example, inst=0
		// gives "sysCommunityRw.0".
		String rw = "sysCommunityRw" + "." + inst;
		try
		{
			SnmpResult resp = this.snmpSet (rw, this.value);
			int status = resp.errStatus ();
			// Status 0 means the device accepted the set. Any other status is reported with a
			// message about needing the read-write-all string.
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
			// A failure in the SNMP layer itself gets a message naming the read-write string
			// instead.
			DevApiException dae = new DevApiException ("Cannot change read-write community string");
			dae.setPresentation ((byte) 2);
			throw dae;
		}
	}
  }
}
