/*
 * Shows a per-row integer as a read-only property, read from the same walked column that the
 * address and address-type properties use for their index. m$read takes the column's value as an
 * int, not the index, and needs _$acceptCArgs to have built the shadow object first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAdvRcvIfProp extends IntegerPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;

   public Property_cmiMrMaAdvRcvIfProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      _isReadonly = true;

   }

   public Property_cmiMrMaAdvRcvIfProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.4"));

      _label = "cmiMrMaAdvRcvIf"; 
      if (_alias == null) {
            _alias = "Interface Index";
      }
       if (_label == null)
            _label = "cmiMrMaAdvRcvIfProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   protected void m$read(int i) throws Exception {

      value = $so0.row(i).intVal();
    

   }

}
