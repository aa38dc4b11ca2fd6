/*
 * Presents, per table row, the address type of a cluster member entry as text. _$acceptCArgs binds
 * a shadow object to a walk of one column and sets label and alias. m$read(row) reads the
 * requested row's index and maps its first component to a name, so the cell value itself is never
 * read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaClusterMemberAddressTypeprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaClusterMemberAddressTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaClusterMemberAddressTypeprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.8.2.3.5.1.3"));
      this._label = "cCdmaClusterMemberAddressType";
      if(this._alias == null) {
         // Used only when no alias was set before this call.
         this._alias = "Cluster Member  Address Type";
      }

      if(this._label == null) {
         this._label = "cCdmaClusterMemberAddressTypeprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int row)throws Exception {
      // An empty index would throw at Indices[0] before any mapping.
      int[] Indices = this.$so0.row(row).intIndex();
      // Only codes 0, 1, 2 and 16 are named. Any other code is shown as its number.
      if(Indices[0] == 0) {
         this.value = "unknown";
      } else if(Indices[0] == 1) {
         this.value = "ipv4";
      } else if(Indices[0] == 2) {
         this.value = "ipv6";
      } else if(Indices[0] == 16) {
         this.value = "dns";
      } else {
         // For example, code 3 yields "3", while 2 yields "ipv6".
         this.value = String.valueOf(Indices[0]);
      }

   }
}
