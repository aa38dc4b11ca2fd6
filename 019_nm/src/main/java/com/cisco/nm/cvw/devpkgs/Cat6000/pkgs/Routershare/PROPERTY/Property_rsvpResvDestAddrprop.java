/*
 * Read-only octet property that holds the raw bytes of a row's cell from a walked table column.
 * _$acceptCArgs must create the shadow object before m$read runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvDestAddrprop extends OctetsPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_rsvpResvDestAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // The read-only flag is set in the constructor, before _$acceptCArgs, so it holds even if
      // that later call throws.
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_rsvpResvDestAddrprop _$acceptCArgs() throws Exception{
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.3"));
      _label = "rsvpResvDestAddr";
      if (_alias == null) _alias = "Destination Address";
      if (_label == null) _label = "rsvpResvDestAddrprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // The bytes are stored as read, with no conversion to dotted or text form.
      value = $so0.row(_size).octetVal();
    }
}
