/*
 * Wraps the total-packets counter of one device table row as a read-only long property that is
 * monitored as a delta per interval. Callers construct the object and then call _$acceptCArgs with
 * the two index parts. That call stores them as ifIdx and inst, creates the shadow objects for
 * that row, and names the property. m$read pulls the long value from $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_smonVlanIdStatsTotalPktsProp extends LongPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public 	  int 				        	ifIdx;
  public 	  int 				        	inst;
  public transient ShadowObject               	$so0;
  public transient ShadowObject               	$so1;




  //-------- acceptCArgs ------------------------------

  public Property_smonVlanIdStatsTotalPktsProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
    _descriptor      =   Descriptor._Object;
    // Delta monitoring pairs with the "Packets/interval" unit, so consumers see per-interval
    // counts.
    _isDeltaMonitoring   =   true;

    _units      =   "Packets/interval";

	_isReadonly	 =   true;
  }

  public Property_smonVlanIdStatsTotalPktsProp
  _$acceptCArgs (int val, int val1) throws Exception
  {
	ifIdx  =  val;
	inst  = val1;
    // The instance is ifIdx then inst. For example, 1 and 4 address .1.4 in this column.
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.16.22.1.2.2.1.2").inst (ifIdx).inst (inst));
    $so1 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.16.22.1.2.2.1.2").inst (ifIdx).inst (inst));
	_label = "smonVlanIdStatsTotalPkts";
	// The alias keeps any earlier non-null value. Otherwise it becomes "Total Packets".
	if (_alias == null)
	  _alias = "Total Packets";


	if (_label == null)
	  _label = "smonVlanIdStatsTotalPktsProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	// Reads a long through the scalar view of $so0. Errors are not caught here.
	value = $so0.scalar ().longVal () ;
  }

}
