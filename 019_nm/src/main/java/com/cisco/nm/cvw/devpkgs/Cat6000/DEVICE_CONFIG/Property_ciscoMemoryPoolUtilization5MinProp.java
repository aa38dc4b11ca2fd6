/*
 * Reports one memory pool entry's integer percentage, picked by inst, within the 0 to 100 range.
 * The constructor fixes the "%" unit and the read-only flag. _$acceptCArgs(inst) builds $so0 and
 * the limits before m$read copies the scalar's integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ciscoMemoryPoolUtilization5MinProp extends IntegerPropertyDD implements GeneratedIf
{

  private static final boolean isADP = false;

  public int inst;
  public transient ShadowObject $so0;

  public Property_ciscoMemoryPoolUtilization5MinProp (ElementDD parent, ElmtConstrArg eca)
  {
    super (parent, eca);
    _descriptor = Descriptor._Object;
    _units = "%";
    _isReadonly = true;
  }
  public Property_ciscoMemoryPoolUtilization5MinProp _$acceptCArgs (int inst) throws Exception
  {
    this.inst = inst;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.2.1.2").inst(this.inst));
    _label = "ciscoMemoryPoolUtilization5Min";
    if (_alias==null) _alias = "Memory pool Utilization (5 Min)";
    _min = 0;
    _max = 100;
    // _alert copies _max, and _warning then copies _alert, so both end at 100. That only holds
    // because _alert is assigned first.
    _alert = _max;
    _warning = _alert;
    _hasClassifier = true;
    if (_label==null) _label = "ciscoMemoryPoolUtilization5MinProp";
    if (_alias==null) _alias = _label;
    return this;
  }
  protected void m$read() throws Exception
  {
    value = $so0.scalar().intVal();
  }
}
