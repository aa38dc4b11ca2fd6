/*
 * Read-only text property that shows memory in use as a byte count, read from one instance chosen
 * by the int passed to _$acceptCArgs. It keeps the same call order and formatting as
 * Property_nvRAMSizeprop and differs only in the path read and the label.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_nvRAMUsedprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_nvRAMUsedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_nvRAMUsedprop _$acceptCArgs(int _inst) throws Exception{
      inst = _inst;
      // Tied to one instance, so m$read uses scalar() and takes no row argument.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.8").inst(inst));
      _label = "nvRAMUsed";
      if (_alias == null) _alias = "Configuration Memory In Use";
      if (_label == null) _label = "nvRAMUsedprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read() throws Exception {
      int mem = $so0.scalar().intVal();
      // An int of 2048 yields "2048 bytes"; the value is shown unscaled.
      value = new StringBuffer().append("").append(mem).append(" ").append("bytes").toString();
    }
}
