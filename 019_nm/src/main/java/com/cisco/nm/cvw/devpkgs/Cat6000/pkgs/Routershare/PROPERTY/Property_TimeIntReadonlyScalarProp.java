/*
 * Shows one scalar integer as a read-only long value with the unit label "sec". _$acceptCArgs
 * builds $so0 for descriptor sDescrip at instance sIndex and settles the label and alias. m$read
 * stores the fetched number unchanged, so _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TimeIntReadonlyScalarProp extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public String sDescrip;
   public String sAlias;
   public String sIndex;

   public Property_TimeIntReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      // Only the unit text is set here. m$read applies no scaling, so a fetched 90 is shown as 90
      // "sec".
      this._units = "sec";
      this._isReadonly = true;
   }

   public Property_TimeIntReadonlyScalarProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
      this.sDescrip = sDescrip;
      this.sAlias = sAlias;
      this.sIndex = sIndex;
      this.$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
      this._label = sDescrip;
      // An alias already set is kept. If the alias is still null at the end, it copies the label,
      // which itself falls back to "TimeIntReadonlyScalarProp".
      if (this._alias == null) {
         this._alias = sAlias;
      }

      if (this._label == null) {
         this._label = "TimeIntReadonlyScalarProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read() throws Exception {
      this.value = this.$so0.scalar().longVal();
   }
}
