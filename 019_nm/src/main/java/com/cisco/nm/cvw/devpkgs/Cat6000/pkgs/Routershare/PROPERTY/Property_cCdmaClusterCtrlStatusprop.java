/*
 * Presents, per table row, a controller status as one of three choice labels. The constructor
 * fixes the labels. _$acceptCArgs binds a shadow object to a walk of one column and sets label and
 * alias, and m$read(row) turns the row's integer into a label position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaClusterCtrlStatusprop extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaClusterCtrlStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      // After the shift in m$read, label positions 0, 1 and 2 match device codes 1, 2 and 3.
      this._labels = new String[]{"notConfigured", "configured", "alive"};
      this._isReadonly = true;
   }

   public Property_cCdmaClusterCtrlStatusprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.8.2.2.2.1.3"));
      this._label = "cCdmaClusterCtrlStatus";
      if(this._alias == null) {
         this._alias = "Controller Status";
      }

      if(this._label == null) {
         this._label = "cCdmaClusterCtrlStatusprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int row)throws Exception {
      // For example, device code 3 becomes 2 and selects "alive"; a code of 0 or above 3 would
      // give a position outside the three labels.
      int tmp = this.$so0.row(row).intVal();
      // enumeration values start at 1, choice labels at 0
      this.value = tmp - 1;
   }
}
