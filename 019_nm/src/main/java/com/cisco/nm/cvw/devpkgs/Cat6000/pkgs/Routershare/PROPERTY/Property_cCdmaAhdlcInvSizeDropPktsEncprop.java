/*
 * Presents a read-only long counter for a single instance, with units set to "NOS". _$acceptCArgs
 * records the instance, binds a shadow object to one identifier at that instance, and sets label
 * and alias. m$read then copies the scalar as a long into value, so it depends on that setup
 * having run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaAhdlcInvSizeDropPktsEncprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public int inst;

   public Property_cCdmaAhdlcInvSizeDropPktsEncprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      // Units are fixed at construction, before any setup, and nothing here changes them later.
      this._units = "NOS";
      this._isReadonly = true;
   }

   public Property_cCdmaAhdlcInvSizeDropPktsEncprop _$acceptCArgs(int instance) throws Exception {
      this.inst = instance;
      // Binds to a column of a different table than the engine properties. The alias set below
      // describes the dropped packet counter named by the label.
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.997.1.1.2.1.17").inst(this.inst));
      this._label = "cCdmaAhdlcInvSizeDropPktsEnc";
      // An alias already present takes precedence over this display text.
      if(this._alias == null) {
         this._alias = "Invalid Size Dropped Packets";
      }

      if(this._label == null) {
         this._label = "cCdmaAhdlcInvSizeDropPktsEncprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read()throws Exception {
      this.value = this.$so0.scalar().longVal();
   }
}
