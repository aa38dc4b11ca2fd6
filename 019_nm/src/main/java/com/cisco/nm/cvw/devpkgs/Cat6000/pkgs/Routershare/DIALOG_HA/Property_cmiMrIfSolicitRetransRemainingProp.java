/*
 * Reads a single remaining-count value for one table instance as a read-only long property.
 * _$acceptCArgs stores the instance number and builds a get-based shadow object bound to that
 * instance. m$read then takes the scalar value from that object, so it has no row argument and
 * must follow _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfSolicitRetransRemainingProp extends LongPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;
   /**
    * Instance number last passed to _$acceptCArgs. The shadow object is already bound to it, so
    * changing this field alone does not change what m$read fetches.
    */
   public  int inst;

   public Property_cmiMrIfSolicitRetransRemainingProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

       _units = "Time";
       // The property is marked read-only and this class defines no m$write, so it has no write
       // path of its own.
       _isReadonly = true;
   }

   public Property_cmiMrIfSolicitRetransRemainingProp _$acceptCArgs(int inst) throws Exception {

      this.inst = inst;

      this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.11").inst(inst));

      _label = "cmiMrIfSolicitRetransRemaining"; 
      if (_alias == null) {
            _alias = "Current Retransmission";
      }
       if (_label == null)
            _label = "cmiMrIfSolicitRetransRemainingProp";
       if (_alias == null)
            _alias = _label;



      return this;
   }

   protected void m$read() throws Exception {
       value = $so0.scalar().longVal();
   }

}
