/*
 * A read-only property that reports broadcast packets per interval for one interface, as the
 * BigInteger sum of two counters. _$acceptCArgs binds the two shadow objects to the interface
 * index and must run before m$read. If it has not run, $so0 and $so1 are still null when m$read
 * uses them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.BigIntPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BroadcastProp extends BigIntPropertyDD implements GeneratedIf {
  static private final boolean isADP = false;

  public Property_BroadcastProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      this._isDeltaMonitoring = true;
      this._units = "Packets/Interval";
      this._isReadonly = true;
  }

  public Property_BroadcastProp _$acceptCArgs(int ifIndex) throws Exception {
    ifIdx = ifIndex;
    // Each identifier string gets a leading dot and uses the interface index as its instance. For
    // example, index 5 addresses instance 5 of both counters.
    $so0 = _dc.createSO(Dsg.get("."+"1.3.6.1.2.1.31.1.1.1.13")      . inst(ifIdx));
  $so1 = _dc.createSO(Dsg.get("."+"1.3.6.1.2.1.31.1.1.1.9")      . inst(ifIdx));

       this._label = "Broadcasts";
     if (this._alias==null) { this._alias = "Broadcasts"; }
       if (this._label==null) { this._label = "BroadcastProp"; }
       if (this._alias==null) { this._alias = this._label; }
       return this;
  }

  protected void m$read() throws Exception {
      // The sum is computed with BigInteger, so two large counter values cannot overflow. For
      // example, 10 and 32 give 42.
      value = $so1.scalar().bigIntVal().add($so0.scalar().bigIntVal());
  }

 public transient ShadowObject   $so0;
 public transient ShadowObject   $so1;
 /**
  * Holds the interface index that was last passed to _$acceptCArgs.
  */
 public  int ifIdx;

 }
