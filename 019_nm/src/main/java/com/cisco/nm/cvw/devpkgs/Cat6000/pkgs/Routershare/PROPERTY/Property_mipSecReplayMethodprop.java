/*
 * Read-only text property that turns an integer code from a row of a walked table column into a
 * name. _$acceptCArgs must run before m$read so that the shadow object exists; it also sets the
 * label and fills the alias only when none is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecReplayMethodprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_mipSecReplayMethodprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_mipSecReplayMethodprop _$acceptCArgs() throws Exception{
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.1.1.6"));
      _label = "mipSecReplayMethod";
      if (_alias == null) _alias = "Replay-Protection Method";
      if (_label == null) _label = "mipSecReplayMethodprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      int _value = $so0.row(_size).intVal();
      // Only codes 1, 2 and 3 are mapped. Any other code, such as 0 or 4, assigns nothing, so
      // value keeps whatever it held before this call.
      if (_value == 1) value = "other";
      if (_value == 2) value = "timestamps";
      if (_value == 3) value = "nonces";
    }
}
