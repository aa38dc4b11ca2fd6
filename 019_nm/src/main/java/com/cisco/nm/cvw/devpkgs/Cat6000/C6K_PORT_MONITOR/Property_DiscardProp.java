/*
 * A read-only integer property that reports discarded packets per interval for one interface, as
 * the sum of three counters, each read through a shadow object created for that interface index.
 * _$acceptCArgs records the ATM flag and the index, creates the three shadow objects and sets the
 * label and alias. m$read then adds their current values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_DiscardProp extends IntegerPropertyDD implements GeneratedIf {
  static private final boolean isADP = false;

  public Property_DiscardProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      this._isDeltaMonitoring = true;
      this._units = "Packets/Interval";
      this._isReadonly = true;
  }

  public Property_DiscardProp _$acceptCArgs(boolean atm, int ifIndex) throws Exception {
    isAtm = atm;
    ifIdx = ifIndex;
    // The three identifiers share one prefix and differ only in their last component. Each one is
    // instanced by the same ifIdx, so all three counters belong to one interface.
    $so0 = _dc.createSO(Dsg.get("."+"1.3.6.1.2.1.2.2.1.13")      . inst(ifIdx));
  $so1 = _dc.createSO(Dsg.get("."+"1.3.6.1.2.1.2.2.1.19")      . inst(ifIdx));
  $so2 = _dc.createSO(Dsg.get("."+"1.3.6.1.2.1.2.2.1.15")      . inst(ifIdx));

       this._label = "Discards";
     if (this._alias==null) { this._alias = "Discards"; }
       if (this._label==null) { this._label = "DiscardProp"; }
       if (this._alias==null) { this._alias = this._label; }
       return this;
  }

  protected void m$read() throws Exception {
      // The three values are added as plain ints, in no particular order of importance. For
      // example, 4, 0 and 7 give 11.
      value = $so0.scalar().intVal() + $so1.scalar().intVal() +
                      $so2.scalar().intVal();
  }

 public transient ShadowObject   $so0;
 public transient ShadowObject   $so1;
 public transient ShadowObject   $so2;
 public  boolean isAtm;
 public  int ifIdx;

 }
