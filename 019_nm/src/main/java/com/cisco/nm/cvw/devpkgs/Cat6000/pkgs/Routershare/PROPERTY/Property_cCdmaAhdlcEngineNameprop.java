/*
 * Presents, per table row, a read-only text value. _$acceptCArgs binds a shadow object to a walk
 * of one column and sets label and alias. m$read(row) fetches that row's octet value and turns it
 * into a string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaAhdlcEngineNameprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cCdmaAhdlcEngineNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaAhdlcEngineNameprop _$acceptCArgs() throws Exception {
      this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.2"));
      this._label = "cCdmaAhdlcEngineName";
      if(this._alias == null) {
         this._alias = "Engine Name";
      }

      if(this._label == null) {
         this._label = "cCdmaAhdlcEngineNameprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int row)throws Exception {
      byte[] val = this.$so0.row(row).octetVal();
      // The bytes are decoded with the platform default charset, so non-ASCII names may render
      // differently across hosts; an empty octet value gives an empty string.
      this.value = new String(val);
   }
}
