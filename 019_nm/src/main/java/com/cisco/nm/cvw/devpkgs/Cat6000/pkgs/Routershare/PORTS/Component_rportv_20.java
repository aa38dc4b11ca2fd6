/*
 * Shows one port whose visual follows two interface status values read for this port's instance.
 * _$acceptCArgs creates the shadow objects, m$evalPAttrs folds their current values into status
 * through readStatusCode, and m$passPArgs hands status to the VisualDD that m$constructVisual
 * builds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportv_20 extends Component_port implements GeneratedIf {
  private final static boolean isADP = false;

  // Base index of the dynamic subcomponents.
  public int $scBaseIdx;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int status;


  public Component_rportv_20() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
	    super.m$initConsts();
	}

  public void _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType) throws Exception {
    super._$acceptCArgs( cardType,portNo,parentSlot,slot,common,sModuleVendorType);
    // Create Shadow objects (ifOperStatus, ifAdminStatus)
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
	$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
  }

// Oper status shifted above the admin status; -1 if either cannot be read.
private int readStatusCode()
{
	try
	{
	  // The second value fills the low two bits, so it stays apart from the shifted one only while
	  // it is below 4; for example 2 and 1 give 8 | 1 = 9.
	  return $so0.scalar().intVal()<<2 | $so1.scalar().intVal();
	}
	catch(Exception e)
	{
	// Also reached through a NullPointerException if _$acceptCArgs has not yet set $so0 or $so1.
	return -1;
	}
}


  public void _$acceptPArgs() throws Exception {
    // call to super
    super._$acceptPArgs();
  }


  protected void m$evalPAttrs() throws Exception {
    // call super
    super.m$evalPAttrs();
  status = readStatusCode();
  }


  protected void m$passPArgs() throws Exception {
    	// _visual must already exist here; status stays 0 until the first m$evalPAttrs assigns it.
    	_visual.m$acceptPArgs(status);
  }


  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_rportv_20_Visual.descr);
  }

}
