/*
 * Presents, per table row, a cluster member address as dotted text taken from the row's index.
 * _$acceptCArgs binds a shadow object to a walk of one column and sets label and alias.
 * m$read(row) reads the requested row's index and formats part of it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaClusterMemberAddressprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaClusterMemberAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaClusterMemberAddressprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.8.2.3.5.1.3"));
      this._label = "cCdmaClusterMemberAddress";
      if(this._alias == null) {
         this._alias = "Cluster Member  Address";
      }

      if(this._label == null) {
         this._label = "cCdmaClusterMemberAddressprop";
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
