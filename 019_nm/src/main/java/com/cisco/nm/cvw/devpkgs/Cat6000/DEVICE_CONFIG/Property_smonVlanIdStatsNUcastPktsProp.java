/*
 * Exposes one read-only counter from a device table row as a long property, shown as a
 * per-interval delta in packets. _$acceptCArgs must run before m$read. It stores the two index
 * parts, builds shadow objects for that row through _dc, and sets the label and a default alias.
 * m$read then copies the current long from $so0 into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_smonVlanIdStatsNUcastPktsProp extends LongPropertyDD
implements GeneratedIf {

  private     static 		final 		boolean isADP = false;

  public 	  int 				        	ifidx;
  public 	  int 				        	inst;
  public transient ShadowObject               	$so0;
  public transient ShadowObject               	$so1;




  //-------- acceptCArgs ------------------------------

  public Property_smonVlanIdStatsNUcastPktsProp (ElementDD parent, ElmtConstrArg ca)
  {
	super (parent, ca);
	_descriptor      =   Descriptor._Object;
    // Delta monitoring is turned on to match the per-interval unit set next, so the base class
    // works with changes between polls.
    _isDeltaMonitoring   =   true;
 _units      =   "Packets/interval";
	 
    _isReadonly	 =   true;
  }

  public Property_smonVlanIdStatsNUcastPktsProp
  _$acceptCArgs (int val, int val1) throws Exception
  {
	ifidx  =  val;
	inst  = val1;
    // The row instance is ifidx followed by inst, so val=3 and val1=10 address instance .3.10
    // under this column.
    $so0 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.16.22.1.2.2.1.8").inst (ifidx).inst (inst));
    $so1 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.16.22.1.2.2.1.8").inst (ifidx).inst (inst));
	_label = "smonVlanIdStatsNUcastPkts";

	// The alias is defaulted only if it is still null, so an alias set earlier is kept.
	if (_alias == null)
	  _alias = "Non Unicast Packets";

	if (_label == null)
	  _label = "smonVlanIdStatsNUcastPktsProp";
	if (_alias == null)
	  _alias = _label;

	return this;
  }

  protected void    m$read () throws Exception
  {
	// Any failure from the shadow object propagates to the caller, because the method declares
	// Exception and catches nothing.
	value = $so0.scalar ().longVal () ;
  }

}
