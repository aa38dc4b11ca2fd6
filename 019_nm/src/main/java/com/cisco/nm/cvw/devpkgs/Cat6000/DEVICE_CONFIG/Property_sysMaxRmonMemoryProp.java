/*
 * Exposes a percentage setting stored at instance 0 as an integer property limited to 0..100.
 * _$acceptCArgs takes no arguments and creates two shadow objects for the same scalar. m$read
 * loads value from $so0. m$write checks the range and then sets the value through $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sysMaxRmonMemoryProp extends IntegerPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public transient ShadowObject               	$so0;
  public transient ShadowObject               	$so1;




  //-------- acceptCArgs ------------------------------

  public Property_sysMaxRmonMemoryProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
	_descriptor      =   Descriptor._Object;

  }

  /**
   * Takes no arguments, because the object is always addressed at instance 0.
   */
  public Property_sysMaxRmonMemoryProp _$acceptCArgs  () throws Exception
  {
	// $so0 and $so1 point at the same OID and instance. The first is used for reading and the
	// second for writing.
	$so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.64").inst (0));
	$so1 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.1.64").inst (0));

	_label = "sysMaxRmonMemory";

	if (_alias == null)
	  _alias = "Maximum % RMON Memory Usage(0..100)";

	if (_label == null)
	  _label = "sysMaxRmonMemoryProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	value = $so0.scalar ().intVal ();
  }

  protected void    m$write () throws Exception
  {
  	// Both bounds are inclusive, so 0 and 100 pass while -1 or 101 are rejected before anything
  	// reaches the device.
  	if (this.value < 0 || this.value > 100) {
	    throw new DevApiException("RMON memory usage should be between 0 and 100");
	}
 	// Unlike the string properties, the write goes through the shadow object's scalar rather than
 	// a named SNMP set.
 	$so1.scalar ().set (this.value);
  }
}
