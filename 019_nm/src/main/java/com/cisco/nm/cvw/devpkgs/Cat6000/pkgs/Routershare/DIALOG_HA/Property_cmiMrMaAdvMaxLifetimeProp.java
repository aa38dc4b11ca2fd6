/*
 * Shows one column of a table as a read-only long per row. _$acceptCArgs builds a walk-based
 * shadow object over that column and sets the label and alias, and m$read copies row i's value, so
 * setup must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAdvMaxLifetimeProp extends LongPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;

   public Property_cmiMrMaAdvMaxLifetimeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      _isReadonly = true;

   }

   public Property_cmiMrMaAdvMaxLifetimeProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.9"));

      _label = "cmiMrMaAdvMaxLifetime"; 
      if (_alias == null) {
            _alias = "Max Time of Validity";
      }
       if (_label == null)
            _label = "cmiMrMaAdvMaxLifetimeProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   protected void m$read(int i) throws Exception {

      // Reading through longVal keeps values that lie beyond the int range.
      value = $so0.row(i).longVal();  

   }

}
