/*
 * Read-only integer property that reports a number taken from the row index, not from the cell
 * value. _$acceptCArgs must create the shadow object before m$read is called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvFwdNumberprop extends IntegerPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_rsvpResvFwdNumberprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_rsvpResvFwdNumberprop _$acceptCArgs() throws Exception{
      // The walked column matters only for the rows it yields, because m$read uses their index and
      // not the cell.
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.5.1.2"));
      _label = "rsvpResvFwdNumber";
      if (_alias == null) _alias = "Session Number";
      if (_label == null) _label = "rsvpResvFwdNumberprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // the session number is the first component of the row index
      int[] tmp = $so0.row(_size).intIndex();
      // For an index such as 3.1, the stored value is 3. Later components are ignored, and an
      // empty index throws ArrayIndexOutOfBoundsException.
      value = tmp[0];
    }
}
