/*
 * Read-only integer property that copies a number from a row of a walked table column.
 * _$acceptCArgs must run first to create the shadow object and set the label, and it keeps any
 * alias set earlier.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvDestAddrLengthprop extends IntegerPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_rsvpResvDestAddrLengthprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_rsvpResvDestAddrLengthprop _$acceptCArgs() throws Exception{
      // The path is walked, so each read selects its row through the argument to m$read.
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.5"));
      _label = "rsvpResvDestAddrLength";
      if (_alias == null) _alias = "Destination Address Length";
      if (_label == null) _label = "rsvpResvDestAddrLengthprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      int _value = $so0.row(_size).intVal();

      // The cell is passed through unchanged, with no unit or range check: a reading of 32 is
      // stored as 32.
      value = _value;
    }
}
