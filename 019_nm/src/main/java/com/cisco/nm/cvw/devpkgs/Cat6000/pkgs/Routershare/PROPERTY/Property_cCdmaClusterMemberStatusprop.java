/*
 * Presents, per table row, a cluster member status as one of three choice labels. The constructor
 * fixes the labels. _$acceptCArgs binds a shadow object to a walk of one column and sets label and
 * alias, and m$read(row) reads the row's integer and shifts it to a label position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaClusterMemberStatusprop extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaClusterMemberStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      // These are positions 0, 1 and 2; a device code of 2 reads as position 1, "ready".
      this._labels = new String[]{"unknown", "ready", "adminProhibit"};
      this._isReadonly = true;
   }

   public Property_cCdmaClusterMemberStatusprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.8.2.3.5.1.3"));
      this._label = "cCdmaClusterMemberStatus";
      if(this._alias == null) {
         this._alias = "Cluster Member  Status";
      }

      if(this._label == null) {
         this._label = "cCdmaClusterMemberStatusprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int row)throws Exception {
      // Reads the cell value, not the row index that the address properties of this column use.
      int tmp = this.$so0.row(row).intVal();
      // enumeration values start at 1, choice labels at 0
      this.value = tmp - 1;
   }
}
