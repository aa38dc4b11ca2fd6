/*
 * Read-only text property that shows a memory size as a byte count with a unit. It is bound to one
 * instance, given as an int to _$acceptCArgs, which must run before m$read reads the single
 * scalar.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_nvRAMSizeprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_nvRAMSizeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_nvRAMSizeprop _$acceptCArgs(int _inst) throws Exception{
      inst = _inst;
      // The object is tied to the given instance, so m$read reads it with scalar() and does not
      // select a row.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.7").inst(inst));
      _label = "nvRAMSize";
      if (_alias == null) _alias = "Configuration Memory";
      if (_label == null) _label = "nvRAMSizeprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read() throws Exception {
      int mem = $so0.scalar().intVal();
      // A reading of 131072 becomes "131072 bytes"; the value is not scaled to larger units.
      value = new StringBuffer().append("").append(mem).append(" ").append("bytes").toString();
    }
}
