/*
 * Read-only text property that shows a time string, produced by the shadow row, for a row of a
 * walked table column. _$acceptCArgs creates the shadow object and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvFwdLastChangeprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_rsvpResvFwdLastChangeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_rsvpResvFwdLastChangeprop _$acceptCArgs() throws Exception{
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.5.1.26"));
      _label = "rsvpResvFwdLastChange";
      if (_alias == null) _alias = "Last Change";
      if (_label == null) _label = "rsvpResvFwdLastChangeprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // Formatting is done entirely by timeStampSinceEventInStr, and the string is stored
      // unchanged, the same way Property_mipSecRecentViolationTimeprop reads its time.
      String _value = $so0.row(_size).timeStampSinceEventInStr();
      value = _value;
    }
}
