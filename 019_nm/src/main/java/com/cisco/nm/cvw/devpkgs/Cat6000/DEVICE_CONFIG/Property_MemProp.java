/*
 * Reports a memory pool's utilization as a read-only percentage in the range 0..100, computed from
 * two values of the pool instance passed to _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_MemProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP= false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int inst;
  public Property_MemProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor= Descriptor._Object;
    _units="%";
    _isReadonly=true;
  }
  /**
   * Must run before m$read, because it creates both shadow objects for the given instance; the
   * alert and warning levels both end up at 100.
   */
  public Property_MemProp _$acceptCArgs(int instance) throws Exception
  {
    inst= instance;
    $so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.6").inst(inst));
    $so1= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.5").inst(inst));
    _label= "ciscoMemoryPoolUsed";
    if(_alias == null)
      _alias= "Memory Utilization";
    _min= 0;
    _max= 100;
    _alert= _max;
    _warning= _alert;
    _hasClassifier= true;
    if(_label == null)
      _label= "MemProp";
    if(_alias == null)
      _alias= _label;
    return this;
  }
  protected void m$read() throws Exception {
    // share of $so0 in the pool total, reported as its complement in percent
    int num= $so0.scalar().intVal();
    int den= num + $so1.scalar().intVal();
    // The float cast stops the division from truncating to zero; for example 1 and 2 give den 3
    // and res 33.33, so value is 100-33 = 67.
    double res = (float)num / den * 100.0;
    value = 100-(int)res;
  }
}
