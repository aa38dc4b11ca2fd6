/*
 * Read-only octet property that carries a row's cell from a walked table column as raw bytes. Its
 * structure matches Property_rsvpResvDestAddrprop, and only the path and label differ.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvDestPortprop extends OctetsPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_rsvpResvDestPortprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_rsvpResvDestPortprop _$acceptCArgs() throws Exception{
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.8"));
      _label = "rsvpResvDestPort";
      if (_alias == null) _alias = "Destination Port";
      if (_label == null) _label = "rsvpResvDestPortprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // No numeric decoding happens here: the value stays a byte sequence, not an integer port
      // number.
      value = $so0.row(_size).octetVal();
    }
}
