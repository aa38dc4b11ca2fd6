/*
 * Read-only text property that reduces an integer flag in a row of a walked table column to "true"
 * or "false". _$acceptCArgs must run before m$read to create the shadow object and set the label
 * and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvExplicitprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_rsvpResvExplicitprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_rsvpResvExplicitprop _$acceptCArgs() throws Exception{
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.24"));
      _label = "rsvpResvExplicit";
      if (_alias == null) _alias = "Explicit Senders";
      if (_label == null) _label = "rsvpResvExplicitprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      int _value = $so0.row(_size).intVal();
      // Only the code 1 counts as true. Every other value, such as 2 or 0, gives "false", so
      // unexpected codes also read as false.
      if (_value == 1) value = "true";
      else value = "false";
    }
}
