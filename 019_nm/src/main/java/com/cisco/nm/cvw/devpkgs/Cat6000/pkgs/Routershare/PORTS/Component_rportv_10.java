/*
 * Extends the generic port with a status value read from the device. After the superclass takes
 * the construction arguments, shadow objects are bound to the standard ifOperStatus and
 * ifAdminStatus columns at the port's inst index. Each parameter evaluation packs both values into
 * status and passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportv_10 extends Component_port implements GeneratedIf {

    private static final boolean isADP = false; // NOT ADP COMPONENT

  public int $scBaseIdx;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public int status;

  public Component_rportv_10() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
  }

  public void _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType) throws Exception {
    super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
    // These bindings use the inst value left by the superclass call above, so the two steps must
    // stay in this order.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
  }

  private int readStatus() {
    int adminStatus, operStatus;
    try {
      operStatus = $so0.scalar().intVal();
      adminStatus = $so1.scalar().intVal();
    } catch (Exception e) { return -1; }
    // The shift keeps operational status above admin status, so oper 1 with admin 1 gives (1 << 2)
    // | 1 = 5.
    return (operStatus << 2) | adminStatus;
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$evalPAttrs() throws Exception {
    super.m$evalPAttrs();
    status = readStatus();
  }

  protected void m$passPArgs() throws Exception {
    _visual.m$acceptPArgs(status);
  }

  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_rportv_10_Visual.descr);
  }

}
