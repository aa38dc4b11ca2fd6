/*
 * Read-only integer percentage built from two values: one reached through the instance string
 * passed to _$acceptCArgs, and one read from a fixed path. _$acceptCArgs must run first to bind
 * both shadow objects. m$read takes no row argument and reads each object as a scalar.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecViolationRatioprop extends IntegerPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String inst;

    public Property_mipSecViolationRatioprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _units = "%";
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_mipSecViolationRatioprop _$acceptCArgs(String inst1) throws Exception{
      inst = inst1;
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.2.3.1.2").inst(inst));
      // This second object has a fixed instance of its own and does not depend on inst.
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.2.2.0"));
      _label = "Security Violations Ratio";
      if (_alias == null) _alias = "Security Violations Ratio";
      if (_label == null) _label = "mipSecViolationRatioprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    // percentage of this entry's violations among all violations
    protected void m$read() throws Exception {
      long violation = $so0.scalar().longVal();
      long t = 0;
      t = $so1.scalar().longVal();
      if (t != 0){
      // Multiplying before dividing keeps the fraction: 3 of 7 gives 300 / 7 = 42, while 3 / 7 *
      // 100 would give 0. The long result is then cast to int, and the remainder is dropped.
      value = (int)(violation * 100 / t);
      }else{
      // A zero total yields 0 instead of a division by zero.
      value = 0;
      }
    }
}
