/*
 * Maps a device true/false setting onto a two-choice property. The device holds 1 or 2, and the
 * choice index is 0 or 1. _$acceptCArgs creates a shadow object for instance 0 and names the
 * property. m$read subtracts 1 to get the index, and m$write adds 1 back before a set on
 * "sysHighAvailabilityEnable.0". Any set failure surfaces as one DevApiException that describes
 * switch conditions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_sysHighAvailabilityEnableProp extends ChoicePropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  /**
   * Stored from the argument, but the shadow object and the set both address instance 0 whatever
   * this holds.
   */
  public 	  int 				        	index;
  public transient ShadowObject               	$so0;




  //-------- acceptCArgs ------------------------------

  public Property_sysHighAvailabilityEnableProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
	_descriptor      =   Descriptor._Object;

	// Choice index 0 is shown as "true" and index 1 as "false".
	_labels = new String [] {"true",
					"false"};

  }

  public Property_sysHighAvailabilityEnableProp
  _$acceptCArgs (int val) throws Exception
  {
	index = val;
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.58").inst (0));
	_label = "sysHighAvailabilityEnable";

	if (_alias == null)
	  _alias = "Availability Status";

	if (_label == null)
	  _label = "sysHighAvailabilityEnableProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	// A raw 1 becomes choice 0 ("true") and a raw 2 becomes choice 1 ("false").
	value = ($so0.scalar ().intVal () - 1);
  }

  protected void    m$write () throws Exception
  {
	// The exception is built once so that both the SnmpException path and the nonzero-status path
	// throw the same message.
	String msg = "Unable to change HighAvailability Status. \n Please make sure that \n Protocol Filtering is disabled on the switch and \n and port 1/1 has port security disabled.";
	DevApiException ex = new DevApiException(msg);
	ex.setPresentation ((byte) 1);
	SnmpResult res;

   	try {
		// Adds 1 back, so choice 1 ("false") is sent as 2. The static Snmp helper is called with
		// dc() rather than this.snmpSet.
		res = Snmp.snmpSet (dc(), "sysHighAvailabilityEnable.0", new Integer(value + 1));
	} catch (SnmpException e) {
		throw ex;
	}
	if (res.errStatus() != 0) {
		throw ex;
	}
  }
}
