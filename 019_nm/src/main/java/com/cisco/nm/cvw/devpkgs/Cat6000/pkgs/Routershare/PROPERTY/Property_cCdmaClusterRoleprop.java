/*
 * Presents the cluster role of a single instance as one of three choice labels. The constructor
 * fixes the labels. _$acceptCArgs records the instance, binds a shadow object to one identifier at
 * it and sets label and alias, and m$read copies the scalar integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaClusterRoleprop extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   /**
    * Instance given to _$acceptCArgs; it picks which single value is fetched.
    */
   public int inst;

   public Property_cCdmaClusterRoleprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._labels = new String[]{"notApply", "controller", "member"};
      this._isReadonly = true;
   }

   public Property_cCdmaClusterRoleprop _$acceptCArgs(int instance) throws Exception {
      this.inst = instance;
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.1.2").inst(this.inst));
      this._label = "cCdmaClusterRole";
      if(this._alias == null) {
         this._alias = "Role in Cluster ";
      }

      if(this._label == null) {
         this._label = "cCdmaClusterRoleprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read()throws Exception {
      // Unlike the status properties, the integer is stored unshifted, so code 1 selects
      // "controller" and 0 selects "notApply".
      this.value = this.$so0.scalar().intVal();
   }
}
