/*
 * Presents, per table row, a controller address as dotted text built from the row's index.
 * _$acceptCArgs binds a shadow object to a walk of one column and sets label and alias.
 * m$read(row) then reads the index of the requested row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaClusterCtrlAddressprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaClusterCtrlAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaClusterCtrlAddressprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.8.2.2.2.1.3"));
      this._label = "cCdmaClusterCtrlAddress";
      if(this._alias == null) {
         this._alias = "Controller Address";
      }

      if(this._label == null) {
         this._label = "cCdmaClusterCtrlAddressprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int row)throws Exception {
      int[] Indices = this.$so0.row(row).intIndex();
      this.value = (new StringBuffer()).append(Indices[2]).append(".").append(Indices[3]).append(".").append(Indices[4]).append(".").append(Indices[5]).toString();
   }
}
