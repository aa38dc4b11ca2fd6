/*
 * Base class for the card components. At construction it records the slot and software info,
 * creates two shadow objects keyed by slot number, reads the slot's first interface index once,
 * and gets the shared interface mapper. The port-status string is re-read from $so0 in
 * m$evalPAttrs, and subclasses hand out one character of it to each LED and port. Its only child,
 * $sc0, receives the whole string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6all extends ComponentDD implements GeneratedIf{
  private static final boolean isADP = false;
  public Component_nullDef $sc0;
  public int $scBaseIdx;
  /**
   * transient keeps these shadow objects out of Java serialization; they are recreated only by
   * _$acceptCArgs.
   */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public int slotNo;
  public int ifIdx0;
  public com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info;
  public String modulePortStatus;
  public com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper ifMapper;
  {_descriptor = Descriptor._Object;}

  protected void m$initConsts(){
    _kind = "card";
    _isSelectable = true;
  }

  public void _$acceptCArgs(int slot, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo info) throws Exception{
    slotNo = slot;
    sw_info = info;
    // per-port status string of the module, and the first ifIndex of the slot
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
    // $so1 is read on the next line, so ifIdx0 is fixed when the card is built. $so0 is read only
    // later, in m$evalPAttrs.
    $so1 = _dc.createImmediateSO(Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo));
    ifIdx0 = $so1.scalar().intVal();
    // Subclasses pass this mapper to their port children, so the mapper must be set before their
    // m$passCArgs runs.
    ifMapper = Cat6KIfMapper.getIfMapper(dc());
  }

  public void _$acceptPArgs() throws Exception{
  }

  protected void m$evalPAttrs() throws Exception{
    // This refreshes the string that subclass m$passPArgs index into; until it runs,
    // modulePortStatus is null.
    modulePortStatus = $so0.scalar().stringVal();
  }

  protected void m$passCArgs(int subIdx) throws Exception{
    switch (subIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs();
        break;
      default:
        break;
    }
  }
  protected void m$passPArgs(int subIdx) throws Exception{
    switch (subIdx - $scBaseIdx) {
      case 0:
        // Unlike subclass children, this child gets the full status string rather than a single
        // character.
        $sc0._$acceptPArgs(modulePortStatus);
        break;
      default:
        break;
    }
  }
}
