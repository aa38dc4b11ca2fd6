/*
 * Exposes a per-row long from one table column as a read-only property. After _$acceptCArgs
 * creates the walk-based shadow object and fills in the label and a fallback alias, m$read copies
 * row i's value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAdvMaxRegLifetimeProp extends LongPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;

   public Property_cmiMrMaAdvMaxRegLifetimeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      // The property is read-only and this class defines no m$write, so it has no write path of
      // its own.
      _isReadonly = true;

   }

   public Property_cmiMrMaAdvMaxRegLifetimeProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.8"));

      _label = "cmiMrMaAdvMaxRegLifetime"; 
      if (_alias == null) {
            _alias = "Longest Registration Life Time";
      }
       if (_label == null)
            _label = "cmiMrMaAdvMaxRegLifetimeProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   protected void m$read(int i) throws Exception {

      value = $so0.row(i).longVal();
    

   }

}
