/*
 * Presents, per table row, a read-only number taken from the row's index rather than from the cell
 * itself. _$acceptCArgs binds a shadow object to a walk of one column and sets label and alias.
 * m$read(row) then fills value for the requested row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaAhdlcEngineIndexprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaAhdlcEngineIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaAhdlcEngineIndexprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.2"));
      this._label = "cCdmaAhdlcEngineIndex";
      // Any alias set earlier is kept.
      if(this._alias == null) {
         this._alias = "Engine Index";
      }

      if(this._label == null) {
         this._label = "cCdmaAhdlcEngineIndexprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int row)throws Exception {
      // Only the first index component is used; for a row indexed by [3, ...] value becomes 3.
      int[] tmp = this.$so0.row(row).intIndex();
      this.value = tmp[0];
   }
}
