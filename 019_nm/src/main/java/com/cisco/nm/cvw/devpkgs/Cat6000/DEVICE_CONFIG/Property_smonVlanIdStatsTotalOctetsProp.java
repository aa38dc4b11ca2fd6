/*
 * Exposes the octet counter of one device table row as a read-only long property, reported as a
 * per-interval delta. The constructor fixes the display traits. _$acceptCArgs must then bind the
 * row by storing ifidx and inst and creating the shadow objects for that instance. m$read loads
 * the current value from $so0 each time the property is refreshed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_smonVlanIdStatsTotalOctetsProp extends LongPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public 	  int 				        	ifidx;
  public 	  int 				        	inst;
  public transient ShadowObject               	$so0;
  public transient ShadowObject               	$so1;




  //-------- acceptCArgs ------------------------------

  public Property_smonVlanIdStatsTotalOctetsProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
	_descriptor      =   Descriptor._Object;
    // With delta monitoring on, the figure is treated as a change per interval, matching the
    // "Octets/interval" unit.
    _isDeltaMonitoring   =   true;
    _units      =   "Octets/interval";
    _isReadonly	 =   true;
  }

  public Property_smonVlanIdStatsTotalOctetsProp
  _$acceptCArgs (int val, int val1) throws Exception
  {
	ifidx  =  val;
	inst  = val1;
    // The instance suffix is built in order, ifidx first and then inst. For example, 2 and 7 give
    // .2.7 after the column.
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.16.22.1.2.2.1.5").inst (ifidx).inst (inst));
    $so1 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.16.22.1.2.2.1.5").inst (ifidx).inst (inst));
	_label = "smonVlanIdStatsTotalOctets";

	// "Total Octets" is applied only when no alias was already present.
	if (_alias == null)
	  _alias = "Total Octets";

	if (_label == null)
	  _label = "smonVlanIdStatsTotalOctetsProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	// Only $so0 feeds value. The scalar is read as a long, so large counts are not narrowed to
	// int.
	value = $so0.scalar ().longVal () ;
  }

}
