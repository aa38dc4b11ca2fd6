/*
 * Read-only text property whose value is a time string taken from one row of a walked table
 * column. The constructor fixes the descriptor and the read-only flag. _$acceptCArgs must run
 * next, because it creates the shadow object and sets the label and alias. Only after that can
 * m$read fill value for the row named by its argument.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecRecentViolationTimeprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Transient, so after deserialization it is null until _$acceptCArgs runs again, and m$read
     * fails without it.
     */
    public transient ShadowObject $so0;

    public Property_mipSecRecentViolationTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_mipSecRecentViolationTimeprop _$acceptCArgs() throws Exception{
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.4"));
      _label = "mipSecRecentViolationTime";
      // The alias is only a default: an alias set before this call is kept, but the label is
      // overwritten every time.
      if (_alias == null) _alias = "Latest Security Violation\'s Time";
      if (_label == null) _label = "mipSecRecentViolationTimeprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // The text comes from timeStampSinceEventInStr and is stored unchanged.
      String tmp = $so0.row(_size).timeStampSinceEventInStr();
      value = tmp;
    }
}
