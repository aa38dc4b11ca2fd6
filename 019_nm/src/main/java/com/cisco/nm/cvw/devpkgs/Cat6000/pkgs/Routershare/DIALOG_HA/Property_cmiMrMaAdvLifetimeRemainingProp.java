/*
 * Reads the remaining lifetime for one table instance, named by a string, as a read-only long
 * property. _$acceptCArgs keeps the instance string and binds a get-based shadow object to it.
 * After that, m$read takes the scalar value without any row argument.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAdvLifetimeRemainingProp extends LongPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;
   /**
    * Instance key as given to _$acceptCArgs. The shadow object is bound when it is built, so
    * reassigning this field later does not redirect m$read.
    */
   public  String inst;

   public Property_cmiMrMaAdvLifetimeRemainingProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

       _units = "Remaning LifeTime";
       _isReadonly = true;
   }

   public Property_cmiMrMaAdvLifetimeRemainingProp _$acceptCArgs(String inst) throws Exception {

      this.inst = inst;

      this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.10").inst(inst));

      _label = "cmiMrMaAdvLifetimeRemaining"; 
      if (_alias == null) {
            _alias = "Remaining LifeTime";
      }
       if (_label == null)
            _label = "cmiMrMaAdvLifetimeRemainingProp";
       if (_alias == null)
            _alias = _label;



      return this;
   }

   protected void m$read() throws Exception {
       value = $so0.scalar().longVal();
   }

}
