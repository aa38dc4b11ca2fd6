/*
 * Derives a read-only integer from the first component of a table row's index, walking the same
 * column as the address property. m$read ignores the column value and uses the index alone, after
 * _$acceptCArgs has created the shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAddressTypeProp extends IntegerPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;

   public Property_cmiMrMaAddressTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      _isReadonly = true;

   }

   public Property_cmiMrMaAddressTypeProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.4"));

      _label = "cmiMrMaAddressType"; 
      if (_alias == null) {
            _alias = "MA Address Type";
      }
       if (_label == null)
            _label = "cmiMrMaAddressTypeProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   protected void m$read(int i) throws Exception {

      int[] temp = $so0.row(i).intIndex();
      // The first index component is shifted down by one, so a component of 1 gives 0 and 2 gives
      // 1; an empty index throws.
      value =  temp[0]-1;
    
   }

}
