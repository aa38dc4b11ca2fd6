/*
 * Shows the address part of a table row's index as a read-only dotted string. _$acceptCArgs builds
 * a walk-based shadow object over one column. m$read uses only that row's index, never the
 * column's value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAddressProp extends StringPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;

   public Property_cmiMrMaAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      _isReadonly = true;

   }

   public Property_cmiMrMaAddressProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.4"));

      _label = "cmiMrMaAddress"; 
      if (_alias == null) {
            _alias = "HA Address";
      }
       if (_label == null)
            _label = "cmiMrMaAddressProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   // The address is taken from the last four components of the row index
   protected void m$read(int i) throws Exception {

      int[] temp = $so0.row(i).intIndex();
      int n = temp.length - 4;
      // For an index of 1, 4, 10, 0, 0, 1 the length is 6, n is 2 and the result is 10.0.0.1. An
      // index shorter than four components makes n negative, and the array access throws.
      value = new StringBuffer().append(temp[n]).append(".").append(temp[n + 1]).append(".").append(temp[n + 2]).append(".").append(temp[n + 3]).toString();

   }

}
